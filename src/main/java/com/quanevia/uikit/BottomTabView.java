/*
 * A horizontal tab item that inflates a layout holding an icon, a label and a dot view, then
 * styles them from XML attributes. Every constructor calls initAttributes, which does all styling
 * once. It reads the attributes into fields, hides the label or icon when their content is
 * missing, and applies the selected or unselected colour and drawable. Afterwards, setSelect
 * stores the flag and refreshState repaints from the same fields, while setTabDotViewVisible
 * toggles the dot. The child views are looked up only during construction, so the public setters
 * depend on that having run.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//底部的tab栏
public class BottomTabView extends LinearLayout {
    //文本内容
    private String text;
    //文本大小
    private int textSize;
    //文本字体未选中字体颜色
    private int unSelectTextColor;
    //文本字体选中字体颜色
    private int selectTextColor;

    //选中图片
    private Drawable selectDrawable;
    //非选中图片
    private Drawable unSelectDrawable;
    //图标高度
    private int imageHeight;

    //图标宽度
    private int imageWidth;

    //是否选中
    private boolean selected;

    //是否显示红点
    private boolean showDot;
    private Drawable dotDrawable;

    private TextView tabTextView;
    private ImageView imageView;
    private View dotView;

    public BottomTabView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    //初始化自定义属性
    private void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every read below returns its
        // fallback value.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UikitBottomTabView);
        if (ta != null) {
            text = ta.getString(R.styleable.UikitBottomTabView_tabText);
            // The default label size is 12sp converted to pixels, e.g. 24px when the scaled
            // density is 2.
            textSize = ta.getDimensionPixelSize(R.styleable.UikitBottomTabView_tabTextSize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            selectTextColor = ta.getColor(R.styleable.UikitBottomTabView_tabTextSelectColor,
                    getResources().getColor(R.color.uikit_text_main_content_color));
            unSelectTextColor = ta.getColor(R.styleable.UikitBottomTabView_tabTextUnSelectColor,
                    getResources().getColor(R.color.uikit_text_auxiliary_color));
            ta.getDimensionPixelSize(R.styleable.UikitBottomTabView_tabTextHeight,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            ta.getDimensionPixelSize(R.styleable.UikitBottomTabView_tabTextWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

            selectDrawable = ta.getDrawable(R.styleable.UikitBottomTabView_tabImageSelectDrawable);
            unSelectDrawable = ta.getDrawable(R.styleable.UikitBottomTabView_tabImageUnSelectDrawable);

            // Icon size defaults to 22dp in each direction, e.g. 66px at density 3, and it is
            // applied only when both drawables exist.
            imageHeight = ta.getDimensionPixelSize(R.styleable.UikitBottomTabView_tabImageHeight,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));
            imageWidth = ta.getDimensionPixelSize(R.styleable.UikitBottomTabView_tabImageWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));

            //是否选中
            selected = ta.getBoolean(R.styleable.UikitBottomTabView_isSelect, false);
            showDot = ta.getBoolean(R.styleable.UikitBottomTabView_isShowDot, false);

            // A drawable given here replaces the packaged red-dot background, but only when the
            // dot is shown at construction.
            dotDrawable = ta.getDrawable(R.styleable.UikitBottomTabView_tabDotColor);
            // Recycling must come after the last read, and nothing reads from ta afterwards.
            ta.recycle();
        }
        // Inflating with this as root and attachToRoot true places the layout's views inside this
        // LinearLayout, which is why findViewById on this finds them next.
        LayoutInflater.from(context).inflate(R.layout.uikit_bottom_tab_view, this, true);


        imageView = findViewById(R.id.iv_tab);
        tabTextView = findViewById(R.id.tv_tab);
        dotView = findViewById(R.id.view_dot);
        // A missing or empty label removes the text view from layout with GONE, so the icon alone
        // takes the space.
        if (TextUtils.isEmpty(text)) {
            tabTextView.setVisibility(GONE);
        } else {
            tabTextView.setText(text);
            // Zero means no size was resolved, so the paint keeps its existing size.
            if (textSize != 0) {
                tabTextView.getPaint().setTextSize(textSize);
            }
        }

        // The icon is shown only when both state drawables are set, so switching state never
        // leaves it without an image.
        if (selectDrawable == null || unSelectDrawable == null) {
            imageView.setVisibility(GONE);
        } else {
            //设置大小
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = imageWidth;
            lp.height = imageHeight;
            imageView.setLayoutParams(lp);
        }

        // A colour of 0 is treated as unset, so a fully transparent colour is never applied and
        // the view keeps its previous colour.
        if (selected) {
            if (selectTextColor != 0) {
                tabTextView.setTextColor(selectTextColor);
            }
            if (selectDrawable != null) {
                imageView.setImageDrawable(selectDrawable);
            }
        } else {
            if (unSelectTextColor != 0) {
                tabTextView.setTextColor(unSelectTextColor);
            }
            if (unSelectDrawable != null) {
                imageView.setImageDrawable(unSelectDrawable);
            }
        }

        // INVISIBLE rather than GONE keeps the dot's space reserved, so toggling it does not shift
        // the icon or label.
        if (showDot) {
            dotView.setVisibility(VISIBLE);
            if (dotDrawable == null) {
                dotView.setBackground(context.getDrawable(R.drawable.uikit_bg_red_dot_view));
            } else {
                dotView.setBackground(dotDrawable);
            }

        } else {
            dotView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置是否被选中
     */
    public void setSelect(boolean selected) {
        // The flag is stored first because refreshState reads it to pick the state.
        this.selected = selected;
        refreshState();
    }

    /**
     * 设置这个tab是否显示红点
     */
    public void setTabDotViewVisible(boolean visible) {
        // Only visibility changes here; the dot background is chosen in initAttributes, and only
        // when isShowDot was true there.
        if (visible) {
            dotView.setVisibility(VISIBLE);
        } else {
            dotView.setVisibility(INVISIBLE);
        }

    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * Repaints the text colour and icon for the current flag, skipping a colour of 0 or a missing
     * drawable so the earlier value stays.
     */
    private void refreshState() {
        if (selected) {
            if (selectTextColor != 0) {
                tabTextView.setTextColor(selectTextColor);
            }
            if (selectDrawable != null) {
                imageView.setImageDrawable(selectDrawable);
            }
        } else {
            if (unSelectTextColor != 0) {
                tabTextView.setTextColor(unSelectTextColor);
            }
            if (unSelectDrawable != null) {
                imageView.setImageDrawable(unSelectDrawable);
            }
        }
    }
}
