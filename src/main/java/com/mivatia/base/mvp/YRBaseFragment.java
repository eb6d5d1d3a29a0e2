/*
 * A base Fragment for an MVP view with the same presenter lifecycle as the dialog base: the
 * presenter is created lazily, initEventAndData runs, then the presenter is notified. Loading and
 * keyboard requests are forwarded to the host activity only when it is a YRBaseActivity; they are
 * ignored for other hosts or when the fragment is detached. Toasts are shown directly through the
 * host. The inflated view is cached in mContentView and returned again when the fragment's view is
 * recreated.
 */
package com.mivatia.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdedex.tool.ToastUtils;

public abstract class YRBaseFragment<T extends YRBaseContract.BasePresenter> extends Fragment implements YRBaseContract.BaseView {
    protected Activity mActivity;
    protected View mContentView;
    /**
     * Starts empty; the fragment itself never reads it and only keeps it for callers of getTitle.
     */
    private CharSequence mTitle="";
    protected T mPresenter;

    @Override
    public void closeCurrPage() {
        // Finishes the whole host activity, not just this fragment.
        FragmentActivity mActivity = getActivity();
        if(mActivity!=null){
            mActivity.finish();
        }
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    @Override
    public void hideLoadingView() {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        // Hosts that are not YRBaseActivity get no loading view at all.
        if (mActivity instanceof YRBaseActivity) {
            ((YRBaseActivity) mActivity).hideLoadingView();
        }
    }

    @Override
    public void hideSoftKeyboard() {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof YRBaseActivity) {
            ((YRBaseActivity) mActivity).hideSoftKeyboard();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity=getActivity();
        // A layout id of 0 defers to Fragment's own onCreateView instead of inflating.
        if(getLayoutId()==0){
            return super.onCreateView(inflater, container, savedInstanceState);
        }else{
            // Inflated only on the first call, so returning from the back stack gives back the
            // same view instance with its state intact.
            if (null == mContentView){
                mContentView = inflater.inflate(getLayoutId(), container, false);
                // A clickable root consumes touches so they do not fall through to views behind it
                // in the same container.
                mContentView.setClickable(true);
            }
            // A view can have only one parent, so a cached view still attached to its old
            // container is removed before it is returned.
            ViewGroup parent = (ViewGroup)mContentView.getParent();
            if (parent != null){
                parent.removeView(mContentView);
            }
            return mContentView;
        }
    }

    /**
     * Subclasses overriding this must call super, or the presenter's onDestroy is skipped.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mPresenter!=null){
            mPresenter.onDestroyView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mPresenter ==null){
            mPresenter=initPresenter();
        }
        initEventAndData(savedInstanceState);
        if(mPresenter !=null){
            mPresenter.onViewCreated();
        }
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    @Override
    public void showLoadingView() {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof YRBaseActivity) {
            ((YRBaseActivity) mActivity).showLoadingView();
        }
    }

    @Override
    public void showSoftKeyboard() {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof YRBaseActivity) {
            ((YRBaseActivity) mActivity).showSoftKeyboard();
        }
    }

    @Override
    public void toastMessage(CharSequence message) {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        ToastUtils.showToast(mActivity,message);
    }

    @Override
    public void toastMessage(int stringId) {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        ToastUtils.showToast(mActivity,stringId);
    }

    @Override
    public void showLoadingView(CharSequence message) {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof YRBaseActivity) {
            ((YRBaseActivity) mActivity).showLoadingView(message);
        }
    }

    @Override
    public void showSoftKeyboard(View focusView) {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof YRBaseActivity) {
            ((YRBaseActivity) mActivity).showSoftKeyboard(focusView);
        }
    }

    protected abstract T initPresenter();

    /**
     * 返回根布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图 和 数据
     */
    protected abstract void initEventAndData(@Nullable Bundle savedInstanceState);
}
