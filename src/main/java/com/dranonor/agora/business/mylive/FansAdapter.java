/*
 * Binds each FansInfo to one fan row of a RecyclerView list. The row shows the avatar and two
 * badge icons through Glide, the nickname, a day count, familiarity formatted by formatCount, the
 * user level, the short name, and a follow button styled by the follow flag. Three child views
 * register for clicks, so the host handles select, message and follow taps through the adapter's
 * child-click callback. Select mode and selectedUserIds are read on every bind, so the host
 * changes them and then refreshes the list for the checkboxes to follow.
 */
package com.dranonor.agora.business.mylive;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.FansInfo;
import com.pelvirix.StringHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间粉丝适配器
 */
public class FansAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    // user ids checked while in select mode
    public List<Integer> selectedUserIds = new ArrayList<>();
    /**
     * Read only in convert, so a change made through setSelectMode shows on screen only when rows
     * are bound again.
     */
    private boolean selectMode;

    private Context context;

    // whether the message and follow buttons are shown
    private boolean showActionButtons;

    /**
     * showActionButtons is fixed here for the adapter's lifetime, so every row shows the message
     * and follow buttons or none does.
     */
    public FansAdapter(Context context, boolean showActionButtons) {
        super(R.layout.agora_item_fans);
        this.context = context;
        this.showActionButtons = showActionButtons;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Counts up to 9999 are shown in full. Larger ones are divided by 10000 and rounded half up to
     * one decimal, then a decoded suffix is appended: 12345 gives 1.2345, then 1.2, then 1.2 plus
     * the suffix. Zero and negative counts return a separate decoded text.
     */
    public String formatCount(int incomeCount) {
        String income = "";
        if (incomeCount <= 0) {
            income = StringHelper.decode("");
        } else if (incomeCount < 10000) {
            income += incomeCount;
        } else {
            double num = incomeCount / 10000.0;
            BigDecimal b = new BigDecimal(num);
            double roundNum = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            income = roundNum + StringHelper.decode("");
        }
        return income;
    }

    @Override
    protected void convert(BaseViewHolder helper, com.dranonor.agora.bean.FansInfo item) {

        // Registered on every bind so taps on the select icon and the message and follow buttons
        // reach the host's item child click listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_select);

        helper.addOnClickListener(R.id.tv_btn_message);

        helper.addOnClickListener(R.id.tv_btn_follow);


        // setGone's second argument is the visible flag, so true shows the select icon and false
        // removes it from the layout. The icon's image shows whether this user's id is in
        // selectedUserIds.
        if (selectMode) {
            helper.setGone(R.id.iv_select, true);
            if (selectedUserIds.contains(item.getUser_id())) {
                helper.setImageResource(R.id.iv_select, R.drawable.agora_icon_choose);
            } else {
                helper.setImageResource(R.id.iv_select, R.drawable.agora_icon_choose_un);
            }
        } else {
            helper.setGone(R.id.iv_select, false);
        }

        ImageView civ_portrait = helper.getView(R.id.civ_portrait);
        ImageView iv_qishi = helper.getView(R.id.iv_qishi);
        ImageView iv_fans = helper.getView(R.id.iv_fans);

        Glide.with(context).load(item.getAvatar()).into(civ_portrait);
        Glide.with(context).load(item.getIcon()).into(iv_qishi);
        Glide.with(context).load(item.getClub_icon()).into(iv_fans);

        // Only a follow value of 1 gets the followed styling; any other value falls to the
        // unfollowed background, colour and text.
        if (item.getFollow() == 1) {
            helper.setBackgroundRes(R.id.tv_btn_follow, R.drawable.agora_follow_btn_bg);
            helper.setTextColor(R.id.tv_btn_follow, Color.parseColor(StringHelper.decode("")));
            helper.setText(R.id.tv_btn_follow, StringHelper.decode(""));
        } else {
            helper.setBackgroundRes(R.id.tv_btn_follow, R.drawable.agora_unfollow_btn_bg);
            helper.setTextColor(R.id.tv_btn_follow, Color.parseColor(StringHelper.decode("")));
            helper.setText(R.id.tv_btn_follow, StringHelper.decode(""));
        }
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_day, item.getDays() + StringHelper.decode(""));
        helper.setText(R.id.tv_value, formatCount(item.getFamiliarity()));
        // The level badge background comes from the grade via BitmapUtils.getLevelIcon, and the
        // same grade is written as text on top of it.
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(item.getUser_grade(), false));
        helper.setText(R.id.tv_level, item.getUser_grade() + "");
        helper.setText(R.id.tv_fans_name, item.getShort_name());

        // With the flag off, the message and follow buttons are hidden on every row; their click
        // listeners stay registered above but can't be tapped.
        if (!showActionButtons) {
            helper.getView(R.id.tv_btn_message).setVisibility(View.GONE);
            helper.getView(R.id.tv_btn_follow).setVisibility(View.GONE);
        }
    }

}
