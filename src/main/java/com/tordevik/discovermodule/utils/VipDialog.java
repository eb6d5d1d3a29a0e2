/*
 * Dialog that leads the user to a VIP recharge page. The constructor only stores the texts, flags,
 * payment origin and amount; onCreate builds the views, loads an optional banner and wires three
 * buttons. The open button navigates through the router with payType and rechargeAmount. The ok
 * and close buttons notify the Callback, and all three buttons dismiss the dialog. When
 * finishOnAction is set, ok and close also finish the host Activity.
 */
package com.tordevik.discovermodule.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.tordevik.discovermodule.R;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.evdedex.tool.ImageLoader;

/**
 * VIP弹窗
 */
public class VipDialog extends Dialog {
    /**
     * When true, ok and close cast context to Activity and finish it, so context must then be an
     * Activity.
     */
    boolean finishOnAction;
    Context context;
    Callback listener;
    private String content;
    private String buttonText;
    private TextView openVipButton;
    private ImageView vipImage;
    private boolean showOkButton;
    private TextView contentText;

    /**
     * payType holds originType.getType() and rechargeAmount holds the constructor's type argument;
     * both are sent as int route extras.
     */
    int payType=0;
    int rechargeAmount=0;
    /**
     * originType must not be null, because getType() is called on it here.
     */
    public VipDialog(Context context, String content, String buttonText, boolean showOkButton,boolean finishOnAction, OriginType originType, int type, Callback listener) {
        super(context, R.style.pop_base_dialog);
        this.finishOnAction = finishOnAction;
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.buttonText = buttonText;
        this.showOkButton = showOkButton;
        this.payType=originType.getType();
        this.rechargeAmount=type;

    }

    /**
     * Only takes effect after onCreate. Before that contentText is null, the call does nothing and
     * the constructor's content is shown. The content field itself is never updated.
     */
    public void setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.discover_dialog_mizuvip);
        contentText = (TextView) findViewById(R.id.tx_content);
        vipImage = (ImageView) findViewById(R.id.im_mzcztc);
        // The banner is loaded only when the app init data has image info with a recharge entry;
        // otherwise the layout's own image stays.
        AppImageInfoBean appImageInfoBean = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        if (appImageInfoBean != null) {
            if (appImageInfoBean.getRecharge() != null)
                ImageLoader.loadWithPlaceholder(context, appImageInfoBean.getRecharge().getMzcztc(), vipImage);
        }
        contentText.setText(this.content);
        openVipButton = (TextView) findViewById(R.id.tv_open_mizuvip);
        openVipButton.setText(this.buttonText);
        openVipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route path and both extra keys come from StringHelper.decode. After
                // navigating, the dialog is dismissed without calling the listener or finishing
                // the Activity.
                RouteBuilder builder = Router.getInstance()
                        .match(StringHelper.decode(""));
                builder.withInt(StringHelper.decode(""), payType);
                builder.withInt(StringHelper.decode(""), rechargeAmount);
                builder.navigate(getContext());
                dismiss();
            }
        });
        // Hiding the ok button leaves its click listener set, but a GONE view receives no clicks.
        if(!showOkButton){
            findViewById(R.id.iv_ok).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payMoney();
                }
                // The dialog is dismissed first, then the Activity is finished if finishOnAction
                // is set; the close button follows the same order.
                dismiss();
                if (finishOnAction) {
                    ((Activity) context).finish();
                }

            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseclick();
                }
                dismiss();
                if (finishOnAction) {
                    ((Activity) context).finish();
                }

            }
        });
    }


    /**
     * Receives the ok button as payMoney and the close button as onCloseclick. The listener may be
     * null, and both calls are guarded.
     */
    public interface Callback {

        void payMoney();

        void onCloseclick();

    }

}
