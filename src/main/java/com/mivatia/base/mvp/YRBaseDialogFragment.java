/*
 * A base DialogFragment for an MVP view: subclasses supply the layout id, the presenter and the
 * setup code. onCreateView inflates the layout and shapes the dialog window from the overridable
 * hooks for gravity, size, animation, dim and cancel behaviour. onViewCreated creates the
 * presenter if there is none, runs initEventAndData, then calls the presenter's onViewCreated, and
 * the destroy callbacks are passed on to it. The loading and keyboard helpers depend on mActivity,
 * which is set in onCreate, so before then they do nothing.
 */
package com.mivatia.base.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mivatia.base.R;
import com.evdedex.tool.KeyboardUtils;
import com.evdedex.tool.ToastUtils;
import com.tool.image.loading.LoadingDialog;

public abstract class YRBaseDialogFragment<T extends YRBaseContract.BasePresenter> extends DialogFragment implements YRBaseContract.BaseView{
    protected View mRootView;
    protected Activity mActivity;
    private Dialog mLoadingDialog;
    protected T mPresenter;

    public static final float DEFAULT_DIM_AMOUNT = 0.6f;
    /**
     * Animation style returned by getAnimationStyle; setDefaultDimAmount replaces it.
     */
    private int mDefaultAnimation= R.style.AnimBottom2Top;

    @Override
    public void closeCurrPage() {
        dismiss();
    }

    protected boolean getCanceledOnTouchOutside(){
        return true;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Fraction of the screen width; only values above zero are applied, e.g. 0.8 on a 1080px-wide
     * screen gives a window 864px wide.
     */
    protected float getLayoutWidth() {
        return 0.8f;
    }

    /**
     * Fraction of the screen height; the default -1 fails the greater-than-zero test, so the
     * window keeps its own height.
     */
    protected float getLayoutHeight() {
        return -1;
    }

    /**
     * 动画样式,默认从下往上
     */
    protected int getAnimationStyle(){
        return mDefaultAnimation;
    }

    /**
     * 弹窗后面的整个区域的 半透明黑色蒙层的透明度
     */
    protected float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    @Override
    public void hideLoadingView() {
        LoadingDialog.dismissLoading(mLoadingDialog);
        mLoadingDialog = null;
    }

    @Override
    public void hideSoftKeyboard() {
        if(mActivity!=null){
            KeyboardUtils.hideSoftInput(mActivity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0,0,0,0);
        // The content view is passed only so the layout's root params resolve; attachToRoot is
        // false because DialogFragment installs the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), (ViewGroup) win.findViewById(android.R.id.content), false);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = getGravity();

        if(getLayoutWidth()>0){
            params.width = (int)(dm.widthPixels*getLayoutWidth());
        }
        if(getLayoutHeight()>0){
            params.height =(int)(dm.heightPixels*getLayoutHeight());
        }
        // A style of zero or less leaves the window's existing animation in place.
        if(getAnimationStyle()>0){
            params.windowAnimations = getAnimationStyle();
        }

        // A negative amount turns dimming off entirely; zero still sets the dim flag but darkens
        // nothing.
        if(getDimAmount()<0){
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }else{
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = getDimAmount();
        }
        // A fully transparent background, together with the zero decor padding above, means only
        // the inflated layout's own background is visible.
        win.setBackgroundDrawable(new ColorDrawable(0));
        win.setAttributes(params);
        // Both touch-outside and back-key cancelling follow the same hook, so a subclass cannot
        // enable one without the other.
        getDialog().setCanceledOnTouchOutside(getCanceledOnTouchOutside());//非dialog 区域是否可cancel
        getDialog().setCancelable(getCanceledOnTouchOutside());//是否可以点击手机返回键取消弹窗
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key when the dialog is not cancelable;
                // otherwise the event passes on and the dialog cancels normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键不可以取消
                    return !getCanceledOnTouchOutside();
                } else {
                    return false;
                }
            }
        });
        return mRootView;
    }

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
        // The presenter is created only once, so a recreated view reuses the existing presenter;
        // initEventAndData runs before the presenter's onViewCreated so the views are ready when
        // the presenter is notified.
        if(mPresenter ==null){
            mPresenter=initPresenter();
        }
        initEventAndData(savedInstanceState);
        if(mPresenter !=null){
            mPresenter.onViewCreated();
        }
    }

    /**
     * 修改默认弹窗动画
     */
    public void setDefaultDimAmount(int mDefaultAnimation) {
        this.mDefaultAnimation = mDefaultAnimation;
    }

    @Override
    public void showLoadingView() {
        if(mActivity!=null){
            // The loading dialog is created once and reused by later calls until hideLoadingView
            // clears the reference.
            if(mLoadingDialog==null){
                mLoadingDialog= LoadingDialog.showLoading(mActivity);
            }
            mLoadingDialog.show();
        }
    }


    @Override
    public void showSoftKeyboard() {
        if(mActivity!=null){
            KeyboardUtils.toggleSoftInputDelayed(mActivity);
        }
    }

    @Override
    public void toastMessage(CharSequence message) {
        ToastUtils.showToast(mActivity,message);
    }

    @Override
    public void toastMessage(int stringId) {
        ToastUtils.showToast(mActivity,stringId);
    }

    @Override
    public void showSoftKeyboard(View view) {
        // Unlike the other keyboard helpers, this needs no activity and works directly on the
        // given view.
        KeyboardUtils.showSoftInputDelayed(view);
    }

    @Override
    public void showLoadingView(CharSequence msg) {
        if(mActivity!=null){
            if(mLoadingDialog==null){
                // The message passed here applies only when the dialog is first created; on later
                // calls tv_loadingMsg is updated, and an empty message keeps the previous text.
                mLoadingDialog= LoadingDialog.showLoading(mActivity, msg,false);
            }
            TextView textView=mLoadingDialog.findViewById(R.id.tv_loadingMsg);
            if(textView!=null){
                if(!TextUtils.isEmpty(msg)){
                    textView.setText(msg);
                }
            }
            mLoadingDialog.show();
        }
    }

    protected abstract void initEventAndData(Bundle savedInstanceState);

    protected abstract T initPresenter();

    protected abstract int getLayoutId();
}
