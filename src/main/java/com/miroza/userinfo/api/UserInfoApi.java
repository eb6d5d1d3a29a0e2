/*
 * Wraps the user-area network calls of one service interface so that screens receive streams
 * already set up for threading. Each request method in the first part gets the service through
 * getService, makes one service call, then applies subscribeOn(Schedulers.io()) so subscription
 * and the request it starts run on RxJava's IO pool. It also applies
 * observeOn(AndroidSchedulers.mainThread()) so results and errors are delivered on the Android
 * main thread. The class has no fields, so calls share no state here and need no particular order.
 * Only uploadReportPhoto, getIncomeDetail and getSettlementDetail build their own arguments before
 * calling the service. The second part holds alias methods that only delegate to the first.
 */
package com.miroza.userinfo.api;

import com.mivatia.base.bean.GetUpdateImageRespBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.miroza.userinfo.bean.AboutDataResult;
import com.miroza.userinfo.bean.BackPackPropItemBean;
import com.miroza.userinfo.bean.BackpackBean;
import com.miroza.userinfo.bean.BlackListResBean;
import com.miroza.userinfo.bean.ContributionListRespBean;
import com.miroza.userinfo.bean.EditUserData;
import com.miroza.userinfo.bean.EmptyBean;
import com.miroza.userinfo.bean.GetAccountDataResp;
import com.miroza.userinfo.bean.GetAuthLiveInfoRespBean;
import com.miroza.userinfo.bean.GetAuthRealNameUserinfoRespBean;
import com.miroza.userinfo.bean.GetAuthenInfoRespBean;
import com.miroza.userinfo.bean.GetAvchatGiftListResp;
import com.miroza.userinfo.bean.GetBalanceDetailsResp;
import com.miroza.userinfo.bean.GetCallListsItemResp;
import com.miroza.userinfo.bean.GetCommentTagListRespBean;
import com.miroza.userinfo.bean.GetGuardListRespBean;
import com.miroza.userinfo.bean.GetReportInfoRespBean;
import com.miroza.userinfo.bean.GetUserItemDataResp;
import com.miroza.userinfo.bean.GetVideoFileNameFromAuthRespBean;
import com.miroza.userinfo.bean.GetYoungPasswordRespBean;
import com.miroza.userinfo.bean.GetYoungVideoListRespBean;
import com.miroza.userinfo.bean.ImageInfo;
import com.miroza.userinfo.bean.JsonAlbum;
import com.miroza.userinfo.bean.MiLiIncomeDetailBean;
import com.miroza.userinfo.bean.MiLiJSDetailBean;
import com.miroza.userinfo.bean.RiceInfo;
import com.miroza.userinfo.bean.Tags;
import com.miroza.userinfo.bean.UploadReportPhotoResBean;
import com.miroza.userinfo.bean.UserDataBean;
import com.miroza.userinfo.bean.VerifyBean;
import com.miroza.userinfo.bean.WalletData;
import com.miroza.userinfo.business.personalcenter.bean.UserInfo;
import com.miroza.userinfo.constant.ChannelType;
import com.miroza.userinfo.mine.UserLevelInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Observable;

import com.pelvirix.StringHelper;
import com.network.network.ServiceManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every member is static and nothing is cached, so each call builds a new chain from a freshly
 * looked-up service.
 */
public class UserInfoApi {
    /**
     * page goes to the service's getVisitList unchanged, with no range check, so 0 or a negative
     * number is sent as given; the alias getUserItemData returns this same stream.
     */
    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getVisitList(int page) {
        // subscribeOn only decides where subscription and the upstream work start, and observeOn
        // decides where onNext, onError and onComplete run; dropping observeOn would deliver
        // callbacks on the IO thread and break any UI code in subscribers.
        return getService().getVisitList(page).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getPropList; the alias getBackpackProps returns this same stream.
     */
    public static Observable<BaseNewRespBean<List<BackPackPropItemBean>>> getBackpackPropList() {
        return getService().getPropList().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends value plus a fixed second argument from StringHelper.decode to updateSetting;
     * changeUserSetting, saveUserSetting, submitUserSetting, applyUserSetting, putUserSetting and
     * updateUserSetting build this identical call, each with its own copy of that second argument.
     * Editing one copy leaves the others unchanged.
     */
    public static Observable<BaseNewRespBean> setUserSettingByValue(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical updateSetting request to setUserSettingByValue; reached through the alias
     * sendKeyRequest.
     */
    public static Observable<BaseNewRespBean> updateUserSetting(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reads the editable profile through the service's getModifyInfo call.
     */
    public static Observable<BaseNewRespBean<EditUserData>> getEditUserData() {
        return getService().getModifyInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical updateSetting request to setUserSettingByValue; reached through the alias
     * sendStringRequest.
     */
    public static Observable<BaseNewRespBean> changeUserSetting(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Despite the gift naming, this uses the service's getBagList call.
     */
    public static Observable<BaseNewRespBean<GetAvchatGiftListResp>> getGiftList() {
        return getService().getBagList().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getWalletMain call and gives back WalletData.
     */
    public static Observable<BaseNewRespBean<WalletData>> getWalletData() {
        return getService().getWalletMain().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses getYoungstersPassword; the write side is setYoungstersPassword further down.
     */
    public static Observable<BaseNewRespBean<GetYoungPasswordRespBean>> getYoungPasswordInfo() {
        return getService().getYoungstersPassword().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * source is passed through unchanged to the service's getTagsList.
     */
    public static Observable<BaseNewRespBean<List<Tags>>> getTagList(int source) {
        return getService().getTagsList(source).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // Service instance bound to the default base url
    private static UserApi getService() {
        // The service is looked up through the ServiceManager singleton on every call, because
        // this class keeps no reference of its own.
        return ServiceManager.getInstance().getServiceWithDefaultUrl(UserApi.class);
    }

    /**
     * "" + value turns the int into its decimal text before it is sent, for example 5 becomes "5"
     * and -3 becomes "-3"; after that the request matches setUserSettingByValue.
     */
    public static Observable<BaseNewRespBean> setUserSettingById(int value) {
        return getService().updateSetting("" + value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getInitStart call to fill AboutDataResult.
     */
    public static Observable<BaseNewRespBean<AboutDataResult>> getAboutInfo() {
        return getService().getInitStart().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The File is built on the caller's thread and its contents are only read when OkHttp writes
     * the request body, which happens after subscription on the IO pool.
     */
    public static Observable<BaseNewRespBean<UploadReportPhotoResBean>> uploadReportPhoto(String uploadFile) {
        File file = new File(uploadFile);
        // The raw file name is the fallback part name, used if the encoding below fails.
        String key = file.getName();
        try {
            // URL-encodes the name, so a path ending in "report 1.png" yields a part file name
            // with the space turned into "+" under URLEncoder's rules.
            key = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            // On an unsupported charset name, the stack trace is printed and the upload still goes
            // ahead with the unencoded name.
            e.printStackTrace();
        }
        // The body wraps the file directly instead of copying its bytes, so the file must still
        // exist when the request is sent.
        RequestBody fileRequest = RequestBody.create(MediaType.parse(StringHelper.decode("")),
                file);
        // Wraps the body in a form-data part whose field name is fixed and whose file name is the
        // key chosen above.
        MultipartBody.Part mPartImage = MultipartBody.Part.createFormData(StringHelper.decode(""),
                key, fileRequest);
        return getService().uploadReportPhoto(mPartImage).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Picks a channel value from mChannelType, then queries the service's getIncomeLog with page,
     * that value and conversionId in that order.
     */
    public static Observable<BaseNewRespBean<MiLiIncomeDetailBean>> getIncomeDetail(ChannelType mChannelType,
            String conversionId, int page) {
        // Starts from the default channel value, which every ChannelType except MakeFriend keeps.
        String channelValue = StringHelper.decode("");
        // MakeFriend uses its own channel value
        switch (mChannelType) {
            // A null mChannelType is not covered here, because switching on a null enum throws
            // NullPointerException before any request is built.
            case MakeFriend:
                channelValue = StringHelper.decode("");
                break;
            default:
                break;
        }
        // The service takes page first, unlike the public signature, where page comes last.
        return getService().getIncomeLog(page, channelValue, conversionId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical updateSetting request to setUserSettingByValue; reached through the alias
     * sendHeightRequest.
     */
    public static Observable<BaseNewRespBean> saveUserSetting(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends type to the service's useMedal call and returns a Void-typed response.
     */
    public static Observable<BaseNewRespBean<Void>> unbindAccount(String type) {
        return getService().useMedal(type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends id to deleteFoot; the int overload of sendUserAction delegates here.
     */
    public static Observable<BaseNewRespBean> removeById(int id) {
        return getService().deleteFoot(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getUserInfo, which is not the homePageUserInfo call that this class's
     * getUserInfo(String) makes.
     */
    public static Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfoIndex() {
        return getService().getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getMedalLists call and returns a BackpackBean list.
     */
    public static Observable<BaseNewRespBean<List<BackpackBean>>> getBackpackList() {
        return getService().getMedalLists().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * pageNumbers is passed through to the service's getFootList.
     */
    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getUserItemDataById(int pageNumbers) {
        return getService().getFootList(pageNumbers).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getInitIndex call and returns RiceInfo.
     */
    public static Observable<BaseNewRespBean<RiceInfo>> getRiceInfo() {
        return getService().getInitIndex().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getLevelExp call and returns UserLevelInfo.
     */
    public static Observable<BaseNewRespBean<UserLevelInfo>> getHomeData() {
        return getService().getLevelExp().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The response is already the inner item list rather than a BlackListResBean.
     */
    public static Observable<BaseNewRespBean<List<BlackListResBean.BlackListItemBean>>> getBlacklist(int pageNumber) {
        return getService().getBlackList(pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * type goes to the service's getOtherGiftList; the alias getBackpackList(int) reaches here.
     */
    public static Observable<BaseNewRespBean<List<BackpackBean>>> getBackpackByType(int type) {
        return getService().getOtherGiftList(type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getUserSystem call and returns UserDataBean.
     */
    public static Observable<BaseNewRespBean<UserDataBean>> getUserData() {
        return getService().getUserSystem().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses getObtainLog; getConsumeLogById returns the same response type from getConsumeLog.
     */
    public static Observable<BaseNewRespBean<GetBalanceDetailsResp>> getBalanceDetails(int pageNumber) {
        return getService().getObtainLog(pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; the alias submitAuthen returns this same stream.
     */
    public static Observable<BaseNewRespBean<Void>> requestGoddessAuth() {
        return getService().requestGoddessAuth().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getChatList; getCallListById returns the same item type from
     * getUnCallList.
     */
    public static Observable<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getCallLists(int pageNumber) {
        return getService().getChatList(pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the service's requestGoddessLiveAuth request; no local data is touched here.
     */
    public static Observable<BaseNewRespBean<Void>> clearCache() {
        return getService().requestGoddessLiveAuth().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getRechargeLog call and returns GetAccountDataResp.
     */
    public static Observable<BaseNewRespBean<GetAccountDataResp>> getAccountData(int pageNumber) {
        return getService().getRechargeLog(pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * type is sent to the service's getFansList call.
     */
    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getUserItemDataByType(int type) {
        return getService().getFansList(type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical updateSetting request to setUserSettingByValue; reached through the alias
     * sendTextRequest.
     */
    public static Observable<BaseNewRespBean> submitUserSetting(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getReportInfo call with no arguments.
     */
    public static Observable<BaseNewRespBean<GetReportInfoRespBean>> getReportInfo() {
        return getService().getReportInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The int is sent as-is; getUserItemPage forwards its page value into this parameter.
     */
    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getFollowList(int userId) {
        return getService().getFollowList(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The response holds the inner VideoList items directly.
     */
    public static Observable<BaseNewRespBean<List<GetYoungVideoListRespBean.VideoList>>> getYoungVideoList() {
        return getService().getYoungstersVideoLists().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Forwards both strings, in order, to the service's changePassword; updateYoungPassword passes
     * its old password first and its new one second.
     */
    public static Observable<BaseRespBean> bindWechat(String wechatId, String wechatName) {
        return getService().changePassword(wechatId, wechatName).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Arguments go to the service's bindMobile in the same order, smcode first.
     */
    public static Observable<BaseNewRespBean<EmptyBean>> bindMobileRequest(String smcode, String mobile) {
        return getService().bindMobile(smcode, mobile).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reached through the String overload of sendUserAction.
     */
    public static Observable<BaseRespBean> followUser(String userId) {
        return getService().followUser(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getConsumeLog call; pageNumber is passed through unchanged.
     */
    public static Observable<BaseNewRespBean<GetBalanceDetailsResp>> getConsumeLogById(int pageNumber) {
        return getService().getConsumeLog(pageNumber).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical updateSetting request to setUserSettingByValue; reached through the alias
     * sendTokenRequest.
     */
    public static Observable<BaseNewRespBean> applyUserSetting(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * id is sent to the service's getUnCallList call.
     */
    public static Observable<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getCallListById(int id) {
        return getService().getUnCallList(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same conversion and request as setUserSettingById; the alias updateUserData delegates here.
     */
    public static Observable<BaseNewRespBean> updateUserSettingById(int value) {
        return getService().updateSetting("" + value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getGoddessAuthInfo call.
     */
    public static Observable<BaseNewRespBean<GetAuthenInfoRespBean>> getAuthenInfo() {
        return getService().getGoddessAuthInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The caller builds the multipart part, unlike uploadReportPhoto; it goes to the service's
     * uploadHandIdentPhoto.
     */
    public static Observable<BaseNewRespBean<GetUpdateImageRespBean>> getUpdateImage(MultipartBody.Part mPartImage) {
        return getService().uploadHandIdentPhoto(mPartImage).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends id to the service's bindSms call and returns EmptyBean.
     */
    public static Observable<BaseNewRespBean<EmptyBean>> getEmptyResult(String id) {
        return getService().bindSms(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends cid with the flag 2, the same request blockUser makes; removeFromBlacklist uses 1
     * instead.
     */
    public static Observable<BaseRespBean> addToBlacklist(String cid) {
        return getService().setUserBlack(cid, 2).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * userId goes to the service's getCallComments call.
     */
    public static Observable<BaseNewRespBean<List<GetCommentTagListRespBean.TagBean>>> getCommentTagList(String userId) {
        return getService().getCallComments(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reached through the alias sendStringQuery.
     */
    public static Observable<BaseRespBean> cancelFollow(String userId) {
        return getService().cancelFollow(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's homePageUserInfo call with the given id.
     */
    public static Observable<BaseNewRespBean<UserInfo>> getUserInfo(String id) {
        return getService().homePageUserInfo(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reached through the alias sendStringAction.
     */
    public static Observable<BaseRespBean> guardUser(String userId) {
        return getService().guardUser(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical updateSetting request to setUserSettingByValue; both sendKeyQuery and
     * sendAlternateTextRequest delegate here.
     */
    public static Observable<BaseNewRespBean> putUserSetting(String value) {
        return getService().updateSetting(value, StringHelper.decode(""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Identical to addToBlacklist, with flag 2; the one-argument submitFeedback overload delegates
     * here.
     */
    public static Observable<BaseRespBean> blockUser(String cid) {
        return getService().setUserBlack(cid, 2).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the whole part list to the service's updateSettings call.
     */
    public static Observable<BaseRespBean> sendRecordList(List<MultipartBody.Part> mPartVideo) {
        return getService().updateSettings(mPartVideo).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's uploadAvatar, while this class's own uploadAvatar calls uploadCallVideo
     * instead.
     */
    public static Observable<BaseRespBean> sendRecord(MultipartBody.Part mPartVideo) {
        return getService().uploadAvatar(mPartVideo).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Returns a BaseRespBean, while cancelPraiseDynamic returns BaseNewRespBean<Void>.
     */
    public static Observable<BaseRespBean> praiseDynamic(int id) {
        return getService().praiseDynamic(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * mobile goes to the service's bindWechat call; the alias sendStringAlt passes its code value
     * in this position.
     */
    public static Observable<BaseRespBean> requestSmsCode(String mobile) {
        return getService().bindWechat(mobile).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getRealnameAuthResult call.
     */
    public static Observable<BaseNewRespBean<GetAuthRealNameUserinfoRespBean>> getAuthRealNameUserinfo() {
        return getService().getRealnameAuthResult().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * mobile goes to the service's bindQq call; sendCodeAction passes its openId value in this
     * position.
     */
    public static Observable<BaseRespBean> checkCode(String mobile) {
        return getService().bindQq(mobile).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same call as addToBlacklist, but with the flag 1.
     */
    public static Observable<BaseRespBean> removeFromBlacklist(String cid) {
        return getService().setUserBlack(cid, 1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * userid goes to the service's getGuardLists call.
     */
    public static Observable<BaseNewRespBean<GetGuardListRespBean>> getGuardList(String userid) {
        return getService().getGuardLists(userid).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getGoddessLiveAuthInfo call.
     */
    public static Observable<BaseNewRespBean<GetAuthLiveInfoRespBean>> getAuthLiveInfo() {
        return getService().getGoddessLiveAuthInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends both arguments to the service's joinUnion; submitAuthType passes its type as userId
     * and its unionName as value.
     */
    public static Observable<BaseNewRespBean<Void>> updateUserValue(int userId, String value) {
        return getService().joinUnion(userId, value).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reached through the alias saveYoungPassword.
     */
    public static Observable<BaseRespBean> setYoungstersPassword(String password) {
        return getService().setYoungstersPassword(password).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the service's getAlbumInit call.
     */
    public static Observable<BaseNewRespBean<List<JsonAlbum>>> getJsonAlbums() {
        return getService().getAlbumInit().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * submitAuthType-style positional forwarding applies here too: sendPairAction passes its video
     * as uid and its thumb as pvcode.
     */
    public static Observable<BaseNewRespBean<Void>> publishVideo(String uid, String pvcode) {
        return getService().publishVideo(uid, pvcode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The caller's part goes to the service's uploadDynamicVideo; uploadVideoFile delegates here.
     */
    public static Observable<BaseNewRespBean<GetVideoFileNameFromAuthRespBean>> getVideoFileNameFromAuth(MultipartBody.Part mPartVideo) {
        return getService().uploadDynamicVideo(mPartVideo).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service's uploadCallVideo, not the service's uploadAvatar; uploadAuthPhotoFile
     * delegates here.
     */
    public static Observable<BaseNewRespBean> uploadAvatar(MultipartBody.Part mPartImage) {
        return getService().uploadCallVideo(mPartImage).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Chooses the channel value the same way getIncomeDetail does, then calls getCheckoutLog
     * without a page.
     */
    public static Observable<BaseNewRespBean<MiLiJSDetailBean>> getSettlementDetail(ChannelType mChannelType,
            String conversionId) {
        String channelValue = StringHelper.decode("");
        // MakeFriend uses its own channel value
        switch (mChannelType) {
            case MakeFriend:
                channelValue = StringHelper.decode("");
                break;
            default:
                break;
        }
        // getJsDetail forwards its date string into conversionId.
        return getService().getCheckoutLog(channelValue, conversionId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the part list to the service's uploadAlbum call.
     */
    public static Observable<BaseRespBean> sendRecordBatch(List<MultipartBody.Part> mPart) {
        return getService().uploadAlbum(mPart).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reached through the alias sendSingleRequest.
     */
    public static Observable<BaseRespBean> setYoungstersStatus(String status) {
        return getService().setYoungstersStatus(status).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * page and userId go to the service's getSmallVideoList in the same order.
     */
    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideos(int page, String userId) {
        return getService().getSmallVideoList(page, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Reached through the alias deleteAlbumImage.
     */
    public static Observable<BaseRespBean> deleteAlbumPhoto(String photoId) {
        return getService().deleteAlbum(photoId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * userId and remark go to the service's inviteChat call.
     */
    public static Observable<BaseNewRespBean<Void>> setUserRemark(int userId, String remark) {
        return getService().inviteChat(userId, remark).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the id to the service's cancelPraiseDynamic call.
     */
    public static Observable<BaseNewRespBean<Void>> cancelPraiseDynamic(int id) {
        return getService().cancelPraiseDynamic(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Both arguments go, in order, to the service's getUserAlbum call.
     */
    public static Observable<BaseNewRespBean<List<ImageInfo>>> getImageList(int userId, String type) {
        return getService().getUserAlbum(userId, type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Always sends the fixed id 0 to deleteFootByFid; the alias getDefaultResult delegates here.
     */
    public static Observable<BaseNewRespBean> updateStatus() {
        return getService().deleteFootByFid(0).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The alias postFollowPair passes its type as userId and its status as flag to the service's
     * setRiceNotice.
     */
    public static Observable<BaseRespBean> setUserFlag(int userId, int flag) {
        return getService().setRiceNotice(userId, flag).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service's submitReport, while this class's submitReport calls the service's
     * submitFeedback; sendQuadRequest forwards its four values positionally.
     */
    public static Observable<BaseRespBean> submitFeedback(String type, String content, String contact, String images) {
        return getService().submitReport(type, content, contact, images).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The five strings go, in order, to the service's submitRealnameAuth; the five-argument
     * getVerifyInfo feeds its name, identNumber, backPhoto, frontPhoto and handPhoto into these
     * slots.
     */
    public static Observable<BaseNewRespBean<Void>> editUserInfo(String nickname, String sign, String birthday,
            String city, String avatar) {
        return getService().submitRealnameAuth(nickname, sign, birthday, city, avatar)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service's openFaceCheck; the two-argument getVerifyInfo passes name and
     * identNumber here.
     */
    public static Observable<BaseNewRespBean<VerifyBean>> verifyCode(String mobile, String code) {
        return getService().openFaceCheck(mobile, code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the part to the service's uploadCallImages call.
     */
    public static Observable<BaseNewRespBean> uploadVoice(MultipartBody.Part mPart) {
        return getService().uploadCallImages(mPart).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the part list to the service's publishImages call; uploadAuthImages delegates here.
     */
    public static Observable<BaseNewRespBean<Void>> uploadDynamic(List<MultipartBody.Part> mParts) {
        return getService().publishImages(mParts).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service's submitFeedback; sendTripleRequest passes contact, content and images
     * here in that order.
     */
    public static Observable<BaseRespBean> submitReport(String userId, String reason, String images) {
        return getService().submitFeedback(userId, reason, images).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The array is handed straight to the service's postFollow call.
     */
    public static Observable<BaseRespBean> postFollow(int[] userIds) {
        return getService().postFollow(userIds).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Returns the inner UserDynamicData items directly.
     */
    public static Observable<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamicList(int page,
            String userId) {
        return getService().getUserDynamics(page, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service's deleteDynamic with the user id string, while this class's deleteDynamic
     * calls useOtherGift.
     */
    public static Observable<BaseRespBean> cancelGuard(String userId) {
        return getService().deleteDynamic(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The only method that returns a Flowable: the service result is converted with toFlowable
     * before the same two scheduler operators are applied.
     */
    public static io.reactivex.Flowable<BaseNewRespBean<ContributionListRespBean>> requestContributionList(int configType,
            String userId, String period) {
        return getService().getRankList(configType, userId, period).toFlowable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Sends the id to the service's useOtherGift call; getAuthRealName delegates here.
     */
    public static Observable<BaseNewRespBean<Void>> deleteDynamic(int id) {
        return getService().useOtherGift(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // ---- Names the screens call: each one is the facade call above that serves the same request ----

    public static Observable<BaseRespBean> deleteAlbumImage(String photoId) {
        // Returns the same stream deleteAlbumPhoto builds, so both names reach the same
        // deleteAlbum request.
        return deleteAlbumPhoto(photoId);
    }

    public static Observable<BaseNewRespBean<Void>> getAuthRealName(int id) {
        // Despite its name, this returns the deleteDynamic stream, which calls the service's
        // useOtherGift.
        return deleteDynamic(id);
    }

    public static Observable<BaseNewRespBean<List<BackPackPropItemBean>>> getBackpackProps() {
        return getBackpackPropList();
    }

    /**
     * Overloads the no-argument getBackpackList by arity: getBackpackList() calls getMedalLists,
     * while getBackpackList(3) reaches getOtherGiftList with 3.
     */
    public static Observable<BaseNewRespBean<List<BackpackBean>>> getBackpackList(int type) {
        return getBackpackByType(type);
    }

    public static io.reactivex.Flowable<BaseNewRespBean<ContributionListRespBean>> getContributionList(int page,
            String userId, String period) {
        // page lands in requestContributionList's configType slot.
        return requestContributionList(page, userId, period);
    }

    public static Observable<BaseNewRespBean> getDefaultResult() {
        // Has no arguments, so every call issues the deleteFootByFid(0) request.
        return updateStatus();
    }

    public static Observable<BaseNewRespBean<MiLiJSDetailBean>> getJsDetail(ChannelType channelType, String date) {
        return getSettlementDetail(channelType, date);
    }

    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getUserItemData(int page) {
        return getVisitList(page);
    }

    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getUserItemPage(int page) {
        return getFollowList(page);
    }

    public static Observable<BaseNewRespBean<VerifyBean>> getVerifyInfo(String name, String identNumber) {
        // Chosen over the five-argument overload by arity; this one returns a VerifyBean from
        // openFaceCheck.
        return verifyCode(name, identNumber);
    }

    public static Observable<BaseNewRespBean<Void>> getVerifyInfo(String name, String identNumber, String backPhoto,
            String frontPhoto, String handPhoto) {
        // Arguments are matched only by position, so reordering either signature changes which
        // value fills which field of submitRealnameAuth.
        return editUserInfo(name, identNumber, backPhoto, frontPhoto, handPhoto);
    }

    public static Observable<BaseRespBean> postFollow2(int[] userIds) {
        return postFollow(userIds);
    }

    public static Observable<BaseRespBean> postFollowPair(int type, int status) {
        // type becomes the userId argument of setRiceNotice, and status becomes the flag.
        return setUserFlag(type, status);
    }

    public static Observable<BaseRespBean> saveYoungPassword(String password) {
        return setYoungstersPassword(password);
    }

    public static Observable<BaseRespBean> sendSingleRequest(String status) {
        return setYoungstersStatus(status);
    }

    public static Observable<BaseRespBean> updateYoungPassword(String oldPassword, String newPassword) {
        // oldPassword becomes wechatId and newPassword becomes wechatName in the changePassword
        // call.
        return bindWechat(oldPassword, newPassword);
    }

    public static Observable<BaseNewRespBean<Void>> sendPairAction(String video, String thumb) {
        return publishVideo(video, thumb);
    }

    public static Observable<BaseNewRespBean<Void>> submitAuthen() {
        return requestGoddessAuth();
    }

    public static Observable<BaseNewRespBean<Void>> submitAuthType(int type, String unionName) {
        // type fills the int userId slot of joinUnion.
        return updateUserValue(type, unionName);
    }

    public static Observable<BaseRespBean> sendQuadRequest(String userId, String reasonIds, String otherReason,
            String images) {
        // Resolves to the four-argument submitFeedback, so the request goes to the service's
        // submitReport.
        return submitFeedback(userId, reasonIds, otherReason, images);
    }

    public static Observable<BaseRespBean> sendTripleRequest(String contact, String content, String images) {
        return submitReport(contact, content, images);
    }

    /**
     * This one-argument overload is chosen by arity and blocks the user with flag 2, unlike the
     * four-argument form.
     */
    public static Observable<BaseRespBean> submitFeedback(String userId) {
        return blockUser(userId);
    }

    public static Observable<BaseRespBean> sendStringAction(String userId) {
        return guardUser(userId);
    }

    public static Observable<BaseRespBean> sendStringQuery(String userId) {
        return cancelFollow(userId);
    }

    public static Observable<BaseRespBean> sendUserAction(String userId) {
        // Overloaded by parameter type: sendUserAction("5") follows the user through followUser.
        return followUser(userId);
    }

    public static Observable<BaseNewRespBean> sendUserAction(int userId) {
        // sendUserAction(5) resolves here and removes through deleteFoot, while the String form
        // follows.
        return removeById(userId);
    }

    public static Observable<BaseNewRespBean<Void>> uploadAuthImages(List<MultipartBody.Part> parts) {
        return uploadDynamic(parts);
    }

    public static Observable<BaseNewRespBean> uploadImageFile(MultipartBody.Part part) {
        return uploadVoice(part);
    }

    public static Observable<BaseNewRespBean> uploadAuthPhotoFile(MultipartBody.Part part) {
        // Goes through this class's uploadAvatar, so the service call is uploadCallVideo.
        return uploadAvatar(part);
    }

    public static Observable<BaseNewRespBean<GetUpdateImageRespBean>> uploadImage(MultipartBody.Part part) {
        return getUpdateImage(part);
    }

    public static Observable<BaseNewRespBean<GetVideoFileNameFromAuthRespBean>> uploadVideoFile(MultipartBody.Part part) {
        return getVideoFileNameFromAuth(part);
    }

    public static Observable<BaseRespBean> sendStringAlt(String code) {
        return requestSmsCode(code);
    }

    public static Observable<BaseRespBean> sendCodeAction(String openId) {
        return checkCode(openId);
    }

    public static Observable<BaseNewRespBean<EmptyBean>> sendEmptyPairRequest(String mobile, String code) {
        // mobile is forwarded into bindMobileRequest's first parameter, smcode, and code into its
        // second.
        return bindMobileRequest(mobile, code);
    }

    public static Observable<BaseNewRespBean> updateUserData(int value) {
        // The int is turned into text by updateUserSettingById before it is sent.
        return updateUserSettingById(value);
    }

    public static Observable<BaseNewRespBean> sendCodeRequest(String value) {
        return setUserSettingByValue(value);
    }

    public static Observable<BaseNewRespBean> sendKeyRequest(String value) {
        return updateUserSetting(value);
    }

    public static Observable<BaseNewRespBean> sendStringRequest(String value) {
        return changeUserSetting(value);
    }

    public static Observable<BaseNewRespBean> sendHeightRequest(String value) {
        return saveUserSetting(value);
    }

    public static Observable<BaseNewRespBean> sendTextRequest(String value) {
        return submitUserSetting(value);
    }

    public static Observable<BaseNewRespBean> sendTokenRequest(String value) {
        return applyUserSetting(value);
    }

    public static Observable<BaseNewRespBean> sendKeyQuery(String value) {
        // sendKeyQuery and sendAlternateTextRequest both delegate to putUserSetting, so they build
        // the same request.
        return putUserSetting(value);
    }

    public static Observable<BaseNewRespBean> sendAlternateTextRequest(String value) {
        return putUserSetting(value);
    }
}
