/*
 * Drives the screen that prepares a live room: it fetches room info, starts a broadcast, and keeps
 * a working copy of the beauty settings between the view and the stored BeautySettings.
 * loadBeautyOptions fills the enabled flag, the per-option map and the filter from storage and
 * pushes each value to the view. EventBus events then edit that copy or reload it, and only
 * applyBeautySettings writes the copy back to storage. The presenter registers itself on the
 * default EventBus when built and unregisters in onDestroy, so onDestroy must be called or it
 * stays subscribed.
 */
package com.dranonor.agora.business.openliveroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveProjectBean;
import com.dranonor.agora.business.live.liveroom.LiveRoomActivity;
import com.prireren.agora.bean.BeautyFilterItem;
import com.prireren.agora.bean.BeautyOptionsItem;
import com.prireren.agora.event.ResetBeautyOptionsEvent;
import com.prireren.agora.event.UpdateBeautyOptionsEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import beauty.sdk.core.option.BeautyOption;
import beauty.sdk.core.settings.BeautySettings;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenLiveRoomPresenter2 extends YRBasePresenter<OpenLiveRoomView> implements OpenLiveRoomPresenter {

    /**
     * Cached per-option values. After loadBeautyOptions there is one entry for each BeautyOption,
     * and update events overwrite single entries.
     */
    HashMap<BeautyOption, Float> beautyOptionValues = new HashMap<>();
    private boolean beautyEnabled;
    /**
     * Null when storage has no filter or when an update event carried none; applyBeautySettings
     * then leaves the stored filter untouched.
     */
    private BeautyFilterItem selectedFilter;

    public OpenLiveRoomPresenter2(Context context, OpenLiveRoomView view) {
        super(context, view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void applyBeautySettings() {
        // Writes the cached copy back in this order: the enabled flag, then every option whose
        // value is not null, then the filter only if one is selected.
        BeautySettings.setBeautyEnabled(mContext, beautyEnabled);
        for (BeautyOption option : beautyOptionValues.keySet()) {
            Float value = beautyOptionValues.get(option);
            if (value != null) {
                BeautySettings.setOptionValue(mContext, option, value);
            }
        }
        if (selectedFilter != null) {
            BeautySettings.setFilter(mContext, selectedFilter);
        }
    }

    @Override
    public void loadBeautyOptions() {
        beautyEnabled = BeautySettings.isBeautyEnabled(mContext);
        // The cache is cleared first so that no value from an earlier load or event survives a
        // reload, for example after a ResetBeautyOptionsEvent.
        beautyOptionValues.clear();
        selectedFilter = null;
        for (BeautyOption option : BeautyOption.values()) {
            float value = BeautySettings.getOptionValue(mContext, option);
            beautyOptionValues.put(option, value);
            mView.onBeautyOptionChanged(option, value);
        }

        selectedFilter = BeautySettings.getFilter(mContext);
        if (selectedFilter != null) {
            // The filter is always reported at full intensity 1f, because no intensity is stored
            // for it.
            mView.onBeautyFilterChanged(selectedFilter, 1f);
        }
    }

    /**
     * The subscription returned by subscribe is not kept, and the CheckResult suppression covers
     * that. The loading view is hidden on both the error path and the success path.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadLiveRoomInfo() {
        mView.showLoadingView();
        // Responses pass through RxUtil.handleResponseEx before reaching the subscriber, which
        // splits them into handleException and handleResult.
        LiveRequests.getLiveRoomInfo()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<LiveProjectBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        OpenLiveRoomPresenter2.this.mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LiveProjectBean result) {
                        OpenLiveRoomPresenter2.this.mView.hideLoadingView();
                        OpenLiveRoomPresenter2.this.mView.showRoomInfo(result);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void startLive(String accessToken) {
        mView.showLoadingView();
        LiveRequests.getLiveProject(accessToken)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<LiveProjectBean>(mView) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String msg) {
                        Log.d(StringHelper.decode(""), msg);

                        OpenLiveRoomPresenter2.this.mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(LiveProjectBean result) {
                        OpenLiveRoomPresenter2.this.mView.hideLoadingView();

                        // On success, the room id, record id and Agora url go to LiveRoomActivity
                        // as extras. This page closes only after the new activity is started.
                        Intent intent = new Intent(OpenLiveRoomPresenter2.this.mContext, LiveRoomActivity.class);
                        intent.putExtra(StringHelper.decode(""), result.getRoom_id());
                        intent.putExtra(StringHelper.decode(""), result.getRecord_id());
                        intent.putExtra(StringHelper.decode(""), result.getAgora_url());
                        OpenLiveRoomPresenter2.this.mContext.startActivity(intent);

                        OpenLiveRoomPresenter2.this.mView.closeCurrPage();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates the view. A reset discards the edited copy by
     * reloading everything from storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetBeautyOptionsEvent(ResetBeautyOptionsEvent event) {
        loadBeautyOptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCameraBeautyOptions(UpdateBeautyOptionsEvent event) {
        // Only type 0 (one beauty option) and type 1 (filter) are handled, and any other type is
        // ignored. Edits stay in memory until applyBeautySettings is called.
        int type = event.getType();
        // 0: 美颜选项  1: 滤镜
        if (type == 0) {
            BeautyOptionsItem item = event.getBeautyOptionsItem();
            if (item != null) {
                beautyOptionValues.put(item.getBeautyOptionTabItem(), item.getProgress());
                mView.onBeautyOptionChanged(item.getBeautyOptionTabItem(), item.getProgress());
            }
        }
        else if (1 == type) {
            // The field is assigned before the null check, so an event without a filter clears the
            // selection without telling the view.
            selectedFilter = event.getBeautyFilterItem();
            if (selectedFilter != null) {
                mView.onBeautyFilterChanged(selectedFilter, 1f);
            }
        }
    }
}
