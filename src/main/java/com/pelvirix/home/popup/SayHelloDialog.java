/*
 * Dialog that lets the user pick users from a three-column grid and greet them in one request. The
 * adapter preselects the first three rows and toggles selectedPositions, a list shared with the
 * dialog, as rows are tapped. The send button requires at least three selections, joins their ids
 * and sends them through HomeRequests.sayHelloGoddess, showing the server message or error as a
 * toast. The close listener set by PopupQueue is called when the back key reaches the dialog.
 */
package com.pelvirix.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.pelvirix.home.api.HomeRequests;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mjaa.aajm.R;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键打招呼弹窗：至少选中三位后批量打招呼
 */
public class SayHelloDialog extends Dialog {
    /**
     * Adapter positions, not ids, of the checked rows; the adapter writes to it directly and the
     * send button maps each back into goddesses.
     */
    List<Integer> selectedPositions = new ArrayList<>();//存放已选中的position
    /**
     * Indices in selectedPositions point into this list, which is handed to the adapter as its
     * data.
     */
    List<HelloGoddessRespBean.DataBean> goddesses;

    public SayHelloDialog(@NonNull Context context, List<HelloGoddessRespBean.DataBean> data) {
        // The layout is applied later in onCreate, not here.
        super(context, R.style.UikitAlertDialogStyle);
        goddesses = data;
    }

    private ImageView backgroundImage;
    private SayHelloCloseListener closeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_dialog_one_say_hello);
        // Outside taps do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 按返回键时回调
                    if (null != closeListener) {
                        closeListener.onCloseClick();
                    }
                }
                // Returning false keeps the default back handling, so the dialog still cancels
                // after the listener has run.
                return false;
            }
        });
        initViews();
    }

    void setOnCloseClick(SayHelloCloseListener listener) {
        closeListener = listener;
    }

    private void initViews() {
        RecyclerView goddessLists = findViewById(R.id.rcy_goddess);
        backgroundImage = findViewById(R.id.iv_background);
        // 设置背景图片
        AppImageInfoBean im = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        if (im != null && im.getJy() != null)
            ImageLoader.loadWithPlaceholder(getContext(), im.getJy().getYjdzh(), backgroundImage);
        goddessLists.setLayoutManager(new GridLayoutManager(getContext(), 3));
        goddessLists.setAdapter(new GoddessAdapter(this, goddesses));

        findViewById(R.id.iv_hit_them_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than three checked rows a hint toast is shown and the dialog stays
                // open.
                if (selectedPositions.size() < 3) {
                    ToastUtils.showToast(getContext(), StringHelper.decode(""));
                    return;
                }
                // Each id is prepended together with a separator, so the string comes out in
                // reverse selection order. With positions [0, 1, 2] holding ids 7, 8 and 9 it
                // becomes 9 sep 8 sep 7 sep, and the check below drops the last character.
                String ids = "";
                for (int index : selectedPositions) {
                    ids = goddesses.get(index).getId() + StringHelper.decode("") + ids;
                }
                if (ids.endsWith(StringHelper.decode(""))) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                // The dialog closes before the request runs, so results surface only as toasts
                // through the dialog's context.
                dismiss();
                // 打招呼请求
                HomeRequests.sayHelloGoddess(ids).subscribe(new CommObservableSubscriber<BaseRespBean>(null) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        ToastUtils.showToast(getContext(), msg);
                    }

                    @Override
                    public void handleResult(BaseRespBean baseBean) {
                        // A null response or an empty message produces no toast.
                        if (baseBean == null) return;
                        String tips = baseBean.getMessage();
                        if (TextUtils.isEmpty(tips)) return;
                        ToastUtils.showToast(getContext(), tips);
                    }
                });
            }
        });
    }

    /**
     * Grid adapter that renders each user and keeps the owning dialog's selectedPositions in step
     * with the check marks.
     */
    public static class GoddessAdapter extends BaseQuickAdapter<HelloGoddessRespBean.DataBean, BaseViewHolder> {
        SayHelloDialog dialog;

        public GoddessAdapter(SayHelloDialog dialog, List<HelloGoddessRespBean.DataBean> data) {
            super(R.layout.main_dialog_one_say_hello_list_item, data);
            this.dialog = dialog;
        }

        @Override
        protected void convert(BaseViewHolder helper, HelloGoddessRespBean.DataBean item) {
            // The position is read once per bind, and the click listener below captures it, so
            // each rebind installs a listener with the current value.
            int position = helper.getAdapterPosition();
            // Positions 0 to 2 are preselected when bound, which meets the three-row minimum by
            // default.
            if (position <= 2) {
                helper.setVisible(R.id.iv_selected, true);
                dialog.selectedPositions.add(position);
            }
            if (item != null) {
                helper.setText(R.id.tv_name, item.getNickname());
                // Status 1 shows the free icon and 3 the busy icon; any other value hides the
                // indicator.
                if (item.getOnline_status() == 1) { //空闲
                    helper.setVisible(R.id.iv_state, true);
                    helper.setImageResource(R.id.iv_state, R.mipmap.main_ic_state_free);
                } else if (item.getOnline_status() == 3) { //忙碌
                    helper.setVisible(R.id.iv_state, true);
                    helper.setImageResource(R.id.iv_state, R.mipmap.main_ic_state_busy);
                } else {//其他状态不显示
                    helper.setVisible(R.id.iv_state, false);
                }
            }
            // 加载头像，占位和失败时显示默认头像
            ImageLoader.loadWithPlaceholderAndError(mContext,
                    item.getAvator(), helper.getView(R.id.iv_icon),
                    R.mipmap.uikit_ic_default_user_header_01,
                    R.mipmap.uikit_ic_default_user_header_01);
            // Tapping toggles membership; boxing with Integer.valueOf makes remove delete by value
            // instead of by index.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.selectedPositions.contains(position)) {
                        dialog.selectedPositions.remove(Integer.valueOf(position));
                        helper.setVisible(R.id.iv_selected, false);
                    } else {
                        dialog.selectedPositions.add(position);
                        helper.setVisible(R.id.iv_selected, true);
                    }
                }
            });
            // The final check-mark state is read from the list, so it overrides the preselect step
            // above and holds across view recycling.
            if (dialog.selectedPositions.contains(position)) {
                helper.setVisible(R.id.iv_selected, true);
            } else {
                helper.setVisible(R.id.iv_selected, false);

            }
        }
    }

    /**
     * Fired from the back-key handler so the queue owner can release its busy state.
     */
    public interface SayHelloCloseListener {
        void onCloseClick();
    }
}
