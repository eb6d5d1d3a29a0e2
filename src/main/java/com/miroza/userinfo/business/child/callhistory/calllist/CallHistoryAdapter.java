/*
 * Binds each call-history record to one row of the list layout, filling in the avatar, duration,
 * date, nickname, a level badge and a call-type icon. The hosting screen learns of avatar taps
 * through the adapter's item-child-click listener, which the avatar is registered for on every
 * row.
 */
package com.miroza.userinfo.business.child.callhistory.calllist;

import android.content.Context;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetCallListsItemResp;

public class CallHistoryAdapter extends BaseQuickAdapter<GetCallListsItemResp.CallListsItem, BaseViewHolder> {
  private Context context;
  
  public CallHistoryAdapter(Context context) {
    super(R.layout.userinfo_phone_record_item);
    this.context = context;
  }
  
  @Override
  protected void convert(BaseViewHolder helper, GetCallListsItemResp.CallListsItem item) {
    ImageLoader.loadImage(context, item.getAvatar(), (ImageView)helper.getView(R.id.f_like_img));
    helper.setText(R.id.call_ime, StringHelper.decode("") + item.getDuration());
    helper.setText(R.id.time, item.getCall_date());
    helper.setText(R.id.f_like_id, item.getNickname());
    // The badge is hidden only when the level is 0; any other value, including a negative one,
    // shows it.
    helper.setVisible(R.id.im_mizuvip_flg, item.getRice_level() != 0);
    // Type 1 gets the video icon; every other value, such as 0 or 2, falls through to the voice
    // icon.
    if (item.getType() == 1) {
      helper.setImageResource(R.id.state, R.mipmap.userinfo_ic_record_video);
    } else {
      helper.setImageResource(R.id.state, R.mipmap.userinfo_ic_record_voice);
    }
    helper.addOnClickListener(new int[] { R.id.f_like_img });
  }
}
