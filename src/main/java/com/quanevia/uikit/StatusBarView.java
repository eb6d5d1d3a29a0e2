/*
 * Sizes a plain view to the height of the device's status bar so that it can reserve that strip in
 * a layout. Each constructor runs initialize, which gets the height from getStatusBarHeight and
 * also works out a 24dp fallback. onMeasure later forces the view's height to the status bar
 * height when it is positive, and to the fallback otherwise.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelvirix.StringHelper;

import java.lang.reflect.Field;

public class StatusBarView extends View {

    private int statusBarHeight, defaultHeight;

    private Drawable background;

    public StatusBarView(Context context) {
        super(context);
        initialize(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context){
        statusBarHeight = getStatusBarHeight(context);
        // The fallback is 24dp scaled by the screen density and truncated, so a density of 2.75
        // gives 66 px.
        defaultHeight = (int)(24 * context.getResources().getDisplayMetrics().density);
        if(statusBarHeight > 0){
            ViewGroup.LayoutParams params = getLayoutParams();
            if(params != null){
                params.height = statusBarHeight;
                setLayoutParams(params);
            }
        }

        background = getBackground();
        // Below API 23, a ColorDrawable background that is exactly white or fully transparent is
        // replaced with opaque gray; other drawables and colors are kept.
        if(Build.VERSION.SDK_INT < 23){
            if(background instanceof ColorDrawable){
                ColorDrawable colorDrawable = (ColorDrawable) background;
                if(colorDrawable.getColor() == Color.WHITE || colorDrawable.getColor() == Color.TRANSPARENT){
                    setBackgroundColor(0xffa0a0a0);
                }
            }
        }
    }

    /**
     * Loads a class by its decoded name, creates it with its no-arg constructor and reads a public
     * field. The field's string form is parsed as a resource id and resolved to pixels, and any
     * failure is printed and returns 0.
     */
    public int getSystemStatusBarHeight(Context context) {
        int result = 0;
        try{
            Class<?> clazz = Class.forName(StringHelper.decode(""));
            Object obj = clazz.newInstance();
            Field field = clazz.getField(StringHelper.decode(""));
            int resourceId = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(
                    resourceId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public int getStatusBarHeightByIdentifier(Context context) {
        int result = 0;
        try{
            // getIdentifier returns 0 when nothing matches, hence the > 0 check.
            int resourceId = context.getResources().getIdentifier(StringHelper.decode(""),
                    StringHelper.decode(""), StringHelper.decode(""));
            if(resourceId > 0){
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public int getStatusBarHeight(Context context){
        int result = getStatusBarHeightByIdentifier(context);
        // The reflective route runs only when the identifier lookup returned 0, and 0 from both
        // reaches the caller.
        if(result == 0){
            result = getSystemStatusBarHeight(context);
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring takes the size of an AT_MOST spec as the measured height, so
        // the parent's height spec is ignored; the width spec passes through.
        if(statusBarHeight <= 0){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.AT_MOST);
        }else{
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
