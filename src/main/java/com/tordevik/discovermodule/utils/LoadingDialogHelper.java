/*
 * Builds a loading dialog that cannot be cancelled. It inflates the loading layout, starts the
 * waiting animation on its image, sets the message and puts the dialog_view layout into a dialog
 * with the loading style. The dialog is returned unshown, so the caller must call show() and later
 * dismiss().
 */
package com.tordevik.discovermodule.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordevik.discovermodule.R;

/**
 * 提供loading弹窗
 */
public class LoadingDialogHelper {

    /**
     * msg goes straight to setText, so a null msg shows an empty tip.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.discover_loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.dismodule_animation_load_wating);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.DiscoverLoadingDialogStyle);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 是否可以按“返回键”消失
        // Only dialog_view, found inside the inflated view, becomes the content, and it fills the
        // dialog window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }
}
