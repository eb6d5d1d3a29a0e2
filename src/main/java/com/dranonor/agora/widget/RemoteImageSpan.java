/*
 * Image span that shows a local placeholder bitmap at once and switches to a downloaded image once
 * Glide delivers it. The download is requested at the placeholder's pixel size and given the same
 * bounds, so the line layout does not change when the image swaps. After the download, the span
 * re-sets the TextView's text so it redraws and calls getDrawable again.
 */
package com.dranonor.agora.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 网络图片: 先画占位图 (同样大小), 图片下载好后换上并刷新 TextView
 */
public class RemoteImageSpan extends PlainImageSpan {

    /**
     * Null until the download completes; getDrawable falls back to the placeholder while it is
     * null.
     */
    private Drawable loaded;

    public RemoteImageSpan(Context context, String url, final TextView textView, Bitmap placeholder) {
        super(context, placeholder);
        // Captured before the url check so the callback can size the result without touching the
        // placeholder again.
        final int width = placeholder.getWidth();
        final int height = placeholder.getHeight();
        // A null or empty url leaves the span showing only the placeholder.
        if (url == null || url.length() == 0) {
            return;
        }
        // Loading through the application context ties the request to the app's lifecycle rather
        // than to a screen.
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                loaded = drawable;
                // Re-setting the same text makes the TextView lay out and draw its spans again,
                // which picks up the loaded drawable.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public Drawable getDrawable() {
        return loaded != null ? loaded : super.getDrawable();
    }
}
