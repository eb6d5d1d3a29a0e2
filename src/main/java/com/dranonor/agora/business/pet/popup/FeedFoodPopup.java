/*
 * Shows a horizontally scrolling list of food options in a popup window and reports the one the
 * user taps. The constructor inflates the layout, connects the list to a FoodAdapter and sizes the
 * window. The adapter binds each FeedFoodBean to a row. On a tap it first calls the listener
 * registered through setOnItemSelectListener and then dismisses the popup. Tapping the fl_content
 * area dismisses without any selection. The listener is read at tap time, so it can be set at any
 * point before the user taps.
 */
package com.dranonor.agora.business.pet.popup;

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

import com.dranonor.agora.R;
import com.dranonor.agora.business.pet.bean.FeedFoodBean;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class FeedFoodPopup extends PopupWindow {

    private View contentView;

    /**
     * datas must be non-null, because the adapter calls size() on it when the list lays out. The
     * adapter shares the list rather than copying it.
     */
    public FeedFoodPopup(Context context, List<FeedFoodBean> datas) {
        super(context);
        //填充布局
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.agora_popwindow_food, null);
        //设置View
        setContentView(contentView);

        RecyclerView rlFoodSelect = contentView.findViewById(R.id.rv_food);
        contentView.findViewById(R.id.fl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Despite the variable name this is a plain linear manager set to horizontal, so the foods
        // scroll sideways in a single row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlFoodSelect.setLayoutManager(gridLayoutManager);
        // The adapter is given this popup so that a row tap can dismiss it.
        FoodAdapter foodAdapter = new FoodAdapter(datas, this, context);
        rlFoodSelect.setAdapter(foodAdapter);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is fixed at 90 dp, converted to pixels for the current screen density, while the
        // width wraps the list content.
        this.setHeight(DensityUtil.toPx(context,90));
        // Being focusable makes the window take focus, so together with the background set below,
        // a touch outside or the back key closes it.
        this.setFocusable(true);
        // With clipping off, the window may be placed partly outside the screen bounds rather than
        // being pushed back inside.
        this.setClippingEnabled(false);
        // A transparent drawable gives the window a background without changing how the layout
        // looks.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //item选择接口
    private OnFoodSelectListener listener;

    public interface OnFoodSelectListener {
        void onFoodSelect(FeedFoodBean gift);
    }

    public void setOnItemSelectListener(OnFoodSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Declared as an inner class, not a static one, so row clicks can read the enclosing popup's
     * listener field.
     */
    public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {

        private List<FeedFoodBean> foods;
        FeedFoodPopup popup;
        private Context context;

        public FoodAdapter(List<FeedFoodBean> foods, FeedFoodPopup popup, Context context) {
            this.foods = foods;
            this.popup = popup;
            this.context = context;
        }

        @Override
        public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.agora_item_select_food, parent, false);
            FoodViewHolder vh = new FoodViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final FoodViewHolder holder, int position) {
            // Captured as final so the click handler created below reports the food bound at this
            // position.
            final FeedFoodBean food = foods.get(position);

            //gift显示
            ImageLoader.loadWithPlaceholder(context, food.getImage(), holder.image);
            holder.name.setText(food.getTitle());
            holder.price.setText(food.getPrice());
            // Only the value 1 shows the rampage icon, and 0 or any other value hides it. Both
            // branches set the visibility because a recycled row may still carry the previous
            // state.
            if (food.getIs_rampage() == 1) {
                holder.rampageIcon.setVisibility(View.VISIBLE);
            } else {
                holder.rampageIcon.setVisibility(View.GONE);
            }
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before dismiss, so it receives the selection while the
                    // popup is still showing.
                    if (listener != null) {
                        listener.onFoodSelect(food);
                    }
                    if (null != popup) popup.dismiss();
                }
            });
        }


        @Override
        public int getItemCount() {
            return foods.size();
        }

        /**
         * Looks up the row's views once, when the holder is created, so binding does not search
         * the view tree again.
         */
        public class FoodViewHolder extends RecyclerView.ViewHolder {

            LinearLayout layout;
            ImageView image;
            TextView name;
            TextView price;
            ImageView rampageIcon;

            public FoodViewHolder(View v) {
                super(v);
                layout = v.findViewById(R.id.ll_gift_select);
                image = v.findViewById(R.id.iv_food_image);
                name = v.findViewById(R.id.tv_food_name);
                price = v.findViewById(R.id.tv_food_price);
                rampageIcon = v.findViewById(R.id.iv_pet_food_rampage);
            }
        }
    }
}
