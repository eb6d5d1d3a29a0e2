/*
 * Renders each post in a user's trend list: avatar, nickname, publish time, text, praise and
 * comment counts, and a media area chosen by the post's detail type. The media area shows either
 * one image view, with an optional play icon, or a nested three-column grid backed by
 * NineImageAdapter. Clicks on child views are only registered here; the listener that
 * TrendListFragment installs decides what each one does.
 */
package com.miroza.userinfo.trend.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;

import java.util.List;

public class TrendAdapter extends BaseQuickAdapter<GetUserDynamicDataRespBean.UserDynamicData, BaseViewHolder> {

    /**
     * Owner of the list being shown, compared with the signed-in user's id to decide whether the
     * delete controls appear.
     */
    private String userId;

    public TrendAdapter(List<GetUserDynamicDataRespBean.UserDynamicData> data, String userId) {
        super(R.layout.userinfo_like_trend_item, data);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserDynamicDataRespBean.UserDynamicData item) {

        ImageView ivDelete = helper.getView(R.id.iv_delete);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        // Delete controls are visible only when the signed-in user is viewing their own list; both
        // branches set visibility because rows are reused for other items.
        if (UserInfoManager.getInstance(mContext).getUserId().equals(userId)) {
            ivDelete.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        String imgUrl = item.getAvatar();
        ImageView headImg = helper.getView(R.id.g_like_img);
        ImageLoader.loadWithPlaceholder(mContext, imgUrl, headImg);


        String image = item.getImages();
        ImageView images = helper.getView(R.id.one_image);
        ImageView start = helper.getView(R.id.start);
        RecyclerView images2 = helper.getView(R.id.layout_nine_grid);

        // Type 1 shows the single image view with the play icon and loads the video URL into it;
        // the grid is hidden so a reused row does not keep a previous layout.
        if (item.getDetail_type() == 1) {//视频
            images.setVisibility(View.VISIBLE);
            images2.setVisibility(View.GONE);
            start.setVisibility(View.VISIBLE);
            ImageView img_video = helper.getView(R.id.one_image);
            ImageLoader.loadWithPlaceholder(mContext, item.getVideo(), img_video);
        } else if (item.getDetail_type() == 2) {//图片
            start.setVisibility(View.GONE);
            // Exactly one image uses getImages() in the single view; any other count, zero
            // included, goes to the grid branch.
            if (item.getImages_all().size() == 1) {
                images2.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(image)) {
                    images.setVisibility(View.VISIBLE);
                    ImageView img_video = helper.getView(R.id.one_image);
                    ImageLoader.loadWithPlaceholder(mContext, image, img_video);
                } else {
                    images.setVisibility(View.GONE);
                }
            } else {
                // A new layout manager and NineImageAdapter are built on every bind of this row,
                // so the grid always holds the current item's image list.
                GridLayoutManager bottomManager = new GridLayoutManager(mContext, 3);
                RecyclerView bottomRecyclerView = helper.getView(R.id.layout_nine_grid);
                bottomRecyclerView.setLayoutManager(bottomManager);
                BaseQuickAdapter<String, BaseViewHolder> bottomImagerAdapter = new NineImageAdapter(item.getImages_all());
                bottomRecyclerView.setAdapter(bottomImagerAdapter);
                bottomImagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tapped grid cell routes with its own index, 0 and the post id, while a
                        // tap on the single image in the fragment routes with 0, 0 and the id.
                        NavigationHelper2.routeWithThreeInts(mContext, position, 0, item.getDynamic_id());
                    }
                });
                images2.setVisibility(View.VISIBLE);
                images.setVisibility(View.GONE);
            }
        } else {

            // Any other detail type hides all media views, leaving only the text and counts.
            start.setVisibility(View.GONE);
            images2.setVisibility(View.GONE);
            images.setVisibility(View.GONE);
        }


        // Is_praise 1 selects the praise button; any other value, including the 2 the fragment
        // sets on cancel, clears it.
        if (item.getIs_praise() == 1) {
            helper.getView(R.id.follow_bt).setSelected(true);
        } else {
            helper.getView(R.id.follow_bt).setSelected(false);
        }

        // Counts are shown as strings, the same form the fragment parses when it toggles praise.
        helper.setText(R.id.tv_follow_num, item.getPraise_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());
        helper.setText(R.id.g_like_id, item.getNickname());
        helper.setText(R.id.position_time, item.getPub_time());
        TextView mV = helper.getView(R.id.trend_content);
        // The text view is hidden when there is no description, so the row collapses instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(item.getDescribe())) {
            mV.setVisibility(View.VISIBLE);
            helper.setText(R.id.trend_content, item.getDescribe());
        } else {
            mV.setVisibility(View.GONE);
        }

        // Only ids registered here reach the fragment's OnItemChildClickListener, which dispatches
        // on the view id.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.follow_bt);
        helper.addOnClickListener(R.id.iv_btn_pop);
        helper.addOnClickListener(R.id.start);
        helper.addOnClickListener(R.id.one_image);

    }
}
