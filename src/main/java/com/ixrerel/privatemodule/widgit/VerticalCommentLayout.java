/*
 * Vertical list of comment rows with an optional trailing "more" row, built by setComments.
 * Existing child rows are rebound in place, missing rows are inflated, and removed rows go into a
 * WeakObjectPool through the hierarchy-change callback. Clicks on a row or on the more row go to
 * one OnCommentItemClickListener, together with the position field.
 */
package com.ixrerel.privatemodule.widgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.CommentInfo;

import java.util.List;

public class VerticalCommentLayout extends LinearLayout implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Passed unchanged to every listener callback; only setPosition changes it.
     */
    private int position;
    /**
     * Feeds the more row's text and decides whether that row is clickable; only setTotalCount
     * changes it.
     */
    private int totalCount = 0;

    private OnCommentItemClickListener itemClickListener;
    /**
     * Built once and shared by every row added to this layout.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    /**
     * View缓存池
     */
    private WeakObjectPool<View> viewPool;

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VerticalCommentLayout(Context context) {
        super(context);
        init();
    }

    public int getPosition() {
        return position;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(final View parent, View child) {
        // Every removed child is pushed into the pool, including rows dropped by
        // removeViewsInLayout in setComments.
        viewPool.release(child);
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        viewPool = new WeakObjectPool<>();
        // Registering itself is what feeds removed children into viewPool.
        setOnHierarchyChangeListener(this);
    }

    /**
     * num caps how many rows show. When more is false, existing children are cleared first; when
     * true they are kept and rebound. isMore picks the text and arrow of the more row. Null items
     * leaves the layout untouched.
     */
    public void setComments(List<CommentInfo> items, int num, boolean more, boolean isMore) {
        if (items == null) {
            return;
        }
        // Captured before any removal, so after a clear it still holds the old count; getChildAt
        // then returns null for those indexes and new rows are made.
        final int childCount = getChildCount();
        boolean enableClick = false;
        if (!more && childCount > 0) {
            removeViewsInLayout(0, childCount);
        }
        // Example: num 5 with 3 items shows 3 rows.
        if (num > items.size()) {
            num = items.size();
        }
        for (int index = 0; index < num; index++) {
            CommentInfo item;
            View bindView = null;
            if (index < childCount) {
                bindView = getChildAt(index);
            }
            item = items.get(index);
            if (bindView == null) {
                View reuseView = viewPool.acquire();
                // 池中没有可复用的 View 时直接新建
                if (reuseView == null) {
                    addViewInLayout(getChildView(item, index), index, getItemLayoutParams(index), true);
                } else {
                    addChild(reuseView, item, index);
                }
            } else {
                rebindChild(bindView, item, index);
            }
        }

        // The more row appears only when the list holds more than two comments, and it is inserted
        // at index num, right after the comment rows.
        if (items.size() > 2) {
            // When isMore is true a fixed text is used; otherwise totalCount is formatted into the
            // text.
            String txt = isMore ? StringHelper.decode("") : String.format(StringHelper.decode(""), totalCount);
            if (totalCount > 2) {
                enableClick = true;
            }
            View moreView = createMoreView(enableClick, txt, isMore);
            addViewInLayout(moreView, num, getItemLayoutParams(num), true);
        }
        // The InLayout add and remove calls don't request layout themselves, so one request is
        // made here at the end.
        requestLayout();
    }

    private void rebindChild(View bindView, CommentInfo item, int index) {
        bindChildView(bindView, item);
    }

    private View getChildView(CommentInfo item, int index) {
        return createChildView(item, index);
    }

    private void addChild(View reuseView, CommentInfo item, int index) {
        addViewInLayout(getChildView(item, index), index, getItemLayoutParams(index), true);
    }

    private View createChildView(final CommentInfo item, int index) {
        View view = View.inflate(getContext(), R.layout.private_item_comment_single_child_new, null);
        bindChildView(view, item);
        return view;
    }

    /**
     * Rows whose to_uid is 0 show the author's nickname and plain content. Other rows format the
     * target's nickname into the name line and give the content a SpanLinkMovementMethod so
     * PressableSpan taps in it work.
     */
    private void bindChildView(View view, final CommentInfo item) {
        final LinearLayout group = (LinearLayout) view.findViewById(R.id.rl_group);
        final TextView userName = (TextView) view.findViewById(R.id.tv_user_name);
        final TextView content = (TextView) view.findViewById(R.id.tv_content);
        String name;
        final SpanLinkMovementMethod method = new SpanLinkMovementMethod();
        if (item.to_uid == 0) {
            name = item.nickname;
            content.setText(item.content);
            // Clearing the movement method drops any method left from an earlier binding of this
            // view.
            content.setMovementMethod(null);
        } else {
            name = String.format(item.nickname + StringHelper.decode(""), item.to_nickname);
            content.setText(item.content);
            content.setMovementMethod(method);
        }

        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the movement method saw the last down land on a span, the span handles the
                // tap and the row click is skipped. For to_uid 0 rows the method is never
                // attached, so isPressed stays false and every tap reaches the row.
                if (method.isPressed()) {
                    return;
                }
                group.performClick();
            }
        });

        userName.setText(name);

        group.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the layout's position field as read at click time, not the row index.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, item, position);
                }
            }
        });

    }

    private View createMoreView(boolean enableClick, String info, boolean isMore) {
        View view = View.inflate(getContext(), R.layout.private_item_comment_new_more, null);
        LinearLayout clMoreGroup = (LinearLayout) view.findViewById(R.id.ll_group);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        // The arrow points up when isMore is true, and down otherwise.
        if (isMore) {
            ivArrow.setImageResource(R.drawable.private_ic_arrowup);
        } else {
            ivArrow.setImageResource(R.drawable.private_ic_arrowdown);
        }

        tvTips.setText(info);
        // Without enableClick no listener is set, so taps on the more row do nothing.
        if (enableClick) {
            clMoreGroup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMoreClick(v, position);
                    }
                }
            });
        }

        return view;
    }


    /**
     * The argument is not read; every row shares the same params, MATCH_PARENT wide and
     * WRAP_CONTENT tall.
     */
    private LinearLayout.LayoutParams getItemLayoutParams(int num) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        return itemLayoutParams;
    }


    /**
     * 评论条目点击事件监听器
     */
    public interface OnCommentItemClickListener {
        void onItemClick(View view, CommentInfo commentInfo, int position);

        void onMoreClick(View view, int position);
    }
}
