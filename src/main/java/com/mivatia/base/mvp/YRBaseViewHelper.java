/*
 * Wraps a layout inflated against a parent ViewGroup and shows or hides it by adding it to or
 * removing it from that parent.
 */
package com.mivatia.base.mvp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class YRBaseViewHelper<V extends Activity> {
    protected V mActivity;
    protected View mRootView;
    private ViewGroup mViewParentGroup;
    public YRBaseViewHelper(V mActivity, ViewGroup viewParentGroup) {
        this.mActivity = mActivity;
        this.mViewParentGroup=viewParentGroup;
        // initView runs from this constructor, so it executes before any subclass field
        // initializers or constructor body.
        mRootView=LayoutInflater.from(this.mActivity).inflate(getLayoutId(),mViewParentGroup,false);
        initView();
    }

    protected abstract int getLayoutId();
    protected abstract void initView();

    public void hide() {
        try {
            // The index check makes hide repeatable with no effect once the view is gone; a null
            // parent is a no-op.
            if(mViewParentGroup!=null && -1!=mViewParentGroup.indexOfChild(mRootView)){
                mViewParentGroup.removeView(mRootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void show() {
        if(mViewParentGroup!=null){
            // The view is added only if it is not already a child, and it is appended after the
            // existing children.
            if(-1==mViewParentGroup.indexOfChild(mRootView)){
                mViewParentGroup.addView(mRootView);
            }
        }
    }
}
