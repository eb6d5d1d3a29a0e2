/*
 * A SmartRefreshLayout subclass in which each of the four constructors calls inflateHeader after
 * super. That call attaches a custom refresh header layout as a child and turns off automatic
 * load-more and over-scroll bounce.
 */
package com.quanevia.uikit.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanevia.uikit.R;

public class YRRefreshLayout extends SmartRefreshLayout {
    public YRRefreshLayout(Context context) {
        super(context);
        inflateHeader();
    }

    private void inflateHeader() {
        // attachToRoot is true, so the header becomes a direct child of this layout. This runs
        // after super, so the base layout is fully built before the header is added and its
        // switches change.
        LayoutInflater.from(getContext()).inflate(R.layout.uikit_layout_refresh_header, this, true);

        //关闭父类的两项默认开关
        setEnableAutoLoadmore(false);
        // Bounce is disabled along with auto load-more so the layout stops at its edges.
        setEnableOverScrollBounce(false);
    }

    public YRRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHeader();
    }

    public YRRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateHeader();
    }

    public YRRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateHeader();
    }
}
