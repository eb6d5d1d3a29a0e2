/*
 * Feeds a RecyclerView with recommended anchors as a list that appears endless: getItemCount
 * reports Integer.MAX_VALUE and binding wraps each position back into mList with a modulo. Every
 * row holds both a portrait and a landscape block, and binding shows one of them according to type
 * and sizes it from width, so setType and setWidth must be called before rows are bound. Taps on
 * the avatar or name open the user detail through ActivityRouter, and taps on the call icon go to
 * the optional OnRecyclerViewItemClickListener with the bound bean.
 */
package com.ixrerel.privatemodule.business.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * description: 推荐主播的适配器
 */
public class PrivateVideoAnchorRecommendAdapter extends RecyclerView.Adapter<PrivateVideoAnchorRecommendAdapter.PrivateRecommendViewHolder> {

    /**
     * Assigned by reference from the constructor; it must hold at least one entry before any row
     * is bound, because binding divides by its size.
     */
    private List<AnchorRecommendationData.ListBean> mList;
    private Context mContext;
    //布局类型，横版还是竖版
    private int type;
    //宽度
    private int width;
    public static final int TYPE_PORTRAIT = 0;
    public static final int TYPE_LANDSCAPE = 1;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Adapter position of the row bound last, overwritten on every bind; it follows binding order,
     * not which row is currently visible.
     */
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public PrivateVideoAnchorRecommendAdapter(Context context, List<AnchorRecommendationData.ListBean> itemList) {
        mContext = context;
        mList = itemList;
    }

    /**
     * Defaults to 0, so rows render portrait unless TYPE_LANDSCAPE is set; any value other than
     * TYPE_PORTRAIT takes the landscape branch.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Total width, in pixels, that three items share; it defaults to 0, which would give every
     * item zero width, so set it before the first bind.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setmOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NotNull
    @Override
    public PrivateRecommendViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.private_item_recommend_anchor_portrait, null);
        return new PrivateRecommendViewHolder(view);
    }

    /**
     * Maps the huge adapter position back into the data with i % mList.size(): with five anchors,
     * position 12 shows mList.get(2) and position 5 wraps to the first anchor again. Listeners are
     * reassigned on every bind so a recycled holder always acts on its current bean.
     */
    @Override
    public void onBindViewHolder(@NotNull final PrivateRecommendViewHolder holder, int i) {
        // 列表无限循环，按下标取模取数据
        final AnchorRecommendationData.ListBean bean = mList.get(i % mList.size());
        currentPosition = i;
        if (type == TYPE_PORTRAIT) {
            //竖版
            holder.clPortrait.setVisibility(View.VISIBLE);
            holder.clLandscape.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.clPortrait.getLayoutParams();
            // Each item takes a third of width by integer division: width 1080 gives 360, width
            // 1000 gives 333 with the remainder dropped. The cast requires the block's parent in
            // the item layout to be a LinearLayout.
            lp.width = width / 3;
            holder.clPortrait.setLayoutParams(lp);

            holder.tvPortraitName.setText(bean.getNickname());
            // Empty or null city and profession values fall back to the StringHelper value instead
            // of the raw field.
            holder.tvPortraitLocation.setText(TextUtils.isEmpty(bean.getCity()) ? StringHelper.decode("") : bean.getCity());
            holder.tvPortraitJob.setText(TextUtils.isEmpty(bean.getProfession_tags()) ? StringHelper.decode("") : bean.getProfession_tags());
            ImageLoader.loadWithPlaceholder(mContext, bean.getAvatar(), holder.civHead);
            holder.civHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openUserDetail(mContext, bean.getUser_id());
                }
            });
            holder.tvPortraitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openUserDetail(mContext, bean.getUser_id());
                }
            });
            // The call icon does nothing when no listener is set; otherwise the listener gets the
            // clicked view and the bean for this position.
            holder.ivPortraitCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击呼叫
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, bean);
                    }
                }
            });
        } else {
            //横版
            holder.clPortrait.setVisibility(View.GONE);
            holder.clLandscape.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.clLandscape.getLayoutParams();
            lp.width = width / 3;
            holder.clLandscape.setLayoutParams(lp);

            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) holder.rivImg.getLayoutParams();
            // The square image and the bottom bar are both narrowed by 30dp from the item width:
            // for width 1080 on a 3x density screen, 360 minus 90 leaves a 270 pixel image.
            lp2.width = width / 3 - DeviceUtils.dpToPx(mContext, 30.0F);
            lp2.height = width / 3 - DeviceUtils.dpToPx(mContext, 30.0F);
            holder.rivImg.setLayoutParams(lp2);

            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) holder.llBotBg.getLayoutParams();
            lp3.width = width / 3 - DeviceUtils.dpToPx(mContext, 30.0F);
            holder.llBotBg.setLayoutParams(lp3);

            ImageLoader.loadWithPlaceholder(mContext, bean.getAvatar(), holder.rivImg);
            holder.tvLandscapeName.setText(bean.getNickname());
            holder.tvLandscapeLocation.setText(TextUtils.isEmpty(bean.getCity()) ? StringHelper.decode("") : bean.getCity());
            holder.tvLandscapeSign.setText(TextUtils.isEmpty(bean.getPer_sign()) ? StringHelper.decode("") : bean.getPer_sign());
            holder.tvLandscapeJob.setText(TextUtils.isEmpty(bean.getProfession_tags()) ? StringHelper.decode("") : bean.getProfession_tags());
            holder.tvLandscapeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openUserDetail(mContext, bean.getUser_id());
                }
            });
            holder.rivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openUserDetail(mContext, bean.getUser_id());
                }
            });
            holder.ivLandscapeCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击呼叫
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, bean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reports Integer.MAX_VALUE so scrolling never reaches an end; the real data size only
        // matters in the modulo during binding.
        return Integer.MAX_VALUE;
    }

    public class PrivateRecommendViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clPortrait;
        public ConstraintLayout clLandscape;
        public LinearLayout llBotBg;
        public RoundedImageView rivImg;
        public YRCircleImageView civHead;
        public ImageView ivPortraitCall;
        public ImageView ivLandscapeCall;
        public TextView tvPortraitName;
        public TextView tvPortraitLocation;
        public TextView tvPortraitJob;
        public TextView tvLandscapeName;
        public TextView tvLandscapeSign;
        public TextView tvLandscapeJob;
        public TextView tvLandscapeLocation;


        /**
         * Looks up the views of both orientations once per holder, since one inflated layout
         * contains both blocks and binding only toggles their visibility.
         */
        public PrivateRecommendViewHolder(View itemView) {
            super(itemView);
            llBotBg = (LinearLayout) itemView.findViewById(R.id.ll_bot_bg);
            clPortrait = (ConstraintLayout) itemView.findViewById(R.id.cl_portrait);
            clLandscape = (ConstraintLayout) itemView.findViewById(R.id.cl_landscape);
            rivImg = (RoundedImageView) itemView.findViewById(R.id.riv_img);
            civHead = (YRCircleImageView) itemView.findViewById(R.id.civ_head);
            tvPortraitName = (TextView) itemView.findViewById(R.id.tv_portrait_name);
            tvPortraitJob = (TextView) itemView.findViewById(R.id.tv_portrait_job);
            tvPortraitLocation = (TextView) itemView.findViewById(R.id.tv_portrait_location);
            tvLandscapeName = (TextView) itemView.findViewById(R.id.tv_landscape_name);
            tvLandscapeSign = (TextView) itemView.findViewById(R.id.tv_landscape_sign);
            tvLandscapeJob = (TextView) itemView.findViewById(R.id.tv_landscape_job);
            tvLandscapeLocation = (TextView) itemView.findViewById(R.id.tv_landscape_location);
            ivPortraitCall = (ImageView) itemView.findViewById(R.id.iv_portrait_call);
            ivLandscapeCall = (ImageView) itemView.findViewById(R.id.iv_landscape_call);

        }
    }

    /**
     * Receives call-icon taps with the anchor bean already resolved from the wrapped position, so
     * callers need not repeat the modulo.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, AnchorRecommendationData.ListBean bean);
    }
}
