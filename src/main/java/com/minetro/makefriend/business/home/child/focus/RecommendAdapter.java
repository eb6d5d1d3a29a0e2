/*
 * Binds LiveInfoBean items to makefriend_layout_live_item rows through BaseQuickAdapter's convert
 * callback. The type field, set with setType, chooses the layout of each row: when it is 1, the
 * online-count view is hidden and the image comes from getCall_images; otherwise the count is
 * shown and getCover_url is used.
 */
package com.minetro.makefriend.business.home.child.focus;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.evdedex.tool.ImageLoader;

public class RecommendAdapter extends BaseQuickAdapter<LiveInfoBean, BaseViewHolder> {

    /**
     * Read each time a row is bound, so a change affects only rows bound after it, unless the
     * adapter is notified to rebind.
     */
    private int type;

    public RecommendAdapter() {
        super(R.layout.makefriend_layout_live_item);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoBean item) {
        if(type == 1){
            helper.setGone(R.id.tv_views,false);
        }else{
            helper.setGone(R.id.tv_views,true);
            helper.setText(R.id.tv_views,item.getOnline_num());
        }
        helper.setText(R.id.tv_anchor,item.getNickname());
        ImageView imageView = helper.getView(R.id.iv_background);
        ImageView lockView = helper.getView(R.id.iv_statue);
        String cover_url = item.getCover_url();
        if(type == 1){
            cover_url = item.getCall_images();
        }
        // No image load is started when the chosen URL is null.
        if(cover_url!=null){
            ImageLoader.loadWithPlaceholder(mContext,cover_url,imageView);
        }
        // Status 4 selects the live state icon; any other status shows the free icon.
        if(item.getOnline_status() == 4){
            lockView.setImageResource(R.mipmap.makefriend_state_icon_live);
        }else{
            lockView.setImageResource(R.mipmap.makefriend_state_icon_free);
        }
    }
}
