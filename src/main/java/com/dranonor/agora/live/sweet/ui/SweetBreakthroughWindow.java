/*
 * Drives a small floating window that plays a video stream muted inside liveLayout and can open a
 * route when tapped. bgLayout is shown or hidden as playback resumes, pauses or stops, and player
 * events change it as well. Some events also pause playback or hide the window. showAndPlay
 * resumes, shows the window, stores the link and then attaches and starts the stream. close stops
 * playback and hides the window. releasePlayer stops and releases the player for good but leaves
 * the window's visibility unchanged.
 */
package com.dranonor.agora.live.sweet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.evdedex.tool.LogUtils;

public class SweetBreakthroughWindow extends YRBaseViewHelper<YRBaseActivity> {
    private RelativeLayout liveLayout, bgLayout;
    private TextView descView;
    private VideoPlayerWrapper player;
    /**
     * The empty default means taps do nothing until showAndPlay supplies a non-empty link.
     */
    private String linkUrl = "";
    /**
     * Fixed when the window is constructed. When true, taps never navigate or close the window.
     */
    private boolean clickDisabled;

    public SweetBreakthroughWindow(YRBaseActivity rootActivity, ViewGroup rootViewGroup, boolean clickDisabled) {
        super(rootActivity, rootViewGroup);
        this.clickDisabled = clickDisabled;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_layout_sweet_breakthrough_window_view;
    }

    @Override
    protected void initView() {
        liveLayout = mRootView.findViewById(R.id.rl_live);
        bgLayout = mRootView.findViewById(R.id.rl_bg);
        descView = mRootView.findViewById(R.id.tv_desc);
        // The player is created once here and is reused by every later showAndPlay call until
        // releasePlayer.
        player = new VideoPlayerWrapper(mActivity);
        player.setRenderMode(0);
        player.setMute(true);
        player.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Events not listed here are ignored.
                switch (event) {
                    case -2301:
                        // network disconnected: log, stop playback and hide the window
                        LogUtils.logInfo(StringHelper.decode(""));
                        stopPlayback();
                        hide();
                        break;
                    case 2004:
                    case 2013:
                        // Either of these two events makes the background visible.
                        bgLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2006:
                        // Pauses and hides the background but leaves the window showing.
                        stopPlayback();
                        break;
                }
            }
        });

        liveLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(linkUrl) && !clickDisabled) {
                // The window is closed before navigating, so the stream stops instead of playing
                // on behind the new route.
                close();
                AppNavigator.openRouteWithValueA(mActivity, linkUrl);
            }
        });
    }

    public void showAndPlay(String url, String linkUrl) {
        // Resuming first undoes an earlier stopPlayback, both the player pause and the hidden
        // background, before the new stream is attached.
        resumePlayback();
        show();
        this.linkUrl = linkUrl;
        player.attachAndPlay(liveLayout, url);
    }

    /**
     * Pauses rather than stops, so resumePlayback can continue the same player.
     */
    public void stopPlayback() {
        if (player != null) {
            player.pause();
        }
        bgLayout.setVisibility(View.INVISIBLE);
    }

    public void resumePlayback() {
        if (player != null) {
            player.resume();
        }
        bgLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the player instead of pausing it and also hides the window, unlike stopPlayback.
     */
    public void close() {
        if (player != null) {
            player.stop();
        }
        bgLayout.setVisibility(View.INVISIBLE);
        hide();
    }

    public void setDescription(String desc, String playSource) {
        descView.setText(desc);
        // Calling equals on the constant means a null playSource falls to the 9sp branch. Only an
        // exact match gets 8sp.
        if (StringHelper.decode("").equals(playSource)) {
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        } else {
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        }
    }

    /**
     * Stops the player before releasing it. The window is not hidden here, so callers hide it
     * separately if needed.
     */
    public void releasePlayer() {
        bgLayout.setVisibility(View.INVISIBLE);
        if (player != null) {
            player.stop();
            player.release();
        }
    }
}
