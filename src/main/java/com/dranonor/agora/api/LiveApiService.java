/*
 * Declares the HTTP endpoints a Retrofit client uses for live rooms, pets, fan clubs, PK matches,
 * lotteries, tasks, medals, calls and file transfer, with no state of its own. Retrofit builds the
 * implementation at runtime from the annotations. Form-encoded POSTs carry @Field values in the
 * request body, and GETs put @Query values in the URL. Most methods return an RxJava Observable of
 * a BaseNewRespBean envelope, so a request runs only when the Observable is subscribed. The
 * streaming download and the Qiniu upload return retrofit2.Call instead, and the caller must
 * execute or enqueue that Call itself.
 */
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

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;
import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.GET;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

/**
 * 直播相关API
 */

public interface LiveApiService {


    /**
     * 获取宠物主信息
     */
    @GET("/v1/pet/main-info")
    Observable<BaseNewRespBean<PetsMainInfoResp>> getPetMainInfo(@Query("anchor_id") String anchorID);

    /**
     * 喂食宠物
     */
    @FormUrlEncoded
    @POST("/v1/pet/feed")
    Observable<BaseNewRespBean<FeedPetsRespBean>> feedPet(@Field("pet_type") String frttType,
                                                             @Field("anchor_id") String anchorID,
                                                             @Field("send_gift_id") String sendGiftId,
                                                             @Field("num") String num);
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
    @GET("/v1/fans/rank-info")
    Observable<BaseNewRespBean<GetFansRankListRespBean>> getFansRankInfo(@Query("anchor_id") String anchorId);

    /**
     * 获取H5游戏列表
     */
    @GET("/v1/live/h5game-lists")
    Observable<BaseNewRespBean<List<LiveGameBean>>> getH5GameList();


    /**
     * 获取喇叭数量信息
     * @param anchor_id 主播id
     */
    @GET("/v1/gift/get-horn-num")
    Observable<BaseNewRespBean<List<TrumpetBean>>> getHornNum(@Query("anchor_id") String anchor_id);

    // 使用喇叭
    @FormUrlEncoded
    @POST("/v1/gift/horn-use")
    Observable<BaseNewRespBean<Object>> useHorn(@Field("id") int id,
                                                  @Field("msg") String msg,
                                                  @Field("room_id") String room_id);


    /**
     * 获取请求离开主播页面弹出推荐主播
     * @param anchorID 主播id
     */
    @GET("/v1/follow/leave-live-recommend")
    Observable<BaseNewRespBean<List<LeaveRecommendAnchorBean>>> getLeaveRecommendAnchors(@Query("anchor_id") String anchorID);

    // 获取礼物墙
    @FormUrlEncoded
    @POST("/v1/gift/gift-wall")
    Observable<BaseNewRespBean<GiftInfoResult>> getGiftWall(@Field("uid") String uid);

    // 设置直播封面
    @POST("/v1/live/set-cover")
    @Multipart
    Observable<BaseNewRespBean<String>> setLiveCover(@Part MultipartBody.Part iconPart);


    //主播赠送礼物
    @FormUrlEncoded
    @POST("/v1/gift/reward")
    Observable<BaseNewRespBean> rewardGift(@Field("gift_id") int giftId,
                                              @Field("to_yunxin_accid") String to_yunxin_accid,
                                              @Field("num") String num);

    // 直播间感谢
    @FormUrlEncoded
    @POST("/v1/live/thank")
    Observable<BaseNewRespBean> sendLiveThanks(@Field("msg") String msg);

    /**
     * 转盘抽奖
     */
    @FormUrlEncoded
    @POST("/v1/turntable/draw")
    Observable<BaseNewRespBean<RewardGiftResp>> drawTurntable(@Field("scene") int scene,
                                                                 @Field("num") int num,
                                                                 @Field("to_yunxin_accid") String to_yunxin_accid);


    /**
     * Sends the same scene, num and to_yunxin_accid form fields as drawTurntable, plus an int aid,
     * but posts to the lottery-activity path and parses the result as TreasureGiftBean instead of
     * RewardGiftResp. Each int field is written with its decimal text, so scene 1, num 10 and aid
     * 5 give the body fields scene=1, num=10 and aid=5. Because num is a primitive int, it is
     * always sent, so a zero count still reaches the server as num=0 rather than being left out.
     */
    @FormUrlEncoded
    @POST("/v1/lottery-activity/draw")
    Observable<BaseNewRespBean<TreasureGiftBean>> drawLottery(@Field("scene") int scene,
                                                                 @Field("num") int num,
                                                                 @Field("to_yunxin_accid") String to_yunxin_accid,
                                                                 @Field("aid") int aid);

    // 获取抽奖活动列表
    @POST("/v1/lottery-activity/list")
    Observable<BaseNewRespBean<GameTreasureLotteryBean>> getLotteryActivityList();

    // 获取转盘礼物列表
    @FormUrlEncoded
    @POST("/v1/turntable/list")
    Observable<BaseNewRespBean<GameGiftsResp>> getTurntableList(@Field("scene") int scene);


    // 获取道具兑换列表
    @POST("/v1/prop-exchange/list")
    Observable<BaseNewRespBean<PropExchangeBean>> getPropExchangeList();

    // 获取麦粉充值列表
    @GET("/v1/prop-exchange/mifen-list")
    Observable<BaseNewRespBean<RewardInfo>> getPropExchangeMifenList();

    // 兑换道具
    @FormUrlEncoded
    @POST("/v1/prop-exchange/exchange")
    Observable<BaseNewRespBean<PropExchangeBean>> exchangeProp(@Field("exchange_id") int exchangeId);

    /**
     * 以流的方式下载指定地址的内容
     */
    @retrofit2.http.Streaming
    @GET
    retrofit2.Call<ResponseBody> fetchDataStream(@Url String url);

    /**
     * A parameterless GET, so the server gets nothing from this call beyond the request itself.
     * The payload type is Void, so callers can only act on the envelope's own fields such as its
     * status. The returned Observable is cold, and each subscription makes its own HTTP call.
     * Subscribing twice, or resubscribing through a retry operator, therefore sends two red-heart
     * requests, and the caller must subscribe only once per heart it means to send.
     */
    @GET("/v1/live/red-heart")
    Observable<BaseNewRespBean<Void>> sendRedHeart();

    // 获取通话邀请信息
    @GET("/v1/chat/invite-info")
    Observable<BaseNewRespBean<GetToInviteInfoRespBean>> getInviteInfo(@Query("call_type") int call_type,
                                                                          @Query("from_yunxin_accid") String from_yunxin_accid);

    // 取消通话邀请
    @FormUrlEncoded
    @POST("/v1/chat/un-invite")
    Observable<BaseNewRespBean<Void>> cancelInvite(@Field("type") int type,
                                                      @Field("from_yunxin_accid") String from_yunxin_accid,
                                                      @Field("to_yunxin_accid") String to_yunxin_accid,
                                                      @Field("hang_up") String cost);
    // 直播
    // 获得主播推流信息
    @POST("/v1/live/init")
    Observable<BaseNewRespBean<LiveProjectBean>> initLive();

    // 创建直播
    @FormUrlEncoded
    @POST("/v1/live/build")
    Observable<BaseNewRespBean<LiveProjectBean>> buildLive(@Field("title") String title);

    // 获取直播任务
    @FormUrlEncoded
    @POST("/v1/task/live")
    Observable<BaseNewRespBean<List<LiveTaskBean>>> getLiveTasks(@Field("room_id") int room_id);

    // 领取已完成的任务
    @FormUrlEncoded
    @POST("/v1/task/received")
    Observable<BaseNewRespBean<Void>> receiveTask(@Field("task_id") int taskId,
                                                     @Field("room_id") int roomId);

    /**
     * 开始直播
     *
     * @param record_id 直播记录id
     */
    @FormUrlEncoded
    @POST("/v1/live/start")
    Observable<BaseNewRespBean<LiveItemBean>> startLive(@Field("record_id") String record_id);

    // 获取直播间横幅列表
    @GET("/v1/live/banner-lists")
    Observable<BaseNewRespBean<List<LiveRoomBannerBean>>> getLiveBanners(@Query("uid") String uid);

    // 甜蜜闯关当前信息
    @GET("/v1/live/sweetpass-now")
    Observable<BaseNewRespBean<SweetBreakthroughInfoEvent>> getSweetPassNow();

    // 用户
    // 设置房管
    @FormUrlEncoded
    @POST("/v1/live/manager")
    Observable<BaseNewRespBean<Void>> setLiveManager(@Field("room_id") long room_id,
                                                        @Field("uid") String uid,
                                                        @Field("behavior") String behavior);

    // 获取房管列表
    @GET("/v1/live/manager-list")
    Observable<BaseNewRespBean<List<LiveManagerInfo>>> getLiveManagerList(@Query("room_id") String room_id);

    // 加入直播间
    @FormUrlEncoded
    @POST("/v1/live/join")
    Observable<BaseNewRespBean<LiveSlideBean>> joinLive(@Field("record_id") String record_id);

    // 获取直播间用户列表
    @FormUrlEncoded
    @POST("/v1/live/user-list")
    Observable<BaseNewRespBean<List<LiveRoomUserListInfo>>> getLiveUserList(@Field("record_id") String record_id,
                                                                               @Field("page") int page,
                                                                               @Field("behavior") int behavior);

    // 获取直播间在线用户列表
    @FormUrlEncoded
    @POST("/v1/live/user-list-new")
    Observable<BaseNewRespBean<LiveRoomOnLineUserListBean>> getLiveOnlineUserList(@Field("record_id") String record_id,
                                                                                     @Field("page") int page,
                                                                                     @Field("behavior") int behavior);

    /**
     * 获取直播间用户基本信息
     *
     * @param record_id 直播记录id
     * @param uid       用户id
     * @param room_id   直播间的id
     * @return 直播间的信息类
     */
    @FormUrlEncoded
    @POST("/v1/live/user-info")
    Observable<BaseNewRespBean<LiveRoomUserInfo>> getLiveUserInfo(@Field("record_id") String record_id,
                                                                     @Field("uid") String uid,
                                                                     @Field("room_id") String room_id);

    // 禁言
    @FormUrlEncoded
    @POST("/v1/live/mute")
    Observable<BaseNewRespBean<EmptyBean>> muteLiveUser(@Field("record_id") String record_id,
                                                           @Field("uid") int uid,
                                                           @Field("behavior") int behavior);

    // 关注
    @FormUrlEncoded
    @POST("/v1/live/follow")
    Observable<BaseNewRespBean<EmptyBean>> followLiveUser(@Field("record_id") String record_id,
                                                             @Field("uid") String uid,
                                                             @Field("behavior") int behavior);

    // 清除直播记录
    @FormUrlEncoded
    @POST("/v1/live/remove")
    Observable<BaseNewRespBean<EmptyBean>> removeLiveRecord(@Field("record_id") String record_id);
    // END 用户

    // 关闭直播
    @FormUrlEncoded
    @POST("/v1/live/close")
    Observable<BaseNewRespBean<CloseRoomInfo>> closeLive(@Field("record_id") String record_id,
                                                            @Field("close_result") int close_result);


    // END 直播


    //PK
    // 主播获取在线PK
    @GET("/v1/pk/pk-user-list")
    Observable<BaseNewRespBean<AnchorPKListBean>> getPkUserList(@Query("page") int page, @Query("anchor_type") int anchor_type);

    // PK记录
    @GET("/v1/pk/pk-record")
    Observable<BaseNewRespBean<AnchorFightingListInfo>> getPkRecord(@Query("page") int page);

    // 发起PK邀请
    @FormUrlEncoded
    @POST("/v1/pk/invite")
    Observable<BaseNewRespBean<LiveRoomInviteBean>> invitePk(@Field("to_uid") String to_uid,
                                                                @Field("type") int type,
                                                                @Field("anchor_type") int anchor_type);

    // 获取随机PK用户信息
    @FormUrlEncoded
    @POST("/v1/pk/rand-pk-user")
    Observable<BaseNewRespBean<LiveMatchUserInfo>> getRandomPkUser(@Field("is_rank") int is_rank);

    // 人气榜接口
    @GET("/v1/live/rank-list")
    Observable<BaseNewRespBean<LiveRoomRankBean>> getLiveRankList(@Query("anchor_id") String anchor_id,
                                                                     @Query("page") int page, @Query("type") int type);

    // 获取账号
    @FormUrlEncoded
    @POST("/v1/chat/account")
    Observable<BaseNewRespBean<String>> getChatAccount(@Field("roomId") String roomId,
                                                          @Field("agoraDuration") int agoraDuration);

    // 响应PK邀请
    @FormUrlEncoded
    @POST("/v1/pk/response-invite")
    Observable<BaseNewRespBean<Void>> respondPkInvite(@Field("pkId") int pkId, @Field("response") int response);

    // 更新PK连接状态
    @FormUrlEncoded
    @POST("/v1/pk/connect-status")
    Observable<BaseNewRespBean<Void>> updatePkConnectStatus(@Field("pkId") int pkId, @Field("status") int status);

    // 确认关闭PK
    @FormUrlEncoded
    @POST("/v1/pk/close-ok")
    Observable<BaseNewRespBean<Void>> confirmPkClose(@Field("pkId") int pkId, @Field("roomid") int roomId);

    // PK助力
    @FormUrlEncoded
    @POST("/v1/pk/help")
    Observable<BaseNewRespBean<Void>> requestPkHelp(@Field("times") int times, @Field("uid") String uid);

    // 获取PK捐赠者的排名
    @GET("/v1/pk/donor-list")
    Observable<BaseNewRespBean<DonorListBean>> getPkDonorList(@Query("pkId") int pkId, @Query("anchorId") int anchorId);

    //PK终止
    @FormUrlEncoded
    @POST("/v1/pk/finish")
    Observable<BaseNewRespBean<Void>> finishPk(@Field("pkId") int pkId);

    // 修改PK状态
    @FormUrlEncoded
    @POST("/v1/pk/modify")
    Observable<BaseNewRespBean<Void>> modifyPkStatus(@Field("status") int status);
    // END PK

    // 取消呼叫
    @FormUrlEncoded
    @POST("v1/chat/un-call")
    Observable<BaseNewRespBean<String>> unCall(@Field("roomId") String roomId);

    // 上传文件到七牛
    @POST
    retrofit2.Call<QiNiuMessageBean> uploadQiniuFile(@Url String url, @HeaderMap Map<String, String> options,
            @retrofit2.http.Body RequestBody file);

    // 获取主播任务信息
    @GET("/v1/task/anchor-info")
    Observable<BaseNewRespBean<AnchorTaskInfo>> getTaskAnchorInfo();

    // 获取主播jy任务信息
    @GET("/v1/task/jy-anchor-info")
    Observable<BaseNewRespBean<AnchorTaskInfo>> getJyTaskAnchorInfo();

    // 获取对应任务信息
    @FormUrlEncoded
    @POST("/v1/task/info")
    Observable<BaseNewRespBean<TaskInfoRespBean>> getTaskInfo(@Field("scene") int type);

    /**
     * Unlike followLiveUser, this follow goes to the home-page path and takes the target as an int
     * to_user_id with no record or behavior field. It returns the raw BaseRespBean rather than
     * BaseNewRespBean, so its response is read as the older envelope type and carries no typed
     * payload. Callers must handle it apart from the BaseNewRespBean calls around it. The
     * primitive int means the id field is always present in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/home-page/follow")
    Observable<BaseRespBean> followUser(@Field("to_user_id") int to_user_id);

    /**
     * Mirrors followUser: it uses the same to_user_id int field and the same raw BaseRespBean
     * envelope, but posts to the cancel-follow path. Follow and unfollow are split into two
     * endpoints here, whereas followLiveUser and setUserBlack pick the direction with a behavior
     * field. Code that changes how follow state is stored should keep both home-page calls
     * together, since they share one field name and one response type.
     */
    @FormUrlEncoded
    @POST("/v1/home-page/cancel-follow")
    Observable<BaseRespBean> cancelFollow(@Field("to_user_id") int to_user_id);

    /**
     * Takes no user id, unlike getMedalCheckList and getMedalSeriesList, which both send a uid
     * query. Which user's medals come back is therefore not set by any argument of this call. The
     * result is a list of MedalWithTabBean, so medals arrive grouped under tabs rather than as the
     * flat MedalBean lists that the two uid-based medal queries return.
     */
    @GET("/v1/medal/info")
    Observable<BaseNewRespBean<List<MedalWithTabBean>>> getMedalInfo();

    /**
     * Posts the chosen medal as a form field named id. It is a String here, while the list queries
     * return MedalBean objects, so callers pass whatever id text those beans hold. If aMedalId is
     * null, Retrofit leaves the id field out of the body altogether rather than sending an empty
     * value. The Void payload means success can be read only from the envelope, so a caller that
     * wants the new medal state must reload it with a separate medal query.
     */
    @FormUrlEncoded
    @POST("/v1/medal/use-medal")
    Observable<BaseNewRespBean<Void>> useMedal(@Field("id") String aMedalId);

    /**
     * Returns a flat list of MedalBean for the given uid, which goes in the URL as the uid query.
     * If uid is null, Retrofit drops the parameter, so the request reaches the path with no uid at
     * all instead of failing on the client. A uid of "42" yields the request path
     * /v1/medal/check-lists?uid=42.
     */
    @GET("/v1/medal/check-lists")
    Observable<BaseNewRespBean<List<MedalBean>>> getMedalCheckList(@Query("uid") String uid);

    /**
     * Adds a sub_type query to the uid, so one user's medals can be narrowed to a single series.
     * Both values are Strings and are URL-encoded in the order declared, so uid "42" with subType
     * "3" gives /v1/medal/series-lists?uid=42&sub_type=3. Either argument left null is dropped
     * from the URL by Retrofit, so callers need not build a different request when no series is
     * chosen.
     */
    @GET("/v1/medal/series-lists")
    Observable<BaseNewRespBean<List<MedalBean>>> getMedalSeriesList(@Query("uid") String uid,
                                                                       @Query("sub_type") String subType);

    // 领取任务奖励
    @FormUrlEncoded
    @POST("/v1/task/reward")
    Observable<BaseNewRespBean<TaskInfoRespBean>> claimSceneTaskReward(@Field("scene") int scene, @Field("task_id") int id);

    /**
     * Posts to the same /v1/task/reward path as claimSceneTaskReward, but sends task_id with
     * task_type instead of scene, and it expects no payload. The two methods share one endpoint,
     * so a change to that path or its field names touches both. The final modifiers on the
     * parameters have no effect on the request. Because both ints are primitive, each of the two
     * fields is always present in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/task/reward")
    Observable<BaseNewRespBean<Void>> receiveTaskReward(@Field("task_id") final int taskId, @Field("task_type") final int taskType);

    // 是否加入了俱乐部
    @GET("/v1/fans/join-info")
    Observable<BaseNewRespBean<List<JoinClubBean>>> getJoinClubInfo(@Query("type") String type);

    // 俱乐部页面
    @GET("/v1/fans/info")
    Observable<BaseNewRespBean<FansMainPageRespBean>> getFansInfo(@Query("anchor_id") String anchorId);

    // 充值任务信息
    @GET("/v1/task/recharge-info")
    Observable<BaseNewRespBean<RechargeInfoRespBean>> getRechargeInfo();

    /**
     * Sends the reward id as the form field a_id, although the parameter is named taskId. It
     * returns the same RechargeInfoRespBean type as getRechargeInfo, so the claim response can be
     * read with the same model the recharge screen already parses. A null taskId makes Retrofit
     * omit a_id from the form body entirely, and the request still goes out without it.
     */
    @FormUrlEncoded
    @POST("/v1/task/recharge-reward")
    Observable<BaseNewRespBean<RechargeInfoRespBean>> claimRechargeReward(@Field("a_id") String taskId);

    // 加入俱乐部
    @FormUrlEncoded
    @POST("/v1/fans/join-club")
    Observable<BaseNewRespBean<Void>> joinClub(@Field("anchor_id") String anchorId, @Field("id") int platform, @Field("price_id") int inGrade);

    // 修改俱乐部名称
    @FormUrlEncoded
    @POST("/v1/fans/update-name")
    Observable<BaseNewRespBean<Void>> updateFansName(@Field("name") String name);

    // 退出俱乐部
    @FormUrlEncoded
    @POST("/v1/fans/quit-club")
    Observable<BaseNewRespBean<Void>> quitClub(@Field("anchor_id") String anchorId);

    // 俱乐部成员信息
    @GET("/v1/fans/member-info")
    Observable<BaseNewRespBean<GetFansMemberRespBean>> getFansMemberPage(@Query("anchor_id") String anchorId, @Query("page") long page);

    // 拉黑、取消拉黑
    @FormUrlEncoded
    @POST("/v1/user/black")
    Observable<BaseNewRespBean<EmptyBean>> setUserBlack(@Field("to_user_id") String to_user_id, @Field("behavior") int behavior);

    /**
     * 发送等级提升弹窗信息
     *
     * @param uid      用户id
     * @param oldgrade 原来的等级
     * @param showlvl  新的等级
     * @param roomId   直播间id
     */
    @GET("/v1/user/levelup-notice")
    Observable<BaseNewRespBean> sendLevelUpNotice(@Query("uid") String uid, @Query("old_grade") String oldgrade, @Query("user_grade") String showlvl, @Query("room_id") String roomId);


    // 获取用户信息
    @GET("/v1/user/info")
    Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfo();

    /**
     * Pages through blocked users. The page query is a primitive int, so it is always sent, and
     * page 2 gives /v1/user/black-list?page=2. Adding to or removing from this list goes through
     * setUserBlack, which takes a String to_user_id plus an int behavior field. After a change
     * made there, callers must fetch the pages here again, because this method holds no cached
     * copy of the list.
     */
    @GET("/v1/user/black-list")
    Observable<BaseNewRespBean<List<UserBlackInfo>>> getBlackList(@Query("page") int page);

    // 开始音视频聊天
    @FormUrlEncoded
    @POST("/v1/chat/call")
    Observable<BaseNewRespBean<AgoraCallInfoData>> startCall(@Field("total_call_id") int total_call_id,
                                                                @Field("toUid") int toUid,
                                                                @Field("callType") int callType,
                                                                @Field("autoType") int autoType,
                                                                @Field("ext") String ext);

    // 查看是否可以语音聊天
    @GET("/v1/chat/verification")
    Observable<BaseNewRespBean<CheckCanAvChatResBean>> checkAvChat(@Query("callType") String callType,
                                                                      @Query("toUid") int toUid,
                                                                      @Query("attach") String attach);


    // 接受视频通话邀请
    @FormUrlEncoded
    @POST("/v1/chat/answer")
    Observable<BaseNewRespBean<String>> answerCall(@Field("roomId") String roomId  );

    // 上传音视频聊天日志
    @FormUrlEncoded
    @POST("/v1/chat/log")
    Observable<BaseNewRespBean<Void>> uploadChatLog(@Field("call_id") String call_id,
                                                       @Field("steps") String step,
                                                       @Field("log") String log);

    // 上传PK日志
    @FormUrlEncoded
    @POST("/v1/pk/log")
    Observable<BaseNewRespBean<Void>> uploadPkLog(@Field("pkid") int code,
                                                     @Field("steps") int step,
                                                     @Field("log") String log,
                                                     @Field("userid") int user_id,
                                                     @Field("channelid") String channel_id);

    @POST("/v1/chat/score")
    @Multipart
    Observable<BaseNewRespBean> submitChatScore(@Part List<MultipartBody.Part> iconPart);

    /**
     * 查询奖池列表请求
     *
     * @return 奖池列表
     */
    @GET("/v1/live-lottery/list")
    Observable<BaseNewRespBean<List<AnchorWishSelectInfo>>> getLotteryList(@Query("scene") String scene,
                                                                              @Query("gift_id") String gift_id);

    /**
     * 设置奖池抽奖
     *
     * @param prize_id        提交的选择的奖池id
     * @param open_gift_num   奖池开启时礼物数量
     * @param delay_time      多久后自动开奖
     */
    @FormUrlEncoded
    @POST("/v1/live-lottery/set-draw")
    Observable<BaseNewRespBean<Void>> setLotteryDraw(@Field("prize_id") String prize_id,
                                                        @Field("prize_num") String prize_num,
                                                        @Field("scope") String scope,
                                                        @Field("join_type") String join_type,
                                                        @Field("join_gift_id") String join_gift_id,
                                                        @Field("open_gift_num") String open_gift_num,
                                                        @Field("delay_time")  String delay_time,
                                                        @Field("join_second_gift_id")String join_second_gift_id);


    // 直播粉丝
    // 俱乐部成员踢出
    @FormUrlEncoded
    @POST("/v1/fans/kick-fans")
    Observable<BaseNewRespBean<Void>> kickFans(@Field("uids[]") List<Integer> ids);


    // END 直播粉丝

    /**
     * 俱乐部成员信息
     */
    @GET("/v1/fans/member-info")
    Observable<BaseNewRespBean<FansResult>> getFansMemberInfo(@Query("anchor_id") String anchor_id, @Query("page") int page);


    // 查询奖池主信息
    @GET("/v1/live-lottery/main-info")
    Observable<BaseNewRespBean<AnchorWishRecordInfo>> getLotteryMainInfo();

}
