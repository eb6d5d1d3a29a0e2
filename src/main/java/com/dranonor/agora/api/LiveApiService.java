package com.dranonor.agora.api;

import com.dranonor.agora.bean.AnchorFightingListInfo;
import com.dranonor.agora.bean.AnchorPKListBean;
import com.dranonor.agora.bean.AnchorTaskInfo;
import com.dranonor.agora.bean.AnchorWishRecordInfo;
import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.dranonor.agora.bean.CloseRoomInfo;
import com.dranonor.agora.bean.DonorListBean;
import com.dranonor.agora.bean.EmptyBean;
import com.dranonor.agora.bean.FansMainPageRespBean;
import com.dranonor.agora.bean.FansResult;
import com.dranonor.agora.bean.GameGiftsResp;
import com.dranonor.agora.bean.GameTreasureLotteryBean;
import com.dranonor.agora.bean.GetFansMemberRespBean;
import com.dranonor.agora.bean.GetFansRankListRespBean;
import com.dranonor.agora.bean.GetToInviteInfoRespBean;
import com.dranonor.agora.bean.GiftInfoResult;
import com.dranonor.agora.bean.JoinClubBean;
import com.dranonor.agora.bean.LeaveRecommendAnchorBean;
import com.dranonor.agora.bean.LiveGameBean;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveManagerInfo;
import com.dranonor.agora.bean.LiveMatchUserInfo;
import com.dranonor.agora.bean.LiveProjectBean;
import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.dranonor.agora.bean.LiveRoomInviteBean;
import com.dranonor.agora.bean.LiveRoomOnLineUserListBean;
import com.dranonor.agora.bean.LiveRoomRankBean;
import com.dranonor.agora.bean.LiveRoomUserInfo;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
import com.dranonor.agora.bean.LiveSlideBean;
import com.dranonor.agora.bean.LiveTaskBean;
import com.dranonor.agora.bean.MedalWithTabBean;
import com.dranonor.agora.bean.PropExchangeBean;
import com.dranonor.agora.bean.QiNiuMessageBean;
import com.dranonor.agora.bean.RechargeInfoRespBean;
import com.dranonor.agora.bean.RewardGiftResp;
import com.dranonor.agora.bean.RewardInfo;
import com.dranonor.agora.bean.TaskInfoRespBean;
import com.dranonor.agora.bean.TreasureGiftBean;
import com.dranonor.agora.bean.TrumpetBean;
import com.dranonor.agora.bean.UserBlackInfo;
import com.dranonor.agora.business.pet.bean.FeedPetsRespBean;
import com.dranonor.agora.business.pet.bean.PetsMainInfoResp;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.pelvora.usermanager.event.SweetBreakthroughInfoEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.MedalBean;
import com.pelvora.usermanager.model.UserInfoIndexData;

import java.util.List;
import java.util.Map;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import maamaaammaa.jjaamjamajj.jaaajajmjma_2;
import maamaaammaa.jjaamjamajj.jajajjjmja;
import maamaaammaa.jjaamjamajj.jamaaajajjm;
import maamaaammaa.jjaamjamajj.jjaammjjaaa;
import maamaaammaa.jjaamjamajj.jjajama;
import maamaaammaa.jjaamjamajj.jmaajmmmajmj;
import maamaaammaa.jjaamjamajj.maajaamjmmm_2;
import maamaaammaa.jjaamjamajj.mjmaajmaja;
import maamaaammaa.jjaamjamajj.mjmjjmmjaa_2;

import mjmjjmmjaa.jmjmajajaama;
import mjmjjmmjaa.jmmmaamammmm;
import mjmjjmmjaa.maajajjaaaam;

/**
 * 直播相关API
 */

public interface LiveApiService {


    /**
     * 获取宠物主信息
     */
    @mjmjjmmjaa_2("/v1/pet/main-info")
    mjaaajjaajjm<BaseNewRespBean<PetsMainInfoResp>> getPetMainInfo(@jajajjjmja("anchor_id") String anchorID);

    /**
     * 喂食宠物
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pet/feed")
    mjaaajjaajjm<BaseNewRespBean<FeedPetsRespBean>> feedPet(@maajaamjmmm_2("pet_type") String frttType,
                                                             @maajaamjmmm_2("anchor_id") String anchorID,
                                                             @maajaamjmmm_2("send_gift_id") String sendGiftId,
                                                             @maajaamjmmm_2("num") String num);
    /**
     * END 宠物相关
     */

    /**
     * 主播粉丝团相关
     */
    /**
     * 主播粉丝接口
     * @param anchorId 主播ID
     * @return 返回粉丝最尊贵等级相关
     */
    @mjmjjmmjaa_2("/v1/fans/rank-info")
    mjaaajjaajjm<BaseNewRespBean<GetFansRankListRespBean>> getFansRankInfo(@jajajjjmja("anchor_id") String anchorId);

    /**
     * 获取H5游戏列表
     */
    @mjmjjmmjaa_2("/v1/live/h5game-lists")
    mjaaajjaajjm<BaseNewRespBean<List<LiveGameBean>>> getH5GameList();


    /**
     * 获取喇叭数量信息
     * @param anchor_id 主播id
     */
    @mjmjjmmjaa_2("/v1/gift/get-horn-num")
    mjaaajjaajjm<BaseNewRespBean<List<TrumpetBean>>> getHornNum(@jajajjjmja("anchor_id") String anchor_id);

    // 使用喇叭
    @jaaajajmjma_2
    @jamaaajajjm("/v1/gift/horn-use")
    mjaaajjaajjm<BaseNewRespBean<Object>> useHorn(@maajaamjmmm_2("id") int id,
                                                  @maajaamjmmm_2("msg") String msg,
                                                  @maajaamjmmm_2("room_id") String room_id);


    /**
     * 获取请求离开主播页面弹出推荐主播
     * @param anchorID 主播id
     */
    @mjmjjmmjaa_2("/v1/follow/leave-live-recommend")
    mjaaajjaajjm<BaseNewRespBean<List<LeaveRecommendAnchorBean>>> getLeaveRecommendAnchors(@jajajjjmja("anchor_id") String anchorID);

    // 获取礼物墙
    @jaaajajmjma_2
    @jamaaajajjm("/v1/gift/gift-wall")
    mjaaajjaajjm<BaseNewRespBean<GiftInfoResult>> getGiftWall(@maajaamjmmm_2("uid") String uid);

    // 设置直播封面
    @jamaaajajjm("/v1/live/set-cover")
    @jjaammjjaaa
    mjaaajjaajjm<BaseNewRespBean<String>> setLiveCover(@mjmaajmaja jmjmajajaama.jjmjaaajm_2 iconPart);


    //主播赠送礼物
    @jaaajajmjma_2
    @jamaaajajjm("/v1/gift/reward")
    mjaaajjaajjm<BaseNewRespBean> rewardGift(@maajaamjmmm_2("gift_id") int giftId,
                                              @maajaamjmmm_2("to_yunxin_accid") String to_yunxin_accid,
                                              @maajaamjmmm_2("num") String num);

    // 直播间感谢
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/thank")
    mjaaajjaajjm<BaseNewRespBean> sendLiveThanks(@maajaamjmmm_2("msg") String msg);

    /**
     * 转盘抽奖
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/turntable/draw")
    mjaaajjaajjm<BaseNewRespBean<RewardGiftResp>> drawTurntable(@maajaamjmmm_2("scene") int scene,
                                                                 @maajaamjmmm_2("num") int num,
                                                                 @maajaamjmmm_2("to_yunxin_accid") String to_yunxin_accid);


    /**
     * Draws from the lottery activity. It sends the same scene, num and to_yunxin_accid fields as
     * drawTurntable plus an aid field, and it answers with a TreasureGiftBean rather than a
     * RewardGiftResp, so the two draw calls are not interchangeable.
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/lottery-activity/draw")
    mjaaajjaajjm<BaseNewRespBean<TreasureGiftBean>> drawLottery(@maajaamjmmm_2("scene") int scene,
                                                                 @maajaamjmmm_2("num") int num,
                                                                 @maajaamjmmm_2("to_yunxin_accid") String to_yunxin_accid,
                                                                 @maajaamjmmm_2("aid") int aid);

    // 获取抽奖活动列表
    @jamaaajajjm("/v1/lottery-activity/list")
    mjaaajjaajjm<BaseNewRespBean<GameTreasureLotteryBean>> getLotteryActivityList();

    // 获取转盘礼物列表
    @jaaajajmjma_2
    @jamaaajajjm("/v1/turntable/list")
    mjaaajjaajjm<BaseNewRespBean<GameGiftsResp>> getTurntableList(@maajaamjmmm_2("scene") int scene);


    // 获取道具兑换列表
    @jamaaajajjm("/v1/prop-exchange/list")
    mjaaajjaajjm<BaseNewRespBean<PropExchangeBean>> getPropExchangeList();

    // 获取麦粉充值列表
    @mjmjjmmjaa_2("/v1/prop-exchange/mifen-list")
    mjaaajjaajjm<BaseNewRespBean<RewardInfo>> getPropExchangeMifenList();

    // 兑换道具
    @jaaajajmjma_2
    @jamaaajajjm("/v1/prop-exchange/exchange")
    mjaaajjaajjm<BaseNewRespBean<PropExchangeBean>> exchangeProp(@maajaamjmmm_2("exchange_id") int exchangeId);

    /**
     * 以流的方式下载指定地址的内容
     */
    @maamaaammaa.jjaamjamajj.jmjmajajaama
    @mjmjjmmjaa_2
    maamaaammaa.jjmjaaajm_2<jmmmaamammmm> fetchDataStream(@jmaajmmmajmj String url);

    /**
     * Sends a red heart for the current user. The request carries no fields, and the body is typed
     * Void, so only the envelope's status tells the caller whether it worked.
     */
    @mjmjjmmjaa_2("/v1/live/red-heart")
    mjaaajjaajjm<BaseNewRespBean<Void>> sendRedHeart();

    // 获取通话邀请信息
    @mjmjjmmjaa_2("/v1/chat/invite-info")
    mjaaajjaajjm<BaseNewRespBean<GetToInviteInfoRespBean>> getInviteInfo(@jajajjjmja("call_type") int call_type,
                                                                          @jajajjjmja("from_yunxin_accid") String from_yunxin_accid);

    // 取消通话邀请
    @jaaajajmjma_2
    @jamaaajajjm("/v1/chat/un-invite")
    mjaaajjaajjm<BaseNewRespBean<Void>> cancelInvite(@maajaamjmmm_2("type") int type,
                                                      @maajaamjmmm_2("from_yunxin_accid") String from_yunxin_accid,
                                                      @maajaamjmmm_2("to_yunxin_accid") String to_yunxin_accid,
                                                      @maajaamjmmm_2("hang_up") String cost);
    // 直播
    // 获得主播推流信息
    @jamaaajajjm("/v1/live/init")
    mjaaajjaajjm<BaseNewRespBean<LiveProjectBean>> initLive();

    // 创建直播
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/build")
    mjaaajjaajjm<BaseNewRespBean<LiveProjectBean>> buildLive(@maajaamjmmm_2("title") String title);

    // 获取直播任务
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/live")
    mjaaajjaajjm<BaseNewRespBean<List<LiveTaskBean>>> getLiveTasks(@maajaamjmmm_2("room_id") int room_id);

    // 领取已完成的任务
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/received")
    mjaaajjaajjm<BaseNewRespBean<Void>> receiveTask(@maajaamjmmm_2("task_id") int taskId,
                                                     @maajaamjmmm_2("room_id") int roomId);

    /**
     * 开始直播
     *
     * @param record_id 直播记录id
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/start")
    mjaaajjaajjm<BaseNewRespBean<LiveItemBean>> startLive(@maajaamjmmm_2("record_id") String record_id);

    // 获取直播间横幅列表
    @mjmjjmmjaa_2("/v1/live/banner-lists")
    mjaaajjaajjm<BaseNewRespBean<List<LiveRoomBannerBean>>> getLiveBanners(@jajajjjmja("uid") String uid);

    // 甜蜜闯关当前信息
    @mjmjjmmjaa_2("/v1/live/sweetpass-now")
    mjaaajjaajjm<BaseNewRespBean<SweetBreakthroughInfoEvent>> getSweetPassNow();

    // 用户
    // 设置房管
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/manager")
    mjaaajjaajjm<BaseNewRespBean<Void>> setLiveManager(@maajaamjmmm_2("room_id") long room_id,
                                                        @maajaamjmmm_2("uid") String uid,
                                                        @maajaamjmmm_2("behavior") String behavior);

    // 获取房管列表
    @mjmjjmmjaa_2("/v1/live/manager-list")
    mjaaajjaajjm<BaseNewRespBean<List<LiveManagerInfo>>> getLiveManagerList(@jajajjjmja("room_id") String room_id);

    // 加入直播间
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/join")
    mjaaajjaajjm<BaseNewRespBean<LiveSlideBean>> joinLive(@maajaamjmmm_2("record_id") String record_id);

    // 获取直播间用户列表
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/user-list")
    mjaaajjaajjm<BaseNewRespBean<List<LiveRoomUserListInfo>>> getLiveUserList(@maajaamjmmm_2("record_id") String record_id,
                                                                               @maajaamjmmm_2("page") int page,
                                                                               @maajaamjmmm_2("behavior") int behavior);

    // 获取直播间在线用户列表
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/user-list-new")
    mjaaajjaajjm<BaseNewRespBean<LiveRoomOnLineUserListBean>> getLiveOnlineUserList(@maajaamjmmm_2("record_id") String record_id,
                                                                                     @maajaamjmmm_2("page") int page,
                                                                                     @maajaamjmmm_2("behavior") int behavior);

    /**
     * 获取直播间用户基本信息
     *
     * @param record_id 直播记录id
     * @param uid       用户id
     * @param room_id   直播间的id
     * @return 直播间的信息类
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/user-info")
    mjaaajjaajjm<BaseNewRespBean<LiveRoomUserInfo>> getLiveUserInfo(@maajaamjmmm_2("record_id") String record_id,
                                                                     @maajaamjmmm_2("uid") String uid,
                                                                     @maajaamjmmm_2("room_id") String room_id);

    // 禁言
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/mute")
    mjaaajjaajjm<BaseNewRespBean<EmptyBean>> muteLiveUser(@maajaamjmmm_2("record_id") String record_id,
                                                           @maajaamjmmm_2("uid") int uid,
                                                           @maajaamjmmm_2("behavior") int behavior);

    // 关注
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/follow")
    mjaaajjaajjm<BaseNewRespBean<EmptyBean>> followLiveUser(@maajaamjmmm_2("record_id") String record_id,
                                                             @maajaamjmmm_2("uid") String uid,
                                                             @maajaamjmmm_2("behavior") int behavior);

    // 清除直播记录
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/remove")
    mjaaajjaajjm<BaseNewRespBean<EmptyBean>> removeLiveRecord(@maajaamjmmm_2("record_id") String record_id);
    // END 用户

    // 关闭直播
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live/close")
    mjaaajjaajjm<BaseNewRespBean<CloseRoomInfo>> closeLive(@maajaamjmmm_2("record_id") String record_id,
                                                            @maajaamjmmm_2("close_result") int close_result);


    // END 直播


    //PK
    // 主播获取在线PK
    @mjmjjmmjaa_2("/v1/pk/pk-user-list")
    mjaaajjaajjm<BaseNewRespBean<AnchorPKListBean>> getPkUserList(@jajajjjmja("page") int page, @jajajjjmja("anchor_type") int anchor_type);

    // PK记录
    @mjmjjmmjaa_2("/v1/pk/pk-record")
    mjaaajjaajjm<BaseNewRespBean<AnchorFightingListInfo>> getPkRecord(@jajajjjmja("page") int page);

    // 发起PK邀请
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/invite")
    mjaaajjaajjm<BaseNewRespBean<LiveRoomInviteBean>> invitePk(@maajaamjmmm_2("to_uid") String to_uid,
                                                                @maajaamjmmm_2("type") int type,
                                                                @maajaamjmmm_2("anchor_type") int anchor_type);

    // 获取随机PK用户信息
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/rand-pk-user")
    mjaaajjaajjm<BaseNewRespBean<LiveMatchUserInfo>> getRandomPkUser(@maajaamjmmm_2("is_rank") int is_rank);

    // 人气榜接口
    @mjmjjmmjaa_2("/v1/live/rank-list")
    mjaaajjaajjm<BaseNewRespBean<LiveRoomRankBean>> getLiveRankList(@jajajjjmja("anchor_id") String anchor_id,
                                                                     @jajajjjmja("page") int page, @jajajjjmja("type") int type);

    // 获取账号
    @jaaajajmjma_2
    @jamaaajajjm("/v1/chat/account")
    mjaaajjaajjm<BaseNewRespBean<String>> getChatAccount(@maajaamjmmm_2("roomId") String roomId,
                                                          @maajaamjmmm_2("agoraDuration") int agoraDuration);

    // 响应PK邀请
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/response-invite")
    mjaaajjaajjm<BaseNewRespBean<Void>> respondPkInvite(@maajaamjmmm_2("pkId") int pkId, @maajaamjmmm_2("response") int response);

    // 更新PK连接状态
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/connect-status")
    mjaaajjaajjm<BaseNewRespBean<Void>> updatePkConnectStatus(@maajaamjmmm_2("pkId") int pkId, @maajaamjmmm_2("status") int status);

    // 确认关闭PK
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/close-ok")
    mjaaajjaajjm<BaseNewRespBean<Void>> confirmPkClose(@maajaamjmmm_2("pkId") int pkId, @maajaamjmmm_2("roomid") int roomId);

    // PK助力
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/help")
    mjaaajjaajjm<BaseNewRespBean<Void>> requestPkHelp(@maajaamjmmm_2("times") int times, @maajaamjmmm_2("uid") String uid);

    // 获取PK捐赠者的排名
    @mjmjjmmjaa_2("/v1/pk/donor-list")
    mjaaajjaajjm<BaseNewRespBean<DonorListBean>> getPkDonorList(@jajajjjmja("pkId") int pkId, @jajajjjmja("anchorId") int anchorId);

    //PK终止
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/finish")
    mjaaajjaajjm<BaseNewRespBean<Void>> finishPk(@maajaamjmmm_2("pkId") int pkId);

    // 修改PK状态
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/modify")
    mjaaajjaajjm<BaseNewRespBean<Void>> modifyPkStatus(@maajaamjmmm_2("status") int status);
    // END PK

    // 取消呼叫
    @jaaajajmjma_2
    @jamaaajajjm("v1/chat/un-call")
    mjaaajjaajjm<BaseNewRespBean<String>> unCall(@maajaamjmmm_2("roomId") String roomId);

    // 上传文件到七牛
    @jamaaajajjm
    maamaaammaa.jjmjaaajm_2<QiNiuMessageBean> uploadQiniuFile(@jmaajmmmajmj String url, @jjajama Map<String, String> options,
            @maamaaammaa.jjaamjamajj.jmjjjmaa_2 maajajjaaaam file);

    // 获取主播任务信息
    @mjmjjmmjaa_2("/v1/task/anchor-info")
    mjaaajjaajjm<BaseNewRespBean<AnchorTaskInfo>> getTaskAnchorInfo();

    // 获取主播jy任务信息
    @mjmjjmmjaa_2("/v1/task/jy-anchor-info")
    mjaaajjaajjm<BaseNewRespBean<AnchorTaskInfo>> getJyTaskAnchorInfo();

    // 获取对应任务信息
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/info")
    mjaaajjaajjm<BaseNewRespBean<TaskInfoRespBean>> getTaskInfo(@maajaamjmmm_2("scene") int type);

    /**
     * Follows a user from the home page. Unlike most calls here it returns the older BaseRespBean
     * envelope, and it sends to_user_id as an int, while setUserBlack sends the same field name as
     * a String.
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/home-page/follow")
    mjaaajjaajjm<BaseRespBean> followUser(@maajaamjmmm_2("to_user_id") int to_user_id);

    /**
     * Undoes followUser on the same to_user_id field. It also returns BaseRespBean, so callers
     * must read the older envelope's status here too.
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/home-page/cancel-follow")
    mjaaajjaajjm<BaseRespBean> cancelFollow(@maajaamjmmm_2("to_user_id") int to_user_id);

    /**
     * Fetches the current user's medals grouped by tab. No uid is sent, unlike getMedalCheckList
     * and getMedalSeriesList, which take one.
     */
    @mjmjjmmjaa_2("/v1/medal/info")
    mjaaajjaajjm<BaseNewRespBean<List<MedalWithTabBean>>> getMedalInfo();

    /**
     * Wears the chosen medal. The id is sent as a String under the field "id", so callers holding
     * a numeric medal id must convert it first. The body is Void, so the new state has to be
     * fetched again.
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/medal/use-medal")
    mjaaajjaajjm<BaseNewRespBean<Void>> useMedal(@maajaamjmmm_2("id") String aMedalId);

    /**
     * Lists the medals of the given uid for checking. The uid goes in the query, so it is not part
     * of a form body.
     */
    @mjmjjmmjaa_2("/v1/medal/check-lists")
    mjaaajjaajjm<BaseNewRespBean<List<MedalBean>>> getMedalCheckList(@jajajjjmja("uid") String uid);

    /**
     * Lists one series of medals for a uid. The sub_type selects the series and is sent as a
     * String next to uid.
     */
    @mjmjjmmjaa_2("/v1/medal/series-lists")
    mjaaajjaajjm<BaseNewRespBean<List<MedalBean>>> getMedalSeriesList(@jajajjjmja("uid") String uid,
                                                                       @jajajjjmja("sub_type") String subType);

    // 领取任务奖励
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/reward")
    mjaaajjaajjm<BaseNewRespBean<TaskInfoRespBean>> claimSceneTaskReward(@maajaamjmmm_2("scene") int scene, @maajaamjmmm_2("task_id") int id);

    /**
     * Claims a task reward on the same path as claimSceneTaskReward but with task_id and task_type
     * instead of scene and task_id. This variant returns Void, so any updated task state must be
     * fetched again.
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/reward")
    mjaaajjaajjm<BaseNewRespBean<Void>> receiveTaskReward(@maajaamjmmm_2("task_id") final int taskId, @maajaamjmmm_2("task_type") final int taskType);

    // 是否加入了俱乐部
    @mjmjjmmjaa_2("/v1/fans/join-info")
    mjaaajjaajjm<BaseNewRespBean<List<JoinClubBean>>> getJoinClubInfo(@jajajjjmja("type") String type);

    // 俱乐部页面
    @mjmjjmmjaa_2("/v1/fans/info")
    mjaaajjaajjm<BaseNewRespBean<FansMainPageRespBean>> getFansInfo(@jajajjjmja("anchor_id") String anchorId);

    // 充值任务信息
    @mjmjjmmjaa_2("/v1/task/recharge-info")
    mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> getRechargeInfo();

    /**
     * Claims a recharge task reward. The taskId argument is sent under the field name "a_id". The
     * reply has the same RechargeInfoRespBean type as getRechargeInfo, so it can stand in for a
     * fresh fetch.
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/task/recharge-reward")
    mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> claimRechargeReward(@maajaamjmmm_2("a_id") String taskId);

    // 加入俱乐部
    @jaaajajmjma_2
    @jamaaajajjm("/v1/fans/join-club")
    mjaaajjaajjm<BaseNewRespBean<Void>> joinClub(@maajaamjmmm_2("anchor_id") String anchorId, @maajaamjmmm_2("id") int platform, @maajaamjmmm_2("price_id") int inGrade);

    // 修改俱乐部名称
    @jaaajajmjma_2
    @jamaaajajjm("/v1/fans/update-name")
    mjaaajjaajjm<BaseNewRespBean<Void>> updateFansName(@maajaamjmmm_2("name") String name);

    // 退出俱乐部
    @jaaajajmjma_2
    @jamaaajajjm("/v1/fans/quit-club")
    mjaaajjaajjm<BaseNewRespBean<Void>> quitClub(@maajaamjmmm_2("anchor_id") String anchorId);

    // 俱乐部成员信息
    @mjmjjmmjaa_2("/v1/fans/member-info")
    mjaaajjaajjm<BaseNewRespBean<GetFansMemberRespBean>> getFansMemberPage(@jajajjjmja("anchor_id") String anchorId, @jajajjjmja("page") long page);

    // 拉黑、取消拉黑
    @jaaajajmjma_2
    @jamaaajajjm("/v1/user/black")
    mjaaajjaajjm<BaseNewRespBean<EmptyBean>> setUserBlack(@maajaamjmmm_2("to_user_id") String to_user_id, @maajaamjmmm_2("behavior") int behavior);

    /**
     * 发送等级提升弹窗信息
     *
     * @param uid      用户id
     * @param oldgrade 原来的等级
     * @param showlvl  新的等级
     * @param roomId   直播间id
     */
    @mjmjjmmjaa_2("/v1/user/levelup-notice")
    mjaaajjaajjm<BaseNewRespBean> sendLevelUpNotice(@jajajjjmja("uid") String uid, @jajajjjmja("old_grade") String oldgrade, @jajajjjmja("user_grade") String showlvl, @jajajjjmja("room_id") String roomId);


    // 获取用户信息
    @mjmjjmmjaa_2("/v1/user/info")
    mjaaajjaajjm<BaseNewRespBean<UserInfoIndexData>> getUserInfo();

    /**
     * Pages through the current user's block list. The page is an int query value, and no uid is
     * sent.
     */
    @mjmjjmmjaa_2("/v1/user/black-list")
    mjaaajjaajjm<BaseNewRespBean<List<UserBlackInfo>>> getBlackList(@jajajjjmja("page") int page);

    // 开始音视频聊天
    @jaaajajmjma_2
    @jamaaajajjm("/v1/chat/call")
    mjaaajjaajjm<BaseNewRespBean<AgoraCallInfoData>> startCall(@maajaamjmmm_2("total_call_id") int total_call_id,
                                                                @maajaamjmmm_2("toUid") int toUid,
                                                                @maajaamjmmm_2("callType") int callType,
                                                                @maajaamjmmm_2("autoType") int autoType,
                                                                @maajaamjmmm_2("ext") String ext);

    // 查看是否可以语音聊天
    @mjmjjmmjaa_2("/v1/chat/verification")
    mjaaajjaajjm<BaseNewRespBean<CheckCanAvChatResBean>> checkAvChat(@jajajjjmja("callType") String callType,
                                                                      @jajajjjmja("toUid") int toUid,
                                                                      @jajajjjmja("attach") String attach);


    // 接受视频通话邀请
    @jaaajajmjma_2
    @jamaaajajjm("/v1/chat/answer")
    mjaaajjaajjm<BaseNewRespBean<String>> answerCall(@maajaamjmmm_2("roomId") String roomId  );

    // 上传音视频聊天日志
    @jaaajajmjma_2
    @jamaaajajjm("/v1/chat/log")
    mjaaajjaajjm<BaseNewRespBean<Void>> uploadChatLog(@maajaamjmmm_2("call_id") String call_id,
                                                       @maajaamjmmm_2("steps") String step,
                                                       @maajaamjmmm_2("log") String log);

    // 上传PK日志
    @jaaajajmjma_2
    @jamaaajajjm("/v1/pk/log")
    mjaaajjaajjm<BaseNewRespBean<Void>> uploadPkLog(@maajaamjmmm_2("pkid") int code,
                                                     @maajaamjmmm_2("steps") int step,
                                                     @maajaamjmmm_2("log") String log,
                                                     @maajaamjmmm_2("userid") int user_id,
                                                     @maajaamjmmm_2("channelid") String channel_id);

    /**
     * Submits a chat score as multipart content. Every element of the list is sent as its own
     * part, using the same annotation pair as setLiveCover, and the raw BaseNewRespBean carries no
     * typed payload.
     */
    @jamaaajajjm("/v1/chat/score")
    @jjaammjjaaa
    mjaaajjaajjm<BaseNewRespBean> submitChatScore(@mjmaajmaja List<jmjmajajaama.jjmjaaajm_2> iconPart);

    /**
     * 查询奖池列表请求
     *
     * @return 奖池列表
     */
    @mjmjjmmjaa_2("/v1/live-lottery/list")
    mjaaajjaajjm<BaseNewRespBean<List<AnchorWishSelectInfo>>> getLotteryList(@jajajjjmja("scene") String scene,
                                                                              @jajajjjmja("gift_id") String gift_id);

    /**
     * 设置奖池抽奖
     *
     * @param prize_id        提交的选择的奖池id
     * @param open_gift_num   奖池开启时礼物数量
     * @param delay_time      多久后自动开奖
     */
    @jaaajajmjma_2
    @jamaaajajjm("/v1/live-lottery/set-draw")
    mjaaajjaajjm<BaseNewRespBean<Void>> setLotteryDraw(@maajaamjmmm_2("prize_id") String prize_id,
                                                        @maajaamjmmm_2("prize_num") String prize_num,
                                                        @maajaamjmmm_2("scope") String scope,
                                                        @maajaamjmmm_2("join_type") String join_type,
                                                        @maajaamjmmm_2("join_gift_id") String join_gift_id,
                                                        @maajaamjmmm_2("open_gift_num") String open_gift_num,
                                                        @maajaamjmmm_2("delay_time")  String delay_time,
                                                        @maajaamjmmm_2("join_second_gift_id")String join_second_gift_id);


    // 直播粉丝
    // 俱乐部成员踢出
    @jaaajajmjma_2
    @jamaaajajjm("/v1/fans/kick-fans")
    mjaaajjaajjm<BaseNewRespBean<Void>> kickFans(@maajaamjmmm_2("uids[]") List<Integer> ids);


    // END 直播粉丝

    /**
     * 俱乐部成员信息
     */
    @mjmjjmmjaa_2("/v1/fans/member-info")
    mjaaajjaajjm<BaseNewRespBean<FansResult>> getFansMemberInfo(@jajajjjmja("anchor_id") String anchor_id, @jajajjjmja("page") int page);


    // 查询奖池主信息
    @mjmjjmmjaa_2("/v1/live-lottery/main-info")
    mjaaajjaajjm<BaseNewRespBean<AnchorWishRecordInfo>> getLotteryMainInfo();

}
