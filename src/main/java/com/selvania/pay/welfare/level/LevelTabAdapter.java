/*
 * Renders the horizontal row of level-card tab names and marks one as selected by swapping its
 * background drawable and text color. The fragment calls setSelectedPosition when a tab is tapped
 * or data is bound, and convert compares each row's adapter position against that index.
 */
package com.selvania.pay.welfare.level;

import android.graphics.Color;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;

import java.util.List;

public class LevelTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  /**
   * Index of the highlighted tab; it starts at the first tab, and a value outside the list
   * highlights none.
   */
  private int selectedPosition = 0;

  public LevelTabAdapter(List<String> data) {
    super(R.layout.pay_item_level_card_tab, data);
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    // Rebinds every row so that both the old and the new selection redraw.
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.tv_tab_name, item);
    if (helper.getAdapterPosition() == selectedPosition) {
      helper.setBackgroundRes(R.id.tv_tab_name, R.drawable.pay_rect_corner_level_tab_selected);
      helper.setTextColor(R.id.tv_tab_name, Color.parseColor(StringHelper.decode("")));
    } else {
      helper.setBackgroundRes(R.id.tv_tab_name, R.drawable.pay_rect_corner_level_tab_defult);
      helper.setTextColor(R.id.tv_tab_name, Color.parseColor(StringHelper.decode("")));
    }
  }
}
