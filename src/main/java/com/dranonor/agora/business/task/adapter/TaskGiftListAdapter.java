/*
 * Shows each reward gift in a task as a row with "title + separator + num", and shows the gift
 * icon only when the adapter is created with isShowImage true. TaskInfoAdapter creates one per
 * task row, hiding images for rows that already show a task icon.
 */
package com.dranonor.agora.business.task.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.TaskInfoRespBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

import java.util.List;

/**
 * 任务中的礼物列表展示
 */
public class TaskGiftListAdapter extends BaseQuickAdapter<TaskInfoRespBean.TaskGiftEntity, BaseViewHolder> {

    private boolean mIsShowImage = true;

    public TaskGiftListAdapter(List<TaskInfoRespBean.TaskGiftEntity> list, boolean isShowImage) {
        super(R.layout.agora_item_task_gift, list);
        // Overwrites the default of true, so the constructor argument alone decides whether icons
        // appear.
        this.mIsShowImage = isShowImage;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoRespBean.TaskGiftEntity item) {
        if (mIsShowImage) {
            // Visibility is set in both branches because recycled rows may come from an adapter
            // state with the other setting.
            helper.getView(R.id.iv_gift_image).setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_gift_image));
        } else {
            helper.getView(R.id.iv_gift_image).setVisibility(View.GONE);
        }
        // Num is joined to the title with a decoded separator string rather than placed in its own
        // view.
        helper.setText(R.id.tv_gift_name, item.getTitle() + StringHelper.decode("") + item.getNum());

    }

}
