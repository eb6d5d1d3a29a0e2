/*
 * Switches this RelativeLayout between a loading indicator, an empty state and a failure state
 * with a retry button. Each state's child view is inflated on first use, centred in the layout and
 * kept for reuse. Showing one state hides the others, stops the loading animation when leaving the
 * loading state, and makes the whole layout visible. The retry button forwards clicks to whichever
 * listener the latest showFail call stored. The disconnected message is read from resources once,
 * in the constructor, and is used by showDataFail.
 */
package com.quanevia.uikit.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.quanevia.uikit.R;

/**
 * LoadingView 是一个根据不同的状态显示不同的View的View。
 * 支持显示LoadingView、EmptyView、FailView三种状态的View。
 */
public class LoadingView extends RelativeLayout {

    private View loadingView;
    private View failView;
    private ImageView loadingImage;
    private View emptyView;
    private TextView failText;
    /**
     * Replaced on every showFail call, possibly with null, in which case retry clicks do nothing.
     */
    private OnClickListener retryListener;
    private Context context;
    private String disconnectedMessage;

    public LoadingView(Context context) {
        this(context, null);
    }

    //显示空页面
    private void createFailView() {
        // Builds the empty-state view. It is inflated with no parent, so its own root layout
        // params are dropped and the full-width, wrap-height, centred params below apply instead.
        this.emptyView = LayoutInflater.from(context).inflate(R.layout.uikit_view_data_empty, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.emptyView, params);
    }

    //显示加载圆圈页面
    private void createLoadingView() {
        this.loadingView = LayoutInflater.from(context).inflate(R.layout.uikit_view_data_loading, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.loadingView, params);
        // loadingImage is looked up only here, so the start and stop animation methods do nothing
        // until showLoading has run once.
        this.loadingImage = loadingView.findViewById(R.id.iv_loading);
    }


    //显示加载失败页面
    private void createEmptyView() {
        // Builds the failure view and caches its message TextView for showFail.
        this.failView = LayoutInflater.from(context).inflate(R.layout.uikit_view_data_fail, null);
        this.failText = this.failView.findViewById(R.id.tv_data_fail);
        // The handler reads retryListener when clicked instead of capturing it, so later showFail
        // calls change the retry action without rebuilding the view.
        this.failView.findViewById(R.id.tv_data_fail_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.failView, params);
    }

    public void showLoading() {
        if (this.emptyView != null) this.emptyView.setVisibility(GONE);
        if (this.failView != null) this.failView.setVisibility(GONE);
        // The other views are hidden before the loading view is created or shown, so only one
        // state is visible afterwards.
        if (this.loadingView == null) createLoadingView();

        this.loadingView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        startLoadingAnimation();
    }

    public void startLoadingAnimation(){
        if (this.loadingImage == null)return;
        // Returns quietly if the loading view was never built or the image has no drawable.
        // Otherwise the drawable must be an AnimationDrawable for the cast below.
        Drawable background = this.loadingImage.getDrawable();
        if (background == null)return;
        ((AnimationDrawable) background).start();

    }

    public void stopLoadingAnimation(){
        if (this.loadingImage == null)return;
        Drawable background = this.loadingImage.getDrawable();
        if (background == null)return;
        ((AnimationDrawable) background).stop();
    }

    /**
     * Shows the failure state with the network-disconnected string loaded in the constructor.
     */
    public void showDataFail(OnClickListener listener) {
        showFail(this.disconnectedMessage, listener);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Leaves whatever text and image the empty view already shows, including any set by an earlier
     * call.
     */
    public void showEmpty() {
        if (this.emptyView == null) {
            createFailView();
        }
        this.emptyView.setVisibility(VISIBLE);
        if (this.failView != null) {
            this.failView.setVisibility(GONE);
        }
        if (this.loadingView != null){
            this.loadingView.setVisibility(GONE);
            stopLoadingAnimation();
        }
        setVisibility(VISIBLE);
    }
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.disconnectedMessage = this.context.getString(R.string.uikit_network_disconnected);
    }

    public void showEmpty(CharSequence message) {
        if (this.emptyView == null) {
            createFailView();
        }
        this.emptyView.setVisibility(VISIBLE);
        if (this.failView != null) {
            this.failView.setVisibility(GONE);
        }
        if (this.loadingView != null){
            this.loadingView.setVisibility(GONE);
            stopLoadingAnimation();
        }
        TextView textView = emptyView.findViewById(R.id.tv_data_empty);
        // A null or empty message keeps the old text. For example, showEmpty("") after
        // showEmpty("No orders") still shows "No orders", because the view is reused.
        if (textView != null && !TextUtils.isEmpty(message)){
            textView.setText(message);
        }
        setVisibility(VISIBLE);
    }

    public void showEmpty(@DrawableRes int imageRes, CharSequence message) {
        if (this.emptyView == null) {
            createFailView();
        }
        this.emptyView.setVisibility(VISIBLE);
        if (this.failView != null) {
            this.failView.setVisibility(GONE);
        }
        if (this.loadingView != null){
            this.loadingView.setVisibility(GONE);
            stopLoadingAnimation();
        }
        ImageView imageView = emptyView.findViewById(R.id.iv_data_empty);
        TextView textView = emptyView.findViewById(R.id.tv_data_empty);
        if (textView != null && !TextUtils.isEmpty(message)){
            textView.setText(message);
        }
        // The image is set even when the message is blank.
        if (imageView != null){
            imageView.setImageResource(imageRes);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Unlike showEmpty, the message is applied as given, so null or "" clears the failure text.
     */
    public void showFail(CharSequence message, OnClickListener retryListener) {
        this.retryListener = retryListener;
        if (this.emptyView != null){
            this.emptyView.setVisibility(GONE);
        }
        if (this.failView == null) {
            createEmptyView();
        }
        this.failView.setVisibility(VISIBLE);
        if (this.failText != null){
            this.failText.setText(message);
        }
        if (this.loadingView != null){
            this.loadingView.setVisibility(GONE);
            stopLoadingAnimation();
        }
        setVisibility(VISIBLE);
    }

    /**
     * Adds the given view as a centred child and makes it the one that later showEmpty calls show.
     * The text and image overloads update it only if it contains views with the matching ids.
     */
    public void setEmptyView(View emptyView){
        this.emptyView = emptyView;

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.emptyView, params);
    }

    public void setEmptyTextStyle(@ColorInt int color, float size){
        // Requires an empty view to exist first, from showEmpty or setEmptyView, and that view
        // must contain tv_data_empty.
        TextView textView = emptyView.findViewById(R.id.tv_data_empty);
        textView.setTextSize(size);
        textView.setTextColor(color);
    }

    public void setEmptyTextMargins(int left, int top, int right, int bottom){
        TextView textView = emptyView.findViewById(R.id.tv_data_empty);
        // The cast requires the text view's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        textView.setLayoutParams(params);
    }


}
