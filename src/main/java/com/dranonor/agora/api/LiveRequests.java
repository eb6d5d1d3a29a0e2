/*
 * Turns each request of the LiveApiService interface into a static call that returns an RxJava
 * Observable, covering live rooms, calls, PK matches, gifts, tasks, medals, fan clubs, lotteries
 * and pets. A caller invokes a wrapper, the wrapper fetches the service through getLiveApi, calls
 * one service method with its arguments in order, and attaches the io scheduler for subscription.
 * The class keeps no state, so calls can come in any order and from any thread. The lower half
 * holds alias methods that delegate to the upper wrappers or to the same service methods, so each
 * alias gets the scheduler setup of its target. Retrofit-backed observables are cold, so no
 * request leaves until something subscribes.
 */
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Query;

import okhttp3.MultipartBody;

/**
 * Holds only static methods and no fields, so it is never instantiated. Every method returns the
 * Observable from one service call, unchanged apart from its schedulers. This layer checks no
 * nulls or ranges; values go to the service exactly as given.
 */
public class LiveRequests {

    // Every request is subscribed on the background scheduler and observed on the main-thread scheduler
    public static LiveApiService getLiveApi() {
        // ServiceManager is asked again on every wrapper call and nothing is cached in this class.
        // Each request therefore uses whatever service instance ServiceManager returns for its
        // default base URL at that moment.
        return ServiceManager.getInstance().getServiceWithDefaultUrl(LiveApiService.class);
    }

    /**
     * Takes no arguments. getLiveRoomInfo delegates here, so both names send the same request.
     * getLiveProject is a different call: it goes to buildLive with a live id.
     */
    public static Observable<BaseNewRespBean<LiveProjectBean>> initLive() {
        return getLiveApi().initLive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Void payload means callers can learn only success or failure from the response wrapper;
     * there is no body to read.
     */
    public static Observable<BaseNewRespBean<Void>> sendRedHeart() {
        return getLiveApi().sendRedHeart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<RechargeInfoRespBean>> getRechargeInfo() {
        return getLiveApi().getRechargeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * rewardId is forwarded as is. getRechargeTaskReward delegates here, so both names claim
     * through the same service call.
     */
    public static Observable<BaseNewRespBean<RechargeInfoRespBean>> claimRechargeReward(String rewardId) {
        return getLiveApi().claimRechargeReward(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<PetsMainInfoResp>> getPetMainInfo(@Query("anchor_id") String anchorId) {
        return getLiveApi().getPetMainInfo(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends five values to the service: the target, the call type, a fixed 1, the caller's scene,
     * and extra. createCall delegates here.
     */
    public static Observable<BaseNewRespBean<AgoraCallInfoData>> startCall(int targetId, int callType, int scene, String extra) {
        // An empty or null extra becomes null, so the service never receives an empty string.
        // Example: startCall(42, 1, 3, "") sends (42, 1, 1, 3, null), and startCall(42, 1, 3, "a")
        // sends (42, 1, 1, 3, "a").
        return getLiveApi().startCall(targetId, callType, 1,  scene, TextUtils.isEmpty(extra) ? null: extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same service call as startCall, but the caller chooses no scene. getCallInfo delegates here.
     */
    public static Observable<BaseNewRespBean<AgoraCallInfoData>> startDefaultCall(int targetId, int callType, String extra) {
        // Fixes the third argument at 2 and the scene at 1, where startCall uses 1 and the
        // caller's scene. Example: startDefaultCall(42, 2, null) sends (42, 2, 2, 1, null).
        return getLiveApi().startCall(targetId, callType, 2, 1,  TextUtils.isEmpty(extra) ? null: extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a LiveSlideBean for the given live id. getLiveSlide delegates here, so both names
     * send the same request.
     */
    public static Observable<BaseNewRespBean<LiveSlideBean>> joinLive(String liveId) {
        return getLiveApi().joinLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the older BaseRespBean wrapper, not BaseNewRespBean, so callers read the result in a
     * different way. follow delegates here.
     */
    public static Observable<BaseRespBean> followUser(int targetId) {
        return getLiveApi().followUser(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseRespBean> cancelFollow(int targetId) {
        return getLiveApi().cancelFollow(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response type is the raw BaseNewRespBean, so callers get no typed payload and must cast
     * anything they read from it.
     */
    public static Observable<BaseNewRespBean> sendThanks(String giftBoxId) {
        return getLiveApi().sendLiveThanks(giftBoxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * num is a String and is sent as given, for example "10", with no numeric parsing here.
     * giveGift sends the same service call.
     */
    public static Observable<BaseNewRespBean> rewardGift(int giftId, String toAccid, String num) {
        return getLiveApi().rewardGift(giftId, toAccid, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<String>> getChatAccount(String user_id, int anchor) {
        return getLiveApi().getChatAccount(user_id, anchor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * leaveRoom delegates here. The EmptyBean payload carries no data, so only the status in the
     * wrapper matters.
     */
    public static Observable<BaseNewRespBean<EmptyBean>> removeLiveRecord(String liveId) {
        return getLiveApi().removeLiveRecord(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the manager list for one live id. getManagers delegates here.
     */
    public static Observable<BaseNewRespBean<List<LiveManagerInfo>>> getLiveManagers(String liveId) {
        return getLiveApi().getLiveManagerList(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards a single int. setPkFlag delegates here and passes its status value into this pkId
     * slot by position.
     */
    public static Observable<BaseNewRespBean<Void>> modifyPkStatus(int pkId) {
        return getLiveApi().modifyPkStatus(pkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * reportCallConnected delegates here with its room id, so the call uuid and that room id share
     * one slot.
     */
    public static Observable<BaseNewRespBean<String>> answerCall(String callUuid) {
        return getLiveApi().answerCall(callUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getTaskList delegates here. claimSceneTaskReward returns the same TaskInfoRespBean type
     * after a claim, so one bean class covers both the listing and the claim response.
     */
    public static Observable<BaseNewRespBean<TaskInfoRespBean>> getTaskInfo(int type) {
        return getLiveApi().getTaskInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getAnchorTaskInfo and getTaskService reach this same service method, so the three names make
     * one request. getP2pTaskInfo returns the same bean type from a different service method.
     */
    public static Observable<BaseNewRespBean<AnchorTaskInfo>> getTaskAnchorInfo() {
        return getLiveApi().getTaskAnchorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<AnchorWishRecordInfo>> getLotteryMainInfo() {
        return getLiveApi().getLotteryMainInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All three values are forwarded by position. pkInvite delegates here with its String and two
     * ints.
     */
    public static Observable<BaseNewRespBean<LiveRoomInviteBean>> invitePk(String liveId, int userId, int isReLiveId) {
        return getLiveApi().invitePk(liveId, userId, isReLiveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> confirmPkClose(int chatId, int isPass) {
        return getLiveApi().confirmPkClose(chatId, isPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getRewardService delegates here, so both names fetch the same RewardInfo.
     */
    public static Observable<BaseNewRespBean<RewardInfo>> getPropExchangeMifenList() {
        return getLiveApi().getPropExchangeMifenList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same three arguments as getLiveUserListNew but calls a different service method
     * and gets a plain list, not the online-user bean. getRoomUserList delegates here, passing its
     * page and behavior into the uid and count slots by position.
     */
    public static Observable<BaseNewRespBean<List<LiveRoomUserListInfo>>> getLiveUserList(String liveId, int uid, int count) {
        return getLiveApi().getLiveUserList(liveId, uid, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getOnlineUserList delegates here with the same mapping by position as the older list call.
     */
    public static Observable<BaseNewRespBean<LiveRoomOnLineUserListBean>> getLiveUserListNew(String liveId, int uid, int count) {
        return getLiveApi().getLiveOnlineUserList(liveId, uid, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<AnchorPKListBean>> getPkUserList(int pkUid, int pkType) {
        return getLiveApi().getPkUserList(pkUid, pkType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Three strings go through by position. getLiveRoomUserInfo and requestManagerInfo both
     * delegate here, so they send identical requests.
     */
    public static Observable<BaseNewRespBean<LiveRoomUserInfo>> getLiveUserInfo(String liveId, String pkId, String extra1) {
        return getLiveApi().getLiveUserInfo(liveId, pkId, extra1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<LiveGameBean>>> getH5GameList() {
        return getLiveApi().getH5GameList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All three arguments are forwarded unchanged. The Void result means only success or failure
     * reaches the caller.
     */
    public static Observable<BaseNewRespBean<Void>> uploadChatLog(String chatId, String user_id, String extra1) {
        return getLiveApi().uploadChatLog(chatId, user_id, extra1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetFansRankListRespBean>>getFansRankInfo(String anchorId) {
        return getLiveApi().getFansRankInfo(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a LiveItemBean for the given live id. It shares no code path with initLive or
     * getLiveProject.
     */
    public static Observable<BaseNewRespBean<LiveItemBean>> startLive(String liveId) {
        return getLiveApi().startLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The int hours value goes through with no range check, so zero or negative values reach the
     * service as given. manageUser and the three-argument setUserMute both delegate here.
     */
    public static Observable<BaseNewRespBean<EmptyBean>> muteLiveUser(String liveId, int targetId, int hours) {
        return getLiveApi().muteLiveUser(liveId, targetId, hours)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<PropExchangeBean>> getPropExchange() {
        return getLiveApi().getPropExchangeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the getHornNum service method, which returns a list of TrumpetBean. getTrumpetList
     * delegates here.
     */
    public static Observable<BaseNewRespBean<List<TrumpetBean>>> getTrumpets(String liveId) {
        return getLiveApi().getHornNum(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * matchUser delegates here and passes its value into the isLive slot.
     */
    public static Observable<BaseNewRespBean<LiveMatchUserInfo>> getRandomPkUser(int isLive) {
        return getLiveApi().getRandomPkUser(isLive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service method getPkRecord with the page number. getAnchorFightingList delegates
     * here.
     */
    public static Observable<BaseNewRespBean<AnchorFightingListInfo>> getPkRecords(int page) {
        return getLiveApi().getPkRecord(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getDonorList delegates here. Its second argument fills the liveId slot.
     */
    public static Observable<BaseNewRespBean<DonorListBean>> getPkDonorList(int pkId, int liveId) {
        return getLiveApi().getPkDonorList(pkId, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<MedalWithTabBean>>> getMedalInfo() {
        return getLiveApi().getMedalInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> requestPkHelp(int chatId, String extra1) {
        return getLiveApi().requestPkHelp(chatId, extra1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The final modifier only stops reassignment inside this method and has no effect on the
     * request. getRoomTasks delegates here.
     */
    public static Observable<BaseNewRespBean<List<LiveTaskBean>>> getLiveTasks(final int liveTaskId) {
        return getLiveApi().getLiveTasks(liveTaskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service method receiveTask, which is not the same as the alias named receiveTask
     * further down; that alias goes to claimSceneTaskReward instead.
     */
    public static Observable<BaseNewRespBean<Void>> finishTask(int giftBoxId, final int liveTaskId) {
        return getLiveApi().receiveTask(giftBoxId, liveTaskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> finishPk(int pkId) {
        return getLiveApi().finishPk(pkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both ids are passed as strings and are not checked here.
     */
    public static Observable<BaseNewRespBean<List<AnchorWishSelectInfo>>> getLotteryList(String uid, String giftBoxId) {
        return getLiveApi().getLotteryList(uid, giftBoxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<JoinClubBean>>> getJoinClubInfo(String anchorId) {
        return getLiveApi().getJoinClubInfo(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type and amount are forwarded as ints with no bounds check. quitClub takes only the live id.
     */
    public static Observable<BaseNewRespBean<Void>> joinClub(String liveId, int type, int amount) {
        return getLiveApi().joinClub(liveId, type, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> quitClub(String liveId) {
        return getLiveApi().quitClub(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> respondPkInvite(int userId, int answer) {
        return getLiveApi().respondPkInvite(userId, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends one multipart part to the setLiveCover service method. uploadCoverImage delegates
     * here. The caller builds the part, including its name and body.
     */
    public static Observable<BaseNewRespBean<String>> submitParam(MultipartBody.Part paramItem) {
        return getLiveApi().setLiveCover(paramItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfo() {
        return getLiveApi().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getMedalList(String) delegates here with its uid, which fills the mall slot.
     */
    public static Observable<BaseNewRespBean<List<MedalBean>>> getMedalCheckLists(String mall) {
        return getLiveApi().getMedalCheckList(mall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getMedalList(String, String) delegates here. Its two strings map by position to target and
     * giftboxId.
     */
    public static Observable<BaseNewRespBean<List<MedalBean>>> getMedalSeriesLists(String target,String giftboxId) {
        return getLiveApi().getMedalSeriesList(target,giftboxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> useMedal(String target) {
        return getLiveApi().useMedal(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getRoomRank delegates here, passing anchorId, page and type into type, uid and has_glamour
     * by position.
     */
    public static Observable<BaseNewRespBean<LiveRoomRankBean>> getLiveRankList(String type, int uid, int has_glamour) {
        return getLiveApi().getLiveRankList(type, uid, has_glamour)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GiftInfoResult>> getGiftWall(String target) {
        return getLiveApi().getGiftWall(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<FansResult>> getFansMemberInfo(String fansId, int fansCluId) {
        return getLiveApi().getFansMemberInfo(fansId, fansCluId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page is a long here, where the other paged calls in this class take int.
     */
    public static Observable<BaseNewRespBean<GetFansMemberRespBean>> getFansMemberPage(String fansId, long page) {
        return getLiveApi().getFansMemberPage(fansId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The whole list goes to the service in one call. An empty list still produces a request,
     * since nothing here checks its size.
     */
    public static Observable<BaseNewRespBean<Void>> kickFans(List<Integer> userList) {
        return getLiveApi().kickFans(userList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> updateFansName(String target) {
        return getLiveApi().updateFansName(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getToInviteInfo delegates here with its call type and sender id.
     */
    public static Observable<BaseNewRespBean<GetToInviteInfoRespBean>> getInviteInfo(int type, String inviteId) {
        return getLiveApi().getInviteInfo(type, inviteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<LeaveRecommendAnchorBean>>> getLeaveRecommendAnchors(String target) {
        return getLiveApi().getLeaveRecommendAnchors(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * reportUser and setMute both delegate here, so they send identical requests. The long
     * argument is forwarded without narrowing.
     */
    public static Observable<BaseNewRespBean<Void>> setLiveManager(long androidId, String target, String silk) {
        return getLiveApi().setLiveManager(androidId, target, silk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Unlike the other requests, the result is also observed on the background scheduler
    public static Observable<BaseNewRespBean<GameGiftsResp>> getGameGifts(int type) {
        // The second step reuses the same scheduler factory as the first, where every other method
        // here uses the AndroidSchedulers factory. Callers must not touch views straight from this
        // result.
        return getLiveApi().getTurntableList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * All five values go through by position. uploadType stays a String while the other ids are
     * ints.
     */
    public static Observable<BaseNewRespBean<Void>> uploadPkLog(int liveId, int uid, String extra1, int skID, String uploadType) {
        return getLiveApi().uploadPkLog(liveId, uid, extra1, skID, uploadType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> receiveTaskReward(int taskId,int rewardType) {
        return getLiveApi().receiveTaskReward(taskId, rewardType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * receiveTask(int, int) delegates here, passing its type into taskId and its taskId into index
     * by position.
     */
    public static Observable<BaseNewRespBean<TaskInfoRespBean>> claimSceneTaskReward(int taskId, int index) {
        return getLiveApi().claimSceneTaskReward(taskId, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the same service method as getTaskAnchorInfo, so either name gives the same request
     * and result type.
     */
    public static Observable<BaseNewRespBean<AnchorTaskInfo>> getAnchorTaskInfo() {
        return getLiveApi().getTaskAnchorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns BaseNewRespBean<Object>, so callers must cast whatever payload they read.
     */
    public  static Observable<BaseNewRespBean<Object>> useHorn(int type,String liveId,String text){
        // text is passed to the service before liveId, which is the reverse of this method's own
        // parameter order. Callers follow this method's order; the swap happens only here.
        return getLiveApi().useHorn(type,text,liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<LiveRoomBannerBean>>> getLiveBanners(String userId) {
        return getLiveApi().getLiveBanners(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * muteUser and the two-argument setUserMute delegate here. That two-argument setUserMute
     * reaches a different endpoint from its three-argument overload.
     */
    public static Observable<BaseNewRespBean<EmptyBean>> setUserBlack(String uid, int oprType) {
        return getLiveApi().setUserBlack(uid, oprType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<UserBlackInfo>>> getBlackList(int pageNum) {
        return getLiveApi().getBlackList(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls sendLevelUpNotice with four strings. requestUserLevelUp delegates here, mapping uid,
     * oldGrade, userGrade and roomId onto userId, lastId, pageSize and type by position.
     */
    public static Observable<BaseNewRespBean> participator(String userId, String lastId, String pageSize, String type) {
        return getLiveApi().sendLevelUpNotice(userId, lastId, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All eight parameters are String, so the compiler cannot catch two swapped arguments. The
     * order here must match the service call exactly.
     */
    public static Observable<BaseNewRespBean<Void>> setLotteryDraw(String giftBoxId, String id, String content, String desc, String uid, String uname, String status, String target) {
        return getLiveApi().setLotteryDraw(giftBoxId, id, content, desc, uid, uname, status, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * requestFollow delegates here. The int cancel value is forwarded as is.
     */
    public static Observable<BaseNewRespBean<EmptyBean>> followLiveUser(String targetUserId, String userId, int cancel) {
        return getLiveApi().followLiveUser(targetUserId, userId, cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This four-argument overload returns a TreasureGiftBean. The three-argument drawLottery below
     * reaches a different service method and returns a RewardGiftResp, so the number of arguments
     * decides which request is sent.
     */
    public static Observable<BaseNewRespBean<TreasureGiftBean>> drawLottery(int type, int extra1, String roomId, int package_id) {
        return getLiveApi().drawLottery(type, extra1, roomId, package_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GameTreasureLotteryBean>> getTreasureGameList() {
        return getLiveApi().getLotteryActivityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * checkCanAvChat delegates here, mapping its String, int and String onto anchorId, type and
     * callId by position.
     */
    public static Observable<BaseNewRespBean<CheckCanAvChatResBean>> checkAvChat(String anchorId, int type, String callId) {
        return getLiveApi().checkAvChat(anchorId, type, callId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list of multipart parts goes through unchanged. commitComment delegates here, and
     * submitParam handles the single-part case.
     */
    public static Observable<BaseNewRespBean> uploadChatInfo(List<MultipartBody.Part> paramItems) {
        return getLiveApi().submitChatScore(paramItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the unCall service method, as do cancelCall(String), rejectCall(String) and
     * endUnansweredCall. All four names send the same request.
     */
    public static Observable<BaseNewRespBean<String>> getStringData(String key) {
        return getLiveApi().unCall(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the cancelInvite service method. rejectInvite sends the same call with its own
     * argument names.
     */
    public static Observable<BaseNewRespBean<Void>> reportEvent(int type, String targetId, String content, String extra) {
        return getLiveApi().cancelInvite(type, targetId, content, extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<FansMainPageRespBean>> getFansMainPage(String anchorId) {
        return getLiveApi().getFansInfo(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls updatePkConnectStatus with two ints. joinPkRequest delegates here.
     */
    public static Observable<BaseNewRespBean<Void>> reportAction(int type, int value) {
        return getLiveApi().updatePkConnectStatus(type, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the drawTurntable service method. The three-argument drawLottery delegates here.
     */
    public static Observable<BaseNewRespBean<RewardGiftResp>> getRewardGift(int type, int count, String targetId) {
        return getLiveApi().drawTurntable(type, count, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<LiveProjectBean>> getLiveProject(String liveId) {
        return getLiveApi().buildLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The int reason is forwarded unchanged, and the CloseRoomInfo result is returned to the
     * caller.
     */
    public static Observable<BaseNewRespBean<CloseRoomInfo>> closeRoom(String liveId, int reason) {
        return getLiveApi().closeLive(liveId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<PropExchangeBean>> exchangeProp(int propId) {
        return getLiveApi().exchangeProp(propId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<FeedPetsRespBean>> feedPet(@Query("pet_type") String petType,
            @Query("anchor_id") String anchorId, @Query("send_gift_id") String sendGiftId, @Query("num") String num) {
        return getLiveApi().feedPet(petType, anchorId, sendGiftId, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result type is SweetBreakthroughInfoEvent, which is used here as a response payload.
     */
    public static Observable<BaseNewRespBean<SweetBreakthroughInfoEvent>> getSweetBreakthroughInfo() {
        return getLiveApi().getSweetPassNow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---- the names callers use, forwarded to the wrapper or service method whose path, arguments and bean match
    // (the evdedex CallPresenter's cancelCall/rejectCall(int) show a follow/unfollow result) ----

    public static Observable<BaseNewRespBean<TaskInfoRespBean>> getTaskList(int type) {
        // A pure alias. getTaskInfo already applies the schedulers, so none are added again here.
        return getTaskInfo(type);
    }

    public static Observable<BaseNewRespBean<TaskInfoRespBean>> receiveTask(int type, int taskId) {
        // Passes type and taskId into claimSceneTaskReward's taskId and index slots by position.
        return claimSceneTaskReward(type, taskId);
    }

    /**
     * Delegates to getTaskAnchorInfo, so this name and getAnchorTaskInfo send the same request.
     */
    public static Observable<BaseNewRespBean<AnchorTaskInfo>> getTaskService() {
        return getTaskAnchorInfo();
    }

    public static Observable<BaseNewRespBean<AnchorTaskInfo>> getP2pTaskInfo() {
        // Uses getJyTaskAnchorInfo, a separate service method from the one behind the other
        // anchor-task names, but decodes into the same AnchorTaskInfo type.
        return getLiveApi().getJyTaskAnchorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<RewardInfo>> getRewardService() {
        return getPropExchangeMifenList();
    }

    public static Observable<BaseNewRespBean<RechargeInfoRespBean>> getRechargeTaskInfo() {
        return getRechargeInfo();
    }

    public static Observable<BaseNewRespBean<RechargeInfoRespBean>> getRechargeTaskReward(String id) {
        return claimRechargeReward(id);
    }

    public static Observable<BaseNewRespBean<List<MedalWithTabBean>>> getMedalList() {
        return getMedalInfo();
    }

    /**
     * These three getMedalList overloads are chosen by argument count, and each reaches a
     * different service method: none goes to getMedalInfo, one String goes to getMedalCheckList,
     * and two Strings go to getMedalSeriesList.
     */
    public static Observable<BaseNewRespBean<List<MedalBean>>> getMedalList(String uid) {
        return getMedalCheckLists(uid);
    }

    public static Observable<BaseNewRespBean<List<MedalBean>>> getMedalList(String uid, String subType) {
        return getMedalSeriesLists(uid, subType);
    }

    public static Observable<BaseNewRespBean<Void>> wearMedal(String medalId) {
        return useMedal(medalId);
    }

    public static Observable<BaseNewRespBean<PropExchangeBean>> getPropList() {
        return getPropExchange();
    }

    /**
     * The argument is named type here but fills the anchorId slot of getJoinClubInfo.
     */
    public static Observable<BaseNewRespBean<List<JoinClubBean>>> getJoinClubList(String type) {
        return getJoinClubInfo(type);
    }

    public static Observable<BaseRespBean> follow(int uid) {
        return followUser(uid);
    }

    public static Observable<BaseRespBean> unfollow(int uid) {
        return cancelFollow(uid);
    }

    public static Observable<BaseNewRespBean> sendQuickMessage(String msg) {
        return sendThanks(msg);
    }

    public static Observable<BaseNewRespBean<List<TrumpetBean>>> getTrumpetList(String roomId) {
        return getTrumpets(roomId);
    }

    public static Observable<BaseNewRespBean<GiftInfoResult>> getGiftInfo(String uid) {
        return getGiftWall(uid);
    }

    public static Observable<BaseNewRespBean<EmptyBean>> manageUser(String roomId, int uid, int behavior) {
        return muteLiveUser(roomId, uid, behavior);
    }

    public static Observable<BaseNewRespBean<Void>> reportUser(long roomId, String uid, String behavior) {
        return setLiveManager(roomId, uid, behavior);
    }

    public static Observable<BaseNewRespBean<EmptyBean>> muteUser(String uid, int behavior) {
        return setUserBlack(uid, behavior);
    }

    public static Observable<BaseNewRespBean<LiveRoomUserInfo>> getLiveRoomUserInfo(String recordId, String uid, String roomId) {
        return getLiveUserInfo(recordId, uid, roomId);
    }

    public static Observable<BaseNewRespBean<List<LeaveRecommendAnchorBean>>> getLeaveRecommendList(String anchorId) {
        return getLeaveRecommendAnchors(anchorId);
    }

    public static Observable<BaseNewRespBean<List<LiveRoomBannerBean>>> getRoomBanners(String uid) {
        return getLiveBanners(uid);
    }

    /**
     * Passes page into uid and behavior into count by position.
     */
    public static Observable<BaseNewRespBean<List<LiveRoomUserListInfo>>> getRoomUserList(String recordId, int page, int behavior) {
        return getLiveUserList(recordId, page, behavior);
    }

    public static Observable<BaseNewRespBean<EmptyBean>> setUserMute(String recordId, int uid, int behavior) {
        return muteLiveUser(recordId, uid, behavior);
    }

    public static Observable<BaseNewRespBean<EmptyBean>> setUserMute(String uid, int behavior) {
        // This two-argument overload goes to setUserBlack. The three-argument overload above goes
        // to muteLiveUser, so the number of arguments picks the endpoint.
        return setUserBlack(uid, behavior);
    }

    public static Observable<BaseNewRespBean<List<UserBlackInfo>>> getUserBlackList(int page) {
        return getBlackList(page);
    }

    public static Observable<BaseNewRespBean<List<LiveManagerInfo>>> getManagers(String roomId) {
        return getLiveManagers(roomId);
    }

    public static Observable<BaseNewRespBean<Void>> setMute(long roomId, String uid, String behavior) {
        return setLiveManager(roomId, uid, behavior);
    }

    public static Observable<BaseNewRespBean<LiveRoomOnLineUserListBean>> getOnlineUserList(String recordId, int page, int behavior) {
        return getLiveUserListNew(recordId, page, behavior);
    }

    /**
     * Passes anchorId into type, page into uid and type into has_glamour by position.
     */
    public static Observable<BaseNewRespBean<LiveRoomRankBean>> getRoomRank(String anchorId, int page, int type) {
        return getLiveRankList(anchorId, page, type);
    }

    public static Observable<BaseNewRespBean<GetToInviteInfoRespBean>> getToInviteInfo(int callType, String fromAccid) {
        return getInviteInfo(callType, fromAccid);
    }

    public static Observable<BaseNewRespBean<Void>> rejectInvite(int type, String fromAccid, String toAccid, String cost) {
        // Sends the same cancelInvite service call as reportEvent, with fromAccid, toAccid and
        // cost filling that method's targetId, content and extra slots.
        return getLiveApi().cancelInvite(type, fromAccid, toAccid, cost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<CheckCanAvChatResBean>> checkCanAvChat(String callType, int toUid, String attach) {
        // Maps callType, toUid and attach onto anchorId, type and callId by position.
        return checkAvChat(callType, toUid, attach);
    }

    public static Observable<BaseNewRespBean> commitComment(List<MultipartBody.Part> parts) {
        return uploadChatInfo(parts);
    }

    public static Observable<BaseNewRespBean<EmptyBean>> requestFollow(String recordId, String uid, int behavior) {
        return followLiveUser(recordId, uid, behavior);
    }

    public static Observable<BaseNewRespBean<LiveRoomUserInfo>> requestManagerInfo(String recordId, String uid, String roomId) {
        return getLiveUserInfo(recordId, uid, roomId);
    }

    public static Observable<BaseNewRespBean> requestUserLevelUp(String uid, String oldGrade, String userGrade, String roomId) {
        return participator(uid, oldGrade, userGrade, roomId);
    }

    public static Observable<BaseNewRespBean<UserInfoIndexData>> requestUserInfo() {
        return getUserInfo();
    }

    /**
     * Same as requestUserInfo: both delegate to getUserInfo, so there are three names for one
     * request.
     */
    public static Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfoIndex() {
        return getUserInfo();
    }

    public static Observable<BaseNewRespBean<EmptyBean>> leaveRoom(String recordId) {
        return removeLiveRecord(recordId);
    }

    public static Observable<BaseNewRespBean<List<LiveTaskBean>>> getRoomTasks(int roomId) {
        return getLiveTasks(roomId);
    }

    /**
     * Delegates to joinLive, so asking for the slide data sends the join request.
     */
    public static Observable<BaseNewRespBean<LiveSlideBean>> getLiveSlide(String recordId) {
        return joinLive(recordId);
    }

    public static Observable<BaseNewRespBean<Void>> answerPkInvite(int pkId, int response) {
        return respondPkInvite(pkId, response);
    }

    /**
     * Passes status into modifyPkStatus's pkId slot.
     */
    public static Observable<BaseNewRespBean<Void>> setPkFlag(int status) {
        return modifyPkStatus(status);
    }

    public static Observable<BaseNewRespBean<LiveMatchUserInfo>> matchUser(int isRank) {
        return getRandomPkUser(isRank);
    }

    public static Observable<BaseNewRespBean<AnchorFightingListInfo>> getAnchorFightingList(int page) {
        return getPkRecords(page);
    }

    public static Observable<BaseNewRespBean<DonorListBean>> getDonorList(int pkId, int anchorId) {
        return getPkDonorList(pkId, anchorId);
    }

    public static Observable<BaseNewRespBean<List<LiveGameBean>>> getApi() {
        return getH5GameList();
    }

    public static Observable<BaseNewRespBean<AnchorPKListBean>> getPkAnchorList(int page, int anchorType) {
        return getPkUserList(page, anchorType);
    }

    /**
     * Maps toUid, a and b onto liveId, userId and isReLiveId by position.
     */
    public static Observable<BaseNewRespBean<LiveRoomInviteBean>> pkInvite(String toUid, int a, int b) {
        return invitePk(toUid, a, b);
    }

    public static Observable<BaseNewRespBean<Void>> pkHelp(int times, String uid) {
        return requestPkHelp(times, uid);
    }

    public static Observable<BaseNewRespBean<LiveProjectBean>> getLiveRoomInfo() {
        return initLive();
    }

    /**
     * Delegates to submitParam, which sends the part to setLiveCover.
     */
    public static Observable<BaseNewRespBean<String>> uploadCoverImage(MultipartBody.Part part) {
        return submitParam(part);
    }

    public static Observable<BaseNewRespBean<String>> endCall(String roomId, int duration) {
        // Passes roomId and duration into getChatAccount's user_id and anchor slots.
        return getChatAccount(roomId, duration);
    }

    public static Observable<BaseNewRespBean<String>> cancelCall(String roomId) {
        // Overloads are chosen by argument type. A String room id comes here and calls unCall,
        // while cancelCall(int) is a separate method that sends a different request.
        return getLiveApi().unCall(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<String>> rejectCall(String roomId) {
        // Like cancelCall(String), a String argument picks this unCall overload. rejectCall(int)
        // sends a different request.
        return getLiveApi().unCall(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<String>> endUnansweredCall(String roomId) {
        // Sends the same unCall request as getStringData, cancelCall(String) and
        // rejectCall(String).
        return getLiveApi().unCall(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<String>> reportCallConnected(String roomId) {
        // Delegates to answerCall, with the room id filling the call uuid slot.
        return answerCall(roomId);
    }

    public static Observable<BaseNewRespBean<AgoraCallInfoData>> getCallInfo(int targetId, int callType, String extra) {
        // Delegates to startDefaultCall, so the fixed 2 and scene 1 apply here as well.
        return startDefaultCall(targetId, callType, extra);
    }

    public static Observable<BaseNewRespBean<AgoraCallInfoData>> createCall(int targetId, int callType, int scene, String extra) {
        // Delegates to startCall, so an empty extra also becomes null here.
        return startCall(targetId, callType, scene, extra);
    }

    public static Observable<BaseRespBean> cancelCall(int uid) {
        return followUser(uid);
    }

    public static Observable<BaseRespBean> rejectCall(int uid) {
        return cancelFollow(uid);
    }

    public static Observable<BaseNewRespBean<GameGiftsResp>> getLotteryGifts(int type) {
        // Delegates to getGameGifts, so the result also arrives on the io scheduler and not the
        // main thread. This is the only alias with that behaviour.
        return getGameGifts(type);
    }

    public static Observable<BaseNewRespBean<GameTreasureLotteryBean>> getTreasureConfig() {
        return getTreasureGameList();
    }

    /**
     * Delegates to the four-argument drawLottery and its TreasureGiftBean result.
     */
    public static Observable<BaseNewRespBean<TreasureGiftBean>> sendTreasureGift(int type, int extra1, String roomId, int packageId) {
        return drawLottery(type, extra1, roomId, packageId);
    }
    /**
     * Delegates to finishPk with the same int.
     */
    public static Observable<BaseNewRespBean<Void>> sendLiveAction(int pkId) {
        return finishPk(pkId);
    }

    // no endpoint of its own in LiveApiService; the PK connect-status call takes the same two ints
    public static Observable<BaseNewRespBean<Void>> joinPkRequest(int pkMode, int pkType) {
        return reportAction(pkMode, pkType);
    }

    public static Observable<BaseNewRespBean> giveGift(int giftId, String toAccid, String num) {
        // Builds the same service call as rewardGift directly, not by delegating, so any change to
        // one must be copied to the other.
        return getLiveApi().rewardGift(giftId, toAccid, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<RewardGiftResp>> drawLottery(int scene, int num, String toAccid) {
        // The three-argument overload goes through getRewardGift to drawTurntable. The
        // four-argument drawLottery above sends a different request.
        return getRewardGift(scene, num, toAccid);
    }
}
