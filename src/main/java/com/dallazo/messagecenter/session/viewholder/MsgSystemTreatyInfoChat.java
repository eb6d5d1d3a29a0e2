/*
 * Chat list item for the nim_message_item_tready layout. Its bind and inflate steps leave the
 * layout as inflated without reading the message, it reports itself as a middle item, and it shows
 * no read receipt.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.widget.TextView;

import com.dallazo.messagecenter.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgSystemTreatyInfoChat extends MsgViewHolderBase {


  private TextView tx_button_open_mizu;

  public MsgSystemTreatyInfoChat(BaseMultiItemFetchLoadAdapter adapter) {
    super(adapter);
  }


  @Override
  protected void bindContentView() {
  }

  @Override
  protected int getContentResId() {
    return R.layout.nim_message_item_tready;
  }

  private void handleTextNotification(String text) {

  }

  @Override
  protected void inflateContentView() {

  }

  @Override
  protected boolean shouldDisplayReceipt() {
    return false;
  }

  /**
   * Returning true places this item in the middle position rather than on the sender's or
   * receiver's side.
   */
  @Override
  protected boolean isMiddleItem() {
    return true;
  }

}
