/*
 * Working replacement of SmartRefreshLayout 1.0.x's SmartRefreshLayout, written from its callers:
 * a layout holding an optional header, one content view and an optional footer. Pulling the content
 * down past the header's height refreshes (OnRefreshListener gets the layout itself), pulling it up
 * or scrolling a RecyclerView content to its end loads more (OnLoadmoreListener). A RefreshHeader /
 * RefreshFooter child is taken as such; with two or three plain children the first is the header and
 * (with three) the last is the footer, as the library does.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's layout also takes part in nested scrolling as parent and child; this one does not,
 * so a pull can only start from touches that this layout intercepts or receives itself.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected int mTouchSlop;
    protected int mReboundDuration = 250;
    /** Height of the header (measured; this until then). */
    protected int mHeaderHeight;
    /** Height of the footer (measured; this until then). */
    protected int mFooterHeight;
    /** How far the header/footer can be pulled, in multiples of its height. */
    protected float mHeaderMaxDragRate = 2.5f;
    protected float mFooterMaxDragRate = 2.5f;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadmore = true;
    protected boolean mEnableAutoLoadmore = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mLoadmoreFinished = false;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    /** The scrollable view (inside the content) the current gesture started on. */
    protected View mScrollableView;
    /** RecyclerView inside the content watched for reaching its end (auto load-more). */
    protected RecyclerView mWatchedRecyclerView;
    protected int mInitializedHeaderHeight = -1;
    protected int mInitializedFooterHeight = -1;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadmoreListener mLoadmoreListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    protected int[] mPrimaryColors;

    protected RefreshState mState = RefreshState.None;
    /** Current offset: > 0 header pulled down by this many px, < 0 footer pulled up. */
    protected int mSpinner;

    protected float mTouchX;
    protected float mTouchY;
    protected float mDragStartY;
    protected int mActivePointerId = -1;
    protected boolean mIsBeingDragged;
    /** 1 while pulling the header, -1 while pulling the footer. */
    protected int mDragDirection;

    protected ValueAnimator mReboundAnimator;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final RefreshKernel mKernel = new RefreshKernelImpl();

    private final RecyclerView.OnScrollListener mScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadmoreAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute set goes only to ViewGroup, so the srl attributes that the library reads
        // from layout XML have no effect here: enable flags, header and footer heights, drag rates
        // and primary colors can only be set through the setters.
        init(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (100 * density + 0.5f);
        mFooterHeight = (int) (60 * density + 0.5f);
        setMotionEventSplittingEnabled(false);
    }

    //<editor-fold desc="children">

    /** Sorts the children into header, content and footer (see the class comment). */
    protected void resolveChildren() {
        View headerView = mRefreshHeader != null ? mRefreshHeader.getView() : null;
        View footerView = mRefreshFooter != null ? mRefreshFooter.getView() : null;
        List<View> others = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                continue;
            }
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                headerView = child;
                applyPrimaryColors(mRefreshHeader);
            } else if (mRefreshFooter == null && child instanceof RefreshFooter) {
                mRefreshFooter = (RefreshFooter) child;
                footerView = child;
                applyPrimaryColors(mRefreshFooter);
                mRefreshFooter.setLoadmoreFinished(mLoadmoreFinished);
            } else {
                others.add(child);
            }
        }
        // With no RefreshHeader child and fewer than two plain children, no header exists, and a
        // pull then moves the content alone; the library adds a default header in that case, and a
        // default footer likewise.
        if (others.size() >= 2 && mRefreshHeader == null) {
            mRefreshHeader = new RefreshHeaderWrapper(others.remove(0));
        }
        if (others.size() >= 2 && mRefreshFooter == null) {
            mRefreshFooter = new RefreshFooterWrapper(others.remove(others.size() - 1));
        }
        // Only the first remaining child becomes the content. Any further plain child is measured
        // and laid out like content but is never moved by a pull, whereas the library throws on
        // more than three children.
        View content = others.isEmpty() ? null : others.get(0);
        if (content != mRefreshContent) {
            if (mRefreshContent != null) {
                mRefreshContent.setTranslationY(0);
            }
            mRefreshContent = content;
            mScrollableView = null;
            watchRecyclerView(null);
        }
    }

    /** Follows the RecyclerView inside the content so that reaching its end loads more. */
    protected void watchRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == mWatchedRecyclerView) {
            return;
        }
        if (mWatchedRecyclerView != null) {
            mWatchedRecyclerView.removeOnScrollListener(mScrollWatcher);
        }
        mWatchedRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollWatcher);
        }
    }

    protected static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }

    /** The first scrollable view inside root (breadth first), or null. */
    protected static View findFirstScrollable(View root, Class<?> type) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (type != null ? type.isInstance(view) : isScrollableView(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    /** The scrollable view under (x, y), given in view's own coordinates, or null. */
    protected static View findScrollableAt(View view, float x, float y) {
        if (isScrollableView(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = findScrollableAt(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a pull may start at (x, y) of this layout. */
    protected View scrollableViewAt(float x, float y) {
        View content = mRefreshContent;
        if (content == null) {
            return null;
        }
        View found = findScrollableAt(content, x - content.getLeft() - content.getTranslationX(),
                y - content.getTop() - content.getTranslationY());
        if (found == null) {
            found = findFirstScrollable(content, null);
        }
        return found != null ? found : content;
    }

    //</editor-fold>

    //<editor-fold desc="measure and layout">

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        resolveChildren();
        View headerView = mRefreshHeader != null ? mRefreshHeader.getView() : null;
        View footerView = mRefreshFooter != null ? mRefreshFooter.getView() : null;
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == headerView || child == footerView) {
                int defaultHeight = child == headerView ? mHeaderHeight : mFooterHeight;
                int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                        paddingH + lp.leftMargin + lp.rightMargin, lp.width);
                int heightSpec;
                if (lp.height > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                    int available = Math.max(MeasureSpec.getSize(heightMeasureSpec) - paddingV, 0);
                    heightSpec = available > 0 ? MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                } else {
                    heightSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
                }
                child.measure(widthSpec, heightSpec);
                int height = child.getMeasuredHeight() > 0 ? child.getMeasuredHeight() : defaultHeight;
                if (child == headerView) {
                    mHeaderHeight = height;
                } else {
                    mFooterHeight = height;
                }
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec));
        if (mRefreshHeader != null && mInitializedHeaderHeight != mHeaderHeight) {
            mInitializedHeaderHeight = mHeaderHeight;
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, headerExtendHeight());
        }
        if (mRefreshFooter != null && mInitializedFooterHeight != mFooterHeight) {
            mInitializedFooterHeight = mFooterHeight;
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, footerExtendHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View headerView = mRefreshHeader != null ? mRefreshHeader.getView() : null;
        View footerView = mRefreshFooter != null ? mRefreshFooter.getView() : null;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop;
            if (child == headerView) {
                childTop = styleOf(mRefreshHeader) == SpinnerStyle.FixedBehind
                        ? top + lp.topMargin : top - child.getMeasuredHeight() - lp.bottomMargin;
            } else if (child == footerView) {
                childTop = styleOf(mRefreshFooter) == SpinnerStyle.FixedBehind
                        ? bottom - child.getMeasuredHeight() - lp.bottomMargin : bottom + lp.topMargin;
            } else {
                childTop = top + lp.topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }
        if (mLoadmoreListener != null && mWatchedRecyclerView == null && mRefreshContent != null) {
            watchRecyclerView((RecyclerView) findFirstScrollable(mRefreshContent, RecyclerView.class));
        }
        applySpinner();
    }

    protected static SpinnerStyle styleOf(RefreshInternal internal) {
        SpinnerStyle style = internal == null ? null : internal.getSpinnerStyle();
        return style == null ? SpinnerStyle.Translate : style;
    }

    protected int headerExtendHeight() {
        return (int) (mHeaderHeight * (mHeaderMaxDragRate - 1));
    }

    protected int footerExtendHeight() {
        return (int) (mFooterHeight * (mFooterMaxDragRate - 1));
    }

    /** Puts header, content and footer where mSpinner says. */
    protected void applySpinner() {
        float contentOffset = 0;
        if (mRefreshHeader != null) {
            SpinnerStyle style = styleOf(mRefreshHeader);
            int offset = mSpinner > 0 ? mSpinner : 0;
            // A Scale header is moved here just like a Translate one; the library instead
            // stretches a Scale header to the pulled height.
            mRefreshHeader.getView().setTranslationY(style == SpinnerStyle.FixedBehind ? 0 : offset);
            if (mSpinner > 0 && style != SpinnerStyle.FixedFront) {
                contentOffset = mSpinner;
            }
        } else if (mSpinner > 0) {
            contentOffset = mSpinner;
        }
        if (mRefreshFooter != null) {
            SpinnerStyle style = styleOf(mRefreshFooter);
            int offset = mSpinner < 0 ? mSpinner : 0;
            mRefreshFooter.getView().setTranslationY(style == SpinnerStyle.FixedBehind ? 0 : offset);
            if (mSpinner < 0 && style != SpinnerStyle.FixedFront) {
                contentOffset = mSpinner;
            }
        } else if (mSpinner < 0) {
            contentOffset = mSpinner;
        }
        if (mRefreshContent != null) {
            mRefreshContent.setTranslationY(contentOffset);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReboundAnimator != null) {
            // jump to where the running animation was going and run what follows it
            mReboundAnimator.end();
        }
    }

    //</editor-fold>

    //<editor-fold desc="touch">

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            case MotionEvent.ACTION_POINTER_UP:
                pointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                float dragged = currentY(ev) - mDragStartY;
                mActivePointerId = ev.getPointerId(index);
                mTouchX = ev.getX(index);
                mTouchY = ev.getY(index);
                mDragStartY = mTouchY - dragged;
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                pointerUp(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!mIsBeingDragged && !startDragIfNeeded(ev)) {
                    return true;
                }
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return true;
                }
                float delta = ev.getY(index) - mDragStartY;
                if (mDragDirection > 0) {
                    moveSpinner(damp(Math.max(0, delta), mHeaderHeight * mHeaderMaxDragRate), false);
                    if (mRefreshHeader != null && mRefreshHeader.isSupportHorizontalDrag() && getWidth() > 0) {
                        float x = ev.getX(index);
                        mRefreshHeader.onHorizontalDrag(x / getWidth(), (int) x, getWidth());
                    }
                } else {
                    moveSpinner(-damp(Math.max(0, -delta), mFooterHeight * mFooterMaxDragRate), false);
                    if (mRefreshFooter != null && mRefreshFooter.isSupportHorizontalDrag() && getWidth() > 0) {
                        float x = ev.getX(index);
                        mRefreshFooter.onHorizontalDrag(x / getWidth(), (int) x, getWidth());
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = -1;
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                }
                return true;
            default:
                return true;
        }
    }

    private void touchDown(MotionEvent ev) {
        mActivePointerId = ev.getPointerId(0);
        mTouchX = ev.getX();
        mTouchY = ev.getY();
        mIsBeingDragged = false;
        mScrollableView = scrollableViewAt(mTouchX, mTouchY);
    }

    private void pointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            float dragged = currentY(ev) - mDragStartY;
            mActivePointerId = ev.getPointerId(newIndex);
            mTouchX = ev.getX(newIndex);
            mTouchY = ev.getY(newIndex);
            mDragStartY = mTouchY - dragged;
        }
    }

    private float currentY(MotionEvent ev) {
        int index = ev.findPointerIndex(mActivePointerId);
        return index < 0 ? mDragStartY : ev.getY(index);
    }

    /** Starts pulling the header or footer once the finger moved far enough vertically. */
    private boolean startDragIfNeeded(MotionEvent ev) {
        if (mIsBeingDragged) {
            return true;
        }
        int index = ev.findPointerIndex(mActivePointerId);
        if (index < 0) {
            return false;
        }
        float dx = ev.getX(index) - mTouchX;
        float dy = ev.getY(index) - mTouchY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View scrollable = mScrollableView != null ? mScrollableView : scrollableViewAt(mTouchX, mTouchY);
        if (dy > 0 && mEnableRefresh && mState == RefreshState.None
                && (scrollable == null || !scrollable.canScrollVertically(-1))) {
            mDragDirection = 1;
            mDragStartY = mTouchY + mTouchSlop;
            notifyStateChanged(RefreshState.PullDownToRefresh);
        } else if (dy < 0 && canLoadmore() && mState == RefreshState.None
                && (scrollable == null || !scrollable.canScrollVertically(1))) {
            mDragDirection = -1;
            mDragStartY = mTouchY - mTouchSlop;
            notifyStateChanged(RefreshState.PullToUpLoad);
        } else {
            return false;
        }
        cancelAnimator();
        mIsBeingDragged = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** Finger travel to offset: 1:1 at first, never beyond max. */
    private static int damp(float distance, float max) {
        if (max <= 0) {
            return (int) distance;
        }
        // The library first multiplies finger travel by its drag rate, 0.5 by default. Here the
        // offset starts out equal to the travel: for example, 100 px of travel against a max of
        // 625 px gives 625 × (1 − e^−0.16) ≈ 92 px.
        return (int) (max * (1 - Math.exp(-distance / max)));
    }

    protected boolean canLoadmore() {
        return mEnableLoadmore && !mLoadmoreFinished && (mLoadmoreListener != null || mRefreshFooter != null);
    }

    /** The finger let go: refresh/load if pulled far enough, else move back. */
    protected void overSpinner() {
        switch (mState) {
            case ReleaseToRefresh:
                setStateRefreshing();
                break;
            case ReleaseToLoad:
                setStateLoading();
                break;
            case PullDownToRefresh:
                notifyStateChanged(RefreshState.PullDownCanceled);
                animSpinner(0, resetToNone(RefreshState.PullDownCanceled));
                break;
            case PullToUpLoad:
                notifyStateChanged(RefreshState.PullUpCanceled);
                animSpinner(0, resetToNone(RefreshState.PullUpCanceled));
                break;
            case Refreshing:
                animSpinner(mHeaderHeight, null);
                break;
            case Loading:
                animSpinner(mRefreshFooter != null ? -mFooterHeight : 0, null);
                break;
            default:
                animSpinner(0, null);
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="spinner and states">

    /** Moves header/content/footer to spinner and tells header, footer and listener. */
    protected void moveSpinner(int spinner, boolean isAnimator) {
        mSpinner = spinner;
        applySpinner();
        if (!isAnimator && mIsBeingDragged) {
            if (mDragDirection > 0) {
                if (spinner >= mHeaderHeight && mState == RefreshState.PullDownToRefresh) {
                    notifyStateChanged(RefreshState.ReleaseToRefresh);
                } else if (spinner < mHeaderHeight && mState == RefreshState.ReleaseToRefresh) {
                    notifyStateChanged(RefreshState.PullDownToRefresh);
                }
            } else {
                if (-spinner >= mFooterHeight && mState == RefreshState.PullToUpLoad) {
                    notifyStateChanged(RefreshState.ReleaseToLoad);
                } else if (-spinner < mFooterHeight && mState == RefreshState.ReleaseToLoad) {
                    notifyStateChanged(RefreshState.PullToUpLoad);
                }
            }
        }
        if (spinner >= 0 && (mState.isHeader() || spinner > 0)) {
            float percent = mHeaderHeight > 0 ? 1f * spinner / mHeaderHeight : 0;
            int extend = headerExtendHeight();
            if (isAnimator) {
                if (mRefreshHeader != null) {
                    mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, extend);
                }
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderReleasing(mRefreshHeader, percent, spinner, mHeaderHeight, extend);
                }
            } else {
                if (mRefreshHeader != null) {
                    mRefreshHeader.onPulling(percent, spinner, mHeaderHeight, extend);
                }
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderPulling(mRefreshHeader, percent, spinner, mHeaderHeight, extend);
                }
            }
        }
        if (spinner <= 0 && (mState.isFooter() || spinner < 0)) {
            int offset = -spinner;
            float percent = mFooterHeight > 0 ? 1f * offset / mFooterHeight : 0;
            int extend = footerExtendHeight();
            if (isAnimator) {
                if (mRefreshFooter != null) {
                    mRefreshFooter.onReleasing(percent, offset, mFooterHeight, extend);
                }
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onFooterReleasing(mRefreshFooter, percent, offset, mFooterHeight, extend);
                }
            } else {
                if (mRefreshFooter != null) {
                    mRefreshFooter.onPulling(percent, offset, mFooterHeight, extend);
                }
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onFooterPulling(mRefreshFooter, percent, offset, mFooterHeight, extend);
                }
            }
        }
    }

    protected void cancelAnimator() {
        if (mReboundAnimator != null) {
            ValueAnimator animator = mReboundAnimator;
            mReboundAnimator = null;
            animator.cancel();
        }
    }

    /** Animates mSpinner to endSpinner, then runs then (unless cancelled by another move). */
    protected void animSpinner(int endSpinner, final Runnable then) {
        cancelAnimator();
        if (mSpinner == endSpinner) {
            if (then != null) {
                then.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(mReboundDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mReboundAnimator == animator) {
                    moveSpinner((Integer) animation.getAnimatedValue(), true);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mReboundAnimator == animator) {
                    mReboundAnimator = null;
                    if (mSpinner != endSpinner) {
                        moveSpinner(endSpinner, true);
                    }
                    if (then != null) {
                        then.run();
                    }
                }
            }
        });
        mReboundAnimator = animator;
        animator.start();
    }

    /** Back to None at the end of a move-back, if nothing else happened meanwhile. */
    private Runnable resetToNone(final RefreshState from) {
        return new Runnable() {
            @Override
            public void run() {
                if (mState == from) {
                    notifyStateChanged(RefreshState.None);
                }
            }
        };
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onStateChanged(this, oldState, state);
        }
    }

    /** Shows the header at its height and calls the refresh listener with this layout. */
    protected void setStateRefreshing() {
        int extend = headerExtendHeight();
        notifyStateChanged(RefreshState.RefreshReleased);
        if (mRefreshHeader != null) {
            mRefreshHeader.onRefreshReleased(this, mHeaderHeight, extend);
        }
        animSpinner(mHeaderHeight, null);
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, extend);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, mHeaderHeight, extend);
            if (mOnMultiPurposeListener != mRefreshListener) {
                mOnMultiPurposeListener.onRefresh(this);
            }
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /** Shows the footer (if any) and calls the load-more listener with this layout. */
    protected void setStateLoading() {
        int extend = footerExtendHeight();
        notifyStateChanged(RefreshState.LoadReleased);
        if (mRefreshFooter != null) {
            mRefreshFooter.onLoadmoreReleased(this, mFooterHeight, extend);
        }
        animSpinner(mRefreshFooter != null ? -mFooterHeight : 0, null);
        notifyStateChanged(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, extend);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, mFooterHeight, extend);
            if (mOnMultiPurposeListener != mLoadmoreListener) {
                mOnMultiPurposeListener.onLoadmore(this);
            }
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    /** The content was scrolled to its end: load more if allowed. */
    protected void autoLoadmoreAtEnd() {
        if (mEnableAutoLoadmore && mLoadmoreListener != null && canLoadmore() && mState == RefreshState.None) {
            setStateLoading();
        }
    }

    private boolean isSettling() {
        return mState == RefreshState.PullDownCanceled || mState == RefreshState.PullUpCanceled
                || mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish;
    }

    //</editor-fold>

    //<editor-fold desc="RefreshLayout">

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        resolveChildren();
        if (mRefreshHeader != null) {
            View old = mRefreshHeader.getView();
            if (old.getParent() == this) {
                removeView(old);
            }
        }
        mRefreshHeader = header;
        mInitializedHeaderHeight = -1;
        if (header != null) {
            View view = header.getView();
            if (view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                addView(view, 0, lp != null ? generateLayoutParams(lp)
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            applyPrimaryColors(header);
        }
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        resolveChildren();
        if (mRefreshFooter != null) {
            View old = mRefreshFooter.getView();
            if (old.getParent() == this) {
                removeView(old);
            }
        }
        mRefreshFooter = footer;
        mInitializedFooterHeight = -1;
        if (footer != null) {
            View view = footer.getView();
            if (view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                addView(view, lp != null ? generateLayoutParams(lp)
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            applyPrimaryColors(footer);
            footer.setLoadmoreFinished(mLoadmoreFinished);
        }
        requestLayout();
        return this;
    }

    private void applyPrimaryColors(RefreshInternal internal) {
        if (mPrimaryColors != null && internal != null) {
            internal.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        // The flag is only stored, so no fling bounces the content here; the library bounces the
        // content past the edge when a fling reaches the end.
        mEnableOverScrollBounce = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mRefreshFooter != null) {
            mRefreshFooter.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        applyPrimaryColors(mRefreshHeader);
        applyPrimaryColors(mRefreshFooter);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        if (listener != null && mWatchedRecyclerView == null && mRefreshContent != null) {
            watchRecyclerView((RecyclerView) findFirstScrollable(mRefreshContent, RecyclerView.class));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadmoreListener(listener);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's no-argument form delays the finish until the refresh has been shown for
        // about a second; this one finishes at once.
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Ends refreshing (after delayed ms): the header gets onFinish, then moves back out of sight. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
                    return;
                }
                notifyStateChanged(RefreshState.RefreshFinish);
                int stay = mRefreshHeader != null ? mRefreshHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
                }
                Runnable back = new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.RefreshFinish) {
                            animSpinner(0, resetToNone(RefreshState.RefreshFinish));
                        }
                    }
                };
                if (stay > 0) {
                    mHandler.postDelayed(back, stay);
                } else {
                    back.run();
                }
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        // As with finishRefresh(), the library waits until loading has been shown for about a
        // second; this one finishes at once.
        return finishLoadmore(0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadmore(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadmore(0, success);
    }

    /**
     * Ends loading (after delayed ms): the footer gets onFinish, then goes; if the content has grown
     * below, it is scrolled on by the footer's height so the new rows take the footer's place.
     */
    @Override
    public SmartRefreshLayout finishLoadmore(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Loading && mState != RefreshState.LoadReleased) {
                    return;
                }
                notifyStateChanged(RefreshState.LoadFinish);
                int stay = mRefreshFooter != null ? mRefreshFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
                }
                Runnable back = new Runnable() {
                    @Override
                    public void run() {
                        if (mState != RefreshState.LoadFinish) {
                            return;
                        }
                        View scrollable = mScrollableView != null ? mScrollableView
                                : mRefreshContent != null ? findFirstScrollable(mRefreshContent, null) : null;
                        if (mSpinner < 0 && scrollable != null && scrollable.canScrollVertically(1)) {
                            int by = -mSpinner;
                            cancelAnimator();
                            moveSpinner(0, true);
                            if (scrollable instanceof AbsListView) {
                                ((AbsListView) scrollable).scrollListBy(by);
                            } else {
                                scrollable.scrollBy(0, by);
                            }
                            notifyStateChanged(RefreshState.None);
                        } else {
                            animSpinner(0, resetToNone(RefreshState.LoadFinish));
                        }
                    }
                };
                if (stay > 0) {
                    mHandler.postDelayed(back, stay);
                } else {
                    back.run();
                }
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts refreshing (after delayed ms) as if the header had been pulled and let go. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || !(mState == RefreshState.None || isSettling())) {
            return false;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (!mEnableRefresh || !(mState == RefreshState.None || isSettling())) {
                    return;
                }
                cancelAnimator();
                notifyStateChanged(RefreshState.None);
                notifyStateChanged(RefreshState.PullDownToRefresh);
                setStateRefreshing();
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    //</editor-fold>

    /** RefreshKernel handed to header and footer. */
    protected class RefreshKernelImpl implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isAnimator) {
            SmartRefreshLayout.this.moveSpinner(spinner, isAnimator);
            return this;
        }

        @Override
        public RefreshKernel animSpinner(int endSpinner) {
            SmartRefreshLayout.this.animSpinner(endSpinner, null);
            return this;
        }
    }

    /** A plain child view used as the header: it moves with the pull and is told nothing. */
    protected static class RefreshHeaderWrapper implements RefreshHeader {
        private final View mView;

        public RefreshHeaderWrapper(View view) {
            mView = view;
        }

        @Override
        public View getView() {
            return mView;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        }

        @Override
        public int onFinish(RefreshLayout layout, boolean success) {
            return 0;
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
        }

        @Override
        public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        }

        @Override
        public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }
    }

    /** A plain child view used as the footer: it moves with the pull and is told nothing. */
    protected static class RefreshFooterWrapper implements RefreshFooter {
        private final View mView;

        public RefreshFooterWrapper(View view) {
            mView = view;
        }

        @Override
        public View getView() {
            return mView;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        }

        @Override
        public int onFinish(RefreshLayout layout, boolean success) {
            return 0;
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onPulling(float percent, int offset, int footerHeight, int extendHeight) {
        }

        @Override
        public void onReleasing(float percent, int offset, int footerHeight, int extendHeight) {
        }

        @Override
        public void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight) {
        }

        @Override
        public boolean setLoadmoreFinished(boolean finished) {
            return false;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }
    }
}
