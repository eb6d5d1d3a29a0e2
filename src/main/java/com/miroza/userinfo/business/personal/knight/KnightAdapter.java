/*
 * Binds one guard entry to each list row: avatar, gender badge with age, nickname, a number and a
 * rank marker. BaseQuickAdapter inflates the item layout given in the constructor and calls
 * convert for each position it displays. The rank marker comes from the row's adapter position,
 * not from a field of the entry, so the ranking follows the order of the list that the activity
 * passes in.
 */
package com.miroza.userinfo.business.personal.knight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetGuardListRespBean;
import com.miroza.userinfo.widget.DrawLeftView;

public class KnightAdapter extends BaseQuickAdapter<GetGuardListRespBean.GuardBean, BaseViewHolder> {
    public KnightAdapter() {
        super(R.layout.userinfo_knight_list_item_adapter);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetGuardListRespBean.GuardBean item) {
        ImageView knightImg = helper.getView(R.id.knight_img);
        ImageView knightNoImage = helper.getView(R.id.knight_no_image);
        DrawLeftView drawLeftView = helper.getView(R.id.age);
        TextView knightNoText = helper.getView(R.id.knight_no_text);
        TextView name = helper.getView(R.id.name);
        TextView number = helper.getView(R.id.number);

        String avatar = item.getAvatar();

        ImageLoader.loadWithPlaceholder(mContext, avatar, knightImg);

        // Gender 1 selects the man icon and its background; any other value, including 0, gets the
        // other pair.
        if (item.getGender() == 1) {
            drawLeftView.setBG(StringHelper.decode(""));
            drawLeftView.setLeftDraw(R.mipmap.uikit_ic_sex_man);
        }else{
            drawLeftView.setBG(StringHelper.decode(""));
            drawLeftView.setLeftDraw(R.mipmap.uikit_ic_sex_wuman);
        }
        // The int age is shown as text by appending an empty string.
        drawLeftView.setLeftText(item.getAge()+"");

        number.setText(String.valueOf(item.getNum()) );
        name.setText(item.getNickname());

        // Row views are recycled, so each branch sets the visibility of both the image marker and
        // the text marker, not only the one it uses.
        int pos = helper.getAdapterPosition();
        switch (pos){
            case 0:
                knightNoText.setVisibility(View.GONE);
                knightNoImage.setVisibility(View.VISIBLE);
                knightNoImage.setImageResource(R.drawable.userinfo_icon_knight_no_1);
                break;
            case 1:
                knightNoText.setVisibility(View.GONE);
                knightNoImage.setVisibility(View.VISIBLE);
                knightNoImage.setImageResource(R.drawable.userinfo_icon_knight_no_2);
                break;
            case 2:
                knightNoText.setVisibility(View.GONE);
                knightNoImage.setVisibility(View.VISIBLE);
                knightNoImage.setImageResource(R.drawable.userinfo_icon_knight_no_3);
                break;
            // From the fourth row on, the rank is shown as a one-based number, so position 3 shows
            // "4".
            default:

                knightNoImage.setVisibility(View.GONE);
                knightNoText.setVisibility(View.VISIBLE);
                knightNoText.setText(String.valueOf(pos+1));
                break;
        }


    }
}
