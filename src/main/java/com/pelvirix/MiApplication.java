/*
 * Sets up process-wide services for the app. onCreate stores the singleton, registers it on the
 * default EventBus, and configures the base business layer, its server list, the messaging client
 * and Umeng pre-init. The heavier SDK work in initSdks (crash reporting, push config, Agora and
 * the HTTP cache) waits for the first AppInitEvent. That work needs messageCenter, which onCreate
 * creates. Living-info events go to an open MainActivity, or are kept for later when none is open.
 */
package com.pelvirix;

import android.app.Activity;
import android.app.Application;
import android.net.http.HttpResponseCache;

import com.dranonor.agora.AgoraEngine;
import com.pelvirix.common.utils.AppConfigLoader;
import com.pelvirix.common.utils.DailyStateStore;
import com.pelvirix.main.bean.AppConfigBean;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.AppInitEvent;
import com.mivatia.base.environment.EnvironmentBean;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.dallazo.messagecenter.MessageCenterAppLike;
import com.dallazo.messagecenter.event.MyLivingInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.dranono.router.Router;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.tencent.bugly.crashreport.CrashReport;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.LogUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MiApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getInstance returns null before that.
     */
    private static MiApplication instance;
    /**
     * Holds the last MyLivingInfo that arrived while no MainActivity was open; read back through
     * getLivingInfo.
     */
    private MyLivingInfo livingInfo;
    private MessageCenterAppLike messageCenter;
    private boolean sdksInitialized;


    /**
     * 初始化服务器地址
     */
    private void initServers(YRBaseBizAppLike app) {
        // initServers is called only after onCreate's setDebug calls, so this debug check sees the
        // flag they set.
        AppConfigBean appConfig = AppConfigLoader.loadAppConfig(this, StringHelper.decode(""));
        List<EnvironmentBean> servers = new ArrayList<>();
        if (YRBaseBizAppLike.getInstance().isDebug()) {
            servers.addAll(appConfig.getServerDebug());
        } else { //release 环境
            servers.addAll(appConfig.getServerRelease());
        }
        app.initServer(servers);
    }


    public static MiApplication getInstance() {
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppInitEvent(AppInitEvent event) {
        if (sdksInitialized) return; // LaunchActivity posts this on every launch; the SDKs are set up once per process
        sdksInitialized = true;
        initSdks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOutEvent(LoginOutEvent event) {
        DailyStateStore.clearStore(instance);
    }

    public MyLivingInfo getLivingInfo() {
        return livingInfo;
    }

    /**
     * 初始化第三方sdk
     */
    public void initSdks() {
        LogUtils.logInfo(StringHelper.decode(""));
        //1  腾讯异常处理类
        CrashReport.initCrashReport(this, StringHelper.decode(""), false);

        //2  网易云信推送初始化
        MixPushConfig pushConfig = new MixPushConfig();
        pushConfig.hwCertificateName = StringHelper.decode("");
        pushConfig.hwAppId = StringHelper.decode("");
        pushConfig.xmCertificateName = StringHelper.decode("");
        pushConfig.xmAppId = StringHelper.decode("");
        pushConfig.xmAppKey = StringHelper.decode("");
        pushConfig.mzCertificateName = StringHelper.decode("");
        pushConfig.mzAppId = StringHelper.decode("");
        pushConfig.mzAppKey = StringHelper.decode("");
        pushConfig.vivoCertificateName = "";
        pushConfig.oppoCertificateName = StringHelper.decode("");
        pushConfig.oppoAppKey = StringHelper.decode("");
        pushConfig.oppoAppSercet = StringHelper.decode("");
        // The push config is set before messageCenter.onCreate is called. messageCenter comes from
        // onCreate, so initSdks needs onCreate to have run.
        messageCenter.setPushConfig(pushConfig);
        messageCenter.onCreate(this);


        //3 声网初始化
        AgoraEngine agoraEngine = new AgoraEngine();
        agoraEngine.init(this);
        agoraEngine.setAppId(StringHelper.decode(""));

        //5 开启cache
        try {
            File httpCacheDir = new File(getApplicationContext().getExternalFilesDir(null), StringHelper.decode(""));
            // 128 * 1024 * 1024 = 134,217,728 bytes, which fits in an int before it is widened to
            // long.
            long httpCacheSize = 128 * 1024 * 1024; // 128 MiB
            // An IOException is only logged, so SDK setup still finishes without a response cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogUtils.logInfo(StringHelper.decode(""));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before any activity starts, so the AppInitEvent posted at launch reaches this
        // object.
        EventBus.getDefault().register(this);
        Router.init(instance);

        YRBaseBizAppLike app = new YRBaseBizAppLike();
        app.onCreate(instance);
        // The second setDebug call replaces this false. The final flag is the stored debug choice
        // from BaseBizCacheHelper.
        app.setDebug(false);
        app.setDebug(BaseBizCacheHelper.getIfOpenDebug(MiApplication.this));
        app.setCloseBeauty(true);
        app.setOfficeApp(false); //是否 官方app
        app.setTouristMode(true);
        app.setPackageName(StringHelper.decode(""));
        app.setUMKey(StringHelper.decode(""));
        // Runs after the debug flag and package name are set.
        initServers(app);

        LogUtils.logInfo(StringHelper.decode(""));

        messageCenter = new MessageCenterAppLike();
        // Only the NIM client starts here. The message center's own onCreate waits for initSdks.
        messageCenter.initNIMClient(instance);

        //友盟初始化
        UMConfigure.preInit(this, StringHelper.decode(""),
                DeviceUtils.getStoredValue(this, YRBaseBizAppLike.getInstance().getPackageName()));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so this teardown does not run on
        // real devices.
        AgoraEngine.getInstance().destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLivingInfoPop(MyLivingInfo livingInfo) {
        // The first MainActivity found shows the info and the method returns. Otherwise the info
        // is stored in livingInfo.
        for (Activity activity : ActivityManage.getAllActivity()) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showLivingInfo(livingInfo);
                return;
            }
        }
        this.livingInfo = livingInfo;
    }

    public void exitApp() {
        // Only finishes the tracked activities; the process itself is not ended here.
        ActivityManage.finishAll();
    }
}
