/*
 * Binds each LiveRoomBannerBean into one agora_item_live_banner row. The full banner image always
 * loads. A rank panel appears only for festival banners or jump types 9, 10, 11 and 13 that also
 * carry a current rank item. That item is picked by the presenter's rotation timer, so each rebind
 * after showBannerList can show a different entry from the same bean. Taps on the banner image
 * reach the hosting dialog as child clicks.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.dranonor.agora.utils.AppUtils;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class BannerAdapter extends BaseQuickAdapter<LiveRoomBannerBean, BaseViewHolder> {

    public BannerAdapter() {
        super(R.layout.agora_item_live_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomBannerBean item) {
        ProgressBar myProgress = helper.getView(R.id.my_progress);
        ImageLoader.loadWithPlaceholder(mContext, item.getImages(), (ImageView) helper.getView(R.id.iv_banner_image_bg));
        // Every path that does not show the panel sets it GONE, because rows are recycled and a
        // reused view could otherwise keep an earlier row's visible panel.
        if (item.getIs_festival() == 1
                || item.getJump_type() == 9
                || item.getJump_type() == 10
                || item.getJump_type() == 11
                || item.getJump_type() == 13) {
            helper.getView(R.id.ll_rank_bg).setVisibility(View.VISIBLE);
            LiveRoomBannerBean.Rank_listsEntity rankListsEntity = item.getCurrentShowRankItem();
            if (rankListsEntity != null) {
                // A rank number of 0 shows only the fixed label; any other number is appended to
                // the label, so number 3 shows the label followed by 3.
                if (rankListsEntity.getNo() == 0) {
                    helper.setText(R.id.tv_user_now_rank, StringHelper.decode(""));
                } else {
                    helper.setText(R.id.tv_user_now_rank, StringHelper.decode("") + rankListsEntity.getNo());
                }

                helper.setText(R.id.tv_banner_tip, rankListsEntity.getRank_name());
                helper.setText(R.id.tv_user_grade, ""+AppUtils.formatCountWithUnit(rankListsEntity.getCurrent_credit(),2));
                helper.setText(R.id.tv_last_user_grade, StringHelper.decode("")+AppUtils.formatCountWithUnit(rankListsEntity.getNext_credit(),2));
                if (!TextUtils.isEmpty(rankListsEntity.getUnit())) {
                    // The gap is next minus current credit, for example 1500 and 1200 give 300. It
                    // is formatted through AppUtils.formatCountWithUnit, and the unit is appended
                    // only when it is not empty.
                    helper.setText(R.id.tv_user_lack_with_last, StringHelper.decode("")+AppUtils.formatCountWithUnit(rankListsEntity.getNext_credit() - rankListsEntity.getCurrent_credit(),2)+rankListsEntity.getUnit());

                } else {
                    helper.setText(R.id.tv_user_lack_with_last, StringHelper.decode("")+AppUtils.formatCountWithUnit(rankListsEntity.getNext_credit() - rankListsEntity.getCurrent_credit(),2));
                }

                // The bar fills in the ratio current to next credit, so 1200 of 1500 shows four
                // fifths full.
                myProgress.setMax(rankListsEntity.getNext_credit());
                myProgress.setProgress(rankListsEntity.getCurrent_credit());
            } else {
                helper.getView(R.id.ll_rank_bg).setVisibility(View.GONE);
            }

        } else {
            helper.getView(R.id.ll_rank_bg).setVisibility(View.GONE);
        }
        // This registration is what lets the dialog's OnItemChildClickListener receive taps on the
        // banner image.
        helper.addOnClickListener(R.id.iv_banner_image_bg);

    }
}
