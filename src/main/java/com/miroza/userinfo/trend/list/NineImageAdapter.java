/*
 * Binds a list of image URLs to grid cells, loading each non-empty URL into the cell's image view
 * with a placeholder; TrendAdapter creates one for each multi-image post and puts it in a
 * three-column grid.
 */
package com.miroza.userinfo.trend.list;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;

import java.util.List;

public class NineImageAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {


    public NineImageAdapter(List<String> data) {
        super(R.layout.userinfo_item_nine_image, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.loadWithPlaceholder(mContext,item, (ImageView) helper.getView(R.id.my_img_a));
        }
    }
}
