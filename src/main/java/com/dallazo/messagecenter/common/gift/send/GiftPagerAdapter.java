/*
 * Splits a copied gift list into ViewPager pages of at most eight gifts, each a four-column
 * GridView with its own GiftGridViewAdapter. Tapping a cell selects it in that page's grid and
 * clears the selection in every other grid held in list_GridViews. If the selection is accepted,
 * the tap passes the gift from the full list to the registered listener. A long press opens a
 * GiftDescribeWindow above the cell, and lifting the finger over any grid dismisses it.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.AvchatGiftData;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {
    private final int ITEM_COUNT_PER_GRID_VIEW = 8;
    private final int gridViewCount;
    private final Context context;
    private final List<AvchatGiftData> actions;
    private boolean mIsSendLiveGift;
    private GiftDescribeWindow popWindow;
    private List<GridView> list_GridViews = new ArrayList();
    protected OnItemClickListener mItemClickListener;

    public GiftPagerAdapter(Context context, List<AvchatGiftData> actions, boolean mIsSendLiveGift) {
        // Copying keeps page contents apart from later changes to the caller's list; each page's
        // sublist is a view of this copy.
        this.actions = new ArrayList(actions);
        this.context = context;
        this.mIsSendLiveGift = mIsSendLiveGift;
        // Ceiling division: 17 gifts give (17 + 8 - 1) / 8 = 3 pages, with one gift on the last
        // page, and an empty list gives 0 pages.
        gridViewCount = ((this.actions.size() + ITEM_COUNT_PER_GRID_VIEW) - 1) / ITEM_COUNT_PER_GRID_VIEW;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return gridViewCount;
    }


    public Object instantiateItem(ViewGroup container, int position) {
        // For 17 gifts, page 2 covers subList(16, 17); the min keeps the last page's end inside
        // the list.
        int too = Math.min((position + 1) * ITEM_COUNT_PER_GRID_VIEW, this.actions.size());
        final List subBaseActions = this.actions.subList(position * ITEM_COUNT_PER_GRID_VIEW, too);
        GridView gridView = new GridView(this.context);
        gridView.setAdapter(new GiftGridViewAdapter(this.context, subBaseActions, mIsSendLiveGift));
        gridView.setNumColumns(4);
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.logInfo(event.toString());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                }
                // Returning false leaves the event to the GridView, so scrolling, taps and long
                // presses still reach it.
                return false;
            }

        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.logInfo(StringHelper.decode(""));
                popWindow = new GiftDescribeWindow(context, ((AvchatGiftData) subBaseActions.get(position)), position);
                // 按所在列决定描述窗口的水平偏移
                int desciribeXOff = -DensityUtil.dpToPx(context, 20);
                // Uses the same column mapping as GiftDescribeWindow: the leftmost column shifts
                // the 208 dp window left by 20 dp, the inner columns by 75 dp and the rightmost by
                // 120 dp. The -190 dp Y offset lifts the window above the cell instead of below
                // it.
                int i = (position + 1) % 4;
                if (i == 0) {
                    desciribeXOff = -DensityUtil.dpToPx(context, 120);
                } else if (i == 1) {
                    desciribeXOff = -DensityUtil.dpToPx(context, 20);
                } else if (i == 3 || i == 2) {
                    desciribeXOff = -DensityUtil.dpToPx(context, 75);
                }
                int desciribeYOff = -DensityUtil.dpToPx(context, 190);
                popWindow.showAsDropDown(view, desciribeXOff, desciribeYOff);
                // Returning true consumes the long press, so the cell does not also get a tap.
                return true;
            }
        });
        gridView.setSelector(R.color.transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);
        // GiftGridViewAdapter reads this page index back to decide highlighting, and the tap
        // handler reads it to build the full-list index.
        gridView.setTag(Integer.valueOf(position));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> exist, View arg1, int newSet, long arg3) {
                // Maps the tapped cell into the full list: page 1, cell 3 gives 1 * 8 + 3 = 11.
                int actionPosition = ((Integer) exist.getTag()).intValue() * ITEM_COUNT_PER_GRID_VIEW + newSet;
                for (int i = 0; i < list_GridViews.size(); ++i) {
                    GiftGridViewAdapter gridViewAdapter = (GiftGridViewAdapter) list_GridViews.get(i).getAdapter();
                    int currentGridViewPagerPostion = ((Integer) exist.getTag()).intValue();
                    LogUtils.logInfo((StringHelper.decode("") + currentGridViewPagerPostion));
                    // The grid whose position in list_GridViews equals the tapped page's index
                    // gets the selection, and every other grid is cleared with -1, -1.
                    if (i == currentGridViewPagerPostion) {
                        boolean runable = gridViewAdapter.setSelectedPosition(newSet, currentGridViewPagerPostion);
                        if (runable && mItemClickListener != null) {
                            mItemClickListener.onItemClick(actions.get(actionPosition));
                        }
                    } else {
                        gridViewAdapter.setSelectedPosition(-1, -1);
                    }
                }
            }
        });
        container.addView(gridView);
        list_GridViews.add(gridView);
        return gridView;
    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Selects a cell on one page without clearing other pages or calling the listener. It does
     * nothing before any page is built, and currentPosition indexes list_GridViews directly.
     */
    public void setSelectedPosition(int currentPosition, int selectItem) {
        if (list_GridViews == null || list_GridViews.size() == 0) return;
        GiftGridViewAdapter gridViewAdapter = (GiftGridViewAdapter) list_GridViews.get(currentPosition).getAdapter();
        gridViewAdapter.setSelectedPosition(selectItem, currentPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(AvchatGiftData baseAction);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
