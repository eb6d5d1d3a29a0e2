/*
 * Loads the user screen's data through a two-step request chain, passes level info and user index
 * data to UserInfoView, and rebuilds the function-entry list from that data and app-wide flags.
 * init does the first load with its own loading and failure views. Later loads go through
 * refreshData, which runs only after init has succeeded; onResume starts it when a
 * RefreshUserInfoEvent arrived or the last refresh is more than ten seconds old. The presenter
 * registers with EventBus when built and unregisters in onDestroyView. updateSetting sends the
 * no-disturb choice on its own request, and only one user-info chain is kept alive at a time.
 */
package com.miroza.userinfo.mine;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.evdedex.tool.LogUtils;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.pelvora.usermanager.event.RefreshUserInfoEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.model.FunctionItem;
import com.miroza.userinfo.model.FunctionType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class UserInfoPresenter extends YRBasePresenter<UserInfoView>  implements UserInfoPresenterContract {

    /**
     * Set only when init's load succeeds; until then refreshData returns at once, so resumes and
     * events cannot start a refresh before the first data is shown.
     */
    private boolean loaded;
    /**
     * Raised by RefreshUserInfoEvent or by a stale onResume, and cleared only by a successful
     * refresh, so a failed refresh is tried again on the next resume.
     */
    private boolean needRefresh;
    /**
     * Written only on refresh success, not by init, so it stays 0 after the first load and the
     * first onResume after init always counts as stale.
     */
    private long lastRefreshTime;

    /**
     * Reused across loads: showUserInfo clears and refills this same instance and hands it to the
     * view each time.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();
    /**
     * Subscriber of the latest requestUserInfo chain, kept so a new request can dispose of the one
     * still in flight.
     */
    private Disposable disposable;

    public UserInfoPresenter(Context context, UserInfoView view) {
        super(context, view);
        // Pairs with unregister in onDestroyView; both @Subscribe methods receive their events on
        // the main thread.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintWindow(RefreshHintEvent refreshHintEvent){
        mView.hintWindow();
    }

    @Override
    public void init() {
        LogUtils.logInfo(StringHelper.decode(""));
        mView.showInitLoadingView();
        // Errors are not toasted here; the failure view shows resMsg instead.
        requestUserInfo(new CommObservableSubscriber<UserInfoIndexData>(mView) {
            @Override
            public void handleException(Throwable e, String resCode, String resMsg) {
                LogUtils.logInfo(StringHelper.decode(""));
                UserInfoPresenter.this.mView.showInitFailedView(resMsg);
            }

            @Override
            public void handleResult(final UserInfoIndexData userInfoIndexData) {
                LogUtils.logInfo(StringHelper.decode(""));
                UserInfoPresenter.this.mView.hideInitLoadingView();
                UserInfoPresenter.this.mView.showUserInfo(userInfoIndexData);
                showUserInfo(userInfoIndexData);
                // Set after the view is filled, so refreshData is enabled only once an initial
                // result exists.
                UserInfoPresenter.this.loaded = true;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event){
        // Only flags the need; the reload waits for the next onResume.
        needRefresh = true;
    }

    @Override
    public void refreshData() {
        if (!loaded) return;
        LogUtils.logInfo(StringHelper.decode(""));
        // Failures are silent: no toast, no view change, and needRefresh and lastRefreshTime keep
        // their values.
        requestUserInfo(new CommObservableSubscriber<UserInfoIndexData>(mView,mCompositeDisposable) {
            @Override
            public void handleException(Throwable e, String resCode, String resMsg) {
                LogUtils.logInfo(StringHelper.decode(""));
            }

            @Override
            public void handleResult(UserInfoIndexData userInfoIndexData) {
                LogUtils.logInfo(StringHelper.decode(""));
                UserInfoPresenter.this.mView.showUserInfo(userInfoIndexData);
                needRefresh = false;
                lastRefreshTime = System.currentTimeMillis();
                showUserInfo(userInfoIndexData);
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        });
    }

    @Override
    public void updateSetting(final boolean noDisturb) {
        mView.showLoadingView();
        // noDisturb true sends type 2 and false sends type 1; the result callback maps 2 back to
        // true.
        final int requestType = noDisturb ? 2 : 1;
        Observable<BaseNewRespBean> observable = UserInfoApi.setUserSettingById(requestType).map(RxUtil.<BaseNewRespBean>handleResponseMessage());
        CommObservableSubscriber subscriber = new CommObservableSubscriber<BaseNewRespBean>(mView,mCompositeDisposable) {
            @Override
            public void handleException(Throwable e, String resCode, String resMsg) {
                // On failure only the loading view is hidden and onSettingUpdated is not called,
                // so the view keeps its previous setting.
                UserInfoPresenter.this.mView.hideLoadingView();
            }

            @Override
            public void handleResult(BaseNewRespBean baseRespBean) {
                UserInfoPresenter.this.mView.hideLoadingView();
                UserInfoPresenter.this.mView.onSettingUpdated(requestType == 2);
                UserInfoPresenter.this.mView.toastMessage(baseRespBean.getMessage());
            }
        };
        observable.subscribe(subscriber);
    }

    @Override
    public void onResume() {
        LogUtils.logInfo(StringHelper.decode(""));
        // refresh again when the last refresh is more than 10 seconds old
        if (System.currentTimeMillis() - lastRefreshTime > 10000){
            needRefresh = true;
        }
        if (needRefresh){
            // refreshData still returns early before init succeeds, so needRefresh stays set until
            // a refresh can run.
            refreshData();
        }
    }

    /**
     * Rebuilds the entry list in a fixed display order; which entries appear depends on the user's
     * roles and statuses and on app-wide flags.
     */
    private void showUserInfo(UserInfoIndexData userInfoIndexData){
        functionItems.clear();
        // user_roles 3 hides VIP; any other role shows it when the init data allows. For example,
        // role 3 with audio_status 1 gets no VIP but still gets MYCALL below.
        if (userInfoIndexData.getUser_roles() != 3) {
            if (YRBaseBizAppLike.getInstance().getAppInitDataBean().isShowMinePrivateVip())
                functionItems.add(new FunctionItem(FunctionType.VIP,false));
        }
        if (userInfoIndexData.getAudio_status() == 1 || userInfoIndexData.getVideo_status() == 1 || userInfoIndexData.getUser_roles() != 3)
            functionItems.add(new FunctionItem(FunctionType.MYCALL,false));
        functionItems.add(new FunctionItem(FunctionType.BAG,false));
        boolean show = YRBaseBizAppLike.getInstance().getAppInitDataBean().getTip() == 1;
        // WELFARE is always listed; its checked flag, drawn as a dot by the adapter, is on when
        // tip is 1.
        functionItems.add(new FunctionItem(FunctionType.WELFARE,show));
        if (userInfoIndexData.getLive_status() == 1)
            functionItems.add(new FunctionItem(FunctionType.OPENLIVE,false));
        // ANCHOR is listed for every role except 1.
        if (userInfoIndexData.getUser_roles() !=1)
            functionItems.add(new FunctionItem(FunctionType.ANCHOR,false));
        functionItems.add(new FunctionItem(FunctionType.LEVEL,false));
        if (!YRBaseBizAppLike.getInstance().isCloseBeauty())
            functionItems.add(new FunctionItem(FunctionType.BEAUTY,false));
        functionItems.add(new FunctionItem(FunctionType.PRIVILEGE,false));

        // is_disturb 2 or 3 picks the selected icon; any other value picks the unselected one.
        int iconResId = userInfoIndexData.getIs_disturb() == 2 || userInfoIndexData.getIs_disturb() == 3 ? R.mipmap.userinfo_star_icon_nodisturb_select : R.mipmap.userinfo_star_icon_nodisturb_unselect;
        FunctionType type = FunctionType.NODISTURB;
        // This changes the object held by FunctionType.NODISTURB, which every user of that field
        // shares, so the icon stays set there until the next rebuild.
        type.setResId(iconResId);
        functionItems.add(new FunctionItem(type,false));
        functionItems.add(new FunctionItem(FunctionType.SERVICE,false));
        functionItems.add(new FunctionItem(FunctionType.FEEDBACK,false));
        // SYSTEM carries a dot when the app has a new version flagged.
        functionItems.add(new FunctionItem(FunctionType.SYSTEM,YRBaseBizAppLike.getInstance().isHasNewVersion()));
        if (YRBaseBizAppLike.getInstance().isDebug())
            functionItems.add(new FunctionItem(FunctionType.WEBVIEWTEST,false));
        mView.showFunctionList(functionItems);
    }
    // loads the level info first, then the user index data
    private void requestUserInfo(CommObservableSubscriber<UserInfoIndexData> subscriber){
        // Disposing of the previous chain first keeps one load in flight, so a superseded response
        // is not delivered over newer data.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // Each handleResponseEx mapping turns a response into its payload; if the home-data step
        // errors, the index request is never made and the error goes to the subscriber.
        UserInfoApi.getHomeData().map(RxUtil.<UserLevelInfo>handleResponseEx())
                .flatMap(new Function<UserLevelInfo, ObservableSource<BaseNewRespBean<UserInfoIndexData>>>() {
                    @Override
                    public ObservableSource<BaseNewRespBean<UserInfoIndexData>> apply(@NotNull UserLevelInfo userLevelInfo) throws Exception {
                        LogUtils.logInfo(StringHelper.decode(""));
                        // Level info is shown as soon as it arrives, before the index request is
                        // sent, so it can appear even if the second request then fails.
                        mView.showLevelInfo(userLevelInfo);
                        return UserInfoApi.getUserInfoIndex();
                    }
                }).map(RxUtil.<UserInfoIndexData>handleResponseEx())
                .subscribe(subscriber);
        // Assigned after subscribe, so the next call can dispose of this chain.
        disposable = subscriber;
    }


}
