package com.miroza.userinfo.business.personalcenter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.jjmjaaajm.maajaamjmmm_2;
import com.scwang.smartrefresh.layout.jmjjjmaa.jaaajajmjma_2;
import com.scwang.smartrefresh.layout.jmjjjmaa.jaamjaajmaajm_2;
import com.scwang.smartrefresh.layout.jmjjjmaa.maamaaammaa_2;
import com.miroza.userinfo.R;

@SuppressLint({"RestrictedApi"})
public class SmartHuoHuaRefreshHeader extends LinearLayout implements jaaajajmjma_2 {
    private AnimationDrawable animationDrawable;
    private ImageView refreshImage;

    public SmartHuoHuaRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartHuoHuaRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartHuoHuaRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.userinfo_layout_smart_refresh_header, this);
        refreshImage = view.findViewById(R.id.iv_refresh_header);
    }

    @Override
    public int jmjjjmaa(maamaaammaa_2 refreshKernel, boolean success) {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        return 0;
    }

    @Override
    public maajaamjmmm_2 getSpinnerStyle() {
        return maajaamjmmm_2.Translate;
    }

    @Override
    public void jmjjjmaa(float percent, int offset, int height, int bottomHeight) {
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
    public void jjmjaaajm(float percent, int offset, int height, int bottomHeight) {
    }

    @Override
    public void jmjjjmaa(float percent, int offset, int height) {

    }

    @Override
    public void jmjjjmaa(maamaaammaa_2 layout, int refreshHeight, int maxDragHeight) {
    }

    @Override
    public void jmjjjmaa(jaamjaajmaajm_2 layout, int offset, int finalOffset) {

    }

    @Override
    public void jjmjaaajm(maamaaammaa_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean jmjjjmaa() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void jmjjjmaa(maamaaammaa_2 refreshLayout, com.scwang.smartrefresh.layout.jjmjaaajm.jjmjaaajm_2 oldState, com.scwang.smartrefresh.layout.jjmjaaajm.jjmjaaajm_2 newState) {
        switch (newState) {
            case PullDownToRefresh:
                refreshImage.setImageResource(R.mipmap.loading_00);
                break;
            case Refreshing:
                refreshImage.setImageResource(R.drawable.uikit_bg_refresh_loading);
                animationDrawable = (AnimationDrawable) refreshImage.getDrawable();
                animationDrawable.start();
                break;
            default:
                break;
        }
    }
}
