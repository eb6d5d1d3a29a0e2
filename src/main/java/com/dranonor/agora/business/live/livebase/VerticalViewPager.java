/*
 * A ViewPager that pages vertically. Touch coordinates are swapped between axes before ViewPager
 * sees them, and every page transform moves pages from the horizontal row into a vertical column.
 * setEnableScroll(false) stops the pager from intercepting or handling touches, so they reach its
 * children.
 */
package com.dranonor.agora.business.live.livebase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 上下滑动的ViewPager（切换直播间），可关闭滑动
 */
public class VerticalViewPager extends ViewPager {

    private boolean enableScroll = true;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the edge-glow effect at the first and last pages.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    /**
     * 横向的滑动动画换成纵向，再交给调用者的动画
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // ViewPager places a page at position p one page-width per step to the right. The
                // X translation cancels that offset and the Y translation moves it down instead,
                // so position 1 ends up one full height below. The caller's transformer runs
                // afterwards, on top of this placement.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
            }
        });
    }

    /**
     * 当前显示的页面
     */
    public View getCurrentView() {
        // This relies on each child's view id being set to its page index. Without a match it
        // returns the first child, or null when there are no children.
        int current = getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == current) {
                return child;
            }
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** 纵向滑动的坐标换成横向给ViewPager处理 */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is mapped by its fraction of the view. On a 1080x1920 view, (108, 1536)
        // becomes (864, 192). A zero width or height maps that coordinate to 0.
        float newX = height == 0 ? 0 : (ev.getY() / height) * width;
        float newY = width == 0 ? 0 : (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            return false;
        }
        // A second swap restores the original coordinates, since (864, 192) maps back to (108,
        // 1536). This way a touch that is not intercepted reaches the children unchanged.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            return false;
        }
        // The event is swapped here and is not swapped back.
        return super.onTouchEvent(swapXY(ev));
    }
}
