/*
 * Binds LiveSweetBean items into the rows of a marquee. Each row shows one of two layouts in the
 * same item view. When the item has a gift name, the row shows breakthrough progress toward a
 * target count with an 18dp gift icon. Otherwise it shows the item's rank with a 12dp heart icon.
 * Each branch sets the visibility of both containers and the icon size itself, so a row does not
 * depend on what an earlier item bound to the same holder left behind.
 */
package com.dranonor.agora.live.sweet.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveSweetBean;
import com.pelvirix.StringHelper;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.customizemarqueeview.MarqueeAdapter;
import com.quanevia.uikit.customizemarqueeview.MarqueeViewHolder;

import java.util.List;

public class SweetBreakthroughAdapter extends MarqueeAdapter<LiveSweetBean> {

    /**
     * Kept for image loading and for converting dp to pixels in convert.
     */
    private Context context;

    public SweetBreakthroughAdapter(Context context, List<LiveSweetBean> list) {
        super(context, R.layout.agora_item_sweet_breakthrough, list);
        this.context = context;
    }

    @Override
    protected void convert(MarqueeViewHolder holder, LiveSweetBean item, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        LinearLayout llBreakthrough = (LinearLayout) holder.getView(R.id.ll_breakthrough);
        LinearLayout llNotOnList = (LinearLayout) holder.getView(R.id.ll_not_on_list);
        TextView tvSweetRank = (TextView) holder.getView(R.id.tv_sweet_rank);
        TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
        TextView tvLevel = (TextView) holder.getView(R.id.tv_level);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        ProgressBar pbSweetBreakthrough = (ProgressBar) holder.getView(R.id.pb_sweet_breakthrough);

        // The existing params object is changed in place and then set again with setLayoutParams,
        // so the new icon size takes effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
        // with a gift name the breakthrough progress is shown, otherwise the rank
        if (!TextUtils.isEmpty(item.getGift_name())) {
            // With no image URL nothing is loaded, so the icon view keeps whatever drawable it
            // already had.
            if (!TextUtils.isEmpty(item.getGift_image())) {
                ImageLoader.loadWithPlaceholder(context, item.getGift_image(), ivIcon);
            }
            lp.width = DeviceUtils.dpToPx(context, 18f);
            lp.height = DeviceUtils.dpToPx(context, 18f);
            ivIcon.setLayoutParams(lp);
            llBreakthrough.setVisibility(View.VISIBLE);
            llNotOnList.setVisibility(View.GONE);
            // Combines the needed count with the gift name, placing fixed text before and between
            // them.
            tvInfo.setText(StringHelper.decode("") + item.getNeed_num() + StringHelper.decode("") + item.getGift_name());
            // Shows the current pass and the maximum pass, wrapped in fixed text.
            tvLevel.setText(StringHelper.decode("") + item.getCurrent_pass() + StringHelper.decode("") + item.getMax_pass() + StringHelper.decode(""));
            tvNum.setText(item.getCurrent_num() + StringHelper.decode("") + item.getNeed_num());
            // The bar is scaled to the needed count. For example, current 3 and need 10 fill 30%
            // of the bar. ProgressBar clamps the progress to max, so a current count of 12 against
            // 10 shows a full bar.
            pbSweetBreakthrough.setMax(item.getNeed_num());
            pbSweetBreakthrough.setProgress(item.getCurrent_num());
        } else {
            // Rank rows use a smaller 12dp icon and always the bundled heart image.
            lp.width = DeviceUtils.dpToPx(context, 12f);
            lp.height = DeviceUtils.dpToPx(context, 12f);
            ivIcon.setLayoutParams(lp);
            ImageLoader.loadResource(context, R.mipmap.agora_ic_sweet_breakthrough_heart, ivIcon);
            llBreakthrough.setVisibility(View.GONE);
            llNotOnList.setVisibility(View.VISIBLE);
            // A rank of -1 gets its own fixed text. Any other rank, such as 5, is shown as the
            // number between a prefix and a suffix.
            if(item.getRank() == -1) {
                tvSweetRank.setText(StringHelper.decode(""));
            } else {
                tvSweetRank.setText(StringHelper.decode("") + item.getRank() + StringHelper.decode(""));
            }
        }
    }
}
