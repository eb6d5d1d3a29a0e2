/*
 * Base for banner views: the constructor stores the activity, inflates getLayoutId into this
 * FrameLayout and then calls initView, so subclasses find mRootView and mActivity ready there.
 */
package com.dallazo.messagecenter.msgreceive.view.windview.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallazo.messagecenter.msgreceive.view.windview.WindScreenDataBean;

public abstract class WindScreenView extends FrameLayout {

    protected View mRootView;
    protected Activity mActivity;

    public WindScreenView(Activity activity) {
        super(activity);
        mActivity = activity;
        // initView runs inside this constructor, before subclass field initializers, so a subclass
        // field given an explicit initializer would overwrite what initView set.
        mRootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void show(WindScreenDataBean dataBean);

    public void onDestroy() {
    }
}
