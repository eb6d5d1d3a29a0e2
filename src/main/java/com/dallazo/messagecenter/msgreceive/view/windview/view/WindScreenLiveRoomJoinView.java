/*
 * Lays out a join banner: the sender's avatar, an optional avatar frame image, a new-user flag and
 * a content line whose background reflects the sender's status. show reads everything from a
 * WindScreenDataBean and keeps the sender id, which a tap on the content text passes to the
 * listener set through setOnClick.
 */
package com.dallazo.messagecenter.msgreceive.view.windview.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.msgreceive.view.windview.WindScreenDataBean;
import com.evdedex.tool.ImageLoader;

public class WindScreenLiveRoomJoinView extends WindScreenView {

    private TextView mTvContent;
    private ImageView mIvAvatar;
    private ImageView mIvLevel;
    private OnClickListener mOnClickListener;
    /**
     * Sender id from the last show call; still null if the text is tapped before show runs.
     */
    private String mUserId;
    private LinearLayout ll_content;
    private ImageView iv_join_new_user_flag;

    public WindScreenLiveRoomJoinView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_layout_wind_screen_live_join;
    }

    @Override
    public void initView() {
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_oline_content);
        mIvAvatar = (ImageView) mRootView.findViewById(R.id.iv_avatar);
        mIvLevel = (ImageView) mRootView.findViewById(R.id.iv_level);
        ll_content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
        iv_join_new_user_flag = (ImageView) mRootView.findViewById(R.id.iv_join_new_user_flag);
        // The listener is read at tap time, so one set after construction still applies.
        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onClick(mUserId);
            }
        });
    }

    public void setOnClick(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void show(WindScreenDataBean dataBean) {
        mUserId = dataBean.getSenderId();
        String imgurl = dataBean.getSendAvatarUrl();
        int vipLevel = dataBean.getVipLevel();
        String avatar_frame = dataBean.getAvatar_frame();
        // The decoded prefix is joined with the content; a null content turns into the text null.
        String content = StringHelper.decode("") + dataBean.getContent();

        if (dataBean.getIs_new() == 1) {
            iv_join_new_user_flag.setVisibility(View.VISIBLE);
        } else {
            iv_join_new_user_flag.setVisibility(View.GONE);
        }

        // Background precedence: a nonzero guardian value wins, then is_new equal to 1, then the
        // level band. Example: guardian 0, is_new 0, vipLevel 12 fails the 5 and 10 checks and
        // takes the 11_15 shape.
        if (dataBean.getUser_guardian() != 0) {
            ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_fans_join);
        } else {
            if (dataBean.getIs_new() == 1) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_new_user);
            } else if (vipLevel <= 5) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_1_5);
            } else if (vipLevel <= 10) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_6_10);
            } else if (vipLevel <= 15) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_11_15);
            } else if (vipLevel <= 20) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_16_20);
            } else if (vipLevel <= 25) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_21_25);
            } else if (vipLevel <= 30) {
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_26_30);
            } else if (vipLevel <= 35) {
                // Last band; a level above 35 matches no branch, so the background from the layout
                // or an earlier show call stays.
                ll_content.setBackgroundResource(R.drawable.uikit_shape_bg_level_31_35);
            }
        }


        ImageLoader.loadWithPlaceholder(mActivity, imgurl, mIvAvatar);
        mTvContent.setText(content);

        // The frame image goes into mIvLevel, which is hidden when the frame URL is null or empty.
        if (!TextUtils.isEmpty(avatar_frame)) {
            ImageLoader.loadWithPlaceholder(mActivity, avatar_frame, mIvLevel);
            mIvLevel.setVisibility(View.VISIBLE);
        } else {
            mIvLevel.setVisibility(View.GONE);
        }
    }


    /**
     * Receives the sender id stored by the latest show call.
     */
    public interface OnClickListener {
        void onClick(String userId);
    }
}
