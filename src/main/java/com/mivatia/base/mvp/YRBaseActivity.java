/*
 * Runs an MVP screen's lifecycle. onCreate registers the activity, sets the layout, builds the
 * presenter, runs the subclass setup and then tells the presenter its view exists. onDestroy
 * closes the loading dialog, ends the presenter and unregisters the activity. The loading dialog
 * is created lazily and reused until hideLoadingView drops it. Every presenter call is guarded, so
 * initPresenter may return null.
 */
package com.mivatia.base.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mivatia.base.R;
import com.evdedex.tool.KeyboardUtils;
import com.evdedex.tool.ToastUtils;
import com.tool.image.loading.LoadingDialog;

/**
 * Base activity for MVP views: subclasses supply the layout, presenter and setup; loading, keyboard
 * and toast calls of the view contract are served here. Every live activity is kept in ActivityManage.
 */
public abstract class YRBaseActivity<T extends YRBaseContract.BasePresenter> extends AppCompatActivity implements YRBaseContract.BaseView {
    /**
     * Set to this at the start of onCreate, so it is still null in constructors and field
     * initializers.
     */
    protected Activity mContext;
    protected T mPresenter;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManage.addActivity(this);
        // A layout id of 0 skips setContentView and leaves the content view to the subclass.
        // getLayoutId is called twice, so it must return the same value both times.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // As in YRBaseFragment: the presenter first, then initEventAndData, then the presenter's
        // onViewCreated.
        mPresenter = initPresenter();
        initEventAndData(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onViewCreated();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any dialog before the window goes away; hideLoadingView also clears the field.
        hideLoadingView();
        if (mPresenter != null) {
            mPresenter.onDestroyView();
            mPresenter.onDestroy();
        }
        // Removed only after the presenter's teardown, so ActivityManage still lists this activity
        // while the presenter shuts down.
        ActivityManage.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 是否禁止截屏
     */
    public void isBanScreenShots(boolean ban) {
        if (ban) {
            // FLAG_SECURE blocks screenshots and keeps the window's content off non-secure
            // displays such as screen recordings.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void closeCurrPage() {
        finish();
    }

    @Override
    public void showLoadingView() {
        // Only the first call creates the dialog; later calls show the same one again.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.showLoading(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void showLoadingView(CharSequence msg) {
        // An existing dialog is not rebuilt. Only the tv_loadingMsg text changes, and an empty msg
        // keeps the old text.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.showLoading(this, msg, false);
        }
        TextView textView = mLoadingDialog.findViewById(R.id.tv_loadingMsg);
        if (textView != null && !TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoadingView() {
        // Also reached from onDestroy when no dialog was ever shown. Clearing the field makes the
        // next show call build a new dialog.
        LoadingDialog.dismissLoading(mLoadingDialog);
        mLoadingDialog = null;
    }

    @Override
    public void showSoftKeyboard(View view) {
        KeyboardUtils.showSoftInputDelayed(view);
    }

    @Override
    public void showSoftKeyboard() {
        KeyboardUtils.toggleSoftInputDelayed(this);
    }

    @Override
    public void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void toastMessage(CharSequence msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void toastMessage(int resId) {
        ToastUtils.showToast(this, resId);
    }

    protected abstract T initPresenter();

    /**
     * 返回根布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图 和 数据
     */
    protected abstract void initEventAndData(Bundle savedInstanceState);

    /**
     * 列表为 null 或没有元素
     */
    protected boolean isEmptyList(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }
}
