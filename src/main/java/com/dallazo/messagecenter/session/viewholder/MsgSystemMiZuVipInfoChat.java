/*
 * Renders a system tip message that carries a SystemMizuTipsAttachment in the chat list.
 * inflateContentView finds the button and content views in the nim_message_item_mizuvip layout,
 * and bindContentView then fills them from the attachment and wires the button to a route. The
 * attachment's content goes into the content text, and the button label depends on whether the
 * attachment type is -1. Tapping the item itself does nothing, and no read receipt is shown.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.session.attachment.SystemMizuTipsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;

public class MsgSystemMiZuVipInfoChat extends MsgViewHolderBase {

  private TextView message_item_mizuinfo_button;
  private TextView message_item_mizuinfo_content;

  public MsgSystemMiZuVipInfoChat(BaseMultiItemFetchLoadAdapter adapter) {
    super(adapter);
  }

  @Override
  protected void bindContentView() {
    // A message with no attachment, or with an attachment of another class, leaves the views as
    // they were last bound, because list holders are reused.
    if (message.getAttachment() == null) return;
    if (message.getAttachment() instanceof SystemMizuTipsAttachment) {
      SystemMizuTipsAttachment attachment =
              (SystemMizuTipsAttachment) message.getAttachment();
      message_item_mizuinfo_content.setText(attachment.getContent());
      // Type -1 selects one button label, and every other type value shares the second label.
      if (attachment.getType() == -1) {
        message_item_mizuinfo_button.setText(StringHelper.decode(""));
      } else {
        message_item_mizuinfo_button.setText(StringHelper.decode(""));
      }
      // The listener is set again on each bind. It passes two int extras, 6 and 0, to the matched
      // route and navigates from the holder's context.
      message_item_mizuinfo_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
          builder.withInt(StringHelper.decode(""), 6);
          builder.withInt(StringHelper.decode(""), 0);
          builder.navigate(context);
        }
      });
    }
  }

  @Override
  protected int getContentResId() {
    return R.layout.nim_message_item_mizuvip;
  }

  @Override
  protected void inflateContentView() {
    message_item_mizuinfo_button = (TextView) findViewById(R.id.message_item_mizuinfo_button);
    message_item_mizuinfo_content = (TextView) findViewById(R.id.message_item_mizuinfo_content);

  }

  @Override
  protected void onItemClick() {

  }

  @Override
  protected boolean shouldDisplayReceipt() {
    return false;
  }
}
