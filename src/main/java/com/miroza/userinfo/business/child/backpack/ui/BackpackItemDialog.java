/*
 * Bottom-sheet dialog showing one backpack entry's name and remark. A preview button appears only
 * when the entry has an animation, and a use button's label follows a local using flag. The flag
 * starts from item.getStatus() == 1 and flips on every tap of the use button before the
 * ItemActionListener is told. The owner sets the listener with setOnOkClickListener before show();
 * while it is null, taps change nothing beyond the label.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvirix.StringHelper;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BackpackBean;

/**
 * 宝贝背包 - 物品详情dialog
 */
public class BackpackItemDialog extends Dialog {

    private BackpackBean item;
    private ItemActionListener listener;
    /**
     * Local state only, never written back to item, so a reopened dialog starts again from the
     * item's status.
     */
    private boolean using;
    private TextView useButton;

    public BackpackItemDialog(@NonNull Context context, BackpackBean item) {
        super(context, R.style.pop_base_dialog);
        this.item = item;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.userinfo_dialog_mounts_info);
        // Positions the window full-width at the bottom with wrap-content height; clearing
        // FLAG_DIM_BEHIND below leaves the screen behind undimmed.
        Window window = getWindow();
        //设置Dialog位于底部
        window.setGravity(Gravity.BOTTOM);
        //进出动画
        window.setWindowAnimations(R.style.UikitDialogFromBottomAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_mounts_name = (TextView) findViewById(R.id.tv_mounts_name);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView tv_mounts_remarks = (TextView) findViewById(R.id.tv_mounts_remarks);


        tv_mounts_name.setText(item.getName());
        tv_mounts_remarks.setText(item.getRemark());

        ImageView iv_preview = (ImageView) findViewById(R.id.iv_preview);
        useButton = (TextView) findViewById(R.id.tv_using_button);

        using = item.getStatus() == 1;

        // A status of 1 counts as in use; any other value, 0 included, counts as not in use.
        if (using) {
            useButton.setText(StringHelper.decode(""));
        } else {
            useButton.setText(StringHelper.decode(""));
        }

        // A null or empty animation hides the preview icon, so onPreview is only reached for
        // entries that have an animation string.
        if (TextUtils.isEmpty(item.getAnimation())) {
            iv_preview.setVisibility(View.GONE);
        } else {
            iv_preview.setVisibility(View.VISIBLE);
            iv_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPreview(item);
                    }
                }
            });
        }

        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                using = !using;

                // The label flips at once, before any server reply; the gift fragment dismisses
                // the dialog inside onToggleUse.
                if (using) {
                    useButton.setText(StringHelper.decode(""));
                } else {
                    useButton.setText(StringHelper.decode(""));
                }

                if (listener != null) {
                    listener.onToggleUse(item);
                }
            }
        });
    }

    /**
     * Must be set before the user can tap, since the click handlers read the field at click time.
     */
    public void setOnOkClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onPreview(BackpackBean item);

        void onToggleUse(BackpackBean item);
    }
}
