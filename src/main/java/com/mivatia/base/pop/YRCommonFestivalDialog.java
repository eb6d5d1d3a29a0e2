/*
 * Builder-made dialog that shows a festival card: a background image, a title image, a left and a
 * right user set against a middle icon, and a description. onCreate scales the card to the screen
 * width and the bean's scale, then starts loading the background. Only when that load succeeds or
 * fails does setDataToUI fill the remaining images, texts and click handlers. Tapping a user
 * passes that user's uid to the builder's OnCommonFestivalDialogListener and closes the dialog.
 * With a null bean nothing is sized, loaded or filled.
 */
package com.mivatia.base.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.base.R;
import com.mivatia.base.bean.YRCommonFestivalBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.shapeview.YRCircleImageView;

public class YRCommonFestivalDialog extends Dialog {
    private Builder mBuilder;
    private RelativeLayout mRlTotal;
    private LinearLayout mLlAnchor, mLlUser, mLlBot;
    private ImageView mIvTopTitle, mIvAnchorLogo, mIvVs, mIvBg, mIvUserLogo;
    private TextView mTvAnchorName, mTvInfo, mTvUserName;
    private YRCircleImageView mCivAnchorPortrait, mCivUserPortrait;
    /**
     * The bean currently shown. It starts as the builder's bean, each setDataToUI call replaces
     * it, and the click handlers read it when tapped.
     */
    private YRCommonFestivalBean festivalBean;

    /**
     * Reads every setting from the builder; Builder.create calls this with the resolved style.
     */
    public YRCommonFestivalDialog(Builder builder, int style) {
        super(builder.mContext, style);
        mBuilder = builder;
        festivalBean = mBuilder.mFestivalBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_common_festival);
        mRlTotal = findViewById(R.id.rl_total);
        mLlAnchor = findViewById(R.id.ll_anchor);
        mLlUser = findViewById(R.id.ll_user);
        mLlBot = findViewById(R.id.ll_bot);
        mIvTopTitle = findViewById(R.id.iv_top_title);
        mIvAnchorLogo = findViewById(R.id.iv_anchor_logo);
        mIvVs = findViewById(R.id.iv_vs);
        mIvBg = findViewById(R.id.iv_bg);
        mIvUserLogo = findViewById(R.id.iv_user_logo);
        mTvAnchorName = findViewById(R.id.tv_anchor_name);
        mTvInfo = findViewById(R.id.tv_info);
        mTvUserName = findViewById(R.id.tv_user_name);
        mCivAnchorPortrait = findViewById(R.id.civ_anchor_portrait);
        mCivUserPortrait = findViewById(R.id.civ_user_portrait);


        if (null != mBuilder.mFestivalBean) {

            int widthPixels = DeviceUtils.getScreenWidth(mBuilder.mContext);
            // The card is 280/375 of the screen width, e.g. 1080 px gives 302400/375 = 806 px. The
            // height divides that by the bean's scale, so a scale of 2.0 gives 403 px.
            int mViewWidth = widthPixels * 280 / 375;
            int mViewHeight = (int) (mViewWidth / mBuilder.mFestivalBean.getScale());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTotal.getLayoutParams();
            layoutParams.width = mViewWidth;
            layoutParams.height = mViewHeight;

            mRlTotal.setLayoutParams(layoutParams);

            // The background takes the same params object, so it gets exactly the card's width and
            // height.
            mIvBg.setLayoutParams(layoutParams);

            double titleTop = calculateScale(56);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvTopTitle.getLayoutParams();
            // Offsets are fractions of the design height: 56/285 ≈ 0.196, so an 806 px card puts
            // the title 158 px down. The bottom block and the VS icon use 12 and 4 the same way.
            params.topMargin = (int) (titleTop * mViewHeight);
            mIvTopTitle.setLayoutParams(params);

            double botTop = calculateScale(12);
            RelativeLayout.LayoutParams botLayoutParams = (RelativeLayout.LayoutParams) mLlBot.getLayoutParams();
            botLayoutParams.topMargin = (int) (botTop * mViewHeight);
            mLlBot.setLayoutParams(botLayoutParams);

            double vsTop = calculateScale(4);
            LinearLayout.LayoutParams vsLayoutParams = (LinearLayout.LayoutParams) mIvVs.getLayoutParams();
            vsLayoutParams.topMargin = (int) (vsTop * mViewHeight);
            mIvVs.setLayoutParams(vsLayoutParams);


            Glide.with(mBuilder.mContext)
                    .load(festivalBean.getBackgroundImg())
                    .error(R.drawable.base_bg_festival_default)
                    .listener(new RequestListener<Drawable>() {
                        // Both outcomes call setDataToUI, so the rest of the card fills only after
                        // the background settles. Returning false lets Glide still set the loaded
                        // or error drawable itself.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            setDataToUI(mBuilder.mFestivalBean);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setDataToUI(mBuilder.mFestivalBean);
                            return false;
                        }
                    })
                    .into(mIvBg);

        }
    }

    /**
     * Writes into the views found in onCreate, so it can only run after onCreate; callers may use
     * it to show a different bean afterwards.
     */
    public void setDataToUI(YRCommonFestivalBean bean) {
        festivalBean = bean;
        if (null != festivalBean) {

            // The title image has no error fallback, unlike the three icons below, which fall back
            // to bundled default drawables.
            Glide.with(mBuilder.mContext)
                    .load(festivalBean.getTitleImg())
                    .into(mIvTopTitle);
            Glide.with(mBuilder.mContext)
                    .load(festivalBean.getLeftTitle())
                    .error(R.drawable.base_ic_festival_default_anchor_logo)
                    .into(mIvAnchorLogo);
            Glide.with(mBuilder.mContext)
                    .load(festivalBean.getRightTitle())
                    .error(R.drawable.base_ic_festival_default_best_assist)
                    .into(mIvUserLogo);
            Glide.with(mBuilder.mContext)
                    .load(festivalBean.getMiddleIcon())
                    .error(R.drawable.base_ic_festival_default_vs)
                    .into(mIvVs);
            // isHtml defaults to true, so the description is parsed as HTML unless the builder
            // turns it off.
            if (mBuilder.isHtml) {
                mTvInfo.setText(Html.fromHtml(festivalBean.getDesc()));
            } else {
                mTvInfo.setText(festivalBean.getDesc());
            }


            // A side with no user keeps its layout defaults and gets no click handler.
            if (null != festivalBean.getLeftUser()) {
                Glide.with(mBuilder.mContext)
                        .load(festivalBean.getLeftUser().getAvatar())
                        .into(mCivAnchorPortrait);
                mTvAnchorName.setText(festivalBean.getLeftUser().getNickname());
                mLlAnchor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mBuilder.mFestivalDialogListener) {
                            // The uid is read from festivalBean at click time, so a later
                            // setDataToUI call changes which uid is reported.
                            mBuilder.mFestivalDialogListener.OnLeftClickListener(festivalBean.getLeftUser().getUid());
                        }
                        dismiss();
                    }
                });

            }

            if (null != festivalBean.getRightUser()) {
                Glide.with(mBuilder.mContext)
                        .load(festivalBean.getRightUser().getAvatar())
                        .into(mCivUserPortrait);
                mTvUserName.setText(festivalBean.getRightUser().getNickname());
                mLlUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mBuilder.mFestivalDialogListener) {
                            mBuilder.mFestivalDialogListener.OnRightClickListener(festivalBean.getRightUser().getUid());
                        }
                        dismiss();
                    }
                });

            }

        }

    }

    // Converts an offset in design units into a fraction of the 285-unit design height
    private double calculateScale(int percentage) {
        // For example, 12 gives 12/285 ≈ 0.042.
        return percentage / 285.0;
    }

    /**
     * Collects settings, then create builds the dialog. The dialog keeps a reference to this
     * builder and reads its context, bean, listener and isHtml from it later.
     */
    public static final class Builder {
        private int mStyleResId;
        private Context mContext;
        /**
         * Defaults: not cancelable, closed by outside touches, and the description treated as
         * HTML.
         */
        private boolean mCancelable = false;
        private boolean mCanceledOnTouchOutside = true;
        private YRCommonFestivalBean mFestivalBean;
        private OnCommonFestivalDialogListener mFestivalDialogListener;
        private boolean isHtml = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setStyle(int styleResId) {
            mStyleResId = styleResId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }


        public Builder setFestivalBean(YRCommonFestivalBean festivalBean) {
            mFestivalBean = festivalBean;
            return this;

        }

        public Builder setFestivalDialogListener(OnCommonFestivalDialogListener festivalDialogListener) {
            mFestivalDialogListener = festivalDialogListener;
            return this;

        }


        public YRCommonFestivalDialog create() {
            // A style of 0, the unset default, selects the transparent dialog style.
            int style = mStyleResId == 0 ? R.style.pop_transparent_dialog : mStyleResId;
            //自定义布局弹出框
            YRCommonFestivalDialog dialog = new YRCommonFestivalDialog(this, style);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }


        public Builder setIsHtml(boolean isHtml) {
            this.isHtml = isHtml;
            return this;
        }
    }

    /**
     * Gets the uid of the tapped left or right user; the dialog closes right after either call.
     */
    public interface OnCommonFestivalDialogListener {
        void OnLeftClickListener(String leftUserId);

        void OnRightClickListener(String rightUserId);

    }
}
