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

import maajaamjmmm.jmjjjmaa.mjaaajjaajjm;

import com.pelvirix.StringHelper;
import com.network.network.ServiceManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoApi {
    public static mjaaajjaajjm<BaseNewRespBean<GetUserItemDataResp>> getVisitList(int page) {
        return getService().getVisitList(page).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<BackPackPropItemBean>>> getBackpackPropList() {
        return getService().getPropList().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> setUserSettingByValue(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> updateUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<EditUserData>> getEditUserData() {
        return getService().getEditUserData().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> changeUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetAvchatGiftListResp>> getGiftList() {
        return getService().getAvchatGiftList().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<WalletData>> getWalletData() {
        return getService().getWalletData().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetYoungPasswordRespBean>> getYoungPasswordInfo() {
        return getService().getYoungstersPassword().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<Tags>>> getTagList(int source) {
        return getService().getTagsList(source).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    // Service instance bound to the default base url
    private static UserApi getService() {
        return ServiceManager.getInstance().getServiceWithDefaultUrl(UserApi.class);
    }

    public static mjaaajjaajjm<BaseNewRespBean> setUserSettingById(int value) {
        return getService().setUserSetting("" + value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<AboutDataResult>> getAboutInfo() {
        return getService().getInitStart().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UploadReportPhotoResBean>> uploadReportPhoto(String uploadFile) {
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
        return getService().uploadReportPhoto(mPartImage).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<MiLiIncomeDetailBean>> getIncomeDetail(ChannelType mChannelType,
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
        return getService().getIncomeLog(page, channelValue, conversionId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> saveUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> unbindAccount(String type) {
        return getService().useMedal(type).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> removeById(int id) {
        return getService().deleteFoot(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UserInfoIndexData>> getUserInfoIndex() {
        return getService().getUserInfo().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<BackpackBean>>> getBackpackList() {
        return getService().getMedalLists().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetUserItemDataResp>> getUserItemDataById(int pageNumbers) {
        return getService().getFootList(pageNumbers).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<RiceInfo>> getRiceInfo() {
        return getService().getInitIndex().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UserLevelInfo>> getHomeData() {
        return getService().getLevelExp().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<BlackListResBean.BlackListItemBean>>> getBlacklist(int pageNumber) {
        return getService().getBlackList(pageNumber).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<BackpackBean>>> getBackpackByType(int type) {
        return getService().getOtherGiftList(type).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UserDataBean>> getUserData() {
        return getService().getUserSystem().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetBalanceDetailsResp>> getBalanceDetails(int pageNumber) {
        return getService().getObtainLog(pageNumber).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> requestGoddessAuth() {
        return getService().requestGoddessAuth().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getCallLists(int pageNumber) {
        return getService().getChatList(pageNumber).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> clearCache() {
        return getService().clearCache().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetAccountDataResp>> getAccountData(int pageNumber) {
        return getService().getRechargeLog(pageNumber).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetUserItemDataResp>> getUserItemDataByType(int type) {
        return getService().getFansList(type).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> submitUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetReportInfoRespBean>> getReportInfo() {
        return getService().getReportInfo().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetUserItemDataResp>> getFollowList(int userId) {
        return getService().getFollowList(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<GetYoungVideoListRespBean.VideoList>>> getYoungVideoList() {
        return getService().getYoungstersVideoLists().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> bindWechat(String wechatId, String wechatName) {
        return getService().bindWechat(wechatId, wechatName).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<EmptyBean>> bindMobileRequest(String smcode, String mobile) {
        return getService().bindMobile(smcode, mobile).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> followUser(String userId) {
        return getService().followUser(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetBalanceDetailsResp>> getConsumeLogById(int pageNumber) {
        return getService().getConsumeLog(pageNumber).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> applyUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getCallListById(int id) {
        return getService().getUnCallList(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> updateUserSettingById(int value) {
        return getService().setUserSetting("" + value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetAuthenInfoRespBean>> getAuthenInfo() {
        return getService().getGoddessAuthInfo().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetUpdateImageRespBean>> getUpdateImage(MultipartBody.Part mPartImage) {
        return getService().uploadHandIdentPhoto(mPartImage).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<EmptyBean>> getEmptyResult(String id) {
        return getService().bindSms(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> addToBlacklist(String cid) {
        return getService().setUserBlack(cid, 2).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<GetCommentTagListRespBean.TagBean>>> getCommentTagList(String userId) {
        return getService().getCommentTagList(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> cancelFollow(String userId) {
        return getService().cancelFollow(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<UserInfo>> getUserInfo(String id) {
        return getService().homePageUserInfo(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> guardUser(String userId) {
        return getService().guardUser(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> putUserSetting(String value) {
        return getService().setUserSetting(value, StringHelper.decode(""))
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> blockUser(String cid) {
        return getService().setUserBlack(cid, 2).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> sendRecordList(List<MultipartBody.Part> mPartVideo) {
        return getService().uploadAlbum(mPartVideo).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> sendRecord(MultipartBody.Part mPartVideo) {
        return getService().uploadCallVideo(mPartVideo).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> praiseDynamic(int id) {
        return getService().praiseDynamic(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> requestSmsCode(String mobile) {
        return getService().requestSmsCode(mobile).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetAuthRealNameUserinfoRespBean>> getAuthRealNameUserinfo() {
        return getService().getRealnameAuthResult().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> checkCode(String mobile) {
        return getService().checkCode(mobile).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> removeFromBlacklist(String cid) {
        return getService().setUserBlack(cid, 1).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetGuardListRespBean>> getGuardList(String userid) {
        return getService().getGuardLists(userid).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetAuthLiveInfoRespBean>> getAuthLiveInfo() {
        return getService().getGoddessLiveAuthInfo().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> updateUserValue(int userId, String value) {
        return getService().joinUnion(userId, value).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> setYoungstersPassword(String password) {
        return getService().setYoungstersPassword(password).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<JsonAlbum>>> getJsonAlbums() {
        return getService().getAlbumInit().jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> publishVideo(String uid, String pvcode) {
        return getService().publishVideo(uid, pvcode).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<GetVideoFileNameFromAuthRespBean>> getVideoFileNameFromAuth(MultipartBody.Part mPartVideo) {
        return getService().uploadAuthVideo(mPartVideo).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> uploadAvatar(MultipartBody.Part mPartImage) {
        return getService().uploadAvatar(mPartImage).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<MiLiJSDetailBean>> getSettlementDetail(ChannelType mChannelType,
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
        return getService().getSettlementLog(channelValue, conversionId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> sendRecordBatch(List<MultipartBody.Part> mPart) {
        return getService().uploadImages(mPart).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> setYoungstersStatus(String status) {
        return getService().setYoungstersStatus(status).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideos(int page, String userId) {
        return getService().getUserVideoList(page, userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> deleteAlbumPhoto(String photoId) {
        return getService().deleteAlbumPhoto(photoId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> setUserRemark(int userId, String remark) {
        return getService().setUserRemark(userId, remark).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> cancelPraiseDynamic(int id) {
        return getService().cancelPraiseDynamic(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<ImageInfo>>> getImageList(int userId, String type) {
        return getService().userAlbumList(userId, type).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> updateStatus() {
        return getService().updateStatus(0).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> setUserFlag(int userId, int flag) {
        return getService().setUserFlag(userId, flag).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> submitFeedback(String type, String content, String contact, String images) {
        return getService().submitFeedback(type, content, contact, images).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> editUserInfo(String nickname, String sign, String birthday,
            String city, String avatar) {
        return getService().editUserInfo(nickname, sign, birthday, city, avatar)
                .jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<VerifyBean>> verifyCode(String mobile, String code) {
        return getService().verifyCode(mobile, code).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean> uploadVoice(MultipartBody.Part mPart) {
        return getService().uploadVoice(mPart).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> uploadDynamic(List<MultipartBody.Part> mParts) {
        return getService().uploadDynamic(mParts).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> submitReport(String userId, String reason, String images) {
        return getService().submitReport(userId, reason, images).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> postFollow(int[] userIds) {
        return getService().postFollow(userIds).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamicList(int page,
            String userId) {
        return getService().getUserDynamicList(page, userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseRespBean> cancelGuard(String userId) {
        return getService().cancelGuard(userId).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static maajaamjmmm.jmjjjmaa.mjmjjmmjaa_2<BaseNewRespBean<ContributionListRespBean>> requestContributionList(int configType,
            String userId, String period) {
        return getService().userFansRankList(configType, userId, period).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }

    public static mjaaajjaajjm<BaseNewRespBean<Void>> deleteDynamic(int id) {
        return getService().deleteDynamic(id).jjmjaaajm(maajaamjmmm.jmjjjmaa.maajajjaaaam.jjmjaaajm_2.jjmjaaajm())
                .jmjjjmaa(maajaamjmmm.jmjjjmaa.jaaammajam.jjmjaaajm.jmjjjmaa_2.jmjjjmaa());
    }
}
