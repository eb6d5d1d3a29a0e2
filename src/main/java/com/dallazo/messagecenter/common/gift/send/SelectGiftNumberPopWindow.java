/*
 * Shows a popup listing preset gift quantities, each row with its number, a description and a
 * marker for quantities flagged for animation. Tapping a row passes that quantity as a string to
 * the OnItemSelectListener and dismisses the window. A click on fl_content also dismisses it. The
 * listener is read at tap time, so it may be set after construction.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.AvchatGiftData;
import com.evdedex.tool.DensityUtil;

import java.util.List;

/**
 * 类描述： 选择礼物条数
 */

public class SelectGiftNumberPopWindow extends PopupWindow {
    private View mRootView;
    public static final int Default_X = 20;
    /**
     * Popup height in dp, converted to pixels in the constructor; the width wraps the content.
     */
    public static final int Height = 175;

    public SelectGiftNumberPopWindow(Context context, List<AvchatGiftData.Quantities> mGiftNumbers) {
        super(context);
        mRootView = LayoutInflater.from(context).inflate(R.layout.msgcenter_select_giftnumber_popwindow, null);
        setContentView(mRootView);

        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_number); // 数量
        mRootView.findViewById(R.id.fl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets this window so a row tap can dismiss it; the quantity list is used as
        // passed.
        GiftItemAdapter adapter = new GiftItemAdapter(mGiftNumbers, this);
        recyclerView.setAdapter(adapter);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(DensityUtil.dpToPx(context, Height));
        setFocusable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface OnItemSelectListener {
        void onItemSelect(String number);
    }

    private OnItemSelectListener mOnItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * A non-static inner class, so its click handlers read the enclosing window's
     * mOnItemSelectListener at tap time.
     */
    public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.ViewHolder> {
        private List<AvchatGiftData.Quantities> itemList;
        SelectGiftNumberPopWindow mPopWindow;

        public GiftItemAdapter(List<AvchatGiftData.Quantities> itemList, SelectGiftNumberPopWindow popWindow) {
            this.itemList = itemList;
            this.mPopWindow = popWindow;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msgcenter_select_gift_number_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AvchatGiftData.Quantities item = itemList.get(position);
            // The number text carries a decoded prefix, while the listener below receives only the
            // bare number.
            holder.gift_number.setText(StringHelper.decode("") + item.getNum());
            holder.number_desc.setText(item.getDesc());
            // Only an animation value of 1 shows the marker; INVISIBLE instead of GONE keeps the
            // marker's space in the row.
            if (item.getAnimation() == 1) {
                holder.tv_animation.setVisibility(View.VISIBLE);
            } else {
                holder.tv_animation.setVisibility(View.INVISIBLE);
            }


            // A new listener is attached on every bind, so a recycled row reports the quantity of
            // the item now bound to it.
            holder.ll_gift_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemSelectListener != null) {
                        // Concatenation turns the quantity into a string, for example 99 becomes
                        // "99"; the listener runs before the window closes.
                        mOnItemSelectListener.onItemSelect("" + item.getNum());
                    }

                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
            });
        }

        /**
         * Looks up the row's views once per holder, so binding does not search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView gift_number;
            TextView number_desc;
            LinearLayout ll_gift_select;
            ImageView tv_animation;

            public ViewHolder(View itemView) {
                super(itemView);
                gift_number = itemView.findViewById(R.id.gift_number);
                number_desc = itemView.findViewById(R.id.number_desc);
                ll_gift_select = itemView.findViewById(R.id.ll_gift_select);
                tv_animation = itemView.findViewById(R.id.tv_animation);
            }
        }
    }
}
