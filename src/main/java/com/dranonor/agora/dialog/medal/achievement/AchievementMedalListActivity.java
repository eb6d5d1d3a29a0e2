/*
 * Shows achievement medals grouped into tabs: a horizontal tab strip on top and a three-column
 * grid of the selected tab's medals below. initEventAndData builds the views and adapters first
 * and then requests the medal list, so the network callback fills adapters that already exist. The
 * fetched list is kept in tabList and shared by both click handlers. A tab position indexes into
 * it to pick the medals to show, and a medal tap opens a detail dialog for the current user and
 * that medal's sub type.
 */
package com.dranonor.agora.dialog.medal.achievement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.MedalWithTabBean;
import com.dranonor.agora.medal.dialog.MedalDetailDialog;
import com.dranonor.agora.medal.list.adapter.AchievementMedalAdapter;
import com.dranonor.agora.medal.list.adapter.AchievementTabAdapter;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class AchievementMedalListActivity extends YRBaseActivity implements View.OnClickListener {

    private RecyclerView tabRecyclerView;

    private RecyclerView medalListView;

    private AchievementTabAdapter tabAdapter;

    private AchievementMedalAdapter medalAdapter;

    /**
     * Replaced wholesale by the fetched result. Tab positions index into this list, so it must
     * stay the same list that tabAdapter shows.
     */
    private List<MedalWithTabBean> tabList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_achievement_medal;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; the request in getData is made directly from the activity.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Order matters: getData's callback calls setNewData on both adapters, which only exist
        // after initView has run.
        initView();
        getData();
    }

    /**
     * Fetches all tabs with their medals and unwraps the response with handleResponseEx. It fills
     * the tab strip and shows the first tab's medals until another tab is tapped. A failure does
     * nothing, so both lists keep the empty adapters created in initView.
     */
    @SuppressLint("CheckResult")
    private void getData() {
        LiveRequests.getMedalList()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<MedalWithTabBean>>(null) {
                    @Override
                    public void handleResult(List<MedalWithTabBean> result) {
                        tabList = result;

                        tabAdapter.setNewData(tabList);

                        //默认选中第一个
                        medalAdapter.setNewData(tabList.get(0).getList());
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {

                    }
                });
    }

    public void initView() {
        tabRecyclerView = findViewById(R.id.rv_medal_tab);

        medalListView = findViewById(R.id.rv_medal_list);

        //tab列表
        LinearLayoutManager manager1 = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);

        //勋章列表
        GridLayoutManager manager2 = new GridLayoutManager(getBaseContext(), 3);

        tabRecyclerView.setLayoutManager(manager1);
        medalListView.setLayoutManager(manager2);

        tabAdapter = new AchievementTabAdapter();
        medalAdapter = new AchievementMedalAdapter();

        tabRecyclerView.setAdapter(tabAdapter);
        medalListView.setAdapter(medalAdapter);

        //tabAdapterItem点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tab as selected, then swaps the grid to that tab's medals; for
                // example, tapping position 2 shows tabList.get(2).getList().
                tabAdapter.setSelectedPosition(position);

                medalAdapter.setNewData(tabList.get(position).getList());
            }
        });

        //勋章item点击事件
        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail dialog for the logged-in user's id and the tapped medal's sub
                // type as a string, tagged with the dialog's simple class name. mContext is cast
                // to FragmentActivity to reach its support fragment manager.
                MedalDetailDialog.newInstance(UserInfoManager.getInstance(mContext).getUserId(),
                        String.valueOf(medalAdapter.getItem(position).getSub_type())
                ).show(((FragmentActivity) mContext).getSupportFragmentManager(), MedalDetailDialog.class.getSimpleName());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }
}
