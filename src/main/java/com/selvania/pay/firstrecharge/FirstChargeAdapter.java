/*
 * Binds each BagInfo of a first-charge package into the pay_item_first_charge row. It loads the
 * cover image, the tag text and the title, and shows the count only when one is present. Items
 * come from the list handed to BaseQuickAdapter.
 */
package com.selvania.pay.firstrecharge;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetFirstChargeListRespBean;

import java.util.List;

public class FirstChargeAdapter extends BaseQuickAdapter<GetFirstChargeListRespBean.BagInfo, BaseViewHolder> {

    public FirstChargeAdapter(Context context, List<GetFirstChargeListRespBean.BagInfo> data) {
        super(R.layout.pay_item_first_charge, data);
    }

    /**
     * BaseQuickAdapter calls this for every bound row, including recycled ones. That is why both
     * branches below set the count's visibility explicitly.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetFirstChargeListRespBean.BagInfo item) {
        // Forces each row to match the parent's height so every gift cell fills the list's full
        // height, whatever the item layout declares.
        ViewGroup.LayoutParams lp=helper.itemView.getLayoutParams();
        lp.height= ViewGroup.LayoutParams.MATCH_PARENT;
        helper.itemView.setLayoutParams(lp);

        ImageView iv=helper.getView(R.id.gift_img);
        ImageLoader.loadWithPlaceholder(mContext,item.cover,iv);
        // The tag shown is the string from StringHelper.decode followed by tag_text.
        helper.setText(R.id.tv_tip, StringHelper.decode("")+item.tag_text);
        helper.setText(R.id.tv_title, item.title);

        // Calling equals on the decoded string means a null num cannot throw here.
        // TextUtils.isEmpty then catches null or "".
        if(StringHelper.decode("").equals(item.num)||TextUtils.isEmpty(item.num)){
            // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the row keeps the
            // count's space instead of reflowing.
            helper.setVisible(R.id.tv_num, false);
        }else {
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, item.num);
        }

    }
}
