/*
 * Shows the picked LocalMedia items of a publish screen in a RecyclerView, plus one trailing "add"
 * cell while fewer than maxCount items are held. getItemCount and getItemViewType both read the
 * shared medias list and maxCount: below the limit the count is size + 1 and the last position is
 * the add cell (type 1), and every other position is a media cell (type 2). onBindViewHolder
 * branches on that type, either showing the add image with the delete area hidden, or loading a
 * thumbnail, a duration badge and click handlers for the media at that position. Taps are reported
 * through OnMediaClickListener.
 */
package com.tordevik.discovermodule.adapter;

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

import com.evdedex.tool.ImageLoader;
import com.pelvirix.StringHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordevik.discovermodule.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishMediaAdapter extends RecyclerView.Adapter<PublishMediaAdapter.MediaViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Held by reference from setMedias, not copied, so the caller's later edits show up on the
     * next bind.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Defaults to 9; once the list holds this many items the add cell is no longer counted.
     */
    private int maxCount = 9;
    protected OnMediaClickListener listener;

    public PublishMediaAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Both branches give size, so the add cell is the position just past the last media, e.g. 3
     * items gives position 3; with size >= maxCount that position is never requested because
     * getItemCount returns size.
     */
    private boolean isAddPosition(int position) {
        int size = medias.size();
        return position == (size == 0 ? 0 : size);
    }

    @Override
    public int getItemCount() {
        // With maxCount 9: 4 items give 5 cells (4 media + add), and 9 items give 9 cells with no
        // add cell.
        return medias.size() >= maxCount ? medias.size() : medias.size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)){
            return 1;    //添加按钮区域
        } else {
            return 2;    //图片区域
        }
    }

    /**
     * Does not notify the RecyclerView; the new limit applies the next time the count is queried.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Stores the caller's list and does not notify, so the caller has to trigger a refresh itself.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public void setOnItemClickListener(OnMediaClickListener listener){
        this.listener = listener;
    }

    /**
     * Positions passed here are adapter positions of media cells; the add cell reports no
     * position.
     */
    public interface OnMediaClickListener{
        void onItemClick(int position, View v);
        void onAddClick();
        void onDeleteClick(int position, View v);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {

        // Both types share one layout and holders are recycled between them, so each bind resets
        // visibility and listeners for its own type.
        int viewType = getItemViewType(position);
        if (viewType == 1){
            holder.imageView.setImageResource(R.mipmap.discover_add_img);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
            holder.llDelete.setVisibility(View.INVISIBLE);    //隐藏删除按钮，但仍占用布局空间
            return;
        }
        // Needed because a holder last bound as the add cell still has the delete area INVISIBLE.
        holder.llDelete.setVisibility(View.VISIBLE);
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than the bound position so the index stays right after
                // removals without a rebind; NO_POSITION (-1) means the holder is being removed,
                // so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition!= RecyclerView.NO_POSITION) {
                    listener.onDeleteClick(adapterPosition, view);
                }
            }
        });
        LocalMedia media = medias.get(position);
        int mediaType = media.getMimeType();

        String path;
        // Cropped but not compressed uses the crop path; any compressed item uses the compressed
        // path; otherwise the original path.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        if (media.isCompressed()) {
            File file = new File(media.getCompressPath());
            // Integer division truncates, e.g. 5000 bytes logs as 4.
            long size = file.length() / 1024;  // 单位为 kb
            Log.i(StringHelper.decode(""), size + StringHelper.decode(""));
            Log.i(StringHelper.decode(""), media.getCompressPath());
        }
        Log.i(StringHelper.decode(""), media.getPath());

        // The duration label is shown only when this value is 2 and set GONE otherwise; the audio
        // branch below then forces it visible.
        int mimeType = PictureMimeType.isPictureType(media.getPictureType());
        if (media.isCut()) {
            Log.i(StringHelper.decode(""), media.getCutPath());
        }
        long duration = media.getDuration();
        holder.tvDuration.setVisibility(mimeType == 2 ? View.VISIBLE : View.GONE);
        // Audio items always show the duration with an audio icon; all others get the video icon
        // even when the label stays hidden.
        if (mediaType == PictureMimeType.ofAudio()) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            Drawable drawable = context.getDrawable(R.drawable.select_pic_picture_audio);
            StringUtils.modifyTextViewDrawable(holder.tvDuration, drawable, 0);
        } else {
            Drawable drawable = context.getDrawable(R.drawable.select_pic_video_icon);
            StringUtils.modifyTextViewDrawable(holder.tvDuration, drawable, 0);
        }
        holder.tvDuration.setText(DateUtils.timeParse(duration));
        // Audio gets a fixed placeholder image; everything else is loaded from the chosen path,
        // center-cropped, with a colour placeholder and all Glide disk caching.
        if (mediaType == PictureMimeType.ofAudio()) {
            holder.imageView.setImageResource(R.drawable.select_pic_audio_placeholder);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            ImageLoader.loadWithOptions(
                    holder.itemView.getContext(),
                    path,
                    holder.imageView,
                    options
            );
        }
        // Set only when a listener exists at bind time, so a listener assigned later takes effect
        // for this cell only after it is rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    listener.onItemClick(adapterPosition, v);
                }
            });
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The same layout serves both view types; viewType is not used here.
        View view = inflater.inflate(R.layout.discover_item_public_trend, parent, false);
        return new MediaViewHolder(view);
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvDuration;
        LinearLayout llDelete;
        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            llDelete = itemView.findViewById(R.id.ll_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }

    }


}
