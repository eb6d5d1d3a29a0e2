/*
 * Shows what joining a fan club grants and costs, and joins on request. initEventAndData builds a
 * four-column grid of privilege icons, wires the join button and asks the presenter to load clubs
 * for loveNo. The presenter answers through showList, which keeps the first club. The join button
 * reads that stored club, so it does nothing until showList has stored a club with at least one
 * price.
 */
package com.dranonor.agora.guard.knight.mvp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.JoinClubBean;
import com.mivatia.base.mvp.YRBaseFragment;

import java.util.List;

/**
 * 加入粉丝团: 粉丝团的特权图标和价格, 点按钮加入 (KnightPresenterImpl)
 */
public class FansClubFragment extends YRBaseFragment<KnightPresenter> implements KnightView {

    private static final String ARG_LOVE_NO = "love_no";

    private String loveNo;
    private PowerIconAdapter powerAdapter;
    private TextView priceView;
    private JoinClubBean club;

    /**
     * loveNo is kept in the arguments so it is still there after the fragment is recreated.
     */
    public static FansClubFragment getFragment(String loveNo) {
        FansClubFragment fragment = new FansClubFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_LOVE_NO, loveNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected KnightPresenter initPresenter() {
        // This fragment is the presenter's view, so results come back through showList.
        return new KnightPresenterImpl(getContext(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_fans_club;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            loveNo = getArguments().getString(ARG_LOVE_NO);
        }
        RecyclerView powerList = mContentView.findViewById(R.id.rv_fans_power_list);
        powerList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        powerAdapter = new PowerIconAdapter();
        powerList.setAdapter(powerAdapter);
        priceView = mContentView.findViewById(R.id.tv_fans_price);
        mContentView.findViewById(R.id.tv_join_fans_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins with the first club and its first price entry; with no club or an empty
                // price list the tap does nothing.
                if (club != null && club.getPrice_list() != null && !club.getPrice_list().isEmpty()) {
                    mPresenter.joinTeam(loveNo, club.getId(), club.getPrice_list().get(0).getId());
                }
            }
        });
        mPresenter.init(loveNo);
    }

    @Override
    public void showList(List<JoinClubBean> clubsBeanList) {
        // Null or empty results keep whatever was shown before.
        if (clubsBeanList == null || clubsBeanList.isEmpty()) {
            return;
        }
        club = clubsBeanList.get(0);
        powerAdapter.setNewData(club.getRight_list());
        // The price shown is the first entry's, which is the one sent on join.
        if (club.getPrice_list() != null && !club.getPrice_list().isEmpty()) {
            priceView.setText(String.valueOf(club.getPrice_list().get(0).getPrice()));
        }
    }
}
