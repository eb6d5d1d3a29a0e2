/*
 * Binds each call-list item to one userinfo_phone_record_item row: avatar loaded with a
 * placeholder, nickname, call date, the im_mizuvip_flg view and a call-type icon. Avatar taps are
 * registered as child clicks, which CallRecordFragment handles by opening that user's profile
 * page.
 */
package com.miroza.userinfo.business.child.callhistory.record;

import android.content.Context;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetCallListsItemResp;

public class CallRecordAdapter extends BaseQuickAdapter<GetCallListsItemResp.CallListsItem, BaseViewHolder> {
    private Context context;

    public CallRecordAdapter(Context context) {
        super(R.layout.userinfo_phone_record_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder2, GetCallListsItemResp.CallListsItem item) {
        ImageView imageView = baseViewHolder2.getView(R.id.f_like_img);

        ImageLoader.loadWithPlaceholder(context, item.getAvatar(), imageView);
        baseViewHolder2.setText(R.id.call_ime, StringHelper.decode(""));
        // Both branches set visibility because rows are reused, and a row would otherwise keep the
        // previous item's flag; any nonzero rice level shows it.
        if(item.getRice_level() != 0){
            baseViewHolder2.setVisible(R.id.im_mizuvip_flg,true);
        }else{
            baseViewHolder2.setVisible(R.id.im_mizuvip_flg,false);
        }
        baseViewHolder2.setText(R.id.time, item.getCall_date());
        baseViewHolder2.setText(R.id.f_like_id, item.getNickname());
        // Only type 1 gets the video icon; every other value, including 0 or any unknown code,
        // gets the voice icon.
        if (item.getType() == 1) {
            baseViewHolder2.setImageResource(R.id.state, R.mipmap.userinfo_ic_record_video);
        } else {
            baseViewHolder2.setImageResource(R.id.state, R.mipmap.userinfo_ic_record_voice);
        }
        baseViewHolder2.addOnClickListener(R.id.f_like_img);
    }
}
