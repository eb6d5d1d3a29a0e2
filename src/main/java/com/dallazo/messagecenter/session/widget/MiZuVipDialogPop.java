/*
 * Shows a modal, untitled dialog with a tip text, an image taken from the app's init data, and
 * three buttons. The open button routes through the router with the origin type and origin id as
 * int extras, then dismisses. The ok and close buttons call payMoney or onCloseclick on the
 * optional callback, dismiss, and can finish the host Activity. Constructor values reach the views
 * only in onCreate, so setTip has an effect only once the dialog has been shown.
 */
package com.dallazo.messagecenter.session.widget;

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
import com.dallazo.messagecenter.R;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.evdedex.tool.ImageLoader;

public class MiZuVipDialogPop extends Dialog {

    private ImageView mizuVipImage;

    private TextView content;

    Context context;

    OnCloseclick mOnCloseclick;

    private TextView tv_open_mizuvip;

    private String tipcontent;

    private String buttonContent;

    private boolean isshow;

    boolean isCloseParentActivity;

    /**
     * Holds originType.getType(); the default of 0 is always overwritten by the constructor.
     */
    int origin = 0;

    int origin_id = 0;

    String anchor_id;

    /**
     * originType must not be null, since getType is called on it. When isCloseParentActivity is
     * true, context must be an Activity, because the ok and close handlers cast it and would throw
     * otherwise.
     */
    public MiZuVipDialogPop(Context context, String content, String buttonContent, boolean isshow,
                            boolean isCloseParentActivity, OriginType originType, int origin_id, String anchor_id,
                            OnCloseclick mOnCloseclick) {
        super(context, R.style.pop_base_dialog);
        this.isCloseParentActivity=isCloseParentActivity;
        this.context = context;
        this.mOnCloseclick = mOnCloseclick;
        this.tipcontent = content;
        this.buttonContent = buttonContent;
        this.isshow = isshow;
        origin = originType.getType();
        this.origin_id=origin_id;
        this.anchor_id = anchor_id;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.nim_dialog_mizuvip);
        content = findViewById(R.id.tx_content);
        mizuVipImage = findViewById(R.id.im_mztc2);
        AppImageInfoBean appImageInfoBean = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        // When the bean or its recharge info is absent, loading is skipped and the image view
        // keeps whatever the layout gives it.
        if (appImageInfoBean!=null&&appImageInfoBean.getRecharge()!=null){
            ImageLoader.loadWithPlaceholder(context,appImageInfoBean.getRecharge().getMzcztc(),mizuVipImage);
        }
        content.setText(tipcontent);
        tv_open_mizuvip = findViewById(R.id.tv_open_mizuvip);
        tv_open_mizuvip.setText(buttonContent);
        tv_open_mizuvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras added to the builder are carried to the matched route when navigate runs
                // below.
                RouteBuilder buider = Router.getInstance().match(StringHelper.decode(""));
                buider.withInt(StringHelper.decode(""), origin);
                buider.withInt(StringHelper.decode(""), origin_id);
                buider.navigate(getContext());
                dismiss();
            }
        });
        // With isshow false the ok button is removed from the layout, so users cannot trigger
        // payMoney from it.
        if (!isshow) {
            findViewById(R.id.iv_ok).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseclick != null) {
                    mOnCloseclick.payMoney();
                }
                // The dialog is dismissed before the host Activity finishes, so it closes before
                // its window goes away.
                dismiss();
                if (isCloseParentActivity){
                    ((Activity) context).finish();
                }

            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseclick != null) {
                    mOnCloseclick.onCloseclick();
                }
                dismiss();
                if (isCloseParentActivity){
                    ((Activity) context).finish();
                }
            }
        });
    }


    /**
     * content is null until onCreate runs, so calls made before the dialog is shown are dropped
     * and the constructor text is displayed instead.
     */
    public void setTip(String msg) {
        if (content != null) {
            this.content.setText(msg);
        }
    }

    /**
     * Button handlers read the field at click time, so a callback set after showing applies to the
     * next click; null disables both callbacks.
     */
    void setmOnCloseclick(OnCloseclick mOnCloseclick) {
        this.mOnCloseclick = mOnCloseclick;
    }

    /**
     * onCloseclick runs for the close button and payMoney for the ok button, each before the
     * dialog dismisses.
     */
    public interface OnCloseclick {
        void onCloseclick();

        void payMoney();
    }


}
