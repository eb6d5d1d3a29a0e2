/*
 * Passes every live-room and lifecycle call from the host activity to one PortraitLiveManager
 * built from that activity, so the activity never calls the manager directly. onNewIntent is the
 * only gated call: it reaches the manager only while the portrait flag is set. setPortrait changes
 * that flag, which starts as true. Because the manager is created in the constructor, the proxy
 * must be built before any forwarded call.
 */
package com.dranonor.agora.business.live.livebase;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveTaskBean;

import java.util.List;

public class LiveProxy implements LivePlayListener {

    /**
     * Created once and used for the proxy's whole life; every method here delegates to it.
     */
    private PortraitLiveManager mPortraitLiveManager;

    /**
     * Read only by onNewIntent; no other call depends on it.
     */
    private boolean mIsPortrait = true;

    public LiveProxy(Activity activity) {
        mPortraitLiveManager = new PortraitLiveManager(activity);
    }

    /**
     * Only records the flag; nothing is forwarded to the manager.
     */
    public void setPortrait(boolean portrait) {
        mIsPortrait = portrait;

    }

    @Override
    public void onAdd(LiveItemBean data) {
        mPortraitLiveManager.onAdd(data);
    }

    @Override
    public void onRemove() {
        mPortraitLiveManager.onRemove();
    }

    @Override
    public ViewGroup getRootView() {
        return mPortraitLiveManager.getRootView();
    }

    @Override
    public void getLiveRoomTask(List<LiveTaskBean> tasks) {
        mPortraitLiveManager.getLiveRoomTask(tasks);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mPortraitLiveManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRestart() {
        mPortraitLiveManager.onRestart();
    }

    @Override
    public void onStart() {
        mPortraitLiveManager.onStart();
    }

    @Override
    public void onResume() {
        mPortraitLiveManager.onResume();
    }

    @Override
    public void onPause() {
        mPortraitLiveManager.onPause();
    }

    @Override
    public void onStop() {
        mPortraitLiveManager.onStop();
    }

    @Override
    public void onDestroy() {
        mPortraitLiveManager.onDestroy();
    }

    @Override
    public void showLiveCover(LiveItemBean bean) {
        mPortraitLiveManager.showLiveCover(bean);
    }

    @Override
    public void showPetDialog() {
        mPortraitLiveManager.showPetDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mPortraitLiveManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPortraitLiveManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        mPortraitLiveManager.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // With the flag false the new intent is dropped rather than passed on.
        if (mIsPortrait) {
            mPortraitLiveManager.onNewIntent(intent);
        }
    }


}
