/*
 * Shows a vertical list of numbers in a popup and hands the tapped one to a listener as a String.
 * The constructor inflates the layout, attaches a NumberAdapter over the SelectNumberBean list and
 * sets a fixed height. Each row tap calls the listener registered through setOnItemSelectListener,
 * if one is set, and then dismisses the popup. A tap on fl_content only dismisses.
 */
package com.dranonor.agora.business.pet.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.business.pet.bean.SelectNumberBean;
import com.evdedex.tool.DensityUtil;
import com.pelvirix.StringHelper;

import java.util.List;

/**
 * 礼物数量选择
 */
public class GiftNumberPopup extends PopupWindow {

    private View contentView;

    /**
     * The adapter holds datas by reference, and datas must be non-null because getItemCount calls
     * size on it.
     */
    public GiftNumberPopup(Context context, List<SelectNumberBean> datas) {
        super(context);
        //填充布局
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.agora_popwindow_select_giftnumber, null);
        //设置View
        setContentView(contentView);

        RecyclerView rlNumberSelect = contentView.findViewById(R.id.rv_number);
        contentView.findViewById(R.id.fl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A LinearLayoutManager is vertical by default, so the numbers stack from top to bottom.
        rlNumberSelect.setLayoutManager(new LinearLayoutManager(context));
        NumberAdapter numberAdapter = new NumberAdapter(datas, this);
        rlNumberSelect.setAdapter(numberAdapter);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed at 178 dp tall, converted to pixels, so a list longer than that scrolls inside the
        // RecyclerView.
        this.setHeight(DensityUtil.toPx(context, 178));
        // Focusable plus the background set below lets a touch outside or the back key close the
        // window.
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //item选择接口
    private OnNumberSelectListener listener;

    /**
     * The chosen count arrives as its decimal text rather than as an int, so a caller that needs a
     * number must parse it.
     */
    public interface OnNumberSelectListener {
        void onItemSelect(String item);
    }

    public void setOnItemSelectListener(OnNumberSelectListener listener) {
        this.listener = listener;
    }

    public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {

        private List<SelectNumberBean> numbers;
        GiftNumberPopup popup;

        public NumberAdapter(List<SelectNumberBean> numbers, GiftNumberPopup popup) {
            this.numbers = numbers;
            this.popup = popup;
        }

        @Override
        public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.agora_item_select_gift_number, parent, false);
            NumberViewHolder vh = new NumberViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final NumberViewHolder holder, int position) {
            final SelectNumberBean number = numbers.get(position);
            holder.numberText.setText(StringHelper.decode("") + number.getNumber());
            // The top view is hidden on the first row only. With three numbers, rows 1 and 2 show
            // it and row 0 does not. Both branches are set because rows are recycled.
            if (position == 0) {
                holder.topView.setVisibility(View.GONE);
            } else {
                holder.topView.setVisibility(View.VISIBLE);
            }
            holder.selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // String concatenation turns the int into its decimal text, so a bound
                        // number of 10 is delivered as "10".
                        listener.onItemSelect("" + number.getNumber());
                    }
                    if (null != popup) popup.dismiss();
                }
            });
        }


        @Override
        public int getItemCount() {
            return numbers.size();
        }

        /**
         * Row views are looked up once here and reused on every later bind.
         */
        public class NumberViewHolder extends RecyclerView.ViewHolder {

            TextView numberText;
            RelativeLayout selectLayout;
            View topView;

            public NumberViewHolder(View v) {
                super(v);
                numberText = v.findViewById(R.id.gift_number);
                selectLayout = v.findViewById(R.id.lr_gift_select);
                topView = v.findViewById(R.id.view_gift_number_top);
            }
        }
    }
}
