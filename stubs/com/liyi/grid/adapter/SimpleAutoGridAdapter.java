/*
 * Working replacement of liyi AutoGridView's SimpleAutoGridAdapter (com.liyi.grid.adapter),
 * written from its callers: holds the grid's items and makes one picture cell per item, filled by
 * the caller's ImageLoader.
 */
package com.liyi.grid.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.liyi.grid.AutoGridView;

import java.util.ArrayList;
import java.util.List;

public class SimpleAutoGridAdapter<T> {

    /** Puts the picture of one item into its cell. */
    public interface ImageLoader {
        void onLoadImage(int position, Object source, ImageView imageView);
    }

    private final List<T> source = new ArrayList<>();
    private ImageLoader imageLoader;
    private AutoGridView gridView;

    public void setSource(List<T> source) {
        this.source.clear();
        if (source != null) {
            this.source.addAll(source);
        }
        notifyDataSetChanged();
    }

    public List<T> getSource() {
        return source;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        notifyDataSetChanged();
    }

    public int getCount() {
        return source.size();
    }

    public T getItem(int position) {
        return source.get(position);
    }

    /** Makes the cell of one item. */
    public ImageView getView(int position, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageLoader != null) {
            imageLoader.onLoadImage(position, source.get(position), imageView);
        }
        return imageView;
    }

    /** Rebuilds the grid this adapter is set on. */
    public void notifyDataSetChanged() {
        if (gridView != null) {
            gridView.refresh();
        }
    }

    /** Called by AutoGridView.setAdapter. */
    public void attach(AutoGridView gridView) {
        this.gridView = gridView;
    }
}
