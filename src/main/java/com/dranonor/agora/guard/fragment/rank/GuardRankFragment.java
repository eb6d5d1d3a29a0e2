/*
 * Shows fan clubs in rank order in a vertical list. getFragment packs the club id into the
 * arguments, and initEventAndData reads it, sets up the list and requests the rank info in one go.
 * A successful response replaces the adapter's rows. No presenter is created; the request is tied
 * to the fragment through its subscriber.
 */
package com.dranonor.agora.guard.fragment.rank;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.FansRankInfoBean;
import com.dranonor.agora.bean.GetFansRankListRespBean;
import com.evdedex.tool.ImageLoader;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

/**
 * 守护团排行: 各团按亲密度排名 (GET /v1/fans/rank-info)
 */
public class GuardRankFragment extends YRBaseFragment<YRBaseContract.BasePresenter> {

    private static final String ARG_CLUB_ID = "club_id";

    private String clubId;
    private RankAdapter adapter;

    /**
     * The id travels in the arguments so it survives recreation of the fragment.
     */
    public static GuardRankFragment getFragment(String clubId) {
        GuardRankFragment fragment = new GuardRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CLUB_ID, clubId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the single request lives in initEventAndData.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_guard_rank;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        // Missing arguments leave clubId null, and the rank request is then sent with null.
        if (getArguments() != null) {
            clubId = getArguments().getString(ARG_CLUB_ID);
        }
        RecyclerView list = mContentView.findViewById(R.id.rv_guard_rank_list);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RankAdapter();
        list.setAdapter(adapter);
        // Requested once per initEventAndData; there is no refresh or paging.
        LiveRequests.getFansRankInfo(clubId)
                .map(RxUtil.<GetFansRankListRespBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetFansRankListRespBean>(this) {
                    @Override
                    public void handleResult(GetFansRankListRespBean bean) {
                        // A null body keeps the current rows, and errors are swallowed, so a
                        // failed load leaves the list empty.
                        if (bean != null) {
                            adapter.setNewData(bean.getList());
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                    }
                });
    }

    static class RankAdapter extends BaseQuickAdapter<FansRankInfoBean, BaseViewHolder> {

        RankAdapter() {
            super(R.layout.agora_item_guard_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansRankInfoBean item) {
            // Counts and ranks are turned into strings so setText does not treat them as resource
            // ids.
            helper.setText(R.id.tv_rank_no, String.valueOf(item.getRank_no()));
            ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_rank_avatar));
            helper.setText(R.id.tv_rank_club_name, item.getClub_name());
            helper.setText(R.id.tv_rank_familiarity, String.valueOf(item.getFamiliarity()));
            helper.setText(R.id.tv_rank_fans_count, String.valueOf(item.getFans_count()));
        }
    }
}
