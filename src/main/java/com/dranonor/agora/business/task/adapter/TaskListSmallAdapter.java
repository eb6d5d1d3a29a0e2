/*
 * Binds each task tip into a compact row: an icon loaded with a placeholder, the remark text, an
 * optional count badge, a status image picked by record status, and a trailing arrow. Only status
 * 1 registers a child click on the status image, so the host's item-child-click listener receives
 * taps only for rows in that state. The last item drops its arrow.
 */
package com.dranonor.agora.business.task.adapter;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.ReceiveInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

import java.util.List;

/**
 * 任务列表精简版本
 */

public class TaskListSmallAdapter extends BaseQuickAdapter<ReceiveInfo.TaskTipInfo, BaseViewHolder> {


    public TaskListSmallAdapter(List<ReceiveInfo.TaskTipInfo> data) {
        super(R.layout.agora_item_item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReceiveInfo.TaskTipInfo item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        ImageLoader.loadWithPlaceholder(mContext, item.getIcon_url(), imageView);
        baseViewHolder.setText(R.id.tv_des, item.getRemark());
        // setGone's second argument means visible here, so the status image starts shown and only
        // the default branch below hides it again.
        baseViewHolder.setGone(R.id.iv_state, true);
        if(item.getNum() > 0){
            baseViewHolder.setGone(R.id.tv_num, true);
            // Counts above 99, e.g. 150, get a decoded suffix appended; 1 to 99 show the bare
            // number, and zero or a negative count hides the badge.
            if(item.getNum() > 99){
                baseViewHolder.setText(R.id.tv_num, item.getNum() + StringHelper.decode(""));
            }else {
                baseViewHolder.setText(R.id.tv_num, item.getNum() + "");
            }
        }else {
            baseViewHolder.setGone(R.id.tv_num, false);
        }
        switch (item.getRecord_status()){
            case 1:
                baseViewHolder.setImageResource(R.id.iv_state, R.drawable.agora_hosttask_btn_klq);
                baseViewHolder.addOnClickListener(R.id.iv_state);
                baseViewHolder.setImageResource(R.id.iv_arrow, R.drawable.agora_hosttask_ic_arrow_pink);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_state, R.drawable.agora_hosttask_btn_dlq);
                baseViewHolder.setImageResource(R.id.iv_arrow, R.drawable.agora_hosttask_ic_arrow_grey);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv_state, R.drawable.agora_hosttask_btn_ylq);
                baseViewHolder.setImageResource(R.id.iv_arrow, R.drawable.agora_hosttask_ic_arrow_pink);
                break;
            // Any status other than 1, 2 or 3 hides the status image and uses the grey arrow.
            default:
                baseViewHolder.setImageResource(R.id.iv_arrow, R.drawable.agora_hosttask_ic_arrow_grey);
                baseViewHolder.setGone(R.id.iv_state, false);
                break;
        }

        if(item.isLast()){
            baseViewHolder.setGone(R.id.iv_arrow, false);
        }else {
            baseViewHolder.setGone(R.id.iv_arrow, true);
        }
    }
}
