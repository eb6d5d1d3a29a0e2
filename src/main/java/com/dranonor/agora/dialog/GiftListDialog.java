/*
 * Shows a list of GiftInfo rewards, with the layout chosen by how many there are. With more than
 * one gift, it hides the single-gift block and fills a RecyclerView through the inner GiftAdapter.
 * With exactly one, it fills that block's image, title and count directly. An empty list matches
 * neither branch, so the layout stays as inflated and only the close icon is wired.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.GiftInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的奖励
 */
public class GiftListDialog extends Dialog {

    /**
     * Must not be null, because onCreate calls size() on it without a check.
     */
    private List<GiftInfo> gifts;

    public GiftListDialog(Context context,List<GiftInfo> gifts) {
        super(context, R.style.pop_base_dialog);
        this.gifts = gifts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_reward_result);
        RecyclerView recyclerView = findViewById(R.id.rcy_item);
        // For example, 3 gifts go to the RecyclerView, 1 gift goes to the single block, and 0
        // gifts leave both untouched.
        if (gifts.size()>1){
            findViewById(R.id.ll_sing).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A RecyclerView shows no rows without a layout manager; LinearLayoutManager stacks
            // them vertically by default.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            GiftAdapter giftAdapter = new GiftAdapter(getContext(),gifts);
            recyclerView.setAdapter(giftAdapter);
        }else if (gifts.size()>0){
            GiftInfo info = gifts.get(0);
            ImageView giftImage = findViewById(R.id.iv_gift);
            TextView giftName = findViewById(R.id.tv_gift_name);
            TextView giftNum = findViewById(R.id.tv_gift_number);
            // The number is added after a decoded prefix, matching the text that GiftAdapter
            // builds for each row.
            giftNum.setText(StringHelper.decode("") + info.getNum());
            giftName.setText(info.getTitle());
            ImageLoader.loadWithPlaceholder(getContext(), info.getImage(), giftImage);
        }
       findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });
    }

    /**
     * Binds each GiftInfo to one agora_item_reward_result row, loading images through the dialog's
     * own context.
     */
    public class GiftAdapter extends BaseQuickAdapter<GiftInfo, com.chad.library.adapter.base.BaseViewHolder> {

        public GiftAdapter(Context context,List<GiftInfo>list) {
            super(R.layout.agora_item_reward_result, list);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, GiftInfo info) {
            // convert runs again for each reused row view, so the image, title and count are all
            // set every time to avoid leftover values from an earlier item.
            ImageLoader.loadWithPlaceholder(GiftListDialog.this.getContext(), info.getImage(), (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_title, info.getTitle());
            helper.setText(R.id.tv_num, StringHelper.decode("") + info.getNum());
        }
    }

}
