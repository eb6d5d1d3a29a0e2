/*
 * Lets the user pick a club, a price option and see that club's rights, then asks the presenter to
 * join. Clubs fill a 3-column grid, price options a horizontal list and rights a 4-column grid.
 * Tapping a club swaps in its price and right lists and shows the first price. The club list
 * arrives through showList after the presenter's init request. Join events from EventBus go
 * through updateType, which sets currentType and reselects the club it maps to, so the
 * subscription opened in initEventAndData must be closed in onDestroy.
 */
package com.dranonor.agora.guard.joinclub;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.JoinClubBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.event.JoinLoveFansTeamEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuardKnightFragment extends YRBaseFragment<JoinClubPresenterContract> implements JoinClubView {
    /**
     * Key for the team id in both the arguments bundle and the saved-state bundle, so one lookup
     * serves both sources.
     */
    public static final String ARG_KEY = StringHelper.decode("");
    private RecyclerView monthList;
    private TextView needPriceView;
    private List<JoinClubBean.Right_listEntity> rightList = new ArrayList<>();
    private RecyclerView powerList;


    private RecyclerView guardList;
    private PowerIconAdapter powerAdapter;
    private GuardDetailAdapter clubAdapter;
    private List<JoinClubBean> clubs = new ArrayList<>();
    private PriceMonthAdapter priceAdapter;
    private List<JoinClubBean.Price_listEntity> priceList = new ArrayList<>();
    private String teamId;

    private TextView joinTeamView;

    /**
     * 当前类型，大于1时减2即为团列表位置
     */
    private int currentType = 0;


    /**
     * Sets the join button label by whether the type is above 1, then stores the type and lets
     * selectClub apply it; for example type 3 selects club index 1, while types 0 and 1 leave the
     * selection unchanged.
     */
    private void updateType(int type) {
        if (type > 1) {
            joinTeamView.setText(StringHelper.decode(""));
        } else {
            joinTeamView.setText(StringHelper.decode(""));
        }
        currentType = type;
        selectClub(currentType);
    }

    /**
     * Puts the team id into the arguments so the framework keeps it when it recreates the
     * fragment; initEventAndData reads it back.
     */
    public static GuardKnightFragment getFragment(String teamId) {
        GuardKnightFragment fragment = new GuardKnightFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY, teamId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_guard_knight;
    }

    @Override
    public CharSequence getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getString(ARG_KEY);
        }
        // Saved state is read after the arguments, so it wins when both bundles hold a team id.
        if (savedInstanceState != null) {
            teamId = savedInstanceState.getString(ARG_KEY);
        }

        // Paired with the unregister in onDestroy; onEventJoinLoveFansTeamEvent only receives
        // events between the two calls.
        EventBus.getDefault().register(this);
        guardList = mContentView.findViewById(R.id.rv_guard_list);
        monthList = mContentView.findViewById(R.id.rv_guard_month_list);
        powerList = mContentView.findViewById(R.id.rv_guard_power_list);
        joinTeamView = mContentView.findViewById(R.id.tv_join_guard_team);
        needPriceView = mContentView.findViewById(R.id.tv_need_price);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        guardList.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        monthList.setLayoutManager(linearLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mActivity, 4);
        powerList.setLayoutManager(gridLayoutManager2);
        powerList.setNestedScrollingEnabled(false);
        clubAdapter = new GuardDetailAdapter();
        powerAdapter = new PowerIconAdapter();
        priceAdapter = new PriceMonthAdapter();
        // Replaces the price and right lists with those of the tapped club and resets the price
        // selection to the first entry. BaseQuickAdapter.getItem returns null when the index is
        // out of range, so an empty price list shows the fallback text instead of a price.
        clubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clubAdapter.setSelectedPosition(position);
                priceList = clubs.get(position).getPrice_list();
                rightList = clubs.get(position).getRight_list();
                priceAdapter.setSelectedPosition(0);
                priceAdapter.setNewData(priceList);
                powerAdapter.setNewData(rightList);
                if (priceAdapter.getItem(0) != null) {
                    needPriceView.setText(priceAdapter.getItem(0).getPrice() + "");
                } else {
                    needPriceView.setText(StringHelper.decode(""));
                }
            }
        });
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the adapter's highlighted position in step with the shown price, which the
                // join button reads back.
                priceAdapter.setSelectedPosition(position);
                needPriceView.setText(priceAdapter.getItem(position).getPrice() + "");
            }
        });
        // Joins only when both the selected club and the selected price exist. The last argument
        // is the club position plus 2, the same encoding currentType uses, so position 0 is sent
        // as 2.
        joinTeamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clubAdapter.getItem(clubAdapter.getSelectedPosition()) != null && priceAdapter.getItem(priceAdapter.getSelectedPosition()) != null) {
                    mPresenter.joinClub(teamId, clubAdapter.getItem(clubAdapter.getSelectedPosition()).getId(), priceAdapter.getItem(priceAdapter.getSelectedPosition()).getId(), clubAdapter.getSelectedPosition() + 2);
                }
            }
        });
        guardList.setAdapter(clubAdapter);
        powerList.setAdapter(powerAdapter);
        monthList.setAdapter(priceAdapter);
        // Starts loading the club list; the response comes back through showList.
        mPresenter.init(StringHelper.decode(""));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because updateType changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinLoveFansTeamEvent(JoinLoveFansTeamEvent event) {
        updateType(event.getType());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the team id under the same key that initEventAndData restores from.
        outState.putString(ARG_KEY, teamId);
    }

    /**
     * Selection order: club 0 is shown first, any club with recommend 1 replaces it, and a
     * currentType above 1 replaces that. With three clubs, club 1 recommended and currentType 4,
     * club 2 ends up selected.
     */
    @Override
    public void showList(List<JoinClubBean> clubsList) {

        clubs = clubsList;
        rightList = clubsList.get(0).getRight_list();
        priceList = clubsList.get(0).getPrice_list();
        powerAdapter.setNewData(rightList);
        clubAdapter.setNewData(clubs);
        priceAdapter.setNewData(priceList);
        if (priceList.get(0) != null) {
            needPriceView.setText(priceList.get(0).getPrice() + "");
        } else {
            needPriceView.setText(StringHelper.decode(""));
        }
        priceAdapter.setSelectedPosition(0);

        // Every recommended club overwrites the previous choice, so when several are flagged the
        // last one wins.
        for (int i = 0; i < clubsList.size(); i++) {
            if (clubsList.get(i).getRecommend() == 1) {
                clubAdapter.setSelectedPosition(i);
                rightList = clubsList.get(i).getRight_list();
                priceList = clubsList.get(i).getPrice_list();
                powerAdapter.setNewData(rightList);
                priceAdapter.setNewData(priceList);
                priceAdapter.setSelectedPosition(0);
                needPriceView.setText(priceList.get(0).getPrice() + "");

            }
        }

        // Applies any type that arrived by event before the list had loaded.
        selectClub(currentType);
        // Uses the same label rule as updateType, because the list may load after the type was
        // set.
        if (currentType > 1) {
            joinTeamView.setText(StringHelper.decode(""));
        } else {
            joinTeamView.setText(StringHelper.decode(""));
        }

    }

    @Override
    protected JoinClubPresenterContract initPresenter() {
        return new JoinClubPresenter(mActivity, this);
    }

    /**
     * 选择默认团
     */
    public void selectClub(int IndexClub) {

        // Maps the type to a club index by subtracting 2 and ignores types below 2 or beyond the
        // list. With two clubs, type 3 selects index 1 and type 4 does nothing.
        if (IndexClub - 2 >= 0 && clubs.size() > IndexClub - 2 && clubs.get(IndexClub - 2) != null) {

            clubAdapter.setSelectedPosition(IndexClub - 2);
            rightList = clubs.get(IndexClub - 2).getRight_list();
            priceList = clubs.get(IndexClub - 2).getPrice_list();
            powerAdapter.setNewData(rightList);
            priceAdapter.setNewData(priceList);
            // The price display and price selection go back to the first option of the newly
            // chosen club.
            needPriceView.setText(priceList.get(0).getPrice() + "");
            priceAdapter.setSelectedPosition(0);
        }
    }
}
