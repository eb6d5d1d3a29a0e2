/*
 * Binds each search result row: the avatar, the nickname with the current search term coloured, a
 * profession tag or a fallback label, the signature, and a live marker shown for online status 4.
 * SearchActivity passes the term in through setSearchcontent before it pushes new data, and
 * convert reads it for every row it binds.
 */
package com.minetro.makefriend.business.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.minetro.makefriend.bean.GetSearchDataRespBean;
import com.evdedex.tool.ImageLoader;

public class SearchReslutListAdapter extends BaseQuickAdapter<GetSearchDataRespBean.SearchData, BaseViewHolder> {

    public SearchReslutListAdapter(Context mContext, RecyclerView mRvUserList) {
        super(R.layout.makefriend_item_search_result);
        // The context is kept for image loading in convert.
        this.mContext = mContext;
    }
    private String searchcontent;

    public void setSearchcontent(String searchcontent) {
        this.searchcontent = searchcontent;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetSearchDataRespBean.SearchData data) {
        ImageLoader.loadWithPlaceholder(mContext, data.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(StringHelper.decode("")));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(data.getNickname());
        // Only the first match is coloured; for example, the term "an" in the nickname "Diana"
        // starts at index 2, so the span covers indices 2 to 4. searchcontent must be set before
        // any row binds, and a nickname without the term is shown plain.
        int start = data.getNickname().indexOf(searchcontent);
        if (start != -1) {
            spannableString.setSpan(highlightSpan, start, start + searchcontent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.nickname, spannableString);
        }else {
            helper.setText(R.id.nickname, data.getNickname());
        }
        // An empty profession falls back to a fixed label, and an empty signature clears the field
        // so a reused row does not keep the previous row's text.
        if (TextUtils.isEmpty(data.getProfession_tags())) {
            helper.setText(R.id.profession, StringHelper.decode(""));
        } else {
            helper.setText(R.id.profession, data.getProfession_tags());
        }
        if (!TextUtils.isEmpty(data.getPer_sign())) {
            helper.setText(R.id.content, data.getPer_sign());
        } else {
            helper.setText(R.id.content, "");
        }
        // Status 4 is the same value that makes a tap open the live route, so the marker and the
        // tap behaviour agree.
        if (data.getOnline_status() == 4) {
            helper.getView(R.id.itv_live).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.itv_live).setVisibility(View.GONE);
        }
    }
}
