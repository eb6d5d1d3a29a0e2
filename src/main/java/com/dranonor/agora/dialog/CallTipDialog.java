/*
 * Shows a reward tip whose look and action depend on an integer type, and passes a string value on
 * to the next screen. onCreate builds the views from the fields set in the constructor: for type 1
 * it swaps in a treasure-box image and label, and otherwise it keeps the layout defaults. Both the
 * close icon and the background only dismiss the dialog. The action button opens a web page for
 * type 0 or GameTreasureBoxActivity for type 1, then dismisses the dialog.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.business.p2p.game.GameTreasure.GameTreasureBoxActivity;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;

public class CallTipDialog extends Dialog {

    /**
     * Passed on unchanged: as a query parameter for type 0, or as an intent extra for type 1.
     */
    private String value;
    /**
     * Values other than 0 and 1 keep the default image and text, and make the action button only
     * close the dialog.
     */
    private int type;
    private ImageView giftImage;

    private TextView numberText;

    public CallTipDialog(Context context, String value, int type) {
        super(context, R.style.pop_base_dialog);
        this.value = value;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_receive_reward);
        numberText = (TextView) findViewById(R.id.tv_gift_number);
        giftImage = (ImageView) findViewById(R.id.iv_gift);
        //type== 0时候是抽奖
        if (type == 1) {
            numberText.setText(StringHelper.decode(""));
            giftImage.setImageResource(R.mipmap.agora_liveroom_game_mzbx);
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rl_receive_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.iv_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Context activity = getContext();
                    // buildUpon keeps the server URL's existing path and query, so value is added
                    // alongside any parameters the URL already has.
                    Uri.Builder builder = Uri.parse(YRBaseBizAppLike.getInstance().getGameLotteryServer()).buildUpon();
                    builder.appendQueryParameter(StringHelper.decode(""), value);
                    AppNavigator.openLiveRoomWebview(activity, builder.build().toString());
                } else if (type == 1) {
                    Intent intent = new Intent(getContext(), GameTreasureBoxActivity.class);
                    intent.putExtra(StringHelper.decode(""), value);
                    getContext().startActivity(intent);
                }
                // Runs after either navigation, and also when type matches neither branch, so the
                // button always closes the dialog.
                dismiss();
            }
        });
    }

}
