/*
 * Holds process-wide app state in one published instance: server addresses, flags such as debug
 * and tourist mode, and the app init data. onCreate must run first, since it stores the
 * application context, publishes the instance for getInstance and registers for EventBus events.
 * After setDebug and setPackageName, initServer picks the server set from the environment list. It
 * then sets up logging and builds the network configuration passed to ServiceManager.init, which
 * the BaseBizApi calls rely on. A logout event clears stored preferences.
 */
package com.mivatia.base;

import android.content.Context;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.mivatia.base.environment.EnvironmentBean;
import com.mivatia.base.environment.EnvironmentSwitchHelper;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.mivatia.base.util.SoundManagerUtil;
import com.network.network.RequestConfig;
import com.network.network.ServiceManager;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.evdedex.tool.ChannelUtil;
import com.evdedex.tool.LogUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import serverurl.config.helper.ServerUrlHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YRBaseBizAppLike {

    /**
     * Set by onCreate. If onCreate runs on several instances, the last one becomes the instance
     * returned by getInstance.
     */
    private static YRBaseBizAppLike mApp;

    private Context mContext;
    private String mStatisticsServer; // 打点服务器地址
    private String mApiServer; // 业务服务器地址
    private String mNewApiServer; // 新业务服务器地址
    private String mH5Server; // H5服务器地址
    private String mGameLotteryServer; // 游戏彩票服务器地址
    /**
     * Must be set through setUMKey before initUMSDK, which passes it to UMConfigure.
     */
    private String mUMKey;
    /**
     * Read by initNetwork, so setPackageName must be called before initServer.
     */
    private String mPackageName;
    /**
     * Read by both initLogger and initNetwork, so it must be set before initServer.
     */
    private boolean mDebug;
    private boolean mHasNewVersion = false;
    private boolean mCloseBeauty;
    /*新老用户是否第一次注册的标识*/
    private boolean isFirstRegister = false;
    /*存储环境设定的数据*/
    private List<EnvironmentBean> mListEnvironmentBean = new ArrayList<>();
    /**
     * Created lazily by getAppInitDataBean when nothing has been set, so that getter never returns
     * null.
     */
    private AppInitDataBean mAppInitDataBean;
    /*标识是否为游客模式*/
    private boolean mTouristMode;
    private boolean mOfficeApp;

    public static YRBaseBizAppLike getInstance() {

        // Fails fast when onCreate has not yet run on any instance.
        if (mApp == null) {
            throw new RuntimeException(StringHelper.decode(""));
        }
        return mApp;
    }

    private void initLogger() {

        // Depends on mContext from onCreate and on mDebug as set at this moment.
        LogUtils.initLogger(mContext, mDebug);
    }


    /**
     * Runs on the main thread for each LoginOutEvent posted after onCreate registered this
     * instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOutEvent(LoginOutEvent event) {

        // 清除SP数据
        BaseBizCacheHelper.clearSP(mContext);
    }

    public AppInitDataBean getAppInitDataBean() {
        if (mAppInitDataBean == null) {
            mAppInitDataBean = new AppInitDataBean();
        }
        return mAppInitDataBean;
    }

    public String getAppString(int resId) {

        return mContext.getString(resId);
    }

    public Context getApplicationContext() {

        return mContext;
    }

    public String getGameLotteryServer() {
        return mGameLotteryServer;
    }

    public String getH5Server() {
        return mH5Server;
    }

    public List<EnvironmentBean> getListEnvironmentBean() {
        // Returns the internal list itself, so changes made by callers alter what this class
        // holds.
        return mListEnvironmentBean;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getUMKey() {
        return mUMKey;
    }

    public void initNetwork() {

        // Both tokens and the channel are read once here and passed into the builder below.
        String accessToken = UserInfoManager.getInstance(mContext).getAccessToken2();
        String gameAccesstoken = UserInfoManager.getInstance(mContext).getAuthorization2();
        String channel = ChannelUtil.getChannel(mContext);

        /*获取新业务服务器地址*/
        if (!TextUtils.isEmpty(ServerUrlHelper.getNewApiServer(mContext))) {
            // Non-empty values from ServerUrlHelper replace the new-API and statistics addresses
            // chosen by initServer. The API and H5 addresses are left as they are.
            mNewApiServer = ServerUrlHelper.getNewApiServer(mContext);
        }
        if (!TextUtils.isEmpty(ServerUrlHelper.getStatisticsServer(mContext))) {
            mStatisticsServer = ServerUrlHelper.getStatisticsServer(mContext);
        }

        RequestConfig.Builder builder = new RequestConfig.Builder(mContext);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.debug(mDebug);
        builder.packageName(mPackageName);
        // mApiServer serves as both host and base URL, while the new-API and statistics URLs are
        // set separately.
        builder.host(mApiServer);
        builder.baseUrl(mApiServer);
        builder.newApiUrl(mNewApiServer);
        builder.statisticsUrl(mStatisticsServer);
        builder.setAccessToken(accessToken);
        builder.setAuthorization(gameAccesstoken);
        builder.channel(channel);
        // The BaseBizApi wrappers obtain their services from ServiceManager and so depend on this
        // call having run.
        ServiceManager.init(builder.build());
    }


    public void initServer(List<EnvironmentBean> listEnvironmentBean) {

        /*保存服务器环境设定数据*/
        mListEnvironmentBean.addAll(listEnvironmentBean);

        /*初始化域名地址*/
        mApiServer = mListEnvironmentBean.get(0).getServerApi();
        // The first entry supplies the default addresses. The list must be non-empty, or get(0)
        // throws IndexOutOfBoundsException. Because addAll appends, a second call still takes its
        // defaults from the first call's first entry.
        mStatisticsServer = mListEnvironmentBean.get(0).getServerStatistics();
        mH5Server = mListEnvironmentBean.get(0).getServerH5();
        mNewApiServer = mListEnvironmentBean.get(0).getServerNewApi();

        /*优先使用保存在本地的环境设定数据*/
        String selectEnvironment = EnvironmentSwitchHelper.getSelectModuleName(mContext);

        // The saved module name overrides the defaults, and the first entry whose name matches
        // wins. Example: with entries [prod, test] and a saved name of test, the test addresses
        // are used. With no saved match, prod's addresses remain.
        for (EnvironmentBean environmentBean : mListEnvironmentBean) {
            if (!TextUtils.equals(selectEnvironment, environmentBean.getModuleName())) {
                continue;
            }

            mApiServer = environmentBean.getServerApi();
            mStatisticsServer = environmentBean.getServerStatistics();
            mH5Server = environmentBean.getServerH5();
            mNewApiServer = environmentBean.getServerNewApi();
            break;
        }
        // Logging and network are set up only after the addresses are final, because initNetwork
        // reads them.
        initLogger();
        initNetwork();
    }


    public void initUMSDK(String channel) {

        // Requires mUMKey from setUMKey and mContext from onCreate.
        UMConfigure.init(mContext, mUMKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }


    public boolean isCloseBeauty() {
        return mCloseBeauty;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public boolean isFirstRegister() {
        return isFirstRegister;
    }

    public boolean isHasNewVersion() {
        return mHasNewVersion;
    }

    public boolean isOfficeApp() {
        return mOfficeApp;
    }

    public boolean isTouristMode() {
        return mTouristMode;
    }

    public void onCreate(Context context) {

        // The application context is kept instead of the one passed in, so an Activity given as
        // context is not retained.
        mContext = context.getApplicationContext();
        mApp = this;
        // This registration is what lets LoginOutEvent receive events. Calling onCreate twice on
        // the same instance makes EventBus throw, because that subscriber is already registered.
        EventBus.getDefault().register(this);
        SoundManagerUtil.initInstance(mContext);
    }


    public void setAppInitDataBean(AppInitDataBean appInitDataBean) {
        mAppInitDataBean = appInitDataBean;
    }

    public void setCloseBeauty(boolean closeBeauty) {
        mCloseBeauty = closeBeauty;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setFirstRegister(boolean firstRegister) {
        /*新老用户是否第一次注册的标识*/
        isFirstRegister = firstRegister;
    }

    public void setGameLotteryServer(String gameLotteryServer) {
        mGameLotteryServer = gameLotteryServer;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        mHasNewVersion = hasNewVersion;
    }

    public void setOfficeApp(boolean officeApp) {
        mOfficeApp = officeApp;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setTouristMode(boolean touristMode) {
        mTouristMode = touristMode;
    }

    public void setUMKey(String UMKey) {
        mUMKey = UMKey;
    }
}
