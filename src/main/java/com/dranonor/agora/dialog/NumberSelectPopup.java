/*
 * Shows a popup list of the given strings in a vertical RecyclerView with a fixed height of 175dp
 * and a width that wraps its content. Tapping a row passes that row's raw string to the listener
 * and then dismisses the popup. Tapping the fl_content area also dismisses it. The listener is
 * read when a row is clicked, so it can be set after the popup is built.
 */
package com.dranonor.agora.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.evdedex.tool.DensityUtil;

import java.util.List;

public class NumberSelectPopup extends PopupWindow {

    private View contentView;
    private OnItemSelectListener itemSelectListener;

    public NumberSelectPopup(Context context, List<String> items) {
        super(context);
        // Inflated with no parent because the PopupWindow itself hosts this view as its content.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.agora_select_number_popwindow, null);
        this.setContentView(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_number);

        contentView.findViewById(R.id.fl_content).setOnClickListener(v -> dismiss());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps this popup so that a row click can dismiss it.
        recyclerView.setAdapter(new NumberAdapter(items, this));

        // 设置PopupWindow的属性
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(DensityUtil.dpToPx(context, 175.0F)); // 根据需要设置高度
        // Focusable, so the popup takes focus while it is shown.
        this.setFocusable(true);
        // With clipping off, the popup may be placed partly outside the screen bounds.
        this.setClippingEnabled(false);
        // A transparent ColorDrawable serves as the background, so nothing visible is drawn behind
        // the list.
        this.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    // 回调接口
    public interface OnItemSelectListener {
        void onItemSelect(String number);
    }

    // RecyclerView的Adapter
    public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {

        /**
         * Held by reference; getItemCount reads its size on every call.
         */
        private List<String> items;
        NumberSelectPopup popup;

        public NumberAdapter(List<String> items, NumberSelectPopup popup) {
            this.items = items;
            this.popup = popup;
        }

        @Override
        public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agora_item_select_number, parent, false);
            return new NumberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NumberViewHolder holder, int position) {
            String item = items.get(position);
            // The shown text wraps the item between two decoded strings, but the callback receives
            // only the bare item.
            holder.numberText.setText(StringHelper.decode("") + item + StringHelper.decode("")); // 数字文本使用传入的内容

            // The listener is set again on every bind and captures that position's item, so a
            // recycled holder reports the item it currently shows.
            holder.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the outer popup's listener field, read at click time.
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelect(item);
                    }

                    // Dismissal comes after the callback, so the selection is delivered before the
                    // popup closes.
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class NumberViewHolder extends RecyclerView.ViewHolder {
            TextView numberText;

            public NumberViewHolder(View itemView) {
                super(itemView);
                numberText = itemView.findViewById(R.id.gift_number);
            }
        }
    }
}
