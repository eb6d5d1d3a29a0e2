/*
 * Renders each tag as a clickable label whose id is stored on its text view. Rows whose id is in
 * the selected list get one text colour and a yellow background; the others get another colour and
 * a white background. setSelectedIds swaps that list and redraws every row.
 */
package com.dranonor.agora.business.hangup;

import android.graphics.Color;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommitTagAdapter extends
        BaseQuickAdapter<InfoData.Tag,BaseViewHolder> {
    /**
     * Ids compared against each tag's id in convert; starts empty, so no tag shows as selected
     * until setSelectedIds is called.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    public CommitTagAdapter(List<InfoData.Tag> data) {
        super(R.layout.agora_item_commit_tag,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, InfoData.Tag item) {
        helper.setText(R.id.textView,item.getName());
        // The tag id is stored on the view so a click handler can tell which tag the view shows.
        helper.setTag(R.id.textView,item.getId());
        if(selectedIds.contains(item.getId())){
            helper.setTextColor(R.id.textView, Color.parseColor(StringHelper.decode("")));
            helper.setBackgroundRes(R.id.textView,R.drawable.agora_yellow_tags_bg);
        } else{
            helper.setTextColor(R.id.textView, Color.parseColor(StringHelper.decode("")));
            helper.setBackgroundRes(R.id.textView,R.drawable.agora_white_tags_bg);
        }
        // Clicks go to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.textView);
    }
    /**
     * The passed list is kept, not copied, and the full redraw restyles every visible row.
     */
    public void setSelectedIds(List<Integer> selectedIds){
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }
}
