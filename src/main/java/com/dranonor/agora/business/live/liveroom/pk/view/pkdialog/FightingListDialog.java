/*
 * Shows the PK contribution list for one side in a centred dialog. newInstance stores the room id,
 * PK id and side as arguments. initEventAndData reads them, lets any saved state override them,
 * and then calls initView, which wires the views and calls loadDonors. loadDonors fetches both
 * sides' donors for the room and PK; the side field decides which half fills the list and the
 * summary text. Pull-to-refresh and the two radio buttons call loadDonors again, and
 * onSaveInstanceState writes the three values back under the same keys.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.DonorListBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * pk 贡献值列表
 */
public class FightingListDialog extends YRBaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, initEventAndData and onSaveInstanceState. A value only
     * survives the round trip if all three use the same constant.
     */
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private static final String KEY_PK_ID = StringHelper.decode("");
    private static final String KEY_SIDE = StringHelper.decode("");
    private RecyclerView donorList;

    private LoadingView loadingView;

    private YRRefreshLayout refreshLayout;

    private RadioButton mineRadio;
    private RadioButton otherRadio;
    private TextView fightingSummary;
    private int roomId;
    private int pkId;
    /**
     * A single adapter instance is reused for every load and always receives the donors list
     * below.
     */
    ContributionAdapter contributionAdapter = new ContributionAdapter();
    private List<DonorListBean.DonorBean> donors = new ArrayList<>();

    // 1 mine 2 other
    private int side = 1;

    private void initView() {
        donorList = mRootView.findViewById(R.id.rv_list);
        loadingView = mRootView.findViewById(R.id.loading_init);
        refreshLayout = mRootView.findViewById(R.id.refresh_view);
        mineRadio = mRootView.findViewById(R.id.rg_mine_list);
        otherRadio = mRootView.findViewById(R.id.rg_other_list);
        fightingSummary = mRootView.findViewById(R.id.tv_fighting_all_info);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDonors();
            }
        });

        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each radio click sets side before reloading, so the handler of the new response reads
        // the side just chosen.
        mRootView.findViewById(R.id.rg_mine_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select 我方
                side = 1;
                loadDonors();
            }
        });

        mRootView.findViewById(R.id.rg_other_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select other
                side = 2;
                loadDonors();
            }
        });

        // Syncs the radio buttons with the side taken from the arguments before the first load.
        // Any value other than 1 checks the other-side button.
        if (side == 1) {
            mineRadio.setChecked(true);
            otherRadio.setChecked(false);
        } else {
            mineRadio.setChecked(false);
            otherRadio.setChecked(true);
        }

        loadDonors();
    }

    private void loadDonors() {
        // The request sends only the room and PK ids and the response holds both sides. side is
        // read when the response arrives, not when the request is sent.
        LiveRequests.getDonorList(roomId, pkId).
                map(RxUtil.handleResponseEx()).subscribe(new CommObservableSubscriber<DonorListBean>(this) {
            @Override
            public void handleResult(DonorListBean donorListBean) {
                // The refresh indicator is stopped on both success and error, so a pull-to-refresh
                // does not keep spinning.
                refreshLayout.finishRefresh();
                // Clearing and then refilling the same list replaces the previous side's rows
                // instead of appending to them.
                donors.clear();
                if (side == 1) {
                    // 我方
                    donors.addAll(donorListBean.getMine());
                    // Builds the summary as HTML. When the reduce value is empty, only the
                    // fighting value is placed between decoded fragments; otherwise the reduce
                    // value is added with its own fragments. Html.fromHtml then renders the
                    // markup.
                    String myFighting = TextUtils.isEmpty(donorListBean.getMine_reduce()) ?
                            StringHelper.decode("") + donorListBean.getMine_fighting() + StringHelper.decode("") :
                            StringHelper.decode("") + donorListBean.getMine_fighting() + StringHelper.decode("") + donorListBean.getMine_reduce() + StringHelper.decode("");
                    fightingSummary.setText(Html.fromHtml(myFighting));
                } else {
                    donors.addAll(donorListBean.getOther());
                    String otherFighting = TextUtils.isEmpty(donorListBean.getOther_reduce()) ?
                            StringHelper.decode("") + donorListBean.getOther_fighting() + StringHelper.decode("") :
                            StringHelper.decode("") + donorListBean.getOther_fighting() + StringHelper.decode("") + donorListBean.getOther_reduce() + StringHelper.decode("");
                    fightingSummary.setText(Html.fromHtml(otherFighting));
                }

                // An empty list shows the loading view's empty state with its own text colour and
                // 13 size; otherwise the loading view is hidden.
                if (donors.isEmpty()) {
                    loadingView.showEmpty(R.mipmap.agora_member_empty_bg, StringHelper.decode(""));
                    loadingView.setEmptyTextStyle(Color.parseColor(StringHelper.decode("")), 13);

                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    loadingView.setVisibility(View.GONE);
                }
                contributionAdapter.setNewData(donors);
                // The layout manager and adapter are set again on each successful load.
                donorList.setLayoutManager(new LinearLayoutManager(getActivity()));
                donorList.setAdapter(contributionAdapter);
            }

            @Override
            public void handleException(Throwable e, String method, String msg) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_pk_fighting_list;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getInt(KEY_ROOM_ID);
            pkId = bundle.getInt(KEY_PK_ID);
            // getInt returns 0 for a missing key, so side can be 0, which initView and loadDonors
            // treat like 2.
            side = bundle.getInt(KEY_SIDE);
        }
        // Saved state is read after the arguments, so values from onSaveInstanceState win when the
        // dialog is recreated.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getInt(KEY_ROOM_ID);
            pkId = savedInstanceState.getInt(KEY_PK_ID);
            side = savedInstanceState.getInt(KEY_SIDE);
        }
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ROOM_ID, roomId);
        outState.putInt(KEY_PK_ID, pkId);
        outState.putInt(KEY_SIDE, side);
    }

    /**
     * Builds the dialog with its arguments. side 1 shows this anchor's donors and any other value
     * shows the opponent's.
     */
    public static FightingListDialog newInstance(int room_id, int pk_id, int side) {
        Bundle args = new Bundle();
        args.putInt(KEY_ROOM_ID, room_id);
        args.putInt(KEY_PK_ID, pk_id);
        args.putInt(KEY_SIDE, side);
        FightingListDialog fragment = new FightingListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
