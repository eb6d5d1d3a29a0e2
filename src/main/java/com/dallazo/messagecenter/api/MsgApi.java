/*
 * Static wrappers around the MsgService HTTP interface. Each method gets the service through
 * ServiceManager with the default base URL and forwards its arguments. It returns an Observable
 * that subscribes on the io scheduler and delivers results on the Android main thread, so
 * observers can touch views directly. Nothing is sent until a caller subscribes, and disposing the
 * subscription is left to the caller. Apart from threading, only postSendGift adds logic: it
 * remaps the gift type and picks one of two endpoints.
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
import com.network.network.ServiceManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgApi {

    /**
     * lastUid is sent to the server as the page query parameter, not as a user id; getGameList
     * does the same.
     */
    public static Observable<BaseNewRespBean<List<GetGentryListRespBean.GentryData>>> getGentryList(long lastUid) {
        return getNewService().getGentryList(lastUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<List<GetGentryListRespBean.GentryData>>> getGameList(long lastUid) {
        return getNewService().getGameList(lastUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * lastUid is sent as the id query parameter of the small-video info endpoint.
     */
    public static Observable<BaseNewRespBean<List<RecommendVideo>>> getRecommendVideoList(long lastUid) {
        return getNewService().getRecommendVideoList(lastUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page goes straight into the page query with no bounds check, so zero or negative values
     * reach the server unchanged.
     */
    public static Observable<BaseNewRespBean<List<GetInteractionMessageItemResp.InteractionMessageItem>>> getInteractionList(int page) {
        return getNewService().getInteractionList(page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> readInteractionById(int id) {
        return getNewService().readInteractionById(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the older BaseRespBean envelope rather than BaseNewRespBean, so callers inspect the
     * result through a different type.
     */
    public static Observable<BaseRespBean> clenInteractionList() {
        return getNewService().clenInteractionList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<PrivateVideoPriceData>> getPrivateVideoPrice() {
        return getNewService().getPrivateVideoPrice()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<PrivatePhotoPriceData>> getPrivatePhotoPrice() {
        return getNewService().getPrivatePhotoPrice()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * photoId is sent in the price form field and toUid in to_yunxin_accid, so the server reads
     * the first argument as the price.
     */
    public static Observable<BaseNewRespBean<PayPrivatePhoto>> payPrivatePhotoPrice(String photoId, String toUid) {
        return getNewService().payPrivatePhotoPrice(photoId, toUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As with photos, videoId is sent in the price form field.
     */
    public static Observable<BaseNewRespBean<PayPrivateVideo>> payPrivateVideoPrice(String videoId, String toUid) {
        return getNewService().payPrivateVideoPrice(videoId, toUid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<SecretResult>> getSecretList(long page) {
        return getNewService().getSecretList(page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GetNearbyListRespBean>> getNearbyList(long page) {
        return getNewService().getNearbyList(page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The token arrives as the String payload of BaseNewRespBean; this wrapper neither stores nor
     * applies it.
     */
    public static Observable<BaseNewRespBean<String>> getOrRefreshIMToken() {
        return getNewService().getOrRefreshIMToken()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<Void>> setRemark(String uid, String name) {
        return getNewService().setRemark(uid, name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike most calls here, the response is GetUserDynamicDataRespBean itself, not wrapped in
     * BaseNewRespBean, and userID is sent as the id query.
     */
    public static Observable<GetUserDynamicDataRespBean> getMyDynamicList(long userID) {
        return getNewService().getMyDynamicList(userID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<GiftListResp>> getGiftInfoList(int scene) {
        return getNewService().getGiftInfoList(scene)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<OneGiftData>> getGiftInfo(int giftId, int num) {
        return getNewService().getGiftInfo(giftId, num)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // type 0 is sent to the server as 1, any other value as 2
    public static Observable<BaseNewRespBean<SendGiftResp>> postSendGift(int type, int giftId, String infoNo, String num, boolean isLive) {
        if (type == 0) {
            type = 1;
        } else {
            type = 2;
        }
        // isLive picks the live-room endpoint, which sends infoNo as record_id; otherwise infoNo
        // goes out as to_yunxin_accid. Example: type 3 with isLive true becomes
        // postSendLiveRoomGift(giftId, infoNo, num, 2).
        if (isLive) {
            return getNewService().postSendLiveRoomGift(giftId, infoNo, num, type)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return getNewService().postSendGift(giftId, infoNo, num, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * goodId is sent as gift_id and content as the num form field of the seek-reward request; the
     * raw BaseNewRespBean carries no typed data.
     */
    public static Observable<BaseNewRespBean> postRequestGift(int goodId, String infoNo, String content) {
        return getNewService().postRequestGift(goodId, infoNo, content)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<IsLiveStatusBean>> isLiveStatus(String uid) {
        return getNewService().isLiveStatus(uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is sent unchanged as the status form field.
     */
    public static Observable<BaseNewRespBean<MsgEmptyBean>> switchAutoCall(int type) {
        return getNewService().switchAutoCall(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseNewRespBean<SayHellow>> fastSayHello() {
        return getNewService().fastSayHello()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is sent as call_type and uid as to_uid in the invite request.
     */
    public static Observable<BaseNewRespBean<Void>> sendInviteAVChatMsg(int type, String uid) {
        return getNewService().sendInviteAVChatMsg(type , uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looked up on every call rather than stored in a field; every wrapper above goes through
     * here, so all of them use the default base URL.
     */
    private static MsgService getNewService(){
        return ServiceManager.getInstance().getServiceWithDefaultUrl(MsgService.class);
    }

}
