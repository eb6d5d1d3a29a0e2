package com.dranonor.agora.api;

import android.text.TextUtils;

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
import com.network.network.ServiceManager;
import com.pelvora.usermanager.event.SweetBreakthroughInfoEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.MedalBean;
import com.pelvora.usermanager.model.UserInfoIndexData;

import java.util.List;

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;
import maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2;
import maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2;

import maamaaammaa.jjaamjamajj.jajajjjmja;

import okhttp3.MultipartBody;

/**
 * Static wrappers over LiveApiService. Each one forwards its arguments unchanged and applies the
 * same two scheduler steps, except where a method comment says otherwise. Each call returns a new
 * chain, and no request or result is cached here.
 */
public class LiveRequests {

    // Every request is subscribed on the background scheduler and observed on the main-thread scheduler
    public static LiveApiService getLiveApi() {
        // The service is looked up from ServiceManager on every call instead of being held in a
        // field. Any change to the base URL or to the service setup applies to the next request.
        return ServiceManager.getInstance().getServiceWithDefaultUrl(LiveApiService.class);
    }

    /**
     * This returns the same bean type as getLiveProject, but it takes no live id.
     */
    public static mjaaajjaajjm<BaseNewRespBean<LiveProjectBean>> initLive() {
        return getLiveApi().initLive()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> sendRedHeart() {
        return getLiveApi().sendRedHeart()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> getRechargeInfo() {
        return getLiveApi().getRechargeInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RechargeInfoRespBean>> claimRechargeReward(String rewardId) {
        return getLiveApi().claimRechargeReward(rewardId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * The annotation on this static wrapper does not change the call. Only the annotations on the
     * LiveApiService method decide how anchorId is sent.
     */
    public static mjaaajjaajjm<BaseNewRespBean<PetsMainInfoResp>> getPetMainInfo(@jajajjjmja("anchor_id") String anchorId) {
        return getLiveApi().getPetMainInfo(anchorId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AgoraCallInfoData>> startCall(int targetId, int callType, int scene, String extra) {
        // Empty or null extra is sent as null rather than as an empty string, so an unset value
        // and a blank value reach the service the same way. The third argument is fixed at 1 here
        // and the caller's scene goes fourth.
        return getLiveApi().startCall(targetId, callType, 1,  scene, TextUtils.isEmpty(extra) ? null: extra)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AgoraCallInfoData>> startDefaultCall(int targetId, int callType, String extra) {
        // Same call as startCall, but the third argument is fixed at 2 and the scene at 1, so
        // callers can't pick a scene. As in startCall, an empty or null extra becomes null.
        return getLiveApi().startCall(targetId, callType, 2, 1,  TextUtils.isEmpty(extra) ? null: extra)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveSlideBean>> joinLive(String liveId) {
        return getLiveApi().joinLive(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> followUser(int targetId) {
        return getLiveApi().followUser(targetId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> cancelFollow(int targetId) {
        return getLiveApi().cancelFollow(targetId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> sendThanks(String giftBoxId) {
        return getLiveApi().sendThanks(giftBoxId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * The response is typed as the raw BaseNewRespBean, so callers get no typed payload.
     * sendThanks, participator and uploadChatInfo are the same.
     */
    public static mjaaajjaajjm<BaseNewRespBean> rewardGift(int giftCount, String giftId, String targetId) {
        return getLiveApi().rewardGift(giftCount, giftId, targetId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<String>> getChatAccount(String user_id, int anchor) {
        return getLiveApi().getChatAccount(user_id, anchor)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<EmptyBean>> removeLiveRecord(String liveId) {
        return getLiveApi().removeLiveRecord(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LiveManagerInfo>>> getLiveManagers(String liveId) {
        return getLiveApi().getLiveManagers(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> modifyPkStatus(int pkId) {
        return getLiveApi().modifyPkStatus(pkId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<String>> answerCall(String callUuid) {
        return getLiveApi().answerCall(callUuid)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<TaskInfoRespBean>> getTaskInfo(int type) {
        return getLiveApi().getTaskInfo(type)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * getAnchorTaskInfo returns the same AnchorTaskInfo type through a different service method.
     */
    public static mjaaajjaajjm<BaseNewRespBean<AnchorTaskInfo>> getTaskAnchorInfo() {
        return getLiveApi().getTaskAnchorInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AnchorWishRecordInfo>> getLotteryMainInfo() {
        return getLiveApi().getLotteryMainInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * isReLiveId is an int passed through as-is, and nothing here limits it to particular values.
     */
    public static mjaaajjaajjm<BaseNewRespBean<LiveRoomInviteBean>> invitePk(String liveId, int userId, int isReLiveId) {
        return getLiveApi().invitePk(liveId, userId, isReLiveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> confirmPkClose(int chatId, int isPass) {
        return getLiveApi().confirmPkClose(chatId, isPass)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RewardInfo>> getPropExchangeMifenList() {
        return getLiveApi().getPropExchangeMifenList()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * getLiveUserListNew takes the same three arguments but returns a LiveRoomOnLineUserListBean
     * instead of a list. Pick the method by the response shape the caller expects.
     */
    public static mjaaajjaajjm<BaseNewRespBean<List<LiveRoomUserListInfo>>> getLiveUserList(String liveId, int uid, int count) {
        return getLiveApi().getLiveUserList(liveId, uid, count)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveRoomOnLineUserListBean>> getLiveUserListNew(String liveId, int uid, int count) {
        return getLiveApi().getLiveUserListNew(liveId, uid, count)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AnchorPKListBean>> getPkUserList(int pkUid, int pkType) {
        return getLiveApi().getPkUserList(pkUid, pkType)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveRoomUserInfo>> getLiveUserInfo(String liveId, String pkId, String extra1) {
        return getLiveApi().getLiveUserInfo(liveId, pkId, extra1)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LiveGameBean>>> getH5GameList() {
        return getLiveApi().getH5GameList()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> uploadChatLog(String chatId, String user_id, String extra1) {
        return getLiveApi().uploadChatLog(chatId, user_id, extra1)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetFansRankListRespBean>>getFansRankInfo(String anchorId) {
        return getLiveApi().getFansRankInfo(anchorId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveItemBean>> startLive(String liveId) {
        return getLiveApi().startLive(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<EmptyBean>> muteLiveUser(String liveId, int targetId, int hours) {
        return getLiveApi().muteLiveUser(liveId, targetId, hours)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<PropExchangeBean>> getPropExchange() {
        return getLiveApi().getPropExchange()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<TrumpetBean>>> getTrumpets(String liveId) {
        return getLiveApi().getTrumpets(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveMatchUserInfo>> getRandomPkUser(int isLive) {
        return getLiveApi().getRandomPkUser(isLive)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AnchorFightingListInfo>> getPkRecords(int page) {
        return getLiveApi().getPkRecords(page)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<DonorListBean>> getPkDonorList(int pkId, int liveId) {
        return getLiveApi().getPkDonorList(pkId, liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<MedalWithTabBean>>> getMedalInfo() {
        return getLiveApi().getMedalInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> requestPkHelp(int chatId, String extra1) {
        return getLiveApi().requestPkHelp(chatId, extra1)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LiveTaskBean>>> getLiveTasks(final int liveTaskId) {
        return getLiveApi().getLiveTasks(liveTaskId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> finishTask(int giftBoxId, final int liveTaskId) {
        return getLiveApi().finishTask(giftBoxId, liveTaskId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> finishPk(int pkId) {
        return getLiveApi().finishPk(pkId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<AnchorWishSelectInfo>>> getLotteryList(String uid, String giftBoxId) {
        return getLiveApi().getLotteryList(uid, giftBoxId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<JoinClubBean>>> getJoinClubInfo(String anchorId) {
        return getLiveApi().getJoinClubInfo(anchorId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> joinClub(String liveId, int type, int amount) {
        return getLiveApi().joinClub(liveId, type, amount)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> quitClub(String liveId) {
        return getLiveApi().quitClub(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> respondPkInvite(int userId, int answer) {
        return getLiveApi().respondPkInvite(userId, answer)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * This sends a single multipart part. uploadChatInfo sends a list of parts.
     */
    public static mjaaajjaajjm<BaseNewRespBean<String>> submitParam(MultipartBody.Part paramItem) {
        return getLiveApi().submitParam(paramItem)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UserInfoIndexData>> getUserInfo() {
        return getLiveApi().getUserInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<MedalBean>>> getMedalCheckLists(String mall) {
        return getLiveApi().getMedalCheckLists(mall)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<MedalBean>>> getMedalSeriesLists(String target,String giftboxId) {
        return getLiveApi().getMedalSeriesLists(target,giftboxId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> useMedal(String target) {
        return getLiveApi().useMedal(target)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveRoomRankBean>> getLiveRankList(String type, int uid, int has_glamour) {
        return getLiveApi().getLiveRankList(type, uid, has_glamour)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GiftInfoResult>> getGiftWall(String target) {
        return getLiveApi().getGiftWall(target)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<FansResult>> getFansMemberInfo(String fansId, int fansCluId) {
        return getLiveApi().getFansMemberInfo(fansId, fansCluId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * page is a long here, while getPkRecords and getBlackList take an int page.
     */
    public static mjaaajjaajjm<BaseNewRespBean<GetFansMemberRespBean>> getFansMemberPage(String fansId, long page) {
        return getLiveApi().getFansMemberPage(fansId, page)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * The whole list goes out in one request. An empty or null list is forwarded unchanged.
     */
    public static mjaaajjaajjm<BaseNewRespBean<Void>> kickFans(List<Integer> userList) {
        return getLiveApi().kickFans(userList)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> updateFansName(String target) {
        return getLiveApi().updateFansName(target)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetToInviteInfoRespBean>> getInviteInfo(int type, String inviteId) {
        return getLiveApi().getInviteInfo(type, inviteId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LeaveRecommendAnchorBean>>> getLeaveRecommendAnchors(String target) {
        return getLiveApi().getLeaveRecommendAnchors(target)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * The androidId, target and silk values are forwarded without any checks.
     */
    public static mjaaajjaajjm<BaseNewRespBean<Void>> setLiveManager(long androidId, String target, String silk) {
        return getLiveApi().setLiveManager(androidId, target, silk)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    // Unlike the other requests, the result is also observed on the background scheduler
    public static mjaaajjaajjm<BaseNewRespBean<GameGiftsResp>> getGameGifts(int type) {
        // The second step reuses the same scheduler factory as the first, where every other method
        // here uses the jmjjjmaa_2 factory. Callers must not touch views straight from this
        // result.
        return getLiveApi().getGameGifts(type)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jjmjaaajm_2.jjmjaaajm());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> uploadPkLog(int liveId, int uid, String extra1, int skID, String uploadType) {
        return getLiveApi().uploadPkLog(liveId, uid, extra1, skID, uploadType)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> receiveTaskReward(int taskId,int rewardType) {
        return getLiveApi().receiveTaskReward(taskId, rewardType)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * This returns a TaskInfoRespBean, the same type as getTaskInfo, while receiveTaskReward
     * returns no payload.
     */
    public static mjaaajjaajjm<BaseNewRespBean<TaskInfoRespBean>> claimSceneTaskReward(int taskId, int index) {
        return getLiveApi().claimSceneTaskReward(taskId, index)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AnchorTaskInfo>> getAnchorTaskInfo() {
        return getLiveApi().getAnchorTaskInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public  static mjaaajjaajjm<BaseNewRespBean<Object>> useHorn(int type,String liveId,String text){
        return getLiveApi().useHorn(type,liveId,text)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<LiveRoomBannerBean>>> getLiveBanners(String userId) {
        return getLiveApi().getLiveBanners(userId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<EmptyBean>> setUserBlack(String uid, int oprType) {
        return getLiveApi().setUserBlack(uid, oprType)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<UserBlackInfo>>> getBlackList(int pageNum) {
        return getLiveApi().getBlackList(pageNum)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * All paging values, pageSize included, are passed as strings and are not parsed here.
     */
    public static mjaaajjaajjm<BaseNewRespBean> participator(String userId, String lastId, String pageSize, String type) {
        return getLiveApi().participator(userId, lastId, pageSize, type)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * All eight values are forwarded as strings in this order. Swapping arguments of the same type
     * would not fail to compile.
     */
    public static mjaaajjaajjm<BaseNewRespBean<Void>> setLotteryDraw(String giftBoxId, String id, String content, String desc, String uid, String uname, String status, String target) {
        return getLiveApi().setLotteryDraw(giftBoxId, id, content, desc, uid, uname, status, target)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * The cancel flag picks the direction in one method, while followUser and cancelFollow use
     * separate methods.
     */
    public static mjaaajjaajjm<BaseNewRespBean<EmptyBean>> followLiveUser(String targetUserId, String userId, int cancel) {
        return getLiveApi().followLiveUser(targetUserId, userId, cancel)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<TreasureGiftBean>> drawLottery(int type, int extra1, String roomId, int package_id) {
        return getLiveApi().drawLottery(type, extra1, roomId, package_id)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GameTreasureLotteryBean>> getTreasureGameList() {
        return getLiveApi().getTreasureGameList()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<CheckCanAvChatResBean>> checkAvChat(String anchorId, int type, String callId) {
        return getLiveApi().checkAvChat(anchorId, type, callId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> uploadChatInfo(List<MultipartBody.Part> paramItems) {
        return getLiveApi().uploadChatInfo(paramItems)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<String>> getStringData(String key) {
        return getLiveApi().getStringData(key)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> reportEvent(int type, String targetId, String content, String extra) {
        return getLiveApi().reportEvent(type, targetId, content, extra)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<FansMainPageRespBean>> getFansMainPage(String anchorId) {
        return getLiveApi().getFansMainPage(anchorId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> reportAction(int type, int value) {
        return getLiveApi().reportAction(type, value)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RewardGiftResp>> getRewardGift(int type, int count, String targetId) {
        return getLiveApi().getRewardGift(type, count, targetId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<LiveProjectBean>> getLiveProject(String liveId) {
        return getLiveApi().getLiveProject(liveId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<CloseRoomInfo>> closeRoom(String liveId, int reason) {
        return getLiveApi().closeRoom(liveId, reason)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<PropExchangeBean>> exchangeProp(int propId) {
        return getLiveApi().exchangeProp(propId)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    /**
     * As in getPetMainInfo, these parameter annotations have no effect on the request. All four
     * values are passed through as strings, including num.
     */
    public static mjaaajjaajjm<BaseNewRespBean<FeedPetsRespBean>> feedPet(@jajajjjmja("pet_type") String petType,
            @jajajjjmja("anchor_id") String anchorId, @jajajjjmja("send_gift_id") String sendGiftId, @jajajjjmja("num") String num) {
        return getLiveApi().feedPet(petType, anchorId, sendGiftId, num)
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<SweetBreakthroughInfoEvent>> getSweetBreakthroughInfo() {
        return getLiveApi().getSweetBreakthroughInfo()
                .jjmjaaajm(jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(jmjjjmaa_2.jmjjjmaa());
    }
}
