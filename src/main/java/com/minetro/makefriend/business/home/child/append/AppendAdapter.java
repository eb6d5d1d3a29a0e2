/*
 * Binds one recommended-user record into a grid cell: a star badge, a live-status tag, background
 * and avatar images, name, signature and two price texts. Clicks on the content area and on the
 * price area are registered as child clicks, so they reach the item-child-click listener set by
 * the fragment instead of being handled here.
 */
package com.minetro.makefriend.business.home.child.append;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.LiveStatusTagView;

public class AppendAdapter extends BaseQuickAdapter<RecommendUserItem, BaseViewHolder> {

  public AppendAdapter() {
    // The base class inflates this layout for every cell, so each view id used in convert must
    // exist in it.
    super(R.layout.makefriend_layout_home_fragment_append_user_item);
  }

  @Override protected void convert(BaseViewHolder helper, RecommendUserItem item) {
    // With this library's view holder, setGone with true shows the view and false hides it, so
    // only items whose goddess status is 1 show a star badge; ratings 1 through 6 each select
    // their own star drawable.
    if (item.getGoddessStatus() == 1) {
      helper.setGone(R.id.iv_star, true);
      switch (item.getStarRating()) {
        case 1:
          helper.setImageResource(R.id.iv_star, R.drawable.base_one_star);
          break;
        case 2:
          helper.setImageResource(R.id.iv_star, R.drawable.base_two_star);
          break;
        case 3:
          helper.setImageResource(R.id.iv_star, R.drawable.base_three_star);
          break;
        case 4:
          helper.setImageResource(R.id.iv_star, R.drawable.base_four_star);
          break;
        case 5:
          helper.setImageResource(R.id.iv_star, R.drawable.base_five_star);
          break;
        case 6:
          helper.setImageResource(R.id.iv_star, R.drawable.base_six_star);
          break;
      }
    } else {
      helper.setGone(R.id.iv_star, false);
    }

    //直播状态
    LiveStatusTagView liveStatusTagView = helper.getView(R.id.live_status);
    liveStatusTagView.setLiveStatus(item.getLiveStatus());

    ImageView mRoundedImageView = helper.getView(R.id.iv_background);
    String url = item.getIBackgroundImage();
    // A null background URL skips the image request entirely.
    if (url != null) {
      ImageLoader.loadWithPlaceholder(mContext, url, mRoundedImageView);
    }

    ImageView ivAvatarView = helper.getView(R.id.iv_avatar);
    ImageLoader.loadWithPlaceholder(mContext, item.getIUserAvatar(), ivAvatarView);

    helper.setText(R.id.tv_name, item.getIUserName());
    helper.setText(R.id.tv_signature, item.getIUserSign());
    helper.setText(R.id.tv_video_price, item.getIVideoPrice());
    helper.setText(R.id.tx_mz_price, item.getRicePrice());

    // These two ids are the ones the grid branch of AppendFragment checks in its child-click
    // listener.
    helper.addOnClickListener(R.id.rl_content);
    helper.addOnClickListener(R.id.ll_mizu_price_dialog);
  }
}
