/*
 * Fills the three-column reward grid on the level page: each cell shows the reward's title and
 * icon, plus a tag icon chosen by the reward's type. The fragment owns the backing list and swaps
 * its contents when the selected level card changes, and taps on a cell are handled by the
 * fragment's item click listener.
 */
package com.selvania.pay.welfare.level;

import android.view.View;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.LevelCardBean;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<LevelCardBean.RewardListEntity, BaseViewHolder> {

  public RewardAdapter(List<LevelCardBean.RewardListEntity> data) {
    super(R.layout.pay_item_level_card_info, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, LevelCardBean.RewardListEntity item) {
    helper.setText(R.id.gift_name, item.getTitle());
    ImageLoader.loadWithPlaceholder(mContext,item.getIcon(),(ImageView) helper.getView(R.id.gift_img));
    // The tag is made visible on every bind because a recycled cell may still be GONE from an
    // earlier item whose type matched no branch.
    helper.getView(R.id.iv_using_state).setVisibility(View.VISIBLE);
    // Picks the tag icon for the reward type; unknown types hide the tag
    String type = item.getType();
    // Each branch compares the type with one decoded constant, in order, and the first match sets
    // the icon.
    if (type.equals(StringHelper.decode(""))) {
      helper.setImageResource(R.id.iv_using_state, R.mipmap.pay_lv_gifttag_gift);
    } else if (type.equals(StringHelper.decode(""))) {
      helper.setImageResource(R.id.iv_using_state, R.mipmap.pay_lv_gifttag_chatframe);
    } else if (type.equals(StringHelper.decode(""))) {
      helper.setImageResource(R.id.iv_using_state, R.mipmap.pay_lv_gifttag_entry);
    } else if (type.equals(StringHelper.decode(""))) {
      helper.setImageResource(R.id.iv_using_state, R.mipmap.pay_lv_gifttag_headframe);
    } else if (type.equals(StringHelper.decode(""))) {
      helper.setImageResource(R.id.iv_using_state, R.mipmap.pay_lv_gifttag_zuoqi);
    } else {
      helper.getView(R.id.iv_using_state).setVisibility(View.GONE);
    }
  }

}
