/*
 * Binds one row per past PK match, showing both anchors' avatars, nicknames and fighting values
 * plus a result badge for each side. Each fighting value follows a decoded label and is coloured
 * by a single span reused for both texts.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.AnchorFightingListInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;

public class PkRecordAdapter extends BaseQuickAdapter<AnchorFightingListInfo.FightingInfo, BaseViewHolder> {

    public PkRecordAdapter() {
        super(R.layout.agora_item_dialog_pk_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorFightingListInfo.FightingInfo item) {
        ImageView uheader = helper.getView(R.id.civ_user_header);
        ImageLoader.loadWithPlaceholder(mContext, item.getMine_avatar(), uheader);
        helper.setText(R.id.tv_nickname, item.getMine_nickname());
        ImageView opHeader = helper.getView(R.id.civ_other_header);
        ImageLoader.loadWithPlaceholder(mContext, item.getOther_avatar(), opHeader);
        helper.setText(R.id.tv_pk_nickname, item.getOther_nickname());
        String sub = StringHelper.decode("") + item.getMine_fighting();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sub);
        ForegroundColorSpan subspan = new ForegroundColorSpan(Color.parseColor(StringHelper.decode("")));
        // The span starts at index 3, so the first three characters keep the default colour and
        // the rest, up to the value's end, takes the parsed colour. The same span object is
        // attached to both builders.
        spannableStringBuilder.setSpan(subspan, 3, sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_fighting, spannableStringBuilder);
        String optxt = StringHelper.decode("") + item.getOther_fighting();
        spannableStringBuilder = new SpannableStringBuilder(optxt);
        spannableStringBuilder.setSpan(subspan, 3, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_pk_fighting, spannableStringBuilder);
        YRCircleImageView userWin = helper.getView(R.id.civ_user_win);
        YRCircleImageView otherWin = helper.getView(R.id.civ_other_win);

        // A win_uid of 0 means a draw, and both badges show the draw image. Otherwise the badge on
        // the side whose mine_uid equals win_uid shows the win image and the other is hidden. For
        // example, with mine_uid 5, a win_uid of 5 marks the left side and a win_uid of 8 marks
        // the right. Every branch sets both visibilities because rows are recycled.
        if (item.getWin_uid() == 0) {
            userWin.setVisibility(View.VISIBLE);
            userWin.setImageResource(R.mipmap.agora_pk_tx_draw);
            otherWin.setVisibility(View.VISIBLE);
            otherWin.setImageResource(R.mipmap.agora_pk_tx_draw);
        } else if (item.getMine_uid() == item.getWin_uid()) {
            helper.getView(R.id.civ_user_win).setVisibility(View.VISIBLE);
            helper.getView(R.id.civ_other_win).setVisibility(View.GONE);
            userWin.setImageResource(R.mipmap.agora_pk_tx_win);
        } else {
            helper.getView(R.id.civ_user_win).setVisibility(View.GONE);
            helper.getView(R.id.civ_other_win).setVisibility(View.VISIBLE);
            otherWin.setImageResource(R.mipmap.agora_pk_tx_win);
        }
    }

}
