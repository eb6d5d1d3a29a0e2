/*
 * Binds each LiveRoomUserListInfo into a rank row with a position number, a circular avatar and an
 * MVP icon. The red or blue style is fixed at construction, while gray mode and the highlighted
 * uid can change later, and both setters redraw every row. convert sets every styled property on
 * each bind, so a recycled row never keeps the look of the user it showed before.
 */
package com.dranonor.agora.live.room.view;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;

public class PkRankAdapter extends BaseQuickAdapter<LiveRoomUserListInfo, BaseViewHolder> {

    /**
     * Picks the number background, avatar placeholder and border color used by convert.
     */
    private boolean redStyle = true;

    private boolean showGray = false;

    /**
     * Uid whose row shows the MVP icon in place of its number; -1 when none is set.
     */
    private int highlightUid = -1;

    public PkRankAdapter(boolean redStyle){
        super(R.layout.agora_item_liveroom_rank_list);
        this.redStyle = redStyle;
    }

    /**
     * Passing 0 stores -1, so 0 clears the highlight unless an item's uid is -1.
     */
    public void setHighlightUid(int uid){
        if (uid == 0){
            highlightUid = -1;
        }else {
            highlightUid = uid;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserListInfo item) {
        // Reset both views first, since a recycled row may still show the MVP icon of a
        // highlighted user.
        helper.getView(R.id.im_pk_mvp_icon).setVisibility(View.GONE);
        helper.getView(R.id.tv_pk_rank_number).setVisibility(View.VISIBLE);
        if (redStyle){
            // The rank is position plus one, so the first row reads 1.
            helper.setText(R.id.tv_pk_rank_number, "" + (helper.getAdapterPosition() + 1));
            helper.setBackgroundRes(R.id.tv_pk_rank_number, R.drawable.agora_pk_number_red_bg);
            ImageLoader.loadWithPlaceholderAndError(mContext, item.getAvatar(), helper.getView(R.id.civ_pk_rank_avatar), R.mipmap.agora_pk_ic_sofared,R.mipmap.agora_pk_ic_sofared);
            YRCircleImageView agoraCivPkRankAvatar = helper.getView(R.id.civ_pk_rank_avatar);
            agoraCivPkRankAvatar.setBorderColor(Color.parseColor(StringHelper.decode("TiwnJytfIyQs")));
            // Saturation 1 restores full color, undoing a gray filter a recycled row may carry.
            applySaturation(agoraCivPkRankAvatar, 1);
        }else{
            helper.setText(R.id.tv_pk_rank_number, "" + (helper.getAdapterPosition() + 1));
            helper.setBackgroundRes(R.id.tv_pk_rank_number, R.drawable.agora_pk_number_blue_bg);
            ImageLoader.loadWithPlaceholderAndError(mContext, item.getAvatar(), helper.getView(R.id.civ_pk_rank_avatar), R.mipmap.agora_pk_ic_sofablue,R.mipmap.agora_pk_ic_sofablue);
            YRCircleImageView agoraCivPkRankAvatar = helper.getView(R.id.civ_pk_rank_avatar);
            agoraCivPkRankAvatar.setBorderColor(Color.parseColor(StringHelper.decode("TiwnVy8uVicr")));
            applySaturation(agoraCivPkRankAvatar, 1);
        }

        // Gray runs after the style branch and overrides its border, filter, number background and
        // placeholder, loading the avatar again so the gray placeholder and error image apply.
        if (showGray){
            YRCircleImageView agoraCivPkRankAvatar = helper.getView(R.id.civ_pk_rank_avatar);
            agoraCivPkRankAvatar.setBorderColor(Color.parseColor(StringHelper.decode("TiwnIigpJCIo")));
            applySaturation(agoraCivPkRankAvatar, 0);
            helper.setBackgroundRes(R.id.tv_pk_rank_number, R.drawable.agora_pk_number_gray_bg);
            ImageLoader.loadWithPlaceholderAndError(mContext, item.getAvatar(), helper.getView(R.id.civ_pk_rank_avatar), R.mipmap.agora_pk_ic_sofagray, R.mipmap.agora_pk_ic_sofagray);
        }

        // Checked last, so the MVP icon shows even in gray mode.
        if(highlightUid == item.getUid()){
            helper.getView(R.id.im_pk_mvp_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pk_rank_number).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.civ_portrait);
    }

    /**
     * 0 gives grayscale and 1 leaves colors as they are; the new filter replaces any earlier one.
     */
    public void applySaturation(ImageView imageView,int saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    public void setShowGray(boolean showGray){
        this.showGray = showGray;
        notifyDataSetChanged();
    }
}
