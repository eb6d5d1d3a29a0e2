/*
 * Binds one page of gifts to grid cells and highlights the selected cell with an animation. Each
 * cell shows an image, name and price, plus an optional corner icon, count label and tip.
 * Selection is held as two values, a cell index and a page index, both -1 when nothing is
 * selected. A cell is highlighted only when its index matches and the GridView's tag (the page
 * index GiftPagerAdapter stores) also matches. setSelectedPosition updates both values and
 * refreshes, but refuses gifts of one decoded type when the adapter is not for live gifts.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.AvchatGiftData;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter {
    private int mSelectIndex = -1;
    /**
     * Page index the selection belongs to; it is compared with the parent's tag, so grids of other
     * pages stay unhighlighted even when their cell index matches.
     */
    private int currentGridViewPagerPosition = -1;
    private Context context;
    private List<AvchatGiftData> mListData;
    private boolean mIsSendLiveGift;


    public GiftGridViewAdapter(Context context, List<AvchatGiftData> listData, boolean isSendLiveGift) {
        this.context = context;
        this.mListData = listData;
        this.mIsSendLiveGift = isSendLiveGift;
    }

    @Override
    public int getCount() {
        return this.mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled cells keep earlier state, so each call below sets visibility, selection and
        // animation explicitly.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.msgcenter_send_gift_item, null);
        }
        AvchatGiftData BaseAction = this.mListData.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.gift_img);
        ImageLoader.loadWithPlaceholder(context, BaseAction.getImages(), icon);
        ((TextView) view.findViewById(R.id.gift_name)).setText(BaseAction.getName());
        ((TextView) view.findViewById(R.id.gift_price)).setText(BaseAction.getPrice_text());
        ((TextView) view.findViewById(R.id.tv_gift_tip)).setVisibility(View.GONE);
        // A gift whose type equals the decoded value shows the tip only when this adapter is not
        // for sending live gifts; for all other gifts the tip stays hidden, as set just above.
        if (StringHelper.decode("").equals(BaseAction.getGift_type())) {
            if (!mIsSendLiveGift) {
                ((TextView) view.findViewById(R.id.tv_gift_tip)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(R.id.tv_gift_tip)).setVisibility(View.GONE);
            }
        }
        //是否显示icon
        ImageView iconView = view.findViewById(R.id.tv_gift_type);
        if (!TextUtils.isEmpty(BaseAction.getIcon())) {
            iconView.setVisibility(View.VISIBLE);
            // The cast needs the icon's parent in the item layout to be a LinearLayout; icon_type
            // 2 gets a 40 dp width and any other type gets 30 dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            if (BaseAction.getIcon_type() == 2) {
                layoutParams.width = DeviceUtils.dpToPx(context, 40);
            } else {
                layoutParams.width = DeviceUtils.dpToPx(context, 30);
            }
            iconView.setLayoutParams(layoutParams);
            ImageLoader.loadWithPlaceholder(context, BaseAction.getIcon(), iconView);

        } else {
            iconView.setVisibility(View.GONE);
        }

        //是否显示num
        TextView numView = view.findViewById(R.id.tv_gift_num);
        // The count label and v_gift_type_base are exclusive: a non-empty gift_num shows the label
        // and hides the base view, and an empty one does the reverse.
        if (!TextUtils.isEmpty(BaseAction.getGift_num())) {
            numView.setVisibility(View.VISIBLE);
            numView.setText(BaseAction.getGift_num());
            view.findViewById(R.id.v_gift_type_base).setVisibility(View.GONE);

        } else {
            numView.setVisibility(View.GONE);
            view.findViewById(R.id.v_gift_type_base).setVisibility(View.VISIBLE);
        }

        ImageView giftImageView = (ImageView) view.findViewById(R.id.gift_img);
        // Clears any selection animation left on a recycled view before deciding whether this cell
        // animates.
        if (null != giftImageView.getAnimation()) {
            giftImageView.clearAnimation();
        }

        // Unboxing needs the parent's tag to be a non-null Integer, which GiftPagerAdapter sets
        // for each page.
        if (currentGridViewPagerPosition == ((Integer) parent.getTag())
                && position == this.mSelectIndex) {
            (view.findViewById(R.id.gift_item_layout)).setSelected(true);
            giftImageView.startAnimation(AnimationUtils.loadAnimation(
                    this.context, R.anim.msgcenter_animation_select_gift_online));
        } else {
            (view.findViewById(R.id.gift_item_layout)).setSelected(false);
        }
        return view;
    }

    public boolean setSelectedPosition(int mPosition, int currentGridViewPagerPosition) {
        // A negative mPosition, used to clear a page, skips the type check. A restricted gift in a
        // non-live adapter shows a toast and returns false with the selection unchanged, so the
        // caller does not report the tap. An index past the list end throws.
        if (mPosition >= 0 && StringHelper.decode("").equals(mListData.get(mPosition).getGift_type())) {
            if (!mIsSendLiveGift) {
                ToastUtils.showToast(context, StringHelper.decode(""));
                return false;
            }
        }
        this.mSelectIndex = mPosition;
        this.currentGridViewPagerPosition = currentGridViewPagerPosition;
        notifyDataSetChanged();
        return true;
    }
}
