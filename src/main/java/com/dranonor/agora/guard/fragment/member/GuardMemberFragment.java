/*
 * Shows one page of a fan club's members in a vertical list. getFragment stores the club id in the
 * arguments, and initEventAndData reads it back, builds the list and requests page 1. The response
 * replaces the adapter's data. There is no presenter; the request's subscriber is bound to the
 * fragment itself.
 */
package com.dranonor.agora.guard.fragment.member;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.FansMemberInfoBean;
import com.dranonor.agora.bean.GetFansMemberRespBean;
import com.evdedex.tool.ImageLoader;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;

/**
 * 守护团成员: 团里的成员列表 (GET /v1/fans/member-info)
 */
public class GuardMemberFragment extends YRBaseFragment<YRBaseContract.BasePresenter> {

    private static final String ARG_CLUB_ID = "club_id";

    private String clubId;
    private MemberAdapter adapter;

    /**
     * Passing the id through arguments keeps it when the fragment is recreated, which a
     * constructor parameter would not.
     */
    public static GuardMemberFragment getFragment(String clubId) {
        GuardMemberFragment fragment = new GuardMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CLUB_ID, clubId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the request is made directly from this fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_guard_member;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        // Without arguments clubId stays null and the request is sent with null.
        if (getArguments() != null) {
            clubId = getArguments().getString(ARG_CLUB_ID);
        }
        RecyclerView list = mContentView.findViewById(R.id.rv_guard_member_list);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MemberAdapter();
        list.setAdapter(adapter);
        loadMembers();
    }

    private void loadMembers() {
        // Only page 1 is requested; no further pages are loaded.
        LiveRequests.getFansMemberPage(clubId, 1)
                .map(RxUtil.<GetFansMemberRespBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetFansMemberRespBean>(this) {
                    @Override
                    public void handleResult(GetFansMemberRespBean bean) {
                        // A null body leaves the list unchanged; errors are ignored too, so a
                        // failed load shows an empty list.
                        if (bean != null) {
                            adapter.setNewData(bean.getFans_list());
                        }
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                    }
                });
    }

    static class MemberAdapter extends BaseQuickAdapter<FansMemberInfoBean, BaseViewHolder> {

        MemberAdapter() {
            super(R.layout.agora_item_guard_member);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansMemberInfoBean item) {
            ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_member_avatar));
            helper.setText(R.id.tv_member_name, item.getNickname());
            // Numbers go through String.valueOf because setText with an int would be taken as a
            // string resource id.
            helper.setText(R.id.tv_member_familiarity, String.valueOf(item.getFamiliarity()));
            helper.setText(R.id.tv_member_days, String.valueOf(item.getDays()));
        }
    }
}
