/*
 * Binds each income entry to one row layout, filling in its amount, content, time and the app's
 * anchor unit. A gift icon and count are added only when the entry has a gift. BaseQuickAdapter
 * handles the list data and the load-more footer that the fragment drives.
 */
package com.miroza.userinfo.business.mypacket.income.detail2;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.MiLiIncomeDetailBean;

class IncomeListAdapter extends BaseQuickAdapter<MiLiIncomeDetailBean.ListBean, BaseViewHolder> {

    /**
     * Read once in the constructor and shown on every row.
     */
    private String anchorUnit;

    public IncomeListAdapter(){
        super(R.layout.userinfo_layout_mili_tab_income_list_item);
        anchorUnit = AppStringUtil.getInstance().getAppAnchorUnit();
    }

    @Override
    protected void convert(BaseViewHolder helper, MiLiIncomeDetailBean.ListBean item) {
        helper.setText(R.id.account,item.getAmount());
        helper.setText(R.id.tv_title,item.getContent());
        helper.setText(R.id.time,item.getTime());
        helper.setText(R.id.account_unit,anchorUnit);

        // The gift block appears only when there is an image URL and a positive count. Otherwise
        // it is hidden, which also clears gift content left over when a row view is reused.
        if (!TextUtils.isEmpty(item.getGift_images()) && item.getNum() > 0){
            helper.setVisible(R.id.ll_gitf,true);
            ImageLoader.loadWithPlaceholder(mContext, item.getGift_images(),
                    (ImageView) helper.getView(R.id.gif_image));

            // The count is appended to a prefix text, giving a label such as prefix plus 5.
            helper.setText(R.id.namber, StringHelper.decode("") + item.getNum());
        }
        else{
            helper.setVisible(R.id.ll_gitf,false);
        }
    }
}
