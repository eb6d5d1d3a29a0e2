/*
 * Shows an authentication tip message from an AuthenAttachment. The attachment's msg goes into the
 * first text, and the second text is chosen by whether the attachment type is 1. Tapping the item
 * opens a route and passes the current user's phone number, read through UserInfoManager. Both
 * background methods return zero, and no receipt is shown.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.session.attachment.AuthenAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;

public class MsgViewHolderAuthen extends MsgViewHolderBase {

  private TextView tip_text;
  private TextView tip_text2;

  public MsgViewHolderAuthen(BaseMultiItemFetchLoadAdapter adapter) {
    super(adapter);
  }

  @Override
  protected void inflateContentView() {
    tip_text = (TextView) view.findViewById(R.id.tip_text);
    tip_text2 = (TextView) view.findViewById(R.id.tip_text2);

  }

  @Override
  protected int getContentResId() {
    return R.layout.nim_message_item_authen;
  }

  @Override
  protected void bindContentView() {
    // The attachment is cast without a type check, so any non-null attachment reaching this holder
    // has to be an AuthenAttachment.
    if(message.getAttachment() == null)return;

      AuthenAttachment attachment = (AuthenAttachment) message.getAttachment();
      tip_text.setText(attachment.getMsg());

      // Type 1 gets one label, and every other value, including 0, gets the other.
      if (attachment.getType() == 1) {
        tip_text2.setText(StringHelper.decode(""));
      } else {
        tip_text2.setText(StringHelper.decode(""));
      }
  }

  @Override
  protected void onItemClick() {
    // The phone number is read when the item is tapped, so it reflects the user info at that
    // moment rather than at bind time.
    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
    builder.withString(StringHelper.decode(""), UserInfoManager.getInstance(context).getPhoneNumber2());
    builder.navigate(context);
  }

  @Override
  protected boolean shouldDisplayReceipt() {
    return false;
  }

  @Override
  protected int leftBackground() {
    return 0;
  }

  @Override
  protected int rightBackground() {
    return 0;
  }

}
