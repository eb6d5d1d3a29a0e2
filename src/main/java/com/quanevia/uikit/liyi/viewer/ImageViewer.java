package com.quanevia.uikit.liyi.viewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quanevia.uikit.liyi.viewer.listener.OnItemChangedListener;
import com.quanevia.uikit.liyi.viewer.listener.OnItemClickListener;
import com.quanevia.uikit.liyi.viewer.style.ViewerStyle;
import com.quanevia.uikit.liyi.viewer.viewpager.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：左右翻页看 imageData 的图片，每页可缩放。
 * Configure with the chained setters, then showImage(position) opens it on that picture.
 * A tap on a picture goes to the OnItemClickListener; when there is none or it returns false, the
 * viewer closes (hides itself). The pictures are loaded by the caller's ViewerImageLoader.
 */
public class ImageViewer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private final TextView indexView;
    private final List<Object> imageData = new ArrayList<>();
    private ViewerImageLoader imageLoader;
    private OnItemClickListener itemClickListener;
    private OnItemChangedListener itemChangedListener;
    private ViewGroup boundViewGroup;
    private boolean overlayStatusBar;
    private boolean showIndex = true;
    private boolean playEnterAnim = true;
    private boolean playExitAnim = true;
    private ViewerStyle style;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        addView(indexView, indexParams);
        viewPager.addOnPageChangeListener(this);
        setVisibility(GONE);
    }

    /** 是否让图片铺到状态栏下面（否则顶部留出状态栏高度）。 */
    public ImageViewer overlayStatusBar(boolean overlay) {
        this.overlayStatusBar = overlay;
        return this;
    }

    /** 是否显示 “当前/总数” 页码。 */
    public ImageViewer showIndex(boolean show) {
        this.showIndex = show;
        return this;
    }

    /** 打开时是否淡入。 */
    public ImageViewer playEnterAnim(boolean play) {
        this.playEnterAnim = play;
        return this;
    }

    /** 关闭时是否淡出。 */
    public ImageViewer playExitAnim(boolean play) {
        this.playExitAnim = play;
        return this;
    }

    /** 要看的图片（交给 ViewerImageLoader 的对象，通常是地址）。 */
    public ImageViewer imageData(List<?> data) {
        imageData.clear();
        if (data != null) {
            imageData.addAll(data);
        }
        if (getVisibility() == VISIBLE) {
            if (imageData.isEmpty()) {
                close();
                return this;
            }
            int position = Math.min(viewPager.getCurrentItem(), Math.max(0, imageData.size() - 1));
            showImage(position);
        }
        return this;
    }

    /** 外观；null 用默认的黑色背景。 */
    public ImageViewer style(ViewerStyle style) {
        this.style = style;
        setBackgroundColor(style == null ? Color.BLACK : style.getBackgroundColor());
        return this;
    }

    public ImageViewer imageLoader(ViewerImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    /** 缩略图所在的容器（九宫格等），供打开/关闭时参照。 */
    public ImageViewer bindViewGroup(ViewGroup viewGroup) {
        this.boundViewGroup = viewGroup;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.itemChangedListener = listener;
    }

    /** 当前显示的图片位置。 */
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /** 当前页；还没打开时为 null。 */
    public ImageDrawee getCurrentItem() {
        return viewPager.findViewWithTag(viewPager.getCurrentItem());
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 打开看图，定位到 position。
     */
    public void showImage(int position) {
        if (imageData.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, imageData.size() - 1));
        int top = 0;
        if (!overlayStatusBar) {
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        }
        setPadding(0, top, 0, 0);
        viewPager.setAdapter(new DraweePagerAdapter(imageData.size()));
        viewPager.setCurrentItem(position, false);
        updateIndex(position);
        boolean wasShowing = getVisibility() == VISIBLE;
        setVisibility(VISIBLE);
        if (!wasShowing && playEnterAnim) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
        notifyItemChanged(position);
    }

    /** 关闭看图。 */
    public void close() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (playExitAnim) {
            AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(200);
            startAnimation(fadeOut);
        }
        setVisibility(GONE);
        viewPager.setAdapter(null);
    }

    private void updateIndex(int position) {
        indexView.setVisibility(showIndex && imageData.size() > 0 ? VISIBLE : GONE);
        indexView.setText((position + 1) + "/" + imageData.size());
    }

    private void notifyItemChanged(final int position) {
        if (itemChangedListener == null) {
            return;
        }
        ImageDrawee drawee = viewPager.findViewWithTag(position);
        if (drawee != null) {
            itemChangedListener.onItemChanged(position, drawee);
        } else {
            // 页面在下一次布局时才建出来
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (itemChangedListener != null && viewPager.getCurrentItem() == position) {
                        itemChangedListener.onItemChanged(position, (ImageDrawee) viewPager.findViewWithTag(position));
                    }
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndex(position);
        notifyItemChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class DraweePagerAdapter extends ImagePagerAdapter {

        DraweePagerAdapter(int pageCount) {
            super(pageCount);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageDrawee drawee = new ImageDrawee(container.getContext());
            drawee.setTag(position);
            final ImageView imageView = drawee.getImageView();
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = itemClickListener != null && itemClickListener.onItemClick(position, imageView);
                    if (!handled) {
                        close();
                    }
                }
            });
            container.addView(drawee, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(imageData.get(position), imageView, drawee);
            }
            return drawee;
        }
    }
}
