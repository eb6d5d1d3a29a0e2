/*
 * Compound view that inflates a layout holding an icon, a text and a container, and fills them
 * from the custom attributes draw_left, left_text and draw_bg. The setters later replace the icon,
 * the text or the background by looking the child views up again each time. The String form of
 * setBG recolours the existing background in place, so the container's background must already be
 * a GradientDrawable.
 */
package com.miroza.userinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miroza.userinfo.R;

public class DrawLeftView extends LinearLayout {

    private Drawable drawLeft;
    private String leftText;
    private Drawable drawBg;

    /**
     * The layout must be inflated before the findViewById calls below, or they would return null.
     * An attribute left out of the XML yields null, which clears the icon, text or background.
     */
    public DrawLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.userinfo_draw_left, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserInfoModuleDrawLeftView);
        drawLeft = ta.getDrawable(R.styleable.UserInfoModuleDrawLeftView_draw_left);
        leftText = ta.getString(R.styleable.UserInfoModuleDrawLeftView_left_text);
        drawBg = ta.getDrawable(R.styleable.UserInfoModuleDrawLeftView_draw_bg);

        ImageView dl = findViewById(R.id.draw_left);
        TextView tv = findViewById(R.id.right_text);
        LinearLayout ll = findViewById(R.id.draw_left_c);
        dl.setImageDrawable(drawLeft);
        tv.setText(leftText);
        ll.setBackground(drawBg);

        // Returns the TypedArray to the system pool; it must not be read after this point.
        ta.recycle();
    }

    public void setBG(Drawable dra) {
        LinearLayout ll = findViewById(R.id.draw_left_c);
        ll.setBackground(dra);
    }

    public void setLeftDraw(int id) {
        ImageView dl = findViewById(R.id.draw_left);
        dl.setImageResource(id);
    }

    public void setLeftText(String text) {
        TextView tv = findViewById(R.id.right_text);
        tv.setText(text);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
     * missing '#'. The cast requires the current background to be a GradientDrawable, for example
     * one set through draw_bg or setBG(Drawable).
     */
    public void setBG(String color) {
        int c = Color.parseColor(color);
        LinearLayout ll = findViewById(R.id.draw_left_c);
        GradientDrawable gd = (GradientDrawable) ll.getBackground();
        gd.setColor(c);
    }
}
