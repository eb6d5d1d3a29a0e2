/*
 * Shows a list of trumpet choices in a popup and reports the tapped entry to a listener. The
 * constructor builds everything at once. With a non-empty list it inflates the layout, wires the
 * adapter and sizes the window from the item count. With null or empty data it sets no content and
 * dismisses itself. The listener is read at tap time, so it can be attached after construction.
 */
package com.dranonor.agora.dialog.trumpet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.TrumpetBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdedex.tool.DensityUtil;

import java.util.List;

public class TrumpetPopupWindow extends PopupWindow {

    private TrumpetAdapter adapter;
    /**
     * Stays null when the constructor receives no data.
     */
    private View contentView;

    private TrumpetSelectListener listener;

    public TrumpetPopupWindow(Context context, List<TrumpetBean> data) {
        super(context);
        if (null != data && !data.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.agora_layout_select_trumpet_pop_window, null);
            setContentView(contentView);
            RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TrumpetAdapter();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored until a listener has been attached.
                    if (null != listener) {
                        // The field is qualified with TrumpetPopupWindow.this because the
                        // callback's own adapter parameter has the same name.
                        listener.onSelect(TrumpetPopupWindow.this.adapter.getItem(position));
                    }
                }
            });
            recyclerView.setAdapter(adapter);

            adapter.setNewData(data);

            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // height in dp: 36 per item plus 10
            this.setHeight(DensityUtil.dp2px(context, data.size() * 36 + 10));
            this.setFocusable(true);
            // With clipping disabled, the window may extend past the screen edges instead of being
            // pushed inside them.
            this.setClippingEnabled(false);

            //设置动画
            this.setAnimationStyle(R.style.AgoraSelectTrumpetPopStyle);
            setBackgroundDrawable(context.getDrawable(R.drawable.agora_bg_select_trumpet_pop_window));
        } else {
            // Dismisses a popup that was never shown and has no content.
            dismiss();
        }
    }

    public void setOnItemClickListener(TrumpetSelectListener listener) {
        this.listener = listener;
    }

    public interface TrumpetSelectListener {
        /**
         * Receives the entry at the tapped position.
         */
        void onSelect(TrumpetBean item);
    }
}
