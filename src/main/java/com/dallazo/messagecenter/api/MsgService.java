/*
 * Retrofit declaration of the message-center HTTP endpoints, turned into a proxy by
 * ServiceManager. GET methods pass their arguments as query parameters, while POST methods marked
 * FormUrlEncoded send their Field arguments as a form body. Each method returns an RxJava
 * Observable, and most responses are wrapped in BaseNewRespBean. Paths that begin with a slash
 * resolve from the host root, while the few without one resolve against the base URL's path.
 */
package com.dallazo.messagecenter.api;

import com.dallazo.messagecenter.bean.GetGentryListRespBean;
import com.dallazo.messagecenter.bean.GetNearbyListRespBean;
import com.dallazo.messagecenter.bean.IsLiveStatusBean;
import com.dallazo.messagecenter.bean.MsgEmptyBean;
import com.dallazo.messagecenter.bean.OneGiftData;
import com.dallazo.messagecenter.bean.PayPrivatePhoto;
import com.dallazo.messagecenter.bean.PayPrivateVideo;
import com.dallazo.messagecenter.bean.PrivatePhotoPriceData;
import com.dallazo.messagecenter.bean.PrivateVideoPriceData;
import com.dallazo.messagecenter.bean.SayHellow;
import com.dallazo.messagecenter.bean.SecretResult;
import com.dallazo.messagecenter.bean.resp.GetInteractionMessageItemResp;
import com.dallazo.messagecenter.bean.resp.GiftListResp;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.Query;

public interface MsgService {
    @GET("/v1/home/nearby-lists")
    Observable<BaseNewRespBean<GetNearbyListRespBean>> getNearbyList(@Query("page") long page);

    @GET("/v1/home/secret-chat")
    Observable<BaseNewRespBean<SecretResult>> getSecretList(@Query("page") long page);

    /**
     * The price form field carries the first argument, and to_yunxin_accid carries the target
     * account.
     */
    @FormUrlEncoded
    @POST("/v1/private/pay-video")
    Observable<BaseNewRespBean<PayPrivateVideo>> payPrivateVideoPrice(@Field("price") String price, @Field("to_yunxin_accid") String to_yunxin_accid);

    /**
     * This path has no leading slash, so it is appended to the base URL's path instead of
     * replacing it.
     */
    @FormUrlEncoded
    @POST("v1/private/pay-photo")
    Observable<BaseNewRespBean<PayPrivatePhoto>> payPrivatePhotoPrice(@Field("price") String price, @Field("to_yunxin_accid") String to_yunxin_accid);

    /**
     * Takes no arguments; the token string comes back as the typed payload of BaseNewRespBean.
     */
    @GET("/user/refresh-token")
    Observable<BaseNewRespBean<String>> getOrRefreshIMToken();

    @GET("/v1/private/photo-price-list")
    Observable<BaseNewRespBean<PrivatePhotoPriceData>> getPrivatePhotoPrice();

    @GET("/v1/private/video-price-list")
    Observable<BaseNewRespBean<PrivateVideoPriceData>> getPrivateVideoPrice();

    /**
     * A POST with neither FormUrlEncoded nor Body, so Retrofit sends an empty request body; the
     * result uses the older BaseRespBean envelope.
     */
    @POST("/v1/inter/clear")
    Observable<BaseRespBean> clenInteractionList();

    /**
     * The payload type is Void, so callers can read only the envelope.
     */
    @FormUrlEncoded
    @POST("/v1/inter/read")
    Observable<BaseNewRespBean<Void>> readInteractionById(@Field("id") int id);

    @GET("/v1/inter/index")
    Observable<BaseNewRespBean<List<GetInteractionMessageItemResp.InteractionMessageItem>>> getInteractionList(@Query("page") int page);

    /**
     * The gentry and player lists share the GentryData item type and the page query.
     */
    @GET("/v1/user/gentry")
    Observable<BaseNewRespBean<List<GetGentryListRespBean.GentryData>>> getGentryList(@Query("page") long page);

    @GET("/v1/user/player")
    Observable<BaseNewRespBean<List<GetGentryListRespBean.GentryData>>> getGameList(@Query("page") long page);

    /**
     * id receives whatever MsgApi passes in as lastUid.
     */
    @GET("/v1/small-video/info")
    Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList(@Query("id") long id);

    @FormUrlEncoded
    @POST("/v1/home/set-user-remark")
    Observable<BaseNewRespBean<Void>> setRemark(@Field("uid") String uid, @Field("remark") String name);

    /**
     * Returns GetUserDynamicDataRespBean directly, without the BaseNewRespBean wrapper.
     */
    @GET("/v1/dynamic/info")
    Observable<GetUserDynamicDataRespBean> getMyDynamicList(@Query("id") long uid);

    @GET("/v1/gift/list2")
    Observable<BaseNewRespBean<GiftListResp>> getGiftInfoList(@Query("scene") int scene);

    @GET("/v1/gift/get-info")
    Observable<BaseNewRespBean<OneGiftData>> getGiftInfo(@Query("gift_id") int giftId, @Query("num") int num);

    /**
     * type is 1 or 2 after MsgApi.postSendGift remaps it, and num travels as a string.
     */
    @FormUrlEncoded
    @POST("/v1/gift/reward")
    Observable<BaseNewRespBean<SendGiftResp>> postSendGift(@Field("gift_id") int giftId,
                                                           @Field("to_yunxin_accid") String toYunxinAccid,
                                                           @Field("num") String num,
                                                           @Field("type") int type);

    /**
     * Same form fields as the reward call, except that the second argument is sent as record_id.
     */
    @FormUrlEncoded
    @POST("/v1/live/gift")
    Observable<BaseNewRespBean<SendGiftResp>> postSendLiveRoomGift(@Field("gift_id") int giftId,
                                                           @Field("record_id") String toYunxinAccid,
                                                           @Field("num") String num,
                                                           @Field("type") int type);

    /**
     * The third form field is num, which MsgApi fills with its content argument; this path also
     * has no leading slash.
     */
    @FormUrlEncoded
    @POST("v1/gift/seek-reward")
    Observable<BaseNewRespBean> postRequestGift(@Field("gift_id") int giftId,
                                           @Field("to_yunxin_accid") String toYunxinAccid,
                                           @Field("num") String num);

    /**
     * A form POST carrying uid; with no leading slash, it resolves under the base URL's path.
     */
    @FormUrlEncoded
    @POST("v1/live/anchor-recommend")
    Observable<BaseNewRespBean<IsLiveStatusBean>> isLiveStatus(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("/v1/gentleman/switch-auto-call")
    Observable<BaseNewRespBean<MsgEmptyBean>> switchAutoCall(@Field("status") int status);

    @GET("/v1/home/fast-say-hello")
    Observable<BaseNewRespBean<SayHellow>> fastSayHello();

    /**
     * Sends call_type and to_uid as form fields, and the response carries no typed payload.
     */
    @FormUrlEncoded
    @POST("/v1/chat/invite")
    Observable<BaseNewRespBean<Void>> sendInviteAVChatMsg(@Field("call_type") int call_type,
                                                             @Field("to_uid") String to_uid);
}
