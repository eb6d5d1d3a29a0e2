/*
 * Provides a horizontally scrolling tab bar tied to a ViewPager. It builds one TextView tab per
 * page from the adapter's titles, colours the selected tab, and draws a rounded indicator and an
 * optional red dot itself in onDraw. setViewPager must come before notifyDataSetChanged or any tab
 * click, since both use the pager. Page callbacks feed two kinds of state: currentPosition with
 * currentPositionOffset moves the indicator and the scroll during swipes, while selectedPosition
 * picks the highlighted tab. When scrolling goes idle, the position is read again from the pager.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的标签栏：每页一个文字标签（取自 adapter 的 getPageTitle），
 * 选中页的标签变色，下面画一条跟随滑动的圆角指示条；可以在某个标签上显示红点。
 */
public class PagerSlidingTabStripUser extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final RectF indicatorRect = new RectF();

    private ViewPager pager;
    /**
     * The left page of the current swipe, as given by onPageScrolled. Together with
     * currentPositionOffset (0 to 1 toward the next page), it places the indicator.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Alone decides which tab is highlighted; during a swipe it can differ from currentPosition.
     */
    private int selectedPosition;

    private int tabTextColor = 0xFF999999;
    private int tabSelectTextColor = 0xFF333333;
    private int indicatorColor = 0xFFF74FEC;
    private int indicatorHeight;
    private int indicatorWidth;
    private float indicatorRound;
    private int tabPadding;
    private float tabTextSize;
    private boolean shouldExpand;
    /**
     * -1 means no dot; any value outside the tab range also draws nothing.
     */
    private int dotTipPosition = -1;
    private int dotRadius;

    public PagerSlidingTabStripUser(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the tab row stretch to the full width when the tabs are narrower than the strip,
        // which the weighted params of shouldExpand need.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the indicator and dot would never be
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorHeight = dp(3);
        indicatorWidth = dp(16);
        tabPadding = dp(12);
        dotRadius = dp(3);
        // Converted from 15sp to pixels once and applied to tabs with COMPLEX_UNIT_PX, so the
        // user's font scale is included.
        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        dotPaint.setColor(Color.RED);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 绑定 ViewPager：按 adapter 的页数建立标签，并跟随翻页；adapter 之后才设置的话，设置时再建标签。
     */
    public void setViewPager(ViewPager pager) {
        // Unhooks the previous pager so its page and adapter events no longer drive this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
            this.pager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        // The initial state comes from the pager's current page, so highlight and indicator are
        // right before any callback arrives.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        notifyDataSetChanged();
    }

    /**
     * Initialised when the object is built, so it is non-null when setViewPager registers it even
     * though it is declared below.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            notifyDataSetChanged();
        }
    };

    /**
     * 重新按 adapter 建立标签。
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // pager must already be set; with no adapter, count is 0 and the strip is left empty.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty string, so every page still gets a tab and child
            // indices stay aligned with pages.
            addTextTab(i, title == null ? "" : title);
        }
        updateTabStyles();
        invalidate();
    }

    private void addTextTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures its own index; the pager's resulting onPageSelected then
                // recolours the tabs.
                pager.setCurrentItem(position);
            }
        });
        // When shouldExpand is set, tabs share the width equally from a zero base; otherwise each
        // is as wide as its text plus padding. Both fill the height.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Inserted at its page index, so child i is the tab for page i; updateTabStyles,
        // scrollToChild and onDraw rely on this.
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Every child is a TextView added by addTextTab.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? tabSelectTextColor : tabTextColor);
        }
    }

    /**
     * 指示条的圆角半径（像素）。
     */
    public void setIndicatorRound(float round) {
        this.indicatorRound = round;
        invalidate();
    }

    /**
     * 选中标签的文字颜色。
     */
    public void setTabSelectTextColor(@ColorInt int color) {
        this.tabSelectTextColor = color;
        // Applies at once to the existing tabs.
        updateTabStyles();
    }

    /**
     * 标签平分整行宽度（true）还是按文字宽度排列（false）。
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Layout params are fixed when a tab is made, so the tabs are rebuilt; without a pager,
        // the flag takes effect at the next rebuild.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * 在该位置的标签右上角显示红点；-1 不显示。
     */
    public void setNeedDotTipPosition(int position) {
        this.dotTipPosition = position;
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        // Returns when there are no tabs or the position is past the last one.
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab, shifted by offset, in the strip. Example: tab left 400, tab width 100,
        // strip width 300, offset 0 gives 400 - (300 - 100) / 2 = 300, so the tab shows at 100 to
        // 200. Negative targets become 0.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();

        // min covers a currentPosition left over from before a rebuild with fewer pages.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float lineCenter = (currentTab.getLeft() + currentTab.getRight()) / 2f;
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            float nextCenter = (nextTab.getLeft() + nextTab.getRight()) / 2f;
            // Interpolates between the two tab centres; for example, centres 50 and 150 with
            // offset 0.25 give 75.
            lineCenter = lineCenter + (nextCenter - lineCenter) * currentPositionOffset;
        }
        indicatorPaint.setColor(indicatorColor);
        // A bar indicatorWidth wide (16dp) and indicatorHeight tall (3dp), centred on lineCenter,
        // with its bottom 4dp above the strip's bottom.
        indicatorRect.set(lineCenter - indicatorWidth / 2f, height - indicatorHeight - dp(4),
                lineCenter + indicatorWidth / 2f, height - dp(4));
        canvas.drawRoundRect(indicatorRect, indicatorRound, indicatorRound, indicatorPaint);

        if (dotTipPosition >= 0 && dotTipPosition < count) {
            TextView dotTab = (TextView) tabsContainer.getChildAt(dotTipPosition);
            // Measures the text rather than the tab, so the dot sits just past the text even when
            // padding or expanding makes the tab wider.
            float textWidth = dotTab.getPaint().measureText(String.valueOf(dotTab.getText()));
            float textRight = (dotTab.getLeft() + dotTab.getRight()) / 2f + textWidth / 2f;
            // Half a text size above the vertical middle, roughly level with the top of the text.
            float cy = height / 2f - dotTab.getTextSize() / 2f;
            // The circle's centre is one radius past the text's end, so its left edge touches the
            // text.
            canvas.drawCircle(textRight + dotRadius, cy, dotRadius, dotPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        if (tabsContainer.getChildCount() > position) {
            // The scroll moves by the same fraction of the current tab's width, so the strip
            // follows the swipe smoothly.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The highlight changes on selection, while the indicator keeps following the scroll.
        selectedPosition = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // On idle, the indicator and scroll snap exactly to the pager's current page, clearing any
        // leftover fraction from the last onPageScrolled.
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
            currentPosition = pager.getCurrentItem();
            currentPositionOffset = 0f;
            scrollToChild(currentPosition, 0);
            invalidate();
        }
    }
}
