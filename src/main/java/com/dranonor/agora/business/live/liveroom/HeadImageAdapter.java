/*
 * Binds each HeadImageBean to one row of a fixed item layout that shows an avatar and a grade
 * badge. BaseQuickAdapter inflates the layout and calls convert once for each row it binds, using
 * the context stored by the constructor.
 */
package com.dranonor.agora.business.live.liveroom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.HeadImageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class HeadImageAdapter extends BaseQuickAdapter<HeadImageBean, BaseViewHolder> {

    public HeadImageAdapter(Context context) {
        // The given context is stored in the inherited mContext field, which convert later passes
        // to ImageLoader.
        super(R.layout.agora_item_headimage_liveroom_list_item);
        this.mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder2, HeadImageBean headImageBean) {

        ImageLoader.loadWithPlaceholder( mContext,headImageBean.getAvatar(),(ImageView) viewHolder2.getView(R.id.civ_portrait));

        // Registering the avatar as a child click target means taps on it go to the adapter's
        // item-child click callback instead of being treated as a whole-row click.
        viewHolder2.addOnClickListener(R.id.civ_portrait);

        TextView tvGrade= viewHolder2.getView(R.id.tv_user_grade);
        tvGrade.setText(""+headImageBean.getGrade());
        // The badge background depends on both the grade and whether is_anchor equals 1, so an
        // anchor and a viewer with the same grade can get different icons.
        tvGrade.setBackgroundResource(BitmapUtils.getLevelIcon(headImageBean.getGrade(),
                headImageBean.getIs_anchor()==1));

    }
}
