/*
 * Copies the given goddess list when constructed and, in onCreate, shows it in a horizontal
 * RecyclerView that spans the screen width. Each row is a GoddessHolder, which loads the avatar,
 * sets the name and signature, and opens that user's detail page on tap. GoddessDialog reuses the
 * same holder and item layout for movie data, so changes to the holder or the layout affect both
 * dialogs.
 */
package com.ixrerel.privatemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.ImageInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册详情页当天第一次返回时的女神推荐：横向列出女神（头像、昵称、签名），
 * 点头像进她的主页；关闭或点空白处收起，再按返回才离开页面。
 */
public class GoddessListDialog extends Dialog {

    /**
     * The dialog's own list, so later changes to the caller's list do not reach the adapter; a
     * null list gives an empty row.
     */
    private final List<ImageInfoData.GoddessInfo> goddessList = new ArrayList<>();

    public GoddessListDialog(Context context, List<ImageInfoData.GoddessInfo> list) {
        super(context, R.style.UikitAlertDialogStyle);
        if (list != null) {
            goddessList.addAll(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_dialog_goddess_list);
        setCanceledOnTouchOutside(true);
        // getWindow can be null; the width is set after setContentView, so the dialog spans the
        // screen width and wraps its height.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }
        // The close icon dismisses the dialog, just as a touch outside it does.
        findViewById(R.id.iv_goddess_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView list = findViewById(R.id.rv_goddess_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<GoddessHolder>() {
            @NonNull
            @Override
            public GoddessHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GoddessHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.private_item_dialog_goddess, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GoddessHolder holder, int position) {
                final ImageInfoData.GoddessInfo info = goddessList.get(position);
                // Every field is taken from the same GoddessInfo at this position, so recycled
                // rows always show one user's data.
                holder.bind(info.getAvatar(), info.getNickname(), info.getPer_sign(), info.getUser_id());
            }

            @Override
            public int getItemCount() {
                return goddessList.size();
            }
        });
    }

    /** 女神推荐弹窗里的一项：头像、昵称、签名；点头像或昵称进主页。 */
    static class GoddessHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;
        final TextView tvSign;

        /**
         * Finds the three child views once per inflated row; the item layout must contain all
         * three ids.
         */
        GoddessHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_goddess_avatar);
            tvName = itemView.findViewById(R.id.tv_goddess_name);
            tvSign = itemView.findViewById(R.id.tv_goddess_sign);
        }

        /**
         * Rebinds every field and replaces the click listener each time a row is reused, so a
         * recycled row never opens the previous user's page.
         */
        void bind(String avatar, String nickname, String sign, final int userId) {
            ImageLoader.loadWithPlaceholder(itemView.getContext(), avatar, ivAvatar);
            tvName.setText(nickname);
            tvSign.setText(sign);
            // The listener sits on the whole row view, so a tap anywhere on the row opens the
            // page.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userId becomes its decimal string, so 1024 is passed as "1024".
                    ActivityRouter.openUserDetail(v.getContext(), String.valueOf(userId));
                }
            });
        }
    }
}
