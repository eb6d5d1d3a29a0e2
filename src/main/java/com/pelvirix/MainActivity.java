/*
 * Hosts the main screen for a logged-in user: if nobody is logged in it routes elsewhere and
 * finishes, otherwise it builds the tab manager, cover view, floating live window and popup queue
 * once and lets the presenter drive them through the view callbacks. Startup runs through
 * handleIntent, which switches to the requested tab, calls presenter init, then requests
 * permissions. The permission result leads to initLocation, which calls loadData with a
 * latitude/longitude string or with null. Most presenter callbacks forward results into the popup
 * queue or the tab badges, while a chain of one-second timers cycles anchors through the tips
 * banner.
 */
package com.pelvirix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvirix.main.contract.HomePresenter;
import com.pelvirix.main.contract.MainPresenter;
import com.pelvirix.main.contract.MainView;
import com.pelvirix.feature.main.contract.tab.MainTab;
import com.pelvirix.live.floating.MainTabManager;
import com.pelvirix.ui.main.home.floating.FloatingLiveView;
import com.pelvirix.live.floating.NoDisturbCoverView;
import com.pelvirix.home.popup.NetLossDialogFragment;
import com.pelvirix.home.popup.PopupQueue;
import com.pelvirix.common.utils.LocationHelper;
import com.pelvirix.common.utils.RechargeDialogScheduler;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.permission.RxPermissions;
import com.mivatia.base.util.RouterUtil;
import com.dallazo.messagecenter.event.MyLivingInfo;
import com.mjaa.aajm.R;
import com.netease.nim.uikit.support.permission.BaseMPermission;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.loading.LoadingView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MainActivity extends YRBaseActivity<HomePresenter> implements MainView {
    /**
     * These extra keys are shared by onNewIntent, handleIntent and onSaveInstanceState, so a saved
     * tab type is read back under the same key.
     */
    public static final String EXTRA_LINK = StringHelper.decode("");
    public static final String EXTRA_TYPE = StringHelper.decode("");
    public static final String EXTRA_PARAM = StringHelper.decode("");
    private MainTabManager tabManager;
    private PopupQueue mainPanel;
    private NoDisturbCoverView coverView;
    private LoadingView loadingView;
    /**
     * Time in milliseconds of the last back press that did not exit; it starts at 0, so the first
     * press only records the time.
     */
    private long lastBackPressTime;
    private FloatingLiveView floatingWindow;
    private LinearLayout tipsLayout;
    private ImageView avatarView;
    private TextView nicknameView;
    /**
     * Consumed from the front by showNextAnchor; each shown entry is removed, so the list shrinks
     * until it is empty.
     */
    private List<MyLivingInfo.LivingInfo> anchorList;
    /**
     * The anchor last taken from anchorList; the tips click handler opens a route with its record
     * id.
     */
    private MyLivingInfo.LivingInfo currentAnchor;

    /**
     * Requested all at once by checkPermissionsAndInit, and passed again to the denied-permission
     * check.
     */
    private static final String[] PERMISSIONS = {
            StringHelper.decode(""),
            StringHelper.decode(""),
            StringHelper.decode(""),
            StringHelper.decode(""),
            StringHelper.decode(""),
            StringHelper.decode(""),
            StringHelper.decode("")
    };

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_index;
    }

    @Override
    protected HomePresenter initPresenter() {
        // MainPresenter receives this activity twice, once as context and once as the MainView it
        // calls back.
        return new MainPresenter(this, this);
    }

    /**
     * 检查权限 并初始化数据
     */
    @SuppressLint("CheckResult")
    private void checkPermissionsAndInit() {
        // The emitted Boolean is true only when every requested permission is granted; otherwise a
        // toast is shown and the denied list decides whether location can still be used.
        new RxPermissions(mContext)
                .request(PERMISSIONS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initLocation();

                        } else {
                            toastMessage(StringHelper.decode(""));
                            List<String> deniedPermissionList = BaseMPermission.getDeniedPermissions(mContext, PERMISSIONS);

                            // If the one permission checked here was granted, location setup runs
                            // anyway; if it was denied, data loads once with a null location.
                            if (!(deniedPermissionList.contains(StringHelper.decode(""))))
                                initLocation();
                            else {
                                mPresenter.loadData(null);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isStateSaved() {
        // Delegates to the support fragment manager so callers can avoid committing dialogs after
        // state has been saved.
        return getSupportFragmentManager().isStateSaved();
    }

    @Override
    public void refreshContent() {
        mainPanel.enqueueRoute();
    }


    /**
     * 初始化定位并加载数据
     */
    public void initLocation() {
        // With no cached fix, data loads at once with a null location and a fresh fix is
        // requested; when that fix arrives, loadData runs a second time with coordinates.
        final Location lastLocation = LocationHelper.getLastLocation(this);
        if (lastLocation == null) {
            mPresenter.loadData(null);

            LocationManager locationManager = (LocationManager) getSystemService(StringHelper.decode(""));
            // The request is made only if the named provider is enabled; otherwise the
            // null-location load is the only one.
            if (locationManager.isProviderEnabled(StringHelper.decode(""))) {
                LocationHelper.requestLocation(this, StringHelper.decode(""), new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(Location location) {
                        if (location != null) {
                            // The string is the latitude, then a separator, then the longitude,
                            // with both doubles turned into text.
                            String locationStr = location.getLatitude() + StringHelper.decode("") + location.getLongitude();
                            mPresenter.loadData(locationStr);
                            // Updates are removed only after a non-null fix, so a null callback
                            // leaves the request active.
                            LocationHelper.removeLocationUpdates(mContext);
                        }
                    }
                });
            }
        } else {
            // A cached fix loads data once, straight away, and no new location request is made.
            String locationStr = lastLocation.getLatitude() + StringHelper.decode("") + lastLocation.getLongitude();
            mPresenter.loadData(locationStr);
        }
    }

    @Override
    public void showNetworkError() {
        // Dismisses the net-loss dialog only if showNetLossDialog has already created one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLoginRequired() {
        mainPanel.enqueueExtraRoute();
    }

    /**
     * Created lazily and reused, so repeated net-loss calls show the same fragment instance.
     */
    private NetLossDialogFragment dialog;

    @Override
    public void showNetLossDialog() {
        if (dialog == null) {
            dialog = new NetLossDialogFragment();
        }
        // The dialog goes on the top activity's fragment manager, which need not be this one; if
        // the top activity is not a FragmentActivity, nothing is shown.
        Activity lastActivity = ActivityManage.getLastActivity();
        if (lastActivity instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) lastActivity).getSupportFragmentManager(), NetLossDialogFragment.class.getSimpleName());
        }

    }

    @Override
    public void showBanner() {
        // coverView stays null until handleIntent has run, hence the check.
        if (coverView != null) {
            coverView.showCover();
        }
    }

    @Override
    public void hideLoadingDialog() {
        mainPanel.enqueueYoungPeopleTip();
    }

    @Override
    public void showLoginDialog() {
        if (coverView != null) {
            coverView.hideCover();
        }

    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 600 ms exit the app. For example, presses at t=1000 and t=1400 differ
        // by 400 and exit, while t=1000 then t=1700 differ by 700 and only reset the timestamp.
        // super is not called, so a back press never simply finishes this activity.
        if (currentTime - lastBackPressTime < 600) {
            MiApplication.getInstance().exitApp();
        } else {
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mainPanel is null when the activity finished early for a logged-out user.
        if (mainPanel != null) {
            mainPanel.clearAll();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String type = intent.getStringExtra(EXTRA_TYPE);
        String param = intent.getStringExtra(EXTRA_PARAM);
        // When the new intent names no tab type, the current tab's type is written back into the
        // intent, so handleIntent reselects the same tab. The param is put back as it was read. If
        // tabManager does not exist yet, the extras are left unchanged.
        if (TextUtils.isEmpty(type)) {

            if (tabManager != null) {
                MainTab currentTab = tabManager.getCurrentTab();
                if (currentTab != null) {
                    type = currentTab.getType();
                }
                intent.putExtra(EXTRA_TYPE, type);
                intent.putExtra(EXTRA_PARAM, param);
            }
        }
        // Passing a null bundle makes handleIntent use the intent extras.
        handleIntent(intent, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (floatingWindow != null) {
            floatingWindow.pausePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume the popup queue is told a dialog has closed, and then the next queued popup is
        // shown.
        if (mainPanel != null) {
            mainPanel.onDialogClosed();
            mainPanel.showNext();
        }

        if (floatingWindow != null) {
            floatingWindow.resumePlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabManager != null) {
            MainTab currentTab = tabManager.getCurrentTab();
            if (currentTab != null) {
                // Only the tab type is saved; EXTRA_PARAM is not written here, so a restored
                // bundle yields a null param.
                outState.putString(EXTRA_TYPE, currentTab.getType());
            }
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // Logged-out users are routed away, and this activity finishes before any view or
        // presenter setup, so the later fields stay null.
        if (!UserInfoManager.getInstance(this).isLoggedIn()) {
            Router.getInstance().match(StringHelper.decode("")).navigate(this);
            finish();
            return;
        }

        loadingView = (LoadingView) findViewById(R.id.loading_init);

        // If the application already holds living info, the anchor banner starts before the intent
        // is handled.
        MyLivingInfo livingInfo = MiApplication.getInstance().getLivingInfo();
        if (livingInfo != null) {
            showLivingInfo(livingInfo);
        }
        handleIntent(getIntent(), savedInstanceState);
    }

    @Override
    public void showInitFailedView(String message) {
        // The retry button reruns presenter init only, not the permission and location steps.
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }


    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void selectTab(int flag) {
        // Writes the flag as the badge count of the Personal tab.
        tabManager.setBadgeCount(MainTab.Personal, flag);
    }

    @Override
    public void showTabIndex(int websocketMessageCount) {
        tabManager.setBadgeCount(MainTab.Message, websocketMessageCount);
    }

    public void showLivingInfo(MyLivingInfo livingInfo) {
        // The views are looked up on every call and kept in fields for the timer callbacks in
        // showNextAnchor.
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        avatarView = (ImageView) tipsLayout.findViewById(R.id.avatar);
        nicknameView = (TextView) tipsLayout.findViewById(R.id.tv_name);
        String msg = livingInfo.getMsg();
        TextView desView = (TextView) tipsLayout.findViewById(R.id.tv_des);
        desView.setText(msg);
        // showNextAnchor removes entries from the list that getAnchor returns.
        anchorList = livingInfo.getAnchor();
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteBuilder router = Router.getInstance().match(StringHelper.decode(""));
                // Passes the record id of the anchor currently shown as a string extra; CLEAR_TOP
                // brings an existing instance of the target activity forward by clearing what sits
                // above it.
                router.withString(StringHelper.decode(""), String.valueOf(currentAnchor.getRecord_id()));
                router.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.navigate(mContext);
            }
        });
        showNextAnchor();
    }

    private void showNextAnchor() {
        // The recursion ends when the list is empty, and a null entry also ends the cycle.
        if (anchorList.size() == 0) {
            return;
        }
        currentAnchor = anchorList.remove(0);
        if (currentAnchor == null) return;
        // 主线程运行
        // 延时执行 S
        Observable
                .timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each anchor appears after a one-second wait and stays for one second
                        // before the next is taken; for example, three anchors take about six
                        // seconds in all.
                        tipsLayout.setVisibility(View.VISIBLE);
                        nicknameView.setText(currentAnchor.getNickname());
                        ImageLoader.loadWithPlaceholder(mContext, currentAnchor.getAvatar(), avatarView);
                        // 延时执行 S
                        Observable
                                .timer(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        tipsLayout.setVisibility(View.GONE);
                                        // Hides the banner, then takes the next anchor on the main
                                        // thread.
                                        showNextAnchor();
                                    }
                                });
                    }
                });

    }

    @Override
    public void showRecommendList(List<WonderfulRecommendBean> recommendList) {
        // Recommendation, greeting and update results are handed to the popup queue instead of
        // being shown here.
        mainPanel.enqueueRecommendDialog(recommendList);
    }

    @Override
    public void showGoddessList(List<HelloGoddessRespBean.DataBean> goddessList) {
        mainPanel.enqueueSayHello(goddessList);
    }

    @Override
    public void showMessage(String roomCode, String thumbUrl) {
        // The floating window exists only after handleIntent, so earlier calls are ignored.
        if (floatingWindow != null) {
            floatingWindow.showLive(roomCode, thumbUrl);
        }
    }

    private void handleIntent(Intent intent, Bundle bundle) {
        String link = intent.getStringExtra(EXTRA_LINK);
        String type = intent.getStringExtra(EXTRA_TYPE);
        String param = intent.getStringExtra(EXTRA_PARAM);

        // A saved bundle overrides both type and param from the intent, even when it holds no
        // value for them.
        if (bundle != null) {
            type = bundle.getString(EXTRA_TYPE);
            param = bundle.getString(EXTRA_PARAM);
        }

        if (!TextUtils.isEmpty(link)) {
            // The link is routed before the helper views below are created.
            RouterUtil.clickMenuLink(this, link);
        }

        // Each helper is created only once; later calls from onNewIntent reuse the existing
        // instances.
        if (tabManager == null) {
            tabManager = new MainTabManager(this, mPresenter);
        }

        if (coverView == null) {
            FrameLayout container = (FrameLayout) findViewById(R.id.fl_cover);
            coverView = new NoDisturbCoverView(this, container, this, mPresenter);
        }

        if (floatingWindow == null) {
            FrameLayout container = (FrameLayout) findViewById(R.id.fl_floating_window);
            floatingWindow = new FloatingLiveView(this, container);
        }

        if (mainPanel == null) {
            mainPanel = new PopupQueue(this, this, mPresenter);
        }

        // An empty type leaves the current tab unchanged.
        if (!TextUtils.isEmpty(type)) {
            tabManager.switchTab(MainTab.getInstanceByType(type), param);
        }

        // Init and the permission check run on every call, so each new intent triggers a fresh
        // init and permission request.
        mPresenter.init();

        // The recharge check is scheduled only after a first registration.
        if (YRBaseBizAppLike.getInstance().isFirstRegister()) {
            RechargeDialogScheduler.getInstance().scheduleCheck(this);
        }
        checkPermissionsAndInit();
    }

    @Override
    public void setTabs(MainIndexBottomTabSettingBean.AppTabListInfo tabList) {
        // Tab settings from the presenter go to the tab manager built in handleIntent.
        tabManager.applyTabInfo(tabList);
    }

    @Override
    public void showAppUpdate(UpdateAppInfoRespBean appInfoRespBean) {
        mainPanel.enqueueUpdate(appInfoRespBean);
    }
}
