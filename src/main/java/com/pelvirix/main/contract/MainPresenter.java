/*
 * Runs the main screen's startup and background work: it fetches index settings, user info, the
 * launch image and update info, and writes the results into the app-wide AppInitDataBean and the
 * cached UserInfo. init starts these requests. A successful index-settings load then chains into
 * the update check, and that check can end in the youngster-mode handling. The constructor
 * registers a connectivity BroadcastReceiver and an EventBus subscription, and onDestroy removes
 * both, so the two calls must stay paired. EventBus events from elsewhere trigger the follow-up
 * dialogs (recommend list, goddess list, first-recharge prompt), the user-info refresh and the
 * unread-count badge.
 */
package com.pelvirix.main.contract;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dranonor.agora.AgoraEngine;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvirix.home.api.HomeRequests;
import com.pelvirix.common.utils.AppConfigLoader;
import com.pelvirix.common.utils.DailyStateStore;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.RecommendAnchorRespBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.mivatia.base.BaseBizApi;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.GetUpdateImageRespBean;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.CommSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.mivatia.base.util.BaseBizCacheNoClearHelper;
import com.dallazo.messagecenter.IIMMessageManager;
import com.dallazo.messagecenter.MessageCenterAppLike;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.FloatingWindowEvent;
import com.pelvora.usermanager.event.MsgCenterUnReadMsgCountChangeEvent;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.pelvora.usermanager.event.RefreshUserInfoEvent;
import com.pelvora.usermanager.event.ShowMainNextDialogEvent;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.evdedex.tool.DeviceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.pelvirix.StringHelper.decode;
import static com.evdedex.tool.LogUtils.logInfo;

public class MainPresenter extends YRBasePresenter<MainView> implements HomePresenter {

    /**
     * Holds the receiver created by registerNetworkReceiver(true) so that
     * registerNetworkReceiver(false) can unregister that same instance in onDestroy.
     */
    private BroadcastReceiver receiver;

    /**
     * Makes the bottom tabs be set only on the first successful loadIndexSettings of this
     * presenter instance. Later successful loads still refresh the config but never call setTabs
     * again.
     */
    private boolean firstTabLoad = true;

    /**
     * Registration order matters for teardown: the receiver and the EventBus subscription made
     * here are both undone in onDestroy. Without that, the presenter would keep receiving
     * broadcasts and events after the view is gone.
     */
    @SuppressLint("HandlerLeak")
    public MainPresenter(Context context, MainView view) {
        super(context, view);

        // 注册网络状态广播
        registerNetworkReceiver(true);


        EventBus.getDefault().register(this);
    }

    /**
     * 展示未成年弹框
     */
    private void showYoungPeopleDialog() {
        // Reached at the end of checkAppUpdate when there is no forced path. For a youngster-mode
        // user it refreshes the content. Otherwise it hides the loading dialog only when the cache
        // helper reports that this is today's first showing; in every other case it does nothing.
        if (UserInfoManager.getInstance(mContext).getUserInfo().isIsyoungsters()) {
            mView.refreshContent();
        } else {
            if (BaseBizCacheNoClearHelper.getTodayIsFirstShowYoungPeopleDialog(mContext)) {
                mView.hideLoadingDialog();
            }

        }

    }


    /**
     * * 刷新个人信息*
     */
    private void refreshUserInfo() {
        // Refreshes the cached user profile from the server. Both toast hooks return false and
        // handleException is empty, so a failed refresh is silent and leaves the stored UserInfo
        // as it was.
        Observable<UserInfoIndexData> observable =
                HomeRequests.fetchUserInfo()
                        .map(RxUtil.handleResponseEx());

        CommObservableSubscriber<UserInfoIndexData> subscriber =
                new CommObservableSubscriber<UserInfoIndexData>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                    }

                    @Override
                    public void handleResult(UserInfoIndexData infoIndexData) {
                        // A null payload leaves the cached profile untouched.
                        if (infoIndexData == null) {
                            return;
                        }

                        // The cached UserInfo object is changed in place field by field and only
                        // persisted by saveUserInfo further down.
                        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                        // 用户余额
                        userInfo.setBalance(infoIndexData.getBalance());
                        // 是否购买了VIP(米主)
                        userInfo.setMiZuVip(!(0 == infoIndexData.getRice_level()));
                        // Only the exact value 1 sets the daily gift flag; 0 and 2 both give
                        // false.
                        userInfo.setRice_day_gift((1 == infoIndexData.getRice_day_gift()));
                        // equals is called on the decoded constant, so a null speaker_status from
                        // the server gives false instead of throwing.
                        userInfo.setIsshowspeaker(decode("").equals(infoIndexData.getSpeaker_status()));
                        // 用户头像
                        userInfo.setAvatar(infoIndexData.getAvatar());
                        userInfo.setIsFistCalls(infoIndexData.getIsFistCalls());
                        // 是否充值
                        userInfo.setIsRecharge(1 == infoIndexData.getIs_recharge());
                        // 用户昵称
                        userInfo.setNickname(infoIndexData.getNickname());
                        // Only 1 marks the user as a youngster. This is the flag that
                        // showYoungPeopleDialog reads later.
                        userInfo.setIsyoungsters(1 == infoIndexData.getYoungsters_status());
                        // 用户等级
                        userInfo.setUser_grade(infoIndexData.getUser_grade());
                        // 主播等级
                        userInfo.setAnchor_grade(infoIndexData.getAnchor_grade());

                        // 接听状态
                        userInfo.setAudio_status(infoIndexData.getAudio_status());
                        userInfo.setVideo_status(infoIndexData.getVideo_status());
                        // 是否是缘女神
                        userInfo.setGentry_status(infoIndexData.getGentry_status());
                        // 是否是真是女神
                        userInfo.setPlayer_status(infoIndexData.getPlayer_status());
                        // 是否是直播女神 1=是
                        userInfo.setLiveGoddess(1 == infoIndexData.getLive_status());

                        userInfo.setUser_medal(infoIndexData.getUser_medal());


                        //是否vip的勋章
                        userInfo.setMz_level(infoIndexData.getMz_level());
                        // VIP here means vip_level exactly 2; a level of 1 gives false.
                        userInfo.setIsVip(2 == infoIndexData.getVip_level());
                        // Posted on every successful refresh where the user has recharged, not
                        // just on the first one.
                        if (userInfo.getIsRecharge()) {
                            EventBus.getDefault().post(new RefreshHintEvent());
                        }
                        // Saved before the do-not-disturb check, so the banner logic below already
                        // works on the persisted profile.
                        UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
                        // 是否是勿扰状态
                        int isDisturb = infoIndexData.getIs_disturb();
                        // The banner needs all four conditions: goddess, not a live goddess,
                        // is_disturb equal to 2, and the cache flag still set. The flag is cleared
                        // right away, so later refreshes skip the banner until something sets that
                        // flag true again.
                        if (userInfo.isGoddess() && !userInfo.isLiveGoddess() && 2 == isDisturb && BaseBizCacheHelper.getThisStartIfShowNoDisturb(mContext)) {
                            BaseBizCacheHelper.setThisStartIfShowNoDisturb(mContext, false);
                            mView.showBanner();
                        }

                    }

                };

        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }


    /**
     * * 加载启动图片*
     */
    private void loadAppImage() {
        // Fetches the launch image info and stores it in the shared AppInitDataBean. A failure is
        // only logged.
        Observable<AppImageInfoBean> observable =
                HomeRequests.fetchStartImage()
                        .map(RxUtil.handleResponseEx());

        CommObservableSubscriber<AppImageInfoBean> subscriber =
                new CommObservableSubscriber<AppImageInfoBean>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        logInfo(code + msg);
                    }

                    @Override
                    public void handleResult(AppImageInfoBean appImageInfoBean) {
                        // Read-modify-write on the app-wide bean: the current instance is fetched,
                        // one field is set and the bean is written back.
                        AppInitDataBean appInitDataBean = YRBaseBizAppLike.getInstance().getAppInitDataBean();
                        appInitDataBean.setAppImageInfoBean(appImageInfoBean);
                        YRBaseBizAppLike.getInstance().setAppInitDataBean(appInitDataBean);
                    }
                };

        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }

    /**
     * * 加载首页配置*
     */
    private void loadIndexSettings() {
        // Shows the init loading view first. Success hides it and failure replaces it with
        // showInitFailedView carrying the server message, so exactly one of the two follows each
        // request.
        mView.showInitLoadingView();

        Observable<MainIndexBottomTabSettingBean> observable =
                HomeRequests.fetchIndexTabs()
                        .map(RxUtil.handleResponseEx());

        CommObservableSubscriber<MainIndexBottomTabSettingBean> subscriber =
                new CommObservableSubscriber<MainIndexBottomTabSettingBean>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        mView.showInitFailedView(msg);
                    }

                    @Override
                    public void handleResult(MainIndexBottomTabSettingBean bean) {
                        mView.hideInitLoadingView();

                        // setTabs runs only on the first success; the flag is cleared after
                        // setting, so later reloads keep the existing tabs.
                        if (firstTabLoad) {
                            mView.setTabs(bean.getApp_tabs());
                            firstTabLoad = false;
                        }
                        // Asks the message manager to reload the unread count from its cache on
                        // each successful settings load.
                        MessageCenterAppLike.getInstance().getIMessageManager().getMsgCenterNoReadNumFromCache();
                        AppInitDataBean appInitDataBean = YRBaseBizAppLike.getInstance().getAppInitDataBean();
                        // The same chat room id is stored on the init bean and used to log the
                        // message manager into that room.
                        String yunxin_chatroom_id = bean.getYunxin_chatroom_id();
                        IIMMessageManager IMessageManager = MessageCenterAppLike.getInstance().getIMessageManager();
                        // 云信房间
                        appInitDataBean.setYunXinChatRoomId(yunxin_chatroom_id);
                        IMessageManager.loginRoom(yunxin_chatroom_id);
                        // 游戏开关
                        appInitDataBean.setTurntableStatus(bean.getTurntable_status());
                        YRBaseBizAppLike.getInstance().setGameLotteryServer(bean.getTurntable_url());

                        MainIndexBottomTabSettingBean.DailyRecharge userDailyRecharge = bean.getUser_daily_recharge();
                        // Each nested section is applied only when present. If a section is
                        // absent, the previous values on the shared bean remain.
                        if (userDailyRecharge != null) {
                            /**充值砺钻*/
                            appInitDataBean.setOpen_recharge(userDailyRecharge.getOpen_recharge());
                            /**充值时长砺钻*/
                            appInitDataBean.setOpen_live_recharge(userDailyRecharge.getOpen_live_recharge());
                        }


                        MainIndexBottomTabSettingBean.LevelProp userLevelProp = bean.getUser_level_prop();
                        if (userLevelProp != null) {
                            /**等级道具*/
                            appInitDataBean.setOpen_level(userLevelProp.getOpen_level());
                        }


                        MainIndexBottomTabSettingBean.ContactInfo contactInfo = bean.getContact();
                        if (contactInfo != null) {
                            appInitDataBean.setContactInfoQQ(contactInfo.getQq());
                        }

                        appInitDataBean.setAutoCall(bean.getAutocall());

                        appInitDataBean.setFilter(bean.getFilter());

                        appInitDataBean.setPick(bean.getPick());

                        // The live-invite task is started only when the server sends a recommend
                        // block. Its interval and anchor list are stored first so the task can
                        // find them on the bean.
                        RecommendAnchorRespBean recommendAnchor = bean.getAnchor_recommend();
                        if (recommendAnchor != null) {
                            appInitDataBean.setDelayStartLiveInvitedTime(recommendAnchor.getInterval_time());
                            appInitDataBean.setRecommendAnchorDataList(recommendAnchor.getDatalist());
                            com.dallazo.messagecenter.business.liveinvited.LiveInviteTaskManager.getInstance(mContext).startTask();
                        }

                        MainIndexBottomTabSettingBean.SignInfo signInfo = bean.getSign();
                        if (signInfo != null) {
                            /*是否需要点亮提示*/
                            int tip = signInfo.getTip();
                            appInitDataBean.setTip(tip);
                            // A sign tip of 1 jumps the view to tab index 1; any other value
                            // leaves the current tab alone here.
                            if (tip == 1) {
                                mView.selectTab(1);
                            }
                            appInitDataBean.setOpenSign(signInfo.getOpen_sign());
                            appInitDataBean.setOpenTask(signInfo.getOpen_task());
                            //主播任务 入口
                            appInitDataBean.setOpen_anchor_task(signInfo.getOpen_anchor_task());
                            appInitDataBean.setOpenFriendsTask(signInfo.getOpen_friends_task());
                            appInitDataBean.setOpenLiveTask(signInfo.getOpen_live_task());
                            appInitDataBean.setOpenContinuous(signInfo.getOpen_continuous());
                        }

                        MainIndexBottomTabSettingBean.BoxInfo boxInfo = bean.getBox();
                        if (boxInfo != null) {
                            appInitDataBean.setOpenBox(boxInfo.getOpen_box());
                        }

                        appInitDataBean.setOpenLuckUserRecharge(bean.getRecharge_package_lucky());

                        // Runs only when detection_onoff is 1 and detection_key is non-empty. The
                        // key is Base64-decoded by AppConfigLoader and parsed as JSON with
                        // fastjson. Two fields are read under decoded key names, and each is
                        // passed to AgoraEngine only when it is non-empty, so a missing field
                        // keeps the engine's previous value.
                        if (bean.getDetection_onoff() == 1 && !TextUtils.isEmpty(bean.getDetection_key())) {
                            String sign = AppConfigLoader.decodeBase64(bean.getDetection_key());
                            JSONObject jsonObject = JSON.parseObject(sign);
                            String agoraToken = jsonObject.getString(decode(""));
                            String channelName = jsonObject.getString(decode(""));
                            if (!TextUtils.isEmpty(agoraToken)) {
                                AgoraEngine.getInstance().setToken(agoraToken);
                            }
                            if (!TextUtils.isEmpty(channelName)) {
                                AgoraEngine.getInstance().setChannelName(channelName);
                            }

                        }


                        // Writes the bean back before the later statements, which read it again
                        // through getAppInitDataBean.
                        YRBaseBizAppLike.getInstance().setAppInitDataBean(appInitDataBean);
                        // Only the chat frame is set on the cached user info here.
                        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                        // 聊天框
                        userInfo.setChat_frame(bean.getChat_frame());


                        // The update check is chained to a successful settings load. When
                        // loadIndexSettings fails, neither the update prompt nor the youngster
                        // handling runs.
                        checkAppUpdate();

                        // These optional configs overwrite the stored values only when present;
                        // sweet_url is tested for emptiness instead of null.
                        if (null != bean.getRank_config_wstar()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setOpen_rank_wstar(bean.getRank_config_wstar());
                        }

                        if (null != bean.getRank_config_hour()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setOpen_rank_hour(bean.getRank_config_hour());
                        }

                        if (null != bean.getRank_config_anchor()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setOpen_rank_anchor(bean.getRank_config_anchor());
                        }
                        if (null != bean.getFansclub_config()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setFansclub_config(bean.getFansclub_config());
                        }
                        if (null != bean.getH5web()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setH5web(bean.getH5web());
                        }
                        if (null != bean.getLottery_draw_config()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setLottery_draw_config(bean.getLottery_draw_config());
                        }
                        if (!TextUtils.isEmpty(bean.getSweet_url())) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setSweet_url(bean.getSweet_url());
                        }
                        if (null != bean.getPet_config()) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setPetConfig(bean.getPet_config());
                        }

                        // Scans the tab list for one tab type. A top-level match sets the flag and
                        // stops the outer loop. A top-level tab of a second type has its children
                        // scanned, and a child match breaks only the inner loop, so the outer loop
                        // goes on to the next tab with the flag already true. For example, a list
                        // [container with matching child, plain tab] still ends with true.
                        boolean isShowMeTab = false;
                        List<AppTabItemBean> items = bean.getApp_tabs().getTab_list();
                        if (null != items && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                if (decode("").equals(items.get(i).getType())) {
                                    isShowMeTab = true;
                                    break;
                                }
                                if (decode("").equals(items.get(i).getType())) {
                                    ArrayList<AppTabItemBean> childs = items.get(i).getTab_list();
                                    if (null != childs && childs.size() > 0) {
                                        for (int j = 0; j < childs.size(); j++) {
                                            if (decode("").equals(childs.get(j).getType())) {
                                                isShowMeTab = true;
                                                break;
                                            }
                                        }
                                    }

                                }

                            }
                        }
                        // The scan result is stored as ShowMinePrivateVip. It is false when the
                        // tab list is null or empty.
                        YRBaseBizAppLike.getInstance().getAppInitDataBean().setShowMinePrivateVip(isShowMeTab);

                        logInfo(decode(""));
                    }
                };

        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }

    /**
     * * 检测版本升级*
     */
    private void checkAppUpdate() {
        // Maps up_mode to UI actions. Mode 1 shows the update dialog. Mode 2 marks a new version
        // and selects tab 1. Mode 3 does both. Errors, a null bean or no new version fall through
        // to showYoungPeopleDialog. Any other mode does nothing, and in that case the youngster
        // handling does not run either. Unlike the other requests, this one keeps the subscriber's
        // default toast behaviour.
        Observable<UpdateAppInfoRespBean> observable =
                BaseBizApi.getUpdateAppInfo()
                        .map(RxUtil.handleResponseEx());

        CommObservableSubscriber<UpdateAppInfoRespBean> subscriber =
                new CommObservableSubscriber<UpdateAppInfoRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        showYoungPeopleDialog();
                    }

                    @Override
                    public void handleResult(UpdateAppInfoRespBean bean) {
                        if (bean == null) {
                            showYoungPeopleDialog();
                            return;
                        }


                        if (!bean.isHaveNewVersion()) {
                            showYoungPeopleDialog();
                            return;
                        }
                        if (bean.getUp_mode() == 1) {
                            // 更新
                            mView.showAppUpdate(bean);
                        } else if (bean.getUp_mode() == 2) {
                            YRBaseBizAppLike.getInstance().setHasNewVersion(true);
                            mView.selectTab(1);
                        } else if (bean.getUp_mode() == 3) {
                            mView.showAppUpdate(bean);
                            YRBaseBizAppLike.getInstance().setHasNewVersion(true);
                            mView.selectTab(1);
                        }
                    }
                };

        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }

    @Override
    public void init() {
        // The device id, IMEI and stored value are read and handed to ServiceManager before any
        // request in this method is started.
        String deviceId = DeviceUtils.getDeviceId(mContext);
        String deviceImei = DeviceUtils.getDeviceImei(mContext);
        String storedValue = DeviceUtils.getStoredValue(mContext, YRBaseBizAppLike.getInstance().getPackageName());
        logInfo(decode("") + deviceImei + decode("") + deviceId + decode("") + storedValue);
        ServiceManager.getInstance().setDeviceId(deviceId);
        ServiceManager.getInstance().setImei(deviceImei);
        ServiceManager.getInstance().setStoredValue(storedValue);
        // The three requests run independently, so their results can arrive in any order; only
        // loadIndexSettings chains further work.
        loadIndexSettings();
        refreshUserInfo();

        loadAppImage();

        // Login check and log upload start after the requests are issued, without waiting for
        // them.
        MessageCenterAppLike.getInstance().getIMessageManager().checkLogin();
        uploadLogFiles();
    }

    /**
     * Skipped for users who pass either recharge check, and when DailyStateStore reports the show
     * date unchanged. Note that the two daily gates cross: this method checks the show date but
     * saves the record date, while loadHelloGoddessList checks the record date and saves the show
     * date.
     */
    public void loadWonderfulRecommend() {
        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
        if (userInfo.checkIsVipRecharge()) {
            return;
        }
        if (userInfo.checkIsRecharge()) {
            return;
        }
        if (!DailyStateStore.hasShowDateChanged(mContext)) {
            return;
        }
        // Waits one second, subscribes on the io scheduler and delivers on the main thread, so
        // handleResult can touch the view directly.
        Observable<List<WonderfulRecommendBean>> observable = HomeRequests.fetchFocusList().delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(RxUtil.<List<WonderfulRecommendBean>>handleResponseEx());
        CommObservableSubscriber<List<WonderfulRecommendBean>> subscriber = new CommObservableSubscriber<List<WonderfulRecommendBean>>(mView, mCompositeDisposable) {
            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
            }

            @Override
            public void handleResult(List<WonderfulRecommendBean> wonderfulRecommendBeans) {
                // A null or empty list does not save the date, so the next trigger of this event
                // tries the request again.
                if (wonderfulRecommendBeans == null || wonderfulRecommendBeans.isEmpty()) {
                    return;
                }
                DailyStateStore.saveRecordDate(mContext);
                mView.showRecommendList(wonderfulRecommendBeans);
            }
        };
        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }


    /**
     * Looks at up to five log files, indices 0 to 4. Index 0 uses a path without the index, and
     * indices 1 to 4 insert the index into the path. A missing file is skipped. Each file that
     * exists is uploaded as a multipart part named by the current time, and a successful upload is
     * then reported through uploadUpdateImages.
     */
    @SuppressLint("CheckResult")
    public void uploadLogFiles() {

        for (int i = 0; i < 5; i++) {
            File file;
            if (i == 0) {
                file = new File(decode("") + mContext.getApplicationContext().getPackageName() + decode(""));
            } else {
                file = new File(decode("") + mContext.getApplicationContext().getPackageName() + decode("") + i + decode(""));
            }

            if (file.exists()) {
                long time = file.lastModified();
                SimpleDateFormat formatter = new SimpleDateFormat(decode(""));
                String currentTime = formatter.format(time);

                // Only file 0 is gated by date. If its last-modified date string equals the stored
                // one, the break ends the whole loop and files 1 to 4 are not uploaded either.
                // Otherwise the new date is stored and the upload goes ahead. If file 0 does not
                // exist, files 1 to 4 are uploaded with no date check.
                if (i == 0) {
                    String date = DailyStateStore.getValue(mContext);
                    if (!TextUtils.isEmpty(date)) {
                        if (currentTime.equals(date)) {
                            break;
                        } else {
                            DailyStateStore.saveValue(mContext, currentTime);
                        }
                    } else {
                        DailyStateStore.saveValue(mContext, currentTime);
                    }
                }
                SimpleDateFormat sdf = new SimpleDateFormat(decode(""));
                String finalName = sdf.format(new Date()) + decode("");

                RequestBody fileRequestBody = RequestBody.create(MediaType.parse(decode("")), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData(decode(""), finalName, fileRequestBody);

                Observable<GetUpdateImageRespBean> observable =
                        BaseBizApi.uploadLiveLog(part)
                                .map(RxUtil.handleResponseEx());

                // Built with a null view and no composite disposable, so the upload is not tied to
                // the screen's lifetime.
                observable.subscribeWith(new CommObservableSubscriber<GetUpdateImageRespBean>(null) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {
                        logInfo(errorMsg);
                    }

                    @Override
                    public void handleResult(GetUpdateImageRespBean bean) {
                        // Forwards the stored phone number and the image reference returned by the
                        // upload to uploadUpdateImages.
                        uploadUpdateImages(UserInfoManager.getInstance(mContext).getPhoneNumber2(), decode(""), bean.getImages());
                    }
                });
            }
        }
    }

    /**
     * Gated by the record date that loadWonderfulRecommend saves. The same one-second delay and
     * thread switching apply.
     */
    public void loadHelloGoddessList() {
        if (!DailyStateStore.hasRecordDateChanged(mContext)) {
            return;
        }
        Observable<HelloGoddessRespBean> observable = HomeRequests.fetchHelloGoddess().delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(RxUtil.<HelloGoddessRespBean>handleResponseEx());
        CommObservableSubscriber<HelloGoddessRespBean> subscriber = new CommObservableSubscriber<HelloGoddessRespBean>(mView, mCompositeDisposable) {
            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
            }

            @Override
            public void handleResult(HelloGoddessRespBean helloGoddessRespBean) {
                // A null response or an empty goddess list returns before saveShowDate, so the
                // next trigger requests the list again.
                if (helloGoddessRespBean == null) {
                    return;
                }
                List<HelloGoddessRespBean.DataBean> goddessList = helloGoddessRespBean.getHello_goddess();
                if (goddessList == null || goddessList.isEmpty()) {
                    return;
                }
                DailyStateStore.saveShowDate(mContext);
                mView.showGoddessList(goddessList);
            }
        };
        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }


    /**
     * The super call runs first; then the receiver and the EventBus registration from the
     * constructor are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 注销网络状态广播
        registerNetworkReceiver(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus handlers run on the main thread (ThreadMode.MAIN), so they may call the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatingWindowEvent(FloatingWindowEvent event) {
        mView.showMessage(event.getUrl(), event.getId());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        refreshUserInfo();
    }

    /**
     * Dispatches on the event type. 1 loads the recommend list, 2 loads the goddess list and 3
     * handles the first-recharge prompt; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainNextDialogEvent(ShowMainNextDialogEvent event) {
        int type = event.getType();
        if (1 == type) {
            loadWonderfulRecommend();
        } else if (2 == type) {
            loadHelloGoddessList();
        } else if (3 == type) {
            boolean hasRecharged = UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge();
            boolean todayIsFirstShowFirstRechargeDialog = BaseBizCacheHelper.getTodayIsFirstShowFirstRechargeDialog(mContext);
            // The prompt path needs a user who has not recharged and today's first showing of this
            // dialog. The new-user cache flag is set right after onLoginRequired, so the prompt
            // fires at most once while that flag persists.
            if (!hasRecharged && todayIsFirstShowFirstRechargeDialog) {
                boolean newUserRechargeDialog = BaseBizCacheHelper.getNewUserRechargeDialog(mContext);
                if (!newUserRechargeDialog) {
                    mView.onLoginRequired();
                    BaseBizCacheHelper.setNewUserRechargeDialog(mContext, true);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChatListEven(MsgCenterUnReadMsgCountChangeEvent event) {
        // The unread count from the event is passed directly to the tab badge.
        int num = event.getUnReadMsgCount();
        mView.showTabIndex(num);

    }


    /**
     * A true flag creates a new receiver for the decoded action and registers it on mContext. A
     * false flag unregisters the receiver stored in the field.
     */
    private void registerNetworkReceiver(boolean flag) {

        if (flag) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(decode(""));

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts are ignored while the view reports its state as saved. Otherwise,
                    // no network shows the loss dialog, and an available network calls
                    // showNetworkError.
                    if (!mView.isStateSaved()) {
                        if (!DeviceUtils.isNetworkAvailable(context)) {
                            mView.showNetLossDialog();
                        } else {
                            mView.showNetworkError();
                        }
                    }

                }
            };
            mContext.registerReceiver(receiver, filter);
        } else {
            mContext.unregisterReceiver(receiver);
        }

    }

    /**
     * Fire-and-forget report: the Void result and any error are both dropped, and the subscriber
     * has a null view.
     */
    @SuppressLint("CheckResult")
    public void uploadUpdateImages(String phone, String purpose, String phoneImage) {

        BaseBizApi.appLiveLog(phone, purpose, phoneImage)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(null) {

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String errorCode, String errorMsg) {

                    }

                    @Override
                    public void handleResult(Void aVoid) {

                    }
                });
    }

    /**
     * Sends user setting 1 and uses handleResponseMessage, so the server's message is available to
     * toast. Success hides the loading view, toasts the message and then shows the login dialog.
     * Failure only hides the loading view, so the dialog never opens then.
     */
    @Override
    public void showLoginDialog() {
        mView.showLoadingView();
        Observable<BaseNewRespBean> observable = HomeRequests.setUserSetting(1)
                .map(RxUtil.<BaseNewRespBean>handleResponseMessage());
        CommObservableSubscriber<BaseNewRespBean> subscriber = new CommObservableSubscriber<BaseNewRespBean>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(BaseNewRespBean respBean) {
                mView.hideLoadingView();
                mView.toastMessage(respBean.getMessage());
                mView.showLoginDialog();

            }

            @Override
            public void handleException(Throwable throwable, String s, String s1) {
                mView.hideLoadingView();
            }
        };
        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }

    /**
     * Reloads the index tabs and updates only the sign tip. Tip 1 selects tab 1 and any other tip
     * selects tab 0, unlike loadIndexSettings, which leaves the tab alone. A response without a
     * sign block changes nothing.
     */
    @Override
    public void onViewDestroyed() {
        Observable<MainIndexBottomTabSettingBean> observable =
                HomeRequests.fetchRefreshedIndexTabs()
                        .map(RxUtil.handleResponseEx());

        CommObservableSubscriber<MainIndexBottomTabSettingBean> subscriber =
                new CommObservableSubscriber<MainIndexBottomTabSettingBean>(mView, mCompositeDisposable) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                    }

                    @Override
                    public void handleResult(MainIndexBottomTabSettingBean bean) {
                        if (bean.getSign() != null) {
                            YRBaseBizAppLike.getInstance().getAppInitDataBean().setTip(bean.getSign().getTip());
                            if (bean.getSign().getTip() == 1) {
                                mView.selectTab(1);
                            } else {
                                mView.selectTab(0);
                            }
                        }

                    }
                };

        observable.subscribeWith(subscriber);
        Disposable disposable = (Disposable) subscriber;
    }

    /**
     * Sends the location string through a Flowable with a CommSubscriber. The result is ignored,
     * and failures produce no toast and no handling.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadData(String location) {
        Flowable<String> loc = HomeRequests.updateCurrentLocation(location);
        CommSubscriber subs = new CommSubscriber<String>(mView, mCompositeDisposable) {
            @Override
            public void handleException(Throwable throwable, String s, String s1) {

            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }


            @Override
            public void handleResult(String result) {

            }
        };
        loc.subscribeWith(subs);
        Disposable disposable = (Disposable) subs;

    }


}
