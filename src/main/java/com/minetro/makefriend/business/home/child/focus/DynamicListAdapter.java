/*
 * Binds one feed post per row: author level, online-state tag, name, time, avatar, text, like
 * state and counts. It also fills a media area that is a video cover, a single image or a
 * three-column grid. Buttons in the row only register child click ids here, so handling their taps
 * belongs to whoever listens for the adapter's child clicks. Multi-image posts get a fresh
 * NineImageAdapter on each bind, which reads the post's image list and opens the image viewer at
 * the tapped position.
 */
package com.minetro.makefriend.business.home.child.focus;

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
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

/**
 * 动态列表adapter
 * */
public class DynamicListAdapter extends BaseQuickAdapter<GetUserDynamicDataRespBean.UserDynamicData, BaseViewHolder> {

    /**
     * Context given by the caller, used for the grid's layout manager and for NineImageAdapter;
     * image loading uses the base adapter's mContext instead.
     */
    private Context context;

    public DynamicListAdapter(Context context_) {
        super(R.layout.makefriend_item_dynamic);
        context=context_;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetUserDynamicDataRespBean.UserDynamicData item) {
        //等级
        int anchor_grade = item.getAnchor_grade();
        // The badge background comes from BitmapUtils.getLevelIcon for the grade, and the number
        // is written over it as text, e.g. grade 12 shows "12" on the grade-12 badge.
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(anchor_grade, true));
        helper.setText(R.id.tv_level,anchor_grade+"");

        //在线状态
        int online_status = item.getOnline_status();
        // In this library setGone(id, true) shows the view and false hides it, so statuses 1, 3
        // and 4 show a tag and any other status hides it.
        switch (online_status){
            case 1:
                //空闲
                helper.setImageResource(R.id.iv_state, R.mipmap.makefriend_dt_tag_free);
                helper.setGone(R.id.iv_state,true);
                break;
            case 3:
                //忙碌
                helper.setImageResource(R.id.iv_state, R.mipmap.makefriend_dt_tag_busy);
                helper.setGone(R.id.iv_state,true);
                break;
            case 4:
                //直播
                helper.setImageResource(R.id.iv_state, R.mipmap.makefriend_dt_tag_live);
                helper.setGone(R.id.iv_state,true);
                break;
            default:
                helper.setGone(R.id.iv_state,false);
                break;
        }
        // When both audio and video status are 2, the tag stays only for live users. For example,
        // status 1 with audio 2 and video 2 first shows the free tag above, then this block hides
        // it.
        if ((item.getAudio_status()==2)&&(item.getVideo_status()==2)){
            if (item.getOnline_status()==4){
                helper.setGone(R.id.iv_state,true);
            }else {
                helper.setGone(R.id.iv_state,false);
            }
        }
        helper.setText(R.id.tv_dynamic_name,item.getNickname());
        helper.setText(R.id.position_time,item.getPub_time());
        ImageView view=helper.getView(R.id.ig_dynamic_avatar);
        ImageLoader.loadWithPlaceholder(mContext,item.getAvatar(),view);

        TextView description_tv = helper.getView(R.id.dynamic_content);
        // Text that is null or empty collapses the content view so it takes no space.
        if (!TextUtils.isEmpty(item.getDescribe())){
            description_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.dynamic_content,item.getDescribe());
        }else {
            description_tv.setVisibility(View.GONE);
        }

        ImageView followView = helper.getView(R.id.follow_bt);
        // The selected state drives the like icon's look, and the count colour switches between
        // two parsed colours to match.
        if (item.getIs_praise() == 1) {
            followView.setSelected(true);
            helper.setTextColor(R.id.tv_follow_num, Color.parseColor(StringHelper.decode("")));
        }else{
            followView.setSelected(false);
            helper.setTextColor(R.id.tv_follow_num, Color.parseColor(StringHelper.decode("")));
        }

        helper.setText(R.id.tv_follow_num,item.getPraise_num());
        helper.setText(R.id.tv_comment_num,item.getComment_num());

        //头像/更多按钮点击事件
        helper.addOnClickListener(R.id.iv_btn_pop);
        helper.addOnClickListener(R.id.ig_dynamic_avatar);
        final ImageView one_image = helper.getView(R.id.one_image);
        final RecyclerView nine_grid_recycler = helper.getView(R.id.layout_nine_grid);

        // Rows are recycled, so the single image card and the grid are hidden first and the media
        // branch below then shows one of them.
        helper.setGone(R.id.one_image_card,false);
        helper.setVisible(R.id.layout_nine_grid,false);
        //图片/点赞/打招呼 点击事件
        helper.addOnClickListener(R.id.one_image);
        helper.addOnClickListener(R.id.follow_bt);
        helper.addOnClickListener(R.id.iv_say_hi);
        final ImageView iv_start= helper.getView(R.id.start);
        // detail_type 1 is a video: the single image card loads the video value as a cover and
        // shows the start overlay.
        if (item.getDetail_type()==1){
            //视频
            helper.setGone(R.id.one_image_card,true);
            nine_grid_recycler.setVisibility(View.GONE);
            iv_start.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext,item.getVideo(),one_image);
        }else if(item.getDetail_type()==2){
            //图片
            iv_start.setVisibility(View.GONE);
            // Exactly one image uses the separate images field for the single card, and hides the
            // card if that field is empty. Any other count, including zero, goes to the grid
            // branch.
            if(item.getImages_all().size()==1){
                nine_grid_recycler.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getImages())){
                    helper.setGone(R.id.one_image_card,true);
                    ImageLoader.loadWithPlaceholder(mContext,item.getImages(),one_image);
                }else {
                    helper.setGone(R.id.one_image_card,false);
                }
            }else {
                // A new layout manager and adapter are set on every bind; with 5 images, the three
                // columns give rows of 3 and 2.
                nine_grid_recycler.setLayoutManager(new GridLayoutManager(context, 3));
                nine_grid_recycler.setAdapter(new NineImageAdapter(this.context, item));
                helper.setGone(R.id.one_image_card,false);
                nine_grid_recycler.setVisibility(View.VISIBLE);
            }
        }else {
            // Any other detail type shows no media at all.
            iv_start.setVisibility(View.GONE);
            nine_grid_recycler.setVisibility(View.GONE);
            helper.setGone(R.id.one_image_card,false);
        }
    }

    /**
     * Inner (non-static) class, so it can read the outer adapter's mContext when loading images.
     */
    public class NineImageAdapter extends RecyclerView.Adapter<NineImageAdapter.ViewHolder> {

        private GetUserDynamicDataRespBean.UserDynamicData data;
        private Context context;

        /**
         * 九宫格适配器
         * 图片集合
         */
        public NineImageAdapter(Context context,
                             GetUserDynamicDataRespBean.UserDynamicData da) {
            this.data=da;
            this.context = context;
        }


        @Override
        public int getItemCount() {
            // One cell per entry in the post's full image list.
            return data.getImages_all().size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            ImageLoader.loadWithPlaceholder(mContext,data.getImages_all().get(i),viewHolder.my_img_a);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_item_nine_image,
                    viewGroup, false);

            final ViewHolder holder = new ViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects the holder's current
                    // binding; it goes to the image viewer together with the post id.
                    NavigationHelper.toDynamicImageShow(context,holder.getAdapterPosition(),0,data.getDynamic_id());
                }
            });
            return holder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView my_img_a;

            public ViewHolder(View view) {
                super(view);
                my_img_a = (ImageView) view.findViewById(R.id.my_img_a);
            }
        }
    }

}
