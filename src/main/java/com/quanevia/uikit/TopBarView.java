/*
 * Builds a title bar from its own layout: a back icon, a title, and on the right a text menu and
 * an icon menu. XML attributes can set the title, menu text, menu icon and whether back shows;
 * setters change the same things later. Back walks the context chain to the hosting Activity and
 * calls onBackPressed. Menu clicks go to a single OnMenuClickListener and are ignored while none
 * is set.
 */
package com.quanevia.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 页面顶部标题栏：左边返回（关闭所在的 Activity），中间标题，右边一个文字菜单或图标菜单。
 * Menu clicks go to the OnMenuClickListener; a menu shows only once it has text or an icon.
 */
public class TopBarView extends FrameLayout {

    public interface OnMenuClickListener {
        /** 右侧文字菜单被点击 */
        void onClickTextMenu();

        /** 右侧图标菜单被点击 */
        void onClickImageMenu();
    }

    private ImageView backView;
    private TextView titleView;
    private TextView textMenuView;
    private ImageView imageMenuView;
    private OnMenuClickListener menuClickListener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this FrameLayout makes the inflated views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.uikit_layout_top_bar_view, this, true);
        backView = findViewById(R.id.iv_top_bar_back);
        titleView = findViewById(R.id.tv_top_bar_title);
        textMenuView = findViewById(R.id.tv_top_bar_menu);
        imageMenuView = findViewById(R.id.iv_top_bar_menu);
        backView.setImageResource(R.drawable.uikit_ic_top_bar_back);

        // Attributes are read only when built from XML; a bar created in code keeps the layout's
        // own defaults.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UikitTopBarView);
            // A missing title attribute gives null, which clears the text.
            setTitle(ta.getString(R.styleable.UikitTopBarView_uikitTitle));
            String menuText = ta.getString(R.styleable.UikitTopBarView_uikitMenuText);
            // Empty or absent menu text leaves the text menu as the layout has it, since
            // setRightText would hide it.
            if (!TextUtils.isEmpty(menuText)) {
                setRightText(menuText);
            }
            Drawable menuIcon = ta.getDrawable(R.styleable.UikitTopBarView_uikitMenuIcon);
            if (menuIcon != null) {
                imageMenuView.setImageDrawable(menuIcon);
                imageMenuView.setVisibility(VISIBLE);
            }
            // The back icon shows unless the attribute says false.
            backView.setVisibility(ta.getBoolean(R.styleable.UikitTopBarView_uikitShowBack, true) ? VISIBLE : GONE);
            // The TypedArray must not be used after recycle.
            ta.recycle();
        }

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext may be a wrapper around the Activity, such as a theme wrapper, so it
                // is unwrapped rather than cast.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        textMenuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set do nothing.
                if (menuClickListener != null) {
                    menuClickListener.onClickTextMenu();
                }
            }
        });
        imageMenuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onClickImageMenu();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity turns up; a context chain with none, such as the
        // application context, gives null and back does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightText(CharSequence text) {
        textMenuView.setText(text);
        // Null or empty text hides the menu; for example, setRightText("") removes it from layout.
        textMenuView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightIcon(@DrawableRes int resId) {
        imageMenuView.setImageResource(resId);
        // The icon menu becomes visible here even if it was hidden before.
        imageMenuView.setVisibility(VISIBLE);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }
}
