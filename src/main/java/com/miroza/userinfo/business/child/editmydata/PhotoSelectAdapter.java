/*
 * Backs a RecyclerView of picked LocalMedia items followed by an add cell, up to maxSelectNum
 * items. getItemCount adds one extra position while the list is below the limit. getItemViewType
 * marks the position equal to the list size as the add cell (type 1) and every other position as
 * media (type 2). onBindViewHolder binds both types onto the same inflated layout: for media it
 * picks the display path, the duration badge and the thumbnail, and it routes add, delete and item
 * taps to OnItemClickListener. The list and the limit are set from outside, and the adapter never
 * notifies itself when they change.
 */
package com.miroza.userinfo.business.child.editmydata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.PhotoViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts empty, so a new adapter shows only the add cell; setMediaList replaces this with the
     * caller's list object.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Defaults to 9; once mediaList reaches this size the add cell is no longer counted.
     */
    private int maxSelectNum = 9;

    protected OnItemClickListener listener;

    /**
     * Both branches of the conditional yield mediaList.size(), so the add cell is the position
     * just after the last media item; with 3 items that is position 3.
     */
    private boolean isAddButtonPosition(int position) {
        int altitude = mediaList.size() == 0 ? 0 : mediaList.size();
        return position == altitude;
    }

    @Override
    public int getItemCount() {
        // With 3 items and a limit of 9 there are 4 positions; with 9 items there are 9, and
        // isAddButtonPosition then matches no position.
        if (mediaList.size() < maxSelectNum) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isAddButtonPosition(position) ? 1 : 2;
    }

    /**
     * Does not refresh the list; the caller must notify the adapter after changing the limit.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a refresh after calling
     * this.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public PhotoSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Holders are recycled between add cells and media cells, so each branch sets deleteLayout
        // visibility again.
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.mipmap.userinfo_add_img);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
            // INVISIBLE hides the delete area but keeps its space in the layout.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured during bind, so it
                    // stays correct after items move; NO_POSITION means the holder no longer shows
                    // an item, and the click is dropped.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        listener.onDeleteClick(index, v);
                    }
                }
            });
            LocalMedia media = mediaList.get(position);
            int mediaType = media.getMimeType();
            String path = "";
            // Path priority: an item that is cut but not compressed shows the cut path, any
            // compressed item shows the compress path, and anything else shows the original path;
            // for example, cut and compressed together gives the compress path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else {
                if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    // 裁剪过并压缩了
                    // 或者单独压缩了
                    // 优先显示压缩路径
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
            }

            if (media.isCompressed()) {
                //压缩后的大小
                Log.i(StringHelper.decode(""), new File(media.getCompressPath()).length() / 1024 + StringHelper.decode(""));
                Log.i(StringHelper.decode(""), media.getCompressPath());
            }
            Log.i(StringHelper.decode(""), media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) { //是否裁剪
                Log.i(StringHelper.decode(""), media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration text is visible when isPictureType returns 2, and the audio branch
            // below also forces it visible for the audio mime type.
            holder.durationText.setVisibility(pictureType == 2 ? View.VISIBLE : View.GONE);
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = context.getDrawable(R.drawable.select_pic_picture_audio);
                // Audio items get the audio drawable as the text's drawable; every other type gets
                // the video icon.
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = context.getDrawable(R.drawable.select_pic_video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }
            // The duration is formatted by DateUtils.timeParse and set on the text even when the
            // text is hidden.
            holder.durationText.setText(DateUtils.timeParse(duration));
            if (mediaType == PictureMimeType.ofAudio()) {
                // Audio items show a fixed placeholder instead of a loaded thumbnail.
                holder.imageView.setImageResource(R.drawable.select_pic_audio_placeholder);
            } else {
                // Thumbnails are center-cropped, show the color_f6 placeholder while loading, and
                // use DiskCacheStrategy.ALL.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                ImageLoader.loadWithOptions(holder.itemView.getContext(), path, holder.imageView, options);
            }

            // Item taps are wired only when a listener has been set at bind time.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getAdapterPosition();
                        listener.onItemClick(index, v);
                    }
                });
            }
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is not used; both cell types share userinfo_item_filter_image, and
        // onBindViewHolder applies the differences.
        View v = inflater.inflate(R.layout.userinfo_item_filter_image, parent, false);
        return new PhotoViewHolder(v);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;        ///< 图片显示
        LinearLayout deleteLayout;  ///< 是否显示删除按钮
        TextView durationText;      ///< 显示时长

        /**
         * The three child views are looked up once per holder and reused on every rebind.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 点击事件监听
     */
    public interface OnItemClickListener {
        void onAddClick();      ///< 添加点击

        void onDeleteClick(int position, View view);  ///< 删除点击

        void onItemClick(int position, View view);  ///< item点击
    }
}
