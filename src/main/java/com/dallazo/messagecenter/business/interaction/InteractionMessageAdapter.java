/*
 * Binds interaction-message rows: read marker, sender nickname, time and content. msg_type then
 * overrides the type label, the content text, the text colours and whether the content block is
 * shown. Defaults are applied first and the switch second, so settings for a specific type win.
 * Because each bind starts from the defaults again, the next recycled row does not inherit them.
 * Taps on the details view and on the nickname reach the base adapter's child-click listener.
 */
package com.dallazo.messagecenter.business.interaction;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.resp.GetInteractionMessageItemResp;

public class InteractionMessageAdapter extends BaseQuickAdapter<GetInteractionMessageItemResp.InteractionMessageItem, BaseViewHolder> {

    private Context context;

    public InteractionMessageAdapter(Context context) {
        super(R.layout.megcenter_item_interaction_message);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetInteractionMessageItemResp.InteractionMessageItem item) {
        // The marker is shown only when read_status equals 2 and is hidden for every other value.
        helper.setVisible(R.id.inter_read_status, (item.getRead_status() == 2));
        helper.setText(R.id.inter_user_nickname, item.getFrom_nickname());
        helper.setText(R.id.inter_message_time, item.getUpdate_time());
        helper.addOnClickListener(R.id.inter_message_details);
        helper.addOnClickListener(R.id.inter_user_nickname);

        // Colours and the content block's visibility are reset on each bind, because cases 30, 33
        // and 34 change them and holders are reused.
        helper.setTextColor(R.id.inter_content, Color.parseColor(StringHelper.decode("")));
        helper.setTextColor(R.id.inter_user_nickname, Color.parseColor(StringHelper.decode("")));
        RelativeLayout relativeLayout = helper.getView(R.id.rl_inter_content);
        relativeLayout.setVisibility(View.VISIBLE);
        // Null or empty content gets fallback text and its own colour; for types 33 and 34 the
        // switch below replaces both anyway.
        if (TextUtils.isEmpty(item.getContent())){
            helper.setText(R.id.inter_content, StringHelper.decode(""));
            helper.setTextColor(R.id.inter_content, Color.parseColor(StringHelper.decode("")));
        } else {
            helper.setText(R.id.inter_content, item.getContent());
        }

        switch (item.getMsg_type()){
            // Type 30 hides the whole content block, leaving only the label, the name and the
            // time.
            case 30:
                helper.setText(R.id.inter_messagetype, StringHelper.decode(""));
                relativeLayout.setVisibility(View.GONE);
                break;
            case 31:
                helper.setText(R.id.inter_messagetype, StringHelper.decode(""));
                break;
            case 32:
                helper.setText(R.id.inter_messagetype, StringHelper.decode(""));
                break;
            case 33:
                helper.setText(R.id.inter_messagetype, StringHelper.decode(""));
                helper.setText(R.id.inter_content, StringHelper.decode(""));
                helper.setTextColor(R.id.inter_content, Color.parseColor(StringHelper.decode("")));
                helper.setTextColor(R.id.inter_user_nickname, Color.parseColor(StringHelper.decode("")));
                break;
            case 34:
                helper.setText(R.id.inter_messagetype, StringHelper.decode(""));
                helper.setText(R.id.inter_content, StringHelper.decode(""));
                helper.setTextColor(R.id.inter_content, Color.parseColor(StringHelper.decode("")));
                helper.setTextColor(R.id.inter_user_nickname, Color.parseColor(StringHelper.decode("")));
                break;
            case 35:
                helper.setText(R.id.inter_messagetype, StringHelper.decode(""));
                break;
        }
    }
}
