/*
 * Subclass of DividerItemDecoration that adds no behaviour; orientation takes that class's
 * HORIZONTAL (0) and VERTICAL (1) constants.
 */
package com.ixrerel.privatemodule.utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线：按方向（0 横向，1 纵向）在条目之间画 setDrawable 给的分割线。
 */
public class ListDivider extends DividerItemDecoration {

    public ListDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
