/*
 * Renders a voice or video call invitation from a GoddessInvitationAttachment. bindContentView
 * reads avchat_type into mType, where 1 selects the video icon and any other value the voice icon,
 * and it picks the texts separately for received and sent messages. onItemClick acts only on
 * received messages: it looks up the sender's NIM user info by session id, takes an auth status
 * from that user's extension map, and routes with mType and that status. Because the click handler
 * uses the mType stored by the last bind, a bind must run before any click.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.session.attachment.GoddessInvitationAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;

public class MsgViewHolderGoddessInvitedAVChat extends MsgViewHolderBase {
  private ImageView avchat_icon;
  private TextView tip_text;
  private TextView tip_text2;
  /**
   * This field is set in bindContentView and read in onItemClick, so it reflects the message bound
   * most recently to this holder.
   */
  private int mType;

  public MsgViewHolderGoddessInvitedAVChat(BaseMultiItemFetchLoadAdapter adapter) {
    super(adapter);
  }

  @Override
  protected void inflateContentView() {
    tip_text = (TextView) view.findViewById(R.id.tip_text);
    tip_text2 = (TextView) view.findViewById(R.id.tip_text2);
    avchat_icon = (ImageView) view.findViewById(R.id.avchat_icon);
  }

  @Override
  protected int getContentResId() {
    return R.layout.nim_message_item_girl_invitation;
  }

  @Override
  protected void bindContentView() {
    if (message.getAttachment() == null) return;

    GoddessInvitationAttachment attachment = (GoddessInvitationAttachment) message.getAttachment();
    mType = attachment.getAvchat_type();
    // Both direction branches set the same icon for each type, and only the decoded texts differ
    // between received and sent.
    if (isReceivedMessage()) {
      if (mType == 1) {
        tip_text.setText(StringHelper.decode(""));
        avchat_icon.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
      } else {
        tip_text.setText(StringHelper.decode(""));
        avchat_icon.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
      }
      tip_text2.setText(StringHelper.decode(""));
    } else {
      if (mType == 1) {
        tip_text.setText(StringHelper.decode(""));
        avchat_icon.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
      } else {
        tip_text.setText(StringHelper.decode(""));
        avchat_icon.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
      }
      tip_text2.setText(StringHelper.decode(""));
    }
  }

  @Override
  protected void onItemClick() {
    // Tapping a sent invitation does nothing.
    if (!isReceivedMessage()) return;
    // The session id is used as the account to look up. The value under the decoded key must be a
    // present Integer, because it is unboxed into an int.
    NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
    int authStatus = (Integer) user.getExtensionMap().get(StringHelper.decode(""));

    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
    // mType keeps the raw avchat_type, so the route receives 1 for video and whatever other value
    // the attachment held for voice.
    builder.withInt(StringHelper.decode(""), mType);
    builder.withInt(StringHelper.decode(""), authStatus);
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
