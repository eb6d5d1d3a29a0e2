/*
 * Binds each user post to a row of discover_item_dynamic: the level badge, the presence icon, the
 * author, the text, the praise and comment counts, and a media area. The media area shows a single
 * cover with a play overlay, a single image, or a three-column image grid. Row views are recycled,
 * so convert resets every view it can change on each bind. The editMode flag is shared by all rows
 * and is read only inside convert. Posts with several images get a fresh NineImageAdapter on each
 * bind, and its cells open an image viewer at the tapped index.
 */
package com.tordevik.discovermodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class DynamicAdapter extends BaseQuickAdapter<GetUserDynamicDataRespBean.UserDynamicData, BaseViewHolder> {


    /**
     * When true, each row shows the delete control and hides the say-hi control; when false it
     * does the reverse.
     */
    private boolean editMode;

    /**
     * Used to build the nested grid's layout manager and NineImageAdapter, while image loads in
     * convert use the base class's mContext.
     */
    private Context context;

    public DynamicAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.discover_item_dynamic);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserDynamicDataRespBean.UserDynamicData item) {

        // The grade picks the badge background through BitmapUtils.getLevelIcon and is also shown
        // as text, so grade 5 gives "5".
        int gradeNum = item.getAnchor_grade();
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(gradeNum, true));
        helper.setText(R.id.tv_level, gradeNum + "");

        ImageView iv_state = helper.getView(R.id.iv_state);
        // Statuses 1, 3 and 4 each load their own icon and show it; 2 and any other value hide it,
        // so a recycled row never keeps a stale icon.
        switch (item.getOnline_status()) {
            case 1:
                ImageLoader.loadResource(mContext, R.mipmap.uikit_circle_dot_on_line, iv_state);
                iv_state.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_state.setVisibility(View.GONE);
                break;
            case 3:
                ImageLoader.loadResource(mContext, R.mipmap.uikit_circle_dot_busy, iv_state);
                iv_state.setVisibility(View.VISIBLE);
                break;
            case 4:
                ImageLoader.loadResource(mContext, R.mipmap.uikit_ic_wave_play, iv_state);
                iv_state.setVisibility(View.VISIBLE);
                break;
            default:
                iv_state.setVisibility(View.GONE);
                break;
        }
        // When both audio and video status are 2, only online status 4 keeps the icon; an online
        // (1) or busy (3) dot is hidden.
        if (item.getAudio_status() == 2 && item.getVideo_status() == 2) {
            if (item.getOnline_status() == 4) {
                iv_state.setVisibility(View.VISIBLE);
            } else {
                iv_state.setVisibility(View.GONE);
            }

        }

        helper.setText(R.id.tv_dynamic_name, item.getNickname());
        helper.setText(R.id.position_time, item.getPub_time());
        ImageView headView = helper.getView(R.id.ig_dynamic_avatar);
        ImageLoader.loadWithPlaceholder(mContext,item.getAvatar(), headView);
        TextView content = helper.getView(R.id.dynamic_content);
        if (!TextUtils.isEmpty(item.getDescribe())){
            content.setVisibility(View.VISIBLE);
            helper.setText(R.id.dynamic_content,item.getDescribe());
        }else {
            content.setVisibility(View.GONE);
        }
        // In this library setGone(id, true) makes the view visible, so edit mode swaps the say-hi
        // button for the delete button.
        if (editMode) {
            helper.setGone(R.id.tx_delete_dynamic,true);
            helper.setGone(R.id.iv_say_hi,false);
        }else {
            helper.setGone(R.id.tx_delete_dynamic,false);
            helper.setGone(R.id.iv_say_hi,true);
        }
        ImageView follow = helper.getView(R.id.follow_bt);
        // A praise value of 1 marks the follow button selected and any other value clears it; the
        // count's text colour is set in both branches.
        if (item.getIs_praise()==1){
            follow.setSelected(true);
            helper.setTextColor(R.id.tv_follow_num, Color.parseColor(StringHelper.decode("")));
        }else {
            follow.setSelected(false);
            helper.setTextColor(R.id.tv_follow_num, Color.parseColor(StringHelper.decode("")));
        }
        helper.setText(R.id.tv_follow_num,item.getPraise_num());
        helper.setText(R.id.tv_comment_num,item.getComment_num());

        // These registrations let the owner's item-child-click callback receive taps on these
        // views.
        helper.addOnClickListener(R.id.iv_btn_pop);
        helper.addOnClickListener(R.id.tx_delete_dynamic);
        helper.addOnClickListener(R.id.ig_dynamic_avatar);

        ImageView oneImg = helper.getView(R.id.one_image);
        RecyclerView rv_nine_grid = helper.getView(R.id.layout_nine_grid);
        // Both media containers start hidden so the previous item's media never shows, and the
        // branches below reveal only what the detail type needs.
        helper.setGone(R.id.one_image_card,false);
        helper.setVisible(R.id.layout_nine_grid, false);
        helper.addOnClickListener(R.id.one_image);
        helper.addOnClickListener(R.id.follow_bt);
        helper.addOnClickListener(R.id.iv_say_hi);
        ImageView startImageView = helper.getView(R.id.start);
        // Type 1 shows the single card with the play overlay and loads getVideo() into the cover.
        if (item.getDetail_type() == 1) { //视频
            helper.setGone(R.id.one_image_card,true);
            rv_nine_grid.setVisibility(View.GONE);
            startImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext,item.getVideo(), oneImg);
        } else if (item.getDetail_type() == 2) { //图片
            startImageView.setVisibility(View.GONE);
            // getImages_all() must not be null here. With exactly one entry, the card shows only
            // when getImages() is non-empty.
            if (item.getImages_all().size() == 1) {
                rv_nine_grid.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getImages())) {
                    helper.setGone(R.id.one_image_card,true);
                    ImageLoader.loadWithPlaceholder(mContext, item.getImages(), oneImg);
                }else {
                    helper.setGone(R.id.one_image_card,false);
                }

            } else {
                // Any other count, including zero, uses a three-column grid with a new layout
                // manager and adapter on each bind; an empty list shows the grid with no cells.
                rv_nine_grid.setLayoutManager(new GridLayoutManager(context, 3));//创建布局管理
                NineImageAdapter nineImageAdapter = new NineImageAdapter(context, item);
                rv_nine_grid.setAdapter(nineImageAdapter);
                helper.setGone(R.id.one_image_card,false);
                rv_nine_grid.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other detail type shows no media.
            startImageView.setVisibility(View.GONE);
            rv_nine_grid.setVisibility(View.GONE);
            helper.setGone(R.id.one_image_card,false);
        }


    }

    /**
     * 设置模式
     *
     * @param mode True为编辑模式，False为正常模式
     */
    public void setEditMode(boolean mode) {
        // This only stores the flag, so rows already on screen keep their old controls until they
        // are bound again.
        editMode = mode;
    }


    /**
     * Grid adapter for one post: it makes one cell per entry of getImages_all() and loads each
     * entry with a placeholder.
     */
    public class NineImageAdapter extends RecyclerView.Adapter<NineImageAdapter.ImageViewHolder> {

        private GetUserDynamicDataRespBean.UserDynamicData dynamicData;
        private Context context;

        public NineImageAdapter(Context context, GetUserDynamicDataRespBean.UserDynamicData msg) {
            this.dynamicData = msg;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return dynamicData.getImages_all().size();
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            ImageLoader.loadWithPlaceholder(mContext, dynamicData.getImages_all().get(position), holder.imageView);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The click listener is attached once per holder. It reads the position at click time,
            // so it stays correct after the holder is rebound, and it passes that index with 0 and
            // the post id to the viewer.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_item_nine_image,  parent,false);
            final ImageViewHolder holder = new ImageViewHolder(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiscoverRouter.openDynamicListImage(NineImageAdapter.this.context, holder.getAdapterPosition(), 0, dynamicData.getDynamic_id());
                }
            });
            return holder;
        }


        public class ImageViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.my_img_a);
            }
        }


    }
}
