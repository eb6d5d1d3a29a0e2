/*
 * Renders each BottomTabItem as a bottom-tab cell with a label, an icon and a badge dot. The cell
 * whose tab equals the adapter's selected tab gets the selected colour and a started frame
 * animation. Selection is held in the adapter rather than in the items, so setSelectedTab redraws
 * every cell to move the highlight.
 */
package com.pelvirix.live.floating;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.pelvirix.feature.main.contract.tab.MainTab;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mjaa.aajm.R;

/***********************************
 * 主底部tab
 **********************************/
public class BottomTabAdapter extends BaseQuickAdapter<BottomTabItem, BaseViewHolder> {

    public BottomTabAdapter() {
        super(R.layout.main_adapter_main_bottom_view_item);
    }

    /**
     * Starts at Home so the first bind already has a highlighted tab before any selection is set.
     */
    private MainTab selectedTab = MainTab.Home;

    private final int selectedColor = Color.parseColor(StringHelper.decode(""));
    private final int unselectedColor = Color.parseColor(StringHelper.decode(""));

    @Override
    protected void convert(BaseViewHolder helper, BottomTabItem item) {
        ImageView ivTab = helper.getView(R.id.iv_tab);
        MainTab tab = item.getTab();
        helper.setText(R.id.tv_tab, tab.getName());
        if (selectedTab == tab) {
            helper.setTextColor(R.id.tv_tab, selectedColor);
            ivTab.setImageResource(tab.getSelectImageResId());
            // The selected image resource has to be an animation-list drawable, or this cast
            // throws; the animation restarts each time the cell is rebound.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivTab.getDrawable();
            // 开启动画
            animationDrawable.start();
        } else {
            helper.setTextColor(R.id.tv_tab, unselectedColor);
            ivTab.setImageResource(tab.getUnSelectImageResId());
        }

        // Only whether the count is positive matters: zero or negative hides the dot, and the
        // number itself is not drawn here.
        if (item.getBadgeCount() > 0) {
            helper.setVisible(R.id.dt_point, true);
        } else {
            helper.setVisible(R.id.dt_point, false);
        }
    }

    /**
     * 设置选中的tab
     */
    public void setSelectedTab(MainTab tab) {
        // A null tab is ignored, keeping the previous highlight.
        if (tab == null) {
            return;
        }
        this.selectedTab = tab;
        notifyDataSetChanged();
    }

}
