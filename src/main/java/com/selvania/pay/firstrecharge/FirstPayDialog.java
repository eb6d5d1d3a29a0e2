/*
 * A bottom-anchored dialog offering up to two payment types, taken in order from the list given at
 * construction. Tapping a type's button passes that PayTypeInfo to the registered
 * OnPayClickListener, and the cancel button dismisses. The views are set up in onCreate, which
 * Dialog runs on first show. The listener is read only at click time, so setOnOkClickListener may
 * be called before or after show.
 */
package com.selvania.pay.firstrecharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvania.pay.R;
import com.selvania.pay.bean.PayTypeInfo;

import java.util.List;

public class FirstPayDialog extends Dialog {



    private OnPayClickListener listener;

    /**
     * Only entries 0 and 1 are used, and any further entries are ignored. The list reference is
     * read in onCreate, so changes made before the first show are seen.
     */
    private List<PayTypeInfo> payTypes;


    public FirstPayDialog(Context context,List<PayTypeInfo> payTypes) {
        super(context, R.style.pop_base_dialog);
        this.payTypes = payTypes;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog. Back still can, because cancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.pay_dialog_first_pay);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.UikitDialogFromBottomAnimation);
        // Full screen width, and as tall as the content, at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // A null list shows neither pay button. The code here sets a button to VISIBLE only when
        // its index exists.
        if(payTypes!=null){
            if(payTypes.size()>0){
                TextView textView = findViewById(R.id.tv_buy1);
                PayTypeInfo payType = payTypes.get(0);
                textView.setText(payType.getName());

                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is not dismissed on a pay click, so the listener must dismiss
                        // it if needed.
                        if(listener!=null)listener.onPayClick(payType);
                    }
                });
            }

            if(payTypes.size()>1){
                TextView textView = findViewById(R.id.tv_buy2);
                PayTypeInfo payType = payTypes.get(1);
                textView.setVisibility(View.VISIBLE);
                textView.setText(payType.getName());

                this.findViewById(R.id.tv_buy2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)listener.onPayClick(payType);
                    }
                });
            }

        }


        // Cancel only dismisses, and no listener call is made.
        this.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }




    public void setOnOkClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }



    /**
     * Callback receiving the PayTypeInfo of the tapped button, either entry 0 or entry 1 of the
     * list.
     */
    public interface OnPayClickListener{
        void onPayClick(PayTypeInfo payType);
    }


}
