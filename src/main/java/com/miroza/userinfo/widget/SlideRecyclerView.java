/*
 * Adds swipe-to-reveal menus to list rows. Each row is a ViewGroup whose second child is the menu.
 * onInterceptTouchEvent records the down point, finds the touched row, snaps any other open row
 * shut, and starts a slide once the horizontal velocity or distance wins over the vertical.
 * onTouchEvent then scrolls the row's content within its menu width and, on release, animates it
 * open or shut through the Scroller; computeScroll drives that animation each frame. Both handlers
 * share the gesture state fields, which are reset on ACTION_UP.
 */
package com.miroza.userinfo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;

/**
 * 滑动RecyclerView
 * <p>
 * 必须使用LinearLayoutManager
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Marks that no row was hit, and is also reused as the menuWidth value for a row that has no
     * menu.
     */
    private static final int INVALID_POSITION = -1;

    static {
        StringHelper.decode("");
    }

    /**
     * Row touched last. It is kept after a gesture so the next touch on another row, or closeMenu,
     * can scroll it back to 0.
     */
    private ViewGroup    slidingView;
    /**
     * Obtained lazily on the first tracked event and released on ACTION_UP, or when onTouchEvent
     * hands the event to the default handling.
     */
    private VelocityTracker velocityTracker;
    /**
     * Reused by pointToPosition so that no Rect is allocated on each touch.
     */
    private Rect         hitRect;
    private Scroller     scroller;

    // Sliding mode
    private boolean isSliding;
    private int     menuWidth;
    private int     touchedPosition;

    private float downX;
    private float downY;
    private float lastX;
    private int touchSlop;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Minimum distance before a move counts as a slide
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Recycle VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }


    }

    /**
     * Track the user's slide
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);


    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // slidingView is always assigned on ACTION_DOWN before any startScroll; invalidate
            // requests another frame, so this runs again until the scroller finishes.
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }


    }

    /**
     * Walks the children from last to first and converts a child index into an adapter position by
     * adding the first visible position; for example, first visible 12 and a hit on child 3 gives
     * 15. Returns -1 when there is no layout manager or no visible child contains the point.
     */
    public int pointToPosition(int x, int y) {
        if (getLayoutManager() == null) {
            return -1;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int                 firstPosition = layoutManager.findFirstVisibleItemPosition();
        Rect                frame         = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstPosition + i;
                }
            }
        }
        return INVALID_POSITION;


    }

    /**
     * Close the menu
     */
    public void closeMenu() {
        if (slidingView != null && slidingView.getScrollX() != 0) {
            // Snaps the row shut at once, with no animation.
            slidingView.scrollTo(0, 0);
        }


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        trackVelocity(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stop any running scroll
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = downX = x;
                downY = y;
                touchedPosition = pointToPosition(x, y);

                if (touchedPosition == INVALID_POSITION) {
                    break;
                }
                // Turns the adapter position back into a child index; rows must be ViewGroups or
                // this cast throws.
                ViewGroup itemView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                ViewGroup oldSlidingView = slidingView;
                slidingView = itemView;
                //Close menu
                if (oldSlidingView != null && slidingView != oldSlidingView && oldSlidingView.getScrollX() != 0) {
                    oldSlidingView.scrollTo(0, 0);
                }
                // Only a row with exactly two children can slide, and the width of its second
                // child limits the scroll; any other row gets the sentinel, so onTouchEvent moves
                // nothing.
                if (this.slidingView.getChildCount() == 2) {
                    menuWidth = this.slidingView.getChildAt(1).getWidth();
                } else {
                    menuWidth = INVALID_POSITION;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The units argument of 1000 gives velocity in pixels per second. Returning true
                // from either check below intercepts the gesture, so the remaining events go to
                // onTouchEvent.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSliding = true;
                    return true;
                }
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // For a gesture that is not a slide, any open menu is closed and the list scrolls as
        // usual.
        if (!isSliding || touchedPosition == INVALID_POSITION) {
            closeMenu();
            recycleVelocityTracker();
            return super.onTouchEvent(ev);
        }

        float x = ev.getX();
        trackVelocity(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (menuWidth != INVALID_POSITION) {
                    // offsetX is positive when the finger moves left, which scrolls the content
                    // left to reveal the menu. A step is applied only if the result stays in (0,
                    // menuWidth]. For example, with menuWidth 200 and scrollX 190, an offset of 15
                    // would reach 205 and is dropped; lastX still advances.
                    float offsetX = lastX - x;
                    if (slidingView.getScrollX() + offsetX <= menuWidth
                            && slidingView.getScrollX() + offsetX > 0) {
                        slidingView.scrollBy((int) offsetX, 0);
                    }
                    lastX = x;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (menuWidth != INVALID_POSITION) {
                    int nowScrollX = slidingView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    // A negative velocity means a leftward fling, which opens the menu fully. The
                    // duration in milliseconds equals the distance in pixels: with menuWidth 200
                    // and scrollX 50, it scrolls 150 px over 150 ms.
                    if (xVelocity < -600) {
                        scroller.startScroll(nowScrollX, 0, menuWidth - nowScrollX, 0, Math.abs(menuWidth - nowScrollX));
                    } else if (xVelocity >= 600) {
                        scroller.startScroll(nowScrollX, 0, -nowScrollX, 0, Math.abs(nowScrollX));
                    } else if (nowScrollX >= menuWidth / 2) {
                        // Past half the menu width, open the menu
                        scroller.startScroll(nowScrollX, 0, menuWidth - nowScrollX, 0, Math.abs(menuWidth - nowScrollX));
                    } else {
                        // Otherwise close the menu
                        scroller.startScroll(nowScrollX, 0, -nowScrollX, 0, Math.abs(nowScrollX));
                    }
                    invalidate();
                }
                // Resets the per-gesture state so the next gesture starts fresh; slidingView is
                // kept so the open row can still be closed later.
                menuWidth = INVALID_POSITION;
                isSliding = false;
                touchedPosition = INVALID_POSITION;
                recycleVelocityTracker();
                break;
        }

        return true;
    }
}
