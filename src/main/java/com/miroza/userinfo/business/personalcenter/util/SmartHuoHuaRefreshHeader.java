/*
 * Supplies a pull-to-refresh header view: it inflates a layout holding one ImageView, scales that
 * image with pull progress, swaps in a frame animation when refreshing starts and stops it when
 * the refresh finishes. The animationDrawable field is set only in onStateChanged's Refreshing
 * case and read in onFinish, so onFinish does nothing if refreshing never began. Several callbacks
 * are left empty.
 */
package com.miroza.userinfo.business.personalcenter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.miroza.userinfo.R;

@SuppressLint({"RestrictedApi"})
public class SmartHuoHuaRefreshHeader extends LinearLayout implements RefreshHeader {
    private AnimationDrawable animationDrawable;
    private ImageView refreshImage;

    public SmartHuoHuaRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartHuoHuaRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Both shorter constructors funnel here. Inflating with this as the root attaches the layout
    // to this LinearLayout, so the returned view is this header and the lookup finds its image.
    public SmartHuoHuaRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.userinfo_layout_smart_refresh_header, this);
        refreshImage = view.findViewById(R.id.iv_refresh_header);
    }

    @Override
    public int onFinish(RefreshLayout refreshKernel, boolean success) {
        // Stops only a running animation; before the first refresh the field is still null and the
        // check skips it.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        return 0;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPulling(float percent, int offset, int height, int bottomHeight) {
        // Below 1, the image scales with the pull fraction, e.g. percent 0.4 draws it at 40% size.
        // At 1 or more it is clamped to full size, so pulling further never enlarges it.
        if (percent < 1) {
            refreshImage.setScaleX(percent);
            refreshImage.setScaleY(percent);
        }
        if (percent >= 1.0) {
            refreshImage.setScaleX(1.0f);
            refreshImage.setScaleY(1.0f);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int bottomHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int refreshHeight, int maxDragHeight) {
    }

    @Override
    public void onInitialized(RefreshKernel layout, int offset, int finalOffset) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        // Returns this header itself as the view the refresh layout displays.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, com.scwang.smartrefresh.layout.constant.RefreshState oldState, com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // Entering the pull state resets the image to a static resource, replacing any
                // animation left from an earlier refresh.
                refreshImage.setImageResource(R.mipmap.loading_00);
                break;
            case Refreshing:
                refreshImage.setImageResource(R.drawable.uikit_bg_refresh_loading);
                // The cast requires that resource to produce an AnimationDrawable; any other
                // drawable type throws a ClassCastException here.
                animationDrawable = (AnimationDrawable) refreshImage.getDrawable();
                animationDrawable.start();
                break;
            default:
                break;
        }
    }
}
