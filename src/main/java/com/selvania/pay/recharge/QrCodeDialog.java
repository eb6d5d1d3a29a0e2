/*
 * Shows a QR code image loaded from a URL and lets the user either close it or save the shown
 * picture. All setup happens in the constructor, so the dialog is ready to show as soon as it is
 * built.
 */
package com.selvania.pay.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.mivatia.base.file.FileUtil;
import com.selvania.pay.R;
import com.evdedex.tool.ImageLoader;

/**
 * 充值二维码显示对话框
 */
public class QrCodeDialog extends Dialog {

    private ImageView qrImage;

    /**
     * context must be an Activity, because the save button casts it for FileUtil.savePicture.
     */
    public QrCodeDialog(final Context context, String qrUrl) {
        super(context, R.style.pop_base_dialog);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.pay_pop_er_code);
        qrImage = findViewById(R.id.iv_er_code);
        ImageLoader.loadWithPlaceholder(context, qrUrl, qrImage);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_save_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the ImageView currently holds a BitmapDrawable; otherwise
                // nothing is saved and the dialog stays open.
                if (!(qrImage.getDrawable() instanceof BitmapDrawable)) return;
                BitmapDrawable bitmapDrawable = (BitmapDrawable) qrImage.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();
                FileUtil.savePicture((Activity) context, bitmap);
                // The dialog closes only after a save was attempted.
                dismiss();
            }
        });
    }
}
