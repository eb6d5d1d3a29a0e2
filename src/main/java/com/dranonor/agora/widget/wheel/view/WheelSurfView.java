/*
 * Stacks a full-size WheelSurfPanView under a centered 94 dp go image, and measures itself as a
 * square sized from its width. setConfig copies a WheelConfigBuilder's set values into the pan
 * view and then calls its apply. rotate and setTime pass straight through to the pan view. A
 * single ImageCallback from setRotateListener goes to the pan view and also fires when the go
 * image is clicked. rotateBitmaps is a static helper that spreads a list of bitmaps evenly around
 * a full turn.
 */
package com.dranonor.agora.widget.wheel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranonor.agora.R;
import com.dranonor.agora.widget.image.callback.ImageCallback;

import java.util.ArrayList;
import java.util.List;

public class WheelSurfView extends RelativeLayout {

    private ImageView goImage;
    /**
     * Stays 0 when no attrs are passed or the goImg attribute is absent, because getResourceId
     * falls back to its second argument.
     */
    private Integer goImgRes = 0;

    private WheelSurfPanView panView;
    /**
     * True only until the first onMeasure call, which clears it so the layout listener below is
     * registered once.
     */
    private boolean needsSizing = true;
    private ImageCallback rotateListener;

    private Context context;

    public WheelSurfView(Context context) {
        super(context);
        initView(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.wheelSurfView);
            try {
                goImgRes = a.getResourceId(R.styleable.wheelSurfView_goImg, 0);
            } finally {
                a.recycle();
            }
        }

        // The same attrs go to the pan view, so wheel attributes declared on this view's XML tag
        // reach it too.
        panView = new WheelSurfPanView(context, attrs);
        LayoutParams panLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        panLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panView.setLayoutParams(panLayoutParams);
        // Added before goImage, so the go image is drawn on top of the wheel at its center.
        addView(panView);

        goImage = new ImageView(context);
        goImage.setImageResource(goImgRes);

        // Converts 94 dp to pixels with rounding: at density 2.0, 94 * 2.0 + 0.5 = 188.5, which
        // truncates to 188 px.
        int goImageSize = (int) (94 * context.getResources().getDisplayMetrics().density + 0.5f);
        LayoutParams goParams = new LayoutParams(goImageSize, goImageSize);
        goParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(goImage, goParams);
        goImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the go image, handed to the same callback the pan view gets
                // in setRotateListener; clicks do nothing until a listener is set.
                if(rotateListener != null)
                    rotateListener.onImageReady((ImageView)view);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a zero default, getDefaultSize takes the parent's size under EXACTLY or AT_MOST and
        // gives 0 under UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        // Square layout: both dimensions follow the measured width
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);


        // The listener is registered on the first measure pass only, and it removes itself after
        // its first global layout, after resetting the go image to 94 dp.
        if (needsSizing) {
            needsSizing = !needsSizing;
            goImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onGlobalLayout() {
                    goImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int goImageSize = (int) (94 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                    ViewGroup.LayoutParams goParams = goImage.getLayoutParams();
                    goParams.width = goImageSize;
                    goParams.height = goImageSize;
                    goImage.setLayoutParams(goParams);
                }
            });
        }

        // Both specs come from the width, so a 1080 px wide slot yields a 1080 by 1080 layout, and
        // the children are measured inside that square.
        super.onMeasure(childHeightMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Zero and null builder values are skipped, so they leave the pan view's current settings in
     * place rather than resetting them; apply runs last, after all the setters.
     */
    public void setConfig(WheelConfigBuilder configBuilder) {
        if (configBuilder.colors != null)
            panView.setmColors(configBuilder.colors);

        if (configBuilder.deses != null)
            panView.setmDeses(configBuilder.deses);

        if (configBuilder.huanImgRes != 0)
            panView.setmHuanImgRes(configBuilder.huanImgRes);

        if (configBuilder.icons != null)
            panView.setmIcons(configBuilder.icons);

        if (configBuilder.mainImgRes != 0)
            panView.setmMainImgRes(configBuilder.mainImgRes);

        if (configBuilder.minTimes != 0)
            panView.setmMinTimes(configBuilder.minTimes);

        if (configBuilder.textColor != 0)
            panView.setmTextColor(configBuilder.textColor);

        if (configBuilder.textSize != 0)
            panView.setmTextSize(configBuilder.textSize);

        if (configBuilder.type != 0)
            panView.setmType(configBuilder.type);

        if (configBuilder.varTime != 0)
            panView.setmVarTime(configBuilder.varTime);

        if(configBuilder.typeNum != 0)
            panView.setmTypeNum(configBuilder.typeNum);

        panView.apply();
    }

    public void rotate(int pos) {
        if (panView != null) {
            panView.rotate(pos);
        }
    }

    /**
     * One callback serves both the pan view and this class's go image clicks.
     */
    public void setRotateListener(ImageCallback rotateListener) {
        panView.setRotateListener(rotateListener);
        this.rotateListener = rotateListener;
    }

    public void setTime(int varTime){
        if(panView != null){
            panView.setmVarTime( varTime );
        }
    }

    /**
     * Fields stay 0 or null unless set, and setConfig treats that as not configured. build returns
     * this same instance, so later setter calls still change it.
     */
    public static final class WheelConfigBuilder {
        private int type = 0;
        private List<Bitmap> icons;
        private String[] deses;
        private Integer[] colors;
        private int minTimes = 0;
        private int typeNum = 0;
        private int varTime = 0;
        private Integer mainImgRes = 0;
        private Integer huanImgRes = 0;
        private float textSize = 0;
        private int textColor = 0;

        public final WheelConfigBuilder setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }

        public final WheelConfigBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public final WheelConfigBuilder setDeses(String[] deses) {
            this.deses = deses;
            return this;
        }

        public final WheelConfigBuilder setIcons(List<Bitmap> icons) {
            this.icons = icons;
            return this;
        }

        public final WheelConfigBuilder setColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }

        public final WheelConfigBuilder setHuanImgRes(Integer huanImgRes) {
            this.huanImgRes = huanImgRes;
            return this;
        }

        public final WheelConfigBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public final WheelConfigBuilder build() {
            return this;
        }

    }

    /**
     * Rotates the i-th bitmap by i times 360/size degrees, so four icons turn by 0, 90, 180 and
     * 270 degrees. An empty list gives an infinite step, but the loop never runs and an empty list
     * is returned. Results go into a fresh list, and the input list itself is not modified.
     */
    public static List<Bitmap> rotateBitmaps (List<Bitmap> ls){
        float degs = (float) (360.0/ls.size());
        List<Bitmap> res = new ArrayList<Bitmap>();
        for(int i=0;i<ls.size();i++){
            Bitmap bm = ls.get(i);
            int w = bm.getWidth();
            int h = bm.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(1, 1);
            matrix.postRotate(degs*i);
            Bitmap b2 = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
            res.add(b2);
        }
        return res;
    }
}
