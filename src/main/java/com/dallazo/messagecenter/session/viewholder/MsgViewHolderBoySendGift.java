/*
 * Displays a gift-sending message from a BoySendGiftAttachment. bindContentView writes a heading
 * chosen by whether the message was received or sent, writes a line joining the gift name and
 * count, and loads the gift image with a placeholder. A lucky income line is shown only when the
 * attachment carries non-empty text for it. The views are looked up once in inflateContentView and
 * reused on every bind.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.session.attachment.BoySendGiftAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.evdedex.tool.ImageLoader;

public class MsgViewHolderBoySendGift extends MsgViewHolderBase {

  private ImageView gift_images;
  private TextView tip_text;
  private TextView tip_text2;
  private TextView mTvLuckGiftIncome;

  public MsgViewHolderBoySendGift(BaseMultiItemFetchLoadAdapter adapter) {
    super(adapter);
  }

  @Override
  protected void inflateContentView() {
    gift_images = (ImageView) view.findViewById(R.id.gift_images);
    tip_text = (TextView) view.findViewById(R.id.tip_text);
    tip_text2 = (TextView) view.findViewById(R.id.tip_text2);
    mTvLuckGiftIncome = (TextView) view.findViewById(R.id.tv_luck_gift_income);
  }

  @Override
  protected int getContentResId() {
    return R.layout.nim_message_item_send_gift;
  }

  @Override
  protected void bindContentView() {
    if (message.getAttachment() == null) {
      return;
    }

    // The cast has no type check, so a non-null attachment here must be a BoySendGiftAttachment.
    BoySendGiftAttachment attachment = (BoySendGiftAttachment) message.getAttachment();
    // This local String holds the image source and hides the ImageView field of the same name,
    // which is why the image load below reaches the view through this.
    String gift_images = attachment.getGift_images();
    String gift_name = attachment.getGift_name();
    int gift_num = attachment.getGift_num();
    // Visibility is set in both branches so that a reused view does not keep the income line from
    // a previous message. TextUtils.isEmpty treats null and empty text alike.
    if (!TextUtils.isEmpty(attachment.getLucky_get())) {
      mTvLuckGiftIncome.setVisibility(View.VISIBLE);
      mTvLuckGiftIncome.setText(attachment.getLucky_get());
    } else {
      mTvLuckGiftIncome.setVisibility(View.GONE);
    }

    attachment.getGift_price_text();

    // The heading depends only on the message direction, not on any attachment field.
    if (isReceivedMessage()) {
      tip_text.setText(StringHelper.decode(""));
    } else {
      tip_text.setText(StringHelper.decode(""));
    }
    // The count is appended by string concatenation; for example, a count of 3 is written as the
    // digit 3 after the name and a decoded separator.
    tip_text2.setText(StringHelper.decode("")
        + gift_name + StringHelper.decode("") + gift_num);
    ImageLoader.loadWithPlaceholder(context,gift_images,this.gift_images);
  }

  @Override
  protected void onItemClick() {

  }

  @Override
  protected boolean shouldDisplayReceipt() {
    return false;
  }
}
