/*
 * Shows a centred, fixed-width dialog with the tip text passed in, which the user can close only
 * through its buttons. The confirm button dismisses the dialog and navigates to a route, passing
 * origin and origin_id as int extras. The cancel button dismisses it and can also finish the host
 * activity. The close icon dismisses it and then calls an optional OnCloseclick listener. onCreate
 * builds all the views and window settings from the values given to the constructor.
 */
package com.dallazo.messagecenter.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.evdedex.tool.DeviceUtils;

/**
 * Function:   余额不足提示对话框
 */

public class ShowBalanceOutPop extends Dialog {

    Context context;
    String text;
    boolean isCloseParentActivity;
    int origin = 0;
    int origin_id = 0;

    public interface OnCloseclick {
        void onCloseclick();
    }

    /**
     * Called by the close icon after dismiss; when it is null, the close icon only dismisses the
     * dialog.
     */
    OnCloseclick mOnCloseclick;

    public ShowBalanceOutPop(Context context, String text, int origin, int origin_id) {
        super(context, R.style.UikitAlertDialogStyle);
        this.context = context;
        this.origin = origin;
        this.origin_id = origin_id;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.msgcenter_dialog_show_balance_out_pop);
        ((TextView) findViewById(R.id.tip_text)).setText(text);
        ((ImageView) findViewById(R.id.button_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Here the context is cast to Activity, so closing the parent needs the dialog to
                // have been built with an Activity context.
                if (isCloseParentActivity) {
                    ((Activity) context).finish();
                }
            }
        });
        ((ImageView) findViewById(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                RouteBuilder routeBuilder = Router.getInstance()
                        .match(StringHelper.decode(""));
                routeBuilder.withInt(StringHelper.decode(""), origin);
                routeBuilder.withInt(StringHelper.decode(""), origin_id);
                routeBuilder.navigate(context);
            }
        });
        ((ImageView) findViewById(R.id.close_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnCloseclick != null) {
                    mOnCloseclick.onCloseclick();
                }
            }
        });

        //设置窗口属性
        Window window = getWindow();
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 285 dp converted to pixels for the screen density, e.g. 855 px at density
        // 3.0; the height wraps the content.
        lp.width = DeviceUtils.dpToPx(context, 285.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false);
        // With setCancelable(false), the back key does not close the dialog, and neither does a
        // touch outside, so the user has to use one of the buttons.
        setCancelable(false);
    }
}
