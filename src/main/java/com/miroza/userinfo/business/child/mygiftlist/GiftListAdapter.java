/*
 * Binds each gift record to one grid cell of the userinfo_item_mygift layout, filling in an image,
 * a name, a price text and a count. The owning screen builds it once with the full list and hands
 * it to a RecyclerView.
 */
package com.miroza.userinfo.business.child.mygiftlist;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.AvchatGiftData;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<AvchatGiftData, BaseViewHolder> {


    public GiftListAdapter(Context context, List<AvchatGiftData> data) {
        super(R.layout.userinfo_item_mygift, data);
        // mContext is inherited from BaseQuickAdapter; setting it here gives convert the caller's
        // context for image loading.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AvchatGiftData avchatGiftData) {

        ImageView img = helper.getView(R.id.gift_img);
        ImageLoader.loadWithPlaceholder(mContext, avchatGiftData.getImages(), img);
        helper.setText(R.id.gift_name, avchatGiftData.getName());
        helper.setText(R.id.gift_price, avchatGiftData.getPrice_text());
        // The count is joined with an empty string so setText gets text, not an int that a
        // TextView would take as a string resource id.
        helper.setText(R.id.tv_gift_num, avchatGiftData.getGift_num()+"");
    }
}
