/*
 * Binds each BackpackBean to one row of the chat-frame list: image, name, remark, expiry text, a
 * count badge and a use button whose image follows the item's status. The button is registered as
 * a child-click target, so its taps go to the item-child listener that the owning screen installs.
 */
package com.miroza.userinfo.business.child.backpack.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BackpackBean;

import java.util.List;

public class ChatFrameAdapter extends BaseQuickAdapter<BackpackBean, BaseViewHolder> {

    public ChatFrameAdapter(List<BackpackBean> backpackList) {
        super(R.layout.userinfo_item_chatframe, backpackList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackpackBean item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getImages(), (ImageView) helper.getView(R.id.gift_img));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_chat_frame_remark, item.getRemark());
        helper.setText(R.id.tv_chat_frame_duration, item.getExpire_time());
        // Without this registration the screen's item-child listener never fires for the button.
        helper.addOnClickListener(R.id.tv_using_now_button);

        // Only a count of exactly 1 hides the badge. Any other value is shown, 0 included, so a
        // count of 3 reads "3".
        if (item.getGift_num() == 1) {
            helper.getView(R.id.tv_gift_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_gift_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift_num, "" + item.getGift_num());
        }

        // Status 1 gets one button image and every other status gets the other.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.tv_using_now_button,R.mipmap.userinfo_bag_btn_qxsy);
        } else {
            helper.setImageResource(R.id.tv_using_now_button,R.mipmap.userinfo_bag_btn_ljsy);
        }

    }
}
