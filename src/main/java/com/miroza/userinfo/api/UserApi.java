/*
 * Declares the user-side HTTP endpoints as a Retrofit service interface. Each method maps one path
 * to a GET with query parameters, a form-encoded POST or a multipart POST, and returns an RxJava
 * stream of the parsed response envelope. Every method returns an Observable except getRankList,
 * which returns a Single. Media goes up through the multipart upload methods, while the publish,
 * report, feedback and real-name methods take images, photos and media as plain string fields. The
 * interface holds no state; a Retrofit instance with an RxJava call adapter and a converter for
 * the envelope beans builds its implementation.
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

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.miroza.userinfo.mine.UserLevelInfo;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

import okhttp3.MultipartBody;

/**
 * Calls are lazy: with Retrofit's RxJava adapter no request goes out until the returned stream is
 * subscribed, and each subscription sends its own request. A non-2xx reply or a network failure
 * arrives as an error, not a value. Paths starting with a slash resolve from the host root of the
 * base URL, while getRankList's path has none and resolves relative to the base URL's path. Array
 * fields repeat once per element, so postFollow with {3, 7} sends to_user_id[] twice, first 3 then
 * 7. Two methods share /v1/user/delete-foot: deleteFoot sends uid and deleteFootByFid sends fid.
 */
public interface UserApi {


    /**
     * 附加信息设置
     */
    @POST("/v1/user/setting")
    @Multipart
    Observable<BaseRespBean> updateSettings(
            @Part List<MultipartBody.Part> list);

    /**
     * 修改单项设置
     */
    @FormUrlEncoded
    @POST("/v1/user/setting")
    Observable<BaseNewRespBean> updateSetting(@Field("value") String value, @Field("field") String field);

    /**
     * 设置头像
     */
    @Multipart
    @POST("/v1/upload/avatar")
    Observable<BaseRespBean> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * 设置信息修改
     */
    @GET("/v1/user/system")
    Observable<BaseNewRespBean<UserDataBean>> getUserSystem();


    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("/v1/home-page/follow")
    Observable<BaseRespBean> followUser(@Field("to_user_id") String userId);

    /**
     * 对用户设置黑名单
     */
    @FormUrlEncoded
    @POST("/v1/user/black")
    Observable<BaseRespBean> setUserBlack(
            @Field("to_user_id") String userId, @Field("behavior") int behavior);

    /**
     * 获取用户黑名单列表
     */
    @GET("/v1/user/black-list")
    Observable<BaseNewRespBean<List<BlackListResBean.BlackListItemBean>>> getBlackList(@Query("page") int page);

    /**
     * 开启和关闭米粒提醒
     */
    @FormUrlEncoded
    @POST("/v1/user/set-rice-notice")
    Observable<BaseRespBean> setRiceNotice(
            @Field("type") int type, @Field("status") int status);

    /**
     * 上传视频
     */
    @POST("/v1/upload/dynamic-video")
    @Multipart
    Observable<BaseNewRespBean<GetVideoFileNameFromAuthRespBean>> uploadDynamicVideo(@Part MultipartBody.Part filename);

    /**
     * 发布视频
     */
    @FormUrlEncoded
    @POST("/v1/user/publish-video")
    Observable<BaseNewRespBean<Void>> publishVideo(
            @Field("media[0]") String path, @Field("media[1]") String thumb);

    /**
     * 发布图片
     */
    @POST("/v1/user/publish-images")
    @Multipart
    Observable<BaseNewRespBean<Void>> publishImages(@Part List<MultipartBody.Part> filename);

    /**
     * 获取用户动态列表
     */
    @GET("/v1/home-page/dynamic")
    Observable<BaseNewRespBean<List<GetUserDynamicDataRespBean.UserDynamicData>>> getUserDynamics(
            @Query("page") int page, @Query("user_id") String uid);

    /**
     * 删除用户动态
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/del")
    Observable<BaseRespBean> deleteDynamic(@Field("dynamic_id") String id);

    /**
     * 点赞用户动态
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/praise")
    Observable<BaseRespBean> praiseDynamic(@Field("id") int id);

    /**
     * 取消点赞用户动态
     */
    @FormUrlEncoded
    @POST("/v1/dynamic/cancel-praise")
    Observable<BaseNewRespBean<Void>> cancelPraiseDynamic(@Field("id") int id);

    /**
     * 查询小视频回忆
     */
    @GET("/v1/home-page/small-video")
    Observable<BaseNewRespBean<List<RecommendVideo>>> getSmallVideoList(
            @Query("page") int page, @Query("user_id") String uid);

    /**
     * 查询举报基本信息
     */
    @GET("/v1/home-page/report-info")
    Observable<BaseNewRespBean<GetReportInfoRespBean>> getReportInfo();

    /**
     * 上传举报图片
     */
    @Multipart
    @POST("/v1/upload/report")
    Observable<BaseNewRespBean<UploadReportPhotoResBean>> uploadReportPhoto(@Part MultipartBody.Part file);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/v1/report/feedback")
    Observable<BaseRespBean> submitFeedback(
            @Field("mobile") String phone, @Field("other_reason") String content,
            @Field("images") String imageStr);

    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("/v1/report/report")
    Observable<BaseRespBean> submitReport(
            @Field("to_user_id") String toUserId, @Field("system_reason_ids") String checkedTagsId,
            @Field("other_reason") String otherContent, @Field("images") String imageName);

    /**
     * 上传相册图片
     */
    @Multipart
    @POST("/v1/upload/album")
    Observable<BaseRespBean> uploadAlbum(@Part List<MultipartBody.Part> file);

    /**
     * 获取用户主页信息
     */
    @GET("/v1/home-page/main")
    Observable<BaseNewRespBean<UserInfo>> homePageUserInfo(@Query("user_id") String uid);

    /**
     * 获取相册
     */
    @GET("/v1/home-page/user-album")
    Observable<BaseNewRespBean<List<ImageInfo>>> getUserAlbum(@Query("page") int page,
                                                              @Query("user_id") String uid);

    /**
     * 删除相册
     */
    @FormUrlEncoded
    @POST("/v1/home-page/user-album-del")
    Observable<BaseRespBean> deleteAlbum(@Field("album_id") String albumId);

    /**
     * 获取初始相册
     */
    @GET("/v1/user/album-init")
    Observable<BaseNewRespBean<List<JsonAlbum>>> getAlbumInit();

    /**
     * 米粒 米瓜明细
     */
    @GET("/v1/wallet/income-log")
    Observable<BaseNewRespBean<MiLiIncomeDetailBean>> getIncomeLog(@Query("page") int page,
                                                                   @Query("scene") String type,
                                                                   @Query("date") String date);

    /**
     * 米粒提现明细
     */
    @GET("/v1/wallet/checkout-log")
    Observable<BaseNewRespBean<MiLiJSDetailBean>> getCheckoutLog(@Query("scene") String type,
                                                                 @Query("date") String date);

    /**
     * 获取实名认证结果
     */
    @GET("/v1/user/realname-auth-res")
    Observable<BaseNewRespBean<GetAuthRealNameUserinfoRespBean>> getRealnameAuthResult();

    /**
     * 申请真人女神
     */
    @POST("/v1/user/goddess-auth")
    Observable<BaseNewRespBean<Void>> requestGoddessAuth();

    /**
     * 获取申请记录
     */
    @GET("/v1/user/goddess-auth-info")
    Observable<BaseNewRespBean<GetAuthenInfoRespBean>> getGoddessAuthInfo();

    /**
     * 上传手持证件照片并返回文件名
     */
    @POST("/v1/upload/hand-ident-photo")
    @Multipart
    Observable<BaseNewRespBean<GetUpdateImageRespBean>> uploadHandIdentPhoto(@Part MultipartBody.Part filename);

    /**
     * 保存自己的数据并提交
     */
    @FormUrlEncoded
    @POST("/v1/user/realname-auth")
    Observable<BaseNewRespBean<Void>> submitRealnameAuth(
            @Field("name") String name, @Field("ident_number") String identNumber,
            @Field("back_ident_photo") String backIdentPhoto, @Field("front_ident_photo") String frontIdentPhoto,
            @Field("hand_ident_photo") String handIdentPhoto);

    /**
     * 上传通话视频
     */
    @POST("/v1/upload/call-video")
    @Multipart
    Observable<BaseNewRespBean> uploadCallVideo(@Part MultipartBody.Part file);

    /**
     * 用于用户自己编辑个人信息时获取信息
     */
    @GET("/v1/user/modify-info")
    Observable<BaseNewRespBean<EditUserData>> getModifyInfo();

    /**
     * 上传通话图片
     */
    @POST("/v1/upload/call-images")
    @Multipart
    Observable<BaseNewRespBean> uploadCallImages(@Part MultipartBody.Part file);

    /**
     * 绑定手机发送验证码
     */
    @FormUrlEncoded
    @POST("/v1/login/bind-sms")
    Observable<BaseNewRespBean<EmptyBean>> bindSms(@Field("mobile") String mobile);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("/v1/login/bind-mobile")
    Observable<BaseNewRespBean<EmptyBean>> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    //获取启动信息
    @GET("/v1/init/start")
    Observable<BaseNewRespBean<AboutDataResult>> getInitStart();

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("/v1/login/bind-wechat")
    Observable<BaseRespBean> bindWechat(@Field("code") String code);

    /**
     * 绑定QQ
     */
    @FormUrlEncoded
    @POST("/v1/login/bind-qq")
    Observable<BaseRespBean> bindQq(@Field("openid") String openid);

    /**
     * 获取青少年模式首页列表
     */
    @GET("/v1/youngsters/video-lists")
    Observable<BaseNewRespBean<List<GetYoungVideoListRespBean.VideoList>>> getYoungstersVideoLists();

    /**
     * 检查青少年模式是否有密码
     */
    @GET("/v1/youngsters/password")
    Observable<BaseNewRespBean<GetYoungPasswordRespBean>> getYoungstersPassword();

    /**
     * 设置青少年密码
     */
    @FormUrlEncoded
    @POST("/v1/youngsters/set-password")
    Observable<BaseRespBean> setYoungstersPassword(@Field("password") String password);

    /**
     * 设置青少年模式状态
     */
    @FormUrlEncoded
    @POST("/v1/youngsters/set-status")
    Observable<BaseRespBean> setYoungstersStatus(@Field("status") String status);

    /**
     * 修改青少年密码
     */
    @FormUrlEncoded
    @POST("/v1/youngsters/change-password")
    Observable<BaseRespBean> changePassword(@Field("old_password") String oldPassword,
                                            @Field("new_password") String newPassword);

    /**
     * 查看预约语音通话列表
     */
    @GET("/v1/chat/un-call-list")
    Observable<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>>
    getUnCallList(@Query("page") int page);

    /**
     * 查看通话记录
     */
    @GET("/v1/chat/list")
    Observable<BaseNewRespBean<List<GetCallListsItemResp.CallListsItem>>> getChatList(@Query("page") int page);

    /**
     * 独家女神申请
     */
    @POST("/v1/user/goddess-live-auth")
    Observable<BaseNewRespBean<Void>> requestGoddessLiveAuth();

    /**
     * 女神图鉴查看状态
     */
    @GET("/v1/user/goddess-live-auth-res")
    Observable<BaseNewRespBean<GetAuthLiveInfoRespBean>> getGoddessLiveAuthInfo();

    /**
     * 查看榜单贡献值
     */
    @GET("v1/live/rank-list")
    Single<BaseNewRespBean<ContributionListRespBean>> getRankList(@Query("page") int page,
                                                                  @Query("anchor_id") String aid,
                                                                  @Query("type") String type);

    /**
     * 邀请通话
     */
    @FormUrlEncoded
    @POST("/v1/chat/invite")
    Observable<BaseNewRespBean<Void>> inviteChat(@Field("call_type") int callType, @Field("to_uid") String uid);

    /**
     * 获取守护列表
     */
    @GET("/v1/home-page/guard-lists")
    Observable<BaseNewRespBean<GetGuardListRespBean>> getGuardLists(@Query("user_id") String user_id);

    /**
     * 获取访问用户列表
     */
    @GET("/v1/user/visit-list")
    Observable<BaseNewRespBean<GetUserItemDataResp>> getVisitList(@Query("page") int page);

    /**
     * 获取足迹列表
     */
    @GET("/v1/user/foot-list")
    Observable<BaseNewRespBean<GetUserItemDataResp>> getFootList(@Query("page") int page);

    /**
     * 删除足迹记录
     */
    @FormUrlEncoded
    @POST("/v1/user/delete-foot")
    Observable<BaseNewRespBean> deleteFoot(@Field("uid") int uid);

    /**
     * 删除足迹记录 fid
     */
    @FormUrlEncoded
    @POST("/v1/user/delete-foot")
    Observable<BaseNewRespBean> deleteFootByFid(@Field("fid") int fid);

    /**
     * 获取关注用户列表
     */
    @GET("/v1/user/follow-list")
    Observable<BaseNewRespBean<GetUserItemDataResp>> getFollowList(@Query("page") int page);

    /**
     * 获取粉丝用户列表
     */
    @GET("/v1/user/fans-list")
    Observable<BaseNewRespBean<GetUserItemDataResp>> getFansList(@Query("page") int page);

    /**
     * 取消关注用户
     */
    @FormUrlEncoded
    @POST("/v1/home-page/cancel-follow")
    Observable<BaseRespBean> cancelFollow(@Field("to_user_id") String userId);

    /**
     * 开通守护
     */
    @FormUrlEncoded
    @POST("/v1/home-page/guard")
    Observable<BaseRespBean> guardUser(@Field("to_user_id") String userId);

    /**
     * 查看主播寄语列表
     */
    @GET("/v1/home-page/call-comment")
    Observable<BaseNewRespBean<List<GetCommentTagListRespBean.TagBean>>> getCallComments(@Query("user_id") String userId);

    /**
     * 获取背包里可用礼物
     */
    @GET("/v1/gift/bag-list")
    Observable<BaseNewRespBean<GetAvchatGiftListResp>> getBagList();

    /**
     * 米币明细
     */
    @GET("/v1/wallet/recharge-log")
    Observable<BaseNewRespBean<GetAccountDataResp>> getRechargeLog(@Query("page") int page);

    /**
     * 获取米粒瓜瓜消费记录
     */
    @GET("/v1/wallet/consume-log")
    Observable<BaseNewRespBean<GetBalanceDetailsResp>> getConsumeLog(@Query("page") int page);

    /**
     * 获取米粒瓜瓜充值记录
     */
    @GET("/v1/wallet/obtain-log")
    Observable<BaseNewRespBean<GetBalanceDetailsResp>> getObtainLog(@Query("page") int page);

    /**
     * 批量关注
     */
    @POST("/v1/home-page/follow")
    @FormUrlEncoded
    Observable<BaseRespBean> postFollow(@Field("to_user_id[]") int[] list);

    /**
     * 获取道具列表
     */
    @GET("/v1/gift/prop-list")
    Observable<BaseNewRespBean<List<BackPackPropItemBean>>> getPropList();

    /**
     * Plain GET with no parameters; the RiceInfo result comes wrapped in the BaseNewRespBean
     * envelope, separate from getInitStart, which reads /v1/init/start into AboutDataResult.
     */
    @GET("/v1/init/index")
    Observable<BaseNewRespBean<RiceInfo>> getInitIndex();

    /**
     * Fetches /v1/wallet/main with no parameters. The paged wallet logs (recharge-log,
     * consume-log, obtain-log, income-log) instead take page, scene or date query values, and
     * checkout-log takes scene and date only.
     */
    @GET("/v1/wallet/main")
    Observable<BaseNewRespBean<WalletData>> getWalletMain();

    /**
     * 获取用户信息
     */
    @GET("/v1/user/info")
    Observable<BaseNewRespBean<UserInfoIndexData>> getUserInfo();

    /**
     * 获取用户等级经验
     */
    @GET("/v1/user/level-exp")
    Observable<BaseNewRespBean<UserLevelInfo>> getLevelExp();

    /**
     * 获取标签列表
     */
    @GET("/v1/user/tags-list")
    Observable<BaseNewRespBean<List<Tags>>> getTagsList(@Query("type") int type);


    /**
     * Form-encoded POST sending the medal id as a string field. The Void type argument means only
     * the envelope is read, with no typed data payload. By contrast, useOtherGift posts its id as
     * an int, even though both medal and other-gift lists use BackpackBean.
     */
    @FormUrlEncoded
    @POST("/v1/medal/use-medal")
    Observable<BaseNewRespBean<Void>> useMedal(@Field("id") String id);

    /**
     * GET with no query parameters that returns medals as a list of BackpackBean; getOtherGiftList
     * returns the same item type but filters by a type query value. Like the other Observable
     * methods here, it emits one parsed response and then completes.
     */
    @GET("/v1/gift/medal-lists")
    Observable<BaseNewRespBean<List<BackpackBean>>> getMedalLists();


    /**
     * 使用背包里的道具
     */
    @FormUrlEncoded
    @POST("/v1/gift/other-use")
    Observable<BaseNewRespBean<Void>> useOtherGift(@Field("id") int id);

    /**
     * 获取其他背包列表
     */
    @GET("/v1/gift/other-list")
    Observable<BaseNewRespBean<List<BackpackBean>>> getOtherGiftList(@Query("type") int type);

    /**
     * 加入公会
     */
    @FormUrlEncoded
    @POST("/v1/user/join-union")
    Observable<BaseNewRespBean<Void>> joinUnion(@Field("anchor_type") int anchor_type, @Field("union_id") String union_id);

    /**
     * 真人发起
     */
    @FormUrlEncoded
    @POST("/v1/user/open-face-check")
    Observable<BaseNewRespBean<VerifyBean>> openFaceCheck(@Field("name") String name,
                                                          @Field("ident_number") String ident_number);

}
