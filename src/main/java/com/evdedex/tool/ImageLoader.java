/*
 * Wraps Glide so callers can load URLs or resource ids into views with one call. Every method that
 * loads a URL into an ImageView first skips the work when the context is a finishing Activity,
 * turns a null URL into an empty string, and passes it through toGlideModel, which attaches a
 * request header when the URL contains a decoded marker. loadNinePatch downloads a file, decodes
 * it as a nine-patch and sets it as a view background only if the view's tag still matches that
 * request. loadBitmapSync blocks for a bitmap and returns null on failure.
 */
package com.evdedex.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageLoader {
    /**
     * Decoded once when the class loads and reused for every header that toGlideModel builds.
     */
    private static final String headerValue = StringHelper.decode("");

    public static void preload(Context context, String url) {
        // Unlike preload2 there is no finishing check here; DiskCacheStrategy.DATA keeps the
        // original downloaded bytes on disk rather than a transformed result.
        Glide.with(context).load(toGlideModel(url)).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
    }

    /**
     * 预加载到内存和磁盘缓存（翻页前预取下一页的封面）
     */
    public static void preload2(Context context, String url) {
        if (isActivityFinishing(context)) {
            return;
        }
        // Uses Glide's default cache strategy, so the prefetched image can come from memory when
        // the next page binds it.
        Glide.with(context).load(toGlideModel(url)).preload();
    }

    /**
     * 加载图片，无占位图
     */
    public static void load(Context context, String url, ImageView imageView) {
        if (isActivityFinishing(context)) {
            return;
        }
        // With this replacement the model handed to Glide is an empty string rather than null.
        if (url == null) {
            url = "";
        }
        Glide.with(context).load(toGlideModel(url)).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public static void loadImage(
            Context context, String url, ImageView imageView, int placeholder, int error
    ) {
        loadWithPlaceholderAndError(context, url, imageView, placeholder, error);
    }

    /**
     * 加载普通图片
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        if (isActivityFinishing(context)) {
            return;
        }
        if (url == null) {
            url = "";
        }
        // The placeholder and error drawables are fixed here; use loadWithPlaceholderAndError to
        // choose them.
        Glide.with(context).load(toGlideModel(url))
                .placeholder(R.drawable.tools_bg_pic_loading_place)
                .error(R.drawable.tools_bg_pic_loading_error).into(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        if (isActivityFinishing(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadWithPlaceholderAndError(
            Context context, String url, ImageView imageView, int placeholder, int error
    ) {
        if (isActivityFinishing(context)) {
            return;
        }
        if (url == null) {
            url = "";
        }
        Glide.with(context).load(toGlideModel(url))
                .placeholder(placeholder).error(error).into(imageView);
    }

    private static boolean isActivityFinishing(Context context) {
        // Only an Activity can be detected as finishing; an Application or any other Context
        // always returns false, so the load goes ahead.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }

    public static void loadWithOptions(
            Context context, String url, ImageView imageView, RequestOptions requestOptions
    ) {
        if (isActivityFinishing(context)) {
            return;
        }
        if (url == null) {
            url = "";
        }
        Glide.with(context).load(toGlideModel(url)).apply(requestOptions).into(imageView);
    }

    /**
     * 下载点九图并设为控件背景
     */
    @SuppressLint("CheckResult")
    public static void loadNinePatch(
            final Context context, String url, final View view, int defaultRes, final int tag
    ) {
        // Stamps the view with this request's tag before starting, so a later call for the same
        // view overwrites it and the callback can tell a stale download from the current one.
        view.setTag(R.id.chat_frame, tag);
        // The URL is used as is, not through toGlideModel, so no header is added to this download.
        Glide.with(context).asFile().load(url).error(defaultRes).placeholder(defaultRes)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(
                            File resource, Transition<? super File> transition
                    ) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // 设置资源密度320
                            options.inDensity = 320;
                            // If decoding fails and the bitmap is null, the next line throws and
                            // the catch block falls back to the default background.
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath(), options);
                            byte[] chunk = bitmap.getNinePatchChunk();
                            boolean isNinePatchChunk = NinePatch.isNinePatchChunk(chunk);
                            // Only a bitmap whose chunk passes the nine-patch check becomes a
                            // NinePatchDrawable; any other file gets the rounded default
                            // background.
                            if (isNinePatchChunk) {
                                Rect rect = new Rect();
                                // Padding of 10 left, 14 top, 40 right and 14 bottom pixels,
                                // passed as the drawable's padding.
                                rect.set(10, 14, 40, 14);
                                NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(
                                        context.getResources(), bitmap, chunk, rect, null
                                );
                                // Example: the view was tagged 5, then a second call tagged it 6;
                                // when the download for 5 finishes it sees 6 and sets the default
                                // background instead of its own drawable.
                                if (view.getTag(R.id.chat_frame) != null && tag ==
                                        (int) view.getTag(R.id.chat_frame)) {
                                    view.setBackground(ninePatchDrawable);
                                } else {
                                    view.setBackgroundResource(R.drawable.tools_corner_16_alpha_bg);
                                }
                            } else {
                                view.setBackgroundResource(R.drawable.tools_corner_16_alpha_bg);
                            }
                        } catch (Exception e) {
                            view.setBackgroundResource(R.drawable.tools_corner_16_alpha_bg);
                            LogUtils.logDebug(StringHelper.decode(""));
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Resets the background as the download starts so the view does not keep
                        // showing a previous frame while waiting.
                        view.setBackgroundResource(R.drawable.tools_corner_16_alpha_bg);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * 打包header到Glide
     *
     * @param url 原始链接
     */
    public static Object toGlideModel(String url) {
        // A null or empty URL is returned unchanged, so null stays null here.
        Object model = url;
        if (TextUtils.isEmpty(url)) {
            return model;
        }
        // Only URLs containing the decoded marker get the header; all others go to Glide as the
        // plain string.
        if (url.contains(StringHelper.decode(""))) {
            model = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader(StringHelper.decode(""), headerValue).build());
        }
        return model;
    }

    /**
     * 同步加载图片,主线程外执行
     *
     * @param context 上下文
     * @param url     图片url
     */
    public static Bitmap loadBitmapSync(Context context, String url) {
        try {
            // submit().get() blocks the calling thread until Glide finishes; the raw URL is used,
            // so no header is sent.
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached after an execution failure or an interruption, so callers must handle a null
        // bitmap.
        return null;
    }

    public static void loadWithPlaceholderCached(
            Context context, String url, ImageView imageView, int placeholder
    ) {
        if (isActivityFinishing(context)) {
            return;
        }
        if (url == null) {
            url = "";
        }
        // DATA caches the source bytes on disk, and the placeholder doubles as the error image.
        Glide.with(context).load(toGlideModel(url))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }
}
