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

public class UserInfoApi {
    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getVisitList(int page) {
        return getService().getVisitList(page).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<BackPackPropItemBean>>> getBackpackPropList() {
        return getService().getPropList().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> setUserSettingByValue(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> updateUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<EditUserData>> getEditUserData() {
        return getService().getEditUserData().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> changeUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetAvchatGiftListResp>> getGiftList() {
        return getService().getAvchatGiftList().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<WalletData>> getWalletData() {
        return getService().getWalletData().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetYoungPasswordRespBean>> getYoungPasswordInfo() {
        return getService().getYoungstersPassword().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<Tags>>> getTagList(int source) {
        return getService().getTagsList(source).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    // Service instance bound to the default base url
    private static UserApi getService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(UserApi.class);
    }

    public static Observable<BaseNewRespBean> setUserSettingById(int value) {
        return getService().setUserSetting("" + value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<AboutDataResult>> getAboutInfo() {
        return getService().getInitStart().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<UploadReportPhotoResBean>> uploadReportPhoto(String uploadFile) {
        File file = new File(uploadFile);
        String key = file.getName();
        try {
            key = URLEncoder.encode(file.getName(), StringHelper.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody fileRequest = RequestBody.create(MediaType.parse(StringHelper.decode("")),
                file);
        MultipartBody.Part mPartImage = MultipartBody.Part.createFormData(StringHelper.decode(""),
                key, fileRequest);
        return getService().uploadReportPhoto(mPartImage).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<MiLiIncomeDetailBean>> getIncomeDetail(ChannelType mChannelType,
            String conversionId, int page) {
        String channelValue = StringHelper.decode("");
        // MakeFriend uses its own channel value
        switch (mChannelType) {
            case MakeFriend:
                channelValue = StringHelper.decode("");
                break;
            default:
                break;
        }
        return getService().getIncomeLog(page, channelValue, conversionId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> saveUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> unbindAccount(String type) {
        return getService().useMedal(type).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> removeById(int id) {
        return getService().deleteFoot(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfoIndex() {
        return getService().getUserInfo().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<BackpackBean>>> getBackpackList() {
        return getService().getMedalLists().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getUserItemDataById(int pageNumbers) {
        return getService().getFootList(pageNumbers).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<RiceInfo>> getRiceInfo() {
        return getService().getInitIndex().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<UserLevelInfo>> getHomeData() {
        return getService().getLevelExp().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<BlackListResBean.BlackListItemBean>>> getBlacklist(int pageNumber) {
        return getService().getBlackList(pageNumber).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<BackpackBean>>> getBackpackByType(int type) {
        return getService().getOtherGiftList(type).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<UserDataBean>> getUserData() {
        return getService().getUserSystem().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetBalanceDetailsResp>> getBalanceDetails(int pageNumber) {
        return getService().getObtainLog(pageNumber).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> requestGoddessAuth() {
        return getService().requestGoddessAuth().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getCallLists(int pageNumber) {
        return getService().getChatList(pageNumber).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> clearCache() {
        return getService().clearCache().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetAccountDataResp>> getAccountData(int pageNumber) {
        return getService().getRechargeLog(pageNumber).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getUserItemDataByType(int type) {
        return getService().getFansList(type).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> submitUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetReportInfoRespBean>> getReportInfo() {
        return getService().getReportInfo().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetUserItemDataResp>> getFollowList(int userId) {
        return getService().getFollowList(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<GetYoungVideoListRespBean.VideoList>>> getYoungVideoList() {
        return getService().getYoungstersVideoLists().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> bindWechat(String wechatId, String wechatName) {
        return getService().bindWechat(wechatId, wechatName).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<EmptyBean>> bindMobileRequest(String smcode, String mobile) {
        return getService().bindMobile(smcode, mobile).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> followUser(String userId) {
        return getService().followUser(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetBalanceDetailsResp>> getConsumeLogById(int pageNumber) {
        return getService().getConsumeLog(pageNumber).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> applyUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getCallListById(int id) {
        return getService().getUnCallList(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> updateUserSettingById(int value) {
        return getService().setUserSetting("" + value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetAuthenInfoRespBean>> getAuthenInfo() {
        return getService().getGoddessAuthInfo().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetUpdateImageRespBean>> getUpdateImage(MultipartBody.Part mPartImage) {
        return getService().uploadHandIdentPhoto(mPartImage).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<EmptyBean>> getEmptyResult(String id) {
        return getService().bindSms(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> addToBlacklist(String cid) {
        return getService().setUserBlack(cid, 2).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<GetCommentTagListRespBean.TagBean>>> getCommentTagList(String userId) {
        return getService().getCommentTagList(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> cancelFollow(String userId) {
        return getService().cancelFollow(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<UserInfo>> getUserInfo(String id) {
        return getService().homePageUserInfo(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> guardUser(String userId) {
        return getService().guardUser(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> putUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> blockUser(String cid) {
        return getService().setUserBlack(cid, 2).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> sendRecordList(List<MultipartBody.Part> mPartVideo) {
        return getService().uploadAlbum(mPartVideo).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> sendRecord(MultipartBody.Part mPartVideo) {
        return getService().uploadCallVideo(mPartVideo).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> praiseDynamic(int id) {
        return getService().praiseDynamic(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> requestSmsCode(String mobile) {
        return getService().requestSmsCode(mobile).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetAuthRealNameUserinfoRespBean>> getAuthRealNameUserinfo() {
        return getService().getRealnameAuthResult().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> checkCode(String mobile) {
        return getService().checkCode(mobile).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> removeFromBlacklist(String cid) {
        return getService().setUserBlack(cid, 1).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetGuardListRespBean>> getGuardList(String userid) {
        return getService().getGuardLists(userid).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetAuthLiveInfoRespBean>> getAuthLiveInfo() {
        return getService().getGoddessLiveAuthInfo().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> updateUserValue(int userId, String value) {
        return getService().joinUnion(userId, value).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> setYoungstersPassword(String password) {
        return getService().setYoungstersPassword(password).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<JsonAlbum>>> getJsonAlbums() {
        return getService().getAlbumInit().jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> publishVideo(String uid, String pvcode) {
        return getService().publishVideo(uid, pvcode).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<GetVideoFileNameFromAuthRespBean>> getVideoFileNameFromAuth(MultipartBody.Part mPartVideo) {
        return getService().uploadAuthVideo(mPartVideo).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> uploadAvatar(MultipartBody.Part mPartImage) {
        return getService().uploadAvatar(mPartImage).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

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
        return getService().getSettlementLog(channelValue, conversionId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> sendRecordBatch(List<MultipartBody.Part> mPart) {
        return getService().uploadImages(mPart).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> setYoungstersStatus(String status) {
        return getService().setYoungstersStatus(status).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideos(int page, String userId) {
        return getService().getUserVideoList(page, userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> deleteAlbumPhoto(String photoId) {
        return getService().deleteAlbumPhoto(photoId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> setUserRemark(int userId, String remark) {
        return getService().setUserRemark(userId, remark).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> cancelPraiseDynamic(int id) {
        return getService().cancelPraiseDynamic(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<ImageInfo>>> getImageList(int userId, String type) {
        return getService().userAlbumList(userId, type).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> updateStatus() {
        return getService().updateStatus(0).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> setUserFlag(int userId, int flag) {
        return getService().setUserFlag(userId, flag).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> submitFeedback(String type, String content, String contact, String images) {
        return getService().submitFeedback(type, content, contact, images).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> editUserInfo(String nickname, String sign, String birthday,
            String city, String avatar) {
        return getService().editUserInfo(nickname, sign, birthday, city, avatar)
                .jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<VerifyBean>> verifyCode(String mobile, String code) {
        return getService().verifyCode(mobile, code).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean> uploadVoice(MultipartBody.Part mPart) {
        return getService().uploadVoice(mPart).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> uploadDynamic(List<MultipartBody.Part> mParts) {
        return getService().uploadDynamic(mParts).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> submitReport(String userId, String reason, String images) {
        return getService().submitReport(userId, reason, images).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> postFollow(int[] userIds) {
        return getService().postFollow(userIds).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamicList(int page,
            String userId) {
        return getService().getUserDynamicList(page, userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseRespBean> cancelGuard(String userId) {
        return getService().cancelGuard(userId).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static io.reactivex.Flowable<BaseNewRespBean<ContributionListRespBean>> requestContributionList(int configType,
            String userId, String period) {
        return getService().userFansRankList(configType, userId, period).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }

    public static Observable<BaseNewRespBean<Void>> deleteDynamic(int id) {
        return getService().deleteDynamic(id).jjmjaaajm(io.reactivex.schedulers.Schedulers.jjmjaaajm())
                .jmjjjmaa(io.reactivex.android.schedulers.AndroidSchedulers.jmjjjmaa());
    }
}
