/*
 * Shows a dialog describing one level-card reward: its icon, title and remark, and for one reward
 * type that carries an animation URL, a button that downloads and plays that animation as SVGA
 * over a background layer. The constructor only stores the context and reward, and views are
 * looked up and filled in onCreate, so the reward must be set before the dialog is shown. Taps on
 * the close icon or the card background dismiss the dialog. The animation layer appears on tap and
 * is hidden again when playback finishes or parsing fails.
 */
package com.selvania.pay.welfare.level;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.selvania.pay.R;
import com.selvania.pay.bean.LevelCardBean;
import com.evdedex.tool.ImageLoader;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Built on the pop_base_dialog style; the fragment widens the window to the full parent width
 * before calling show.
 */
public class GiftDetailDialog extends Dialog {
  Context context;
  /**
   * Read in onCreate and again inside the animation click handler, so it must not be null when the
   * dialog is created.
   */
  private LevelCardBean.RewardListEntity reward;
  /**
   * Target of the SVGA drawable, which is only set after an asynchronous parse completes.
   */
  SVGAImageView svgaImage;


  public GiftDetailDialog(Context context,LevelCardBean.RewardListEntity reward) {
    super(context, R.style.pop_base_dialog );
    this.context = context;
    this.reward = reward;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Outside taps do not close the dialog; closing goes through the two click listeners below.
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.pay_dialog_card_gift_details);

    ImageView giftImg = (ImageView) findViewById(R.id.iv_gift_pic);
    TextView giftName = (TextView) findViewById(R.id.tv_gift_name);
    TextView giftRemark = (TextView) findViewById(R.id.tv_gift_remark);
    TextView tvViewAnim = (TextView) findViewById(R.id.tv_view_anim);
    final RelativeLayout svgBackground = findViewById(R.id.fl_svg_bg);
    svgaImage = findViewById(R.id.svga_gift_image);
    ImageLoader.loadWithPlaceholder(context, reward.getIcon(), giftImg);
    giftName.setText(reward.getTitle());
    giftRemark.setText(reward.getRemark());
    findViewById(R.id.iv_gift_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    findViewById(R.id.rl_card_bg).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // The animation button is offered only when the reward type equals the decoded constant and an
    // animation URL is present; otherwise the button is removed from layout.
    if (StringHelper.decode("").equals(reward.getType()) && !TextUtils.isEmpty(reward.getAnimation())) {
      tvViewAnim.setVisibility(View.VISIBLE);
      tvViewAnim.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            // The background is shown before the download starts, so it stays up while parsing
            // runs; each tap starts a new parse.
            svgBackground.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            // Parsing runs asynchronously; a string that is not a valid URL throws
            // MalformedURLException here, before any loading begins.
            parser.parse(new URL(reward.getAnimation()), new SVGAParser.ParseCompletion() {
              @Override
              public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImage.setImageDrawable(drawable);
                svgaImage.startAnimation();
                // Only onFinished does any work: it hides the background but keeps its space in
                // layout (INVISIBLE), unlike the error paths, which use GONE.
                svgaImage.setCallback(new SVGACallback() {
                  @Override
                  public void onPause() {

                  }

                  @Override
                  public void onFinished() {
                    svgBackground.setVisibility(View.INVISIBLE);
                  }

                  @Override
                  public void onRepeat() {

                  }

                  @Override
                  public void onStep(int i, double v) {

                  }
                });

              }

              @Override
              public void onError() {
                // A failed parse removes the background from layout, so nothing is left covering
                // the dialog.
                svgBackground.setVisibility(View.GONE);
              }
            });
          } catch (MalformedURLException e) {
            e.printStackTrace();
            svgBackground.setVisibility(View.GONE);
          }
        }
      });
    } else {
      tvViewAnim.setVisibility(View.GONE);
    }

  }
}
