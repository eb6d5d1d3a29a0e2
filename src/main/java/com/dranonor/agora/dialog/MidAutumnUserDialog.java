/*
 * Shows a prize from a MidAutumnUserGetBean: its title, its count and its icon, which is loaded
 * from a URL with a placeholder. Everything is read from the bean in onCreate, so the bean must be
 * non-null before the dialog is first shown. The submit button only dismisses the dialog and sends
 * nothing back.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdedex.tool.ImageLoader;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.MidAutumnUserGetBean;
import com.pelvirix.StringHelper;

public class MidAutumnUserDialog extends Dialog {
    private MidAutumnUserGetBean bean;

    public MidAutumnUserDialog(Context context, MidAutumnUserGetBean bean) {
        super(context, R.style.pop_base_dialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_mid_autumn_user);
        TextView textView = (TextView) findViewById(R.id.tv_gift_name);
        TextView submit = (TextView) findViewById(R.id.tv_submit_button);
        ImageView imageView = (ImageView) findViewById(R.id.tv_gift_icon);
        // tv_gitf_name and tv_gift_name are separate views: the prize title goes here, while
        // tv_gift_name gets the count wrapped between two decoded strings.
        TextView giftTitle = (TextView) findViewById(R.id.tv_gitf_name);
        TextView giftCount = (TextView) findViewById(R.id.tv_gift_number);
        giftTitle.setText(bean.getPrize_text());
        // The same getNum() value appears twice, once inside this sentence and once on its own in
        // tv_gift_number.
        textView.setText(StringHelper.decode("") + bean.getNum() + StringHelper.decode(""));
        giftCount.setText(StringHelper.decode("") + bean.getNum());
        ImageLoader.loadWithPlaceholder(getContext(), bean.getPrize_icon(), imageView);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
