/*
 * Binds each NearbyUserItem to one row: avatar, name, distance with address, signature and age. A
 * gender badge and a live-status tag are chosen by comparing item values with decoded strings.
 * When the item has a dynamic image list, the row also shows a horizontal strip built from the
 * inner ImageListAdapter. Tapping an image in that strip opens a page with the image's position
 * and the item's dynamic id.
 */
package com.ixrerel.privatemodule.business.nearby.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter<NearbyUserItem, BaseViewHolder> {

    public NearbyAdapter() {
        super(R.layout.private_item_nearby_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyUserItem item) {

        ImageLoader.loadWithPlaceholder(mContext, item.getIUserAvatar(), (ImageView) helper.getView(R.id.tv_avatar));
        helper.setText(R.id.tv_nickname, item.getIUserName());
        // Distance and address are joined by one space. For example, "500m" and "Park Road" give
        // "500m Park Road", and a null part appears as "null".
        helper.setText(R.id.tv_nearby_address, item.getDistance() + " " + item.getAddress());
        helper.setText(R.id.tv_sign, item.getIUserSign());
        // Age is an int, so it is concatenated with an empty string to make the text.
        helper.setText(R.id.tv_age, item.getAge() + "");
        // equals is called on the decoded constant, so a null gender gives no exception. A match
        // selects the first icon, background and age color, and every other value, null included,
        // selects the second branch.
        if (StringHelper.decode("").equals(item.GetGender())){
            helper.setImageResource(R.id.iv_sex_icon, R.mipmap.private_fj_ic_girl);
            helper.setBackgroundRes(R.id.ll_sex_and_age_bg, R.drawable.private_item_godness_sex_and_age_bg);
            helper.setTextColor(R.id.tv_age, Color.parseColor(StringHelper.decode("")));
        }else {
            helper.setImageResource(R.id.iv_sex_icon, R.mipmap.private_fj_ic_boy);
            helper.setBackgroundRes(R.id.ll_sex_and_age_bg, R.drawable.private_item_godness_sex_and_age_boy_bg);
            helper.setTextColor(R.id.tv_age, Color.parseColor(StringHelper.decode("")));
        }
        // The status is checked against two decoded values. If neither matches, the status icon is
        // left unchanged.
        if (StringHelper.decode("").equals(item.getLiveStatus())){
            helper.setImageResource(R.id.iv_live_status, R.mipmap.private_fj_tag_keyue);
        }else if (StringHelper.decode("").equals(item.getLiveStatus())){
            helper.setImageResource(R.id.iv_live_status, R.mipmap.private_fj_tag_keliao);
        }

        RecyclerView imageRecyclerView = helper.getView(R.id.rv_dynamic_image_list);
        // Any non-null list shows the image block, even an empty one. Only null hides it.
        if (item.getDynamicImage() != null){
            helper.getView(R.id.rl_image_bg).setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            imageRecyclerView.setLayoutManager(layoutManager);
            // A new layout manager and a new image adapter are created on every bind, so the strip
            // always shows this item's images.
            BaseQuickAdapter quickAdapter = new ImageListAdapter(item.getDynamicImage());
            imageRecyclerView.setAdapter(quickAdapter);
            // Disabling nested scrolling keeps the inner strip from taking scroll events from the
            // outer user list.
            imageRecyclerView.setNestedScrollingEnabled(false);
            quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped image's index, the constant 0 and the item's dynamic id to
                    // the router.
                    ActivityRouter.openPageWithThreeArgs(mContext, position, 0, item.getDynamicId());
                }
            });
        }else {
            helper.getView(R.id.rl_image_bg).setVisibility(View.GONE);
        }
    }

    /**
     * Shows one image URL per cell, loaded with a placeholder, inside the horizontal strip of a
     * user row.
     */
    public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageListAdapter(List<String> imageUrl) {
            super(R.layout.private_item_imagelist, imageUrl);
        }

        @Override
        protected void convert(BaseViewHolder helper, String imageUrl) {
            ImageLoader.loadWithPlaceholder(mContext, imageUrl, (ImageView) helper.getView(R.id.im_dynamic_pic));
        }
    }

}
