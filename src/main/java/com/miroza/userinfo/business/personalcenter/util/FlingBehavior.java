/*
 * Changes how an AppBarLayout reacts to a fling from a RecyclerView by rewriting the consumed flag
 * before passing the fling to the default behavior; the pre-scroll override only delegates.
 */
package com.miroza.userinfo.business.personalcenter.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // A positive velocityY, or a list already scrolled past its top, marks the fling as
            // consumed. Only a non-positive velocity with the list at offset 0 passes false, e.g.
            // velocityY -800 at offset 0. For targets that are not a RecyclerView, the caller's
            // flag is kept.
            if (velocityY > 0 || recyclerView.computeVerticalScrollOffset() > 0) {
                consumed = true;
            } else {
                consumed = false;
            }
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
    }
}
