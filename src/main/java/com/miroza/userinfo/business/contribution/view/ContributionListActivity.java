/*
 * Shows a contribution ranking for one user, with the top three entries in fixed podium views, the
 * rest in a paged list, and the viewing user's own rank in a separate row. initEventAndData reads
 * the user id, binds the views in initView and starts the first presenter load. The presenter then
 * reports back through the ContributionView methods here: list data, load-more state, the initial
 * loading view, refresh completion and the user's rank. Every load, refresh, load-more and retry
 * passes the shared userId and rangeType, and the day and month handlers change rangeType before
 * refreshing.
 */
package com.miroza.userinfo.business.contribution.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.ContributionListRespBean;
import com.miroza.userinfo.mvp.contribution.ContributionPresenter;
import com.miroza.userinfo.mvp.contribution.ContributionPresenterImpl;
import com.miroza.userinfo.mvp.contribution.ContributionUser;
import com.miroza.userinfo.mvp.contribution.ContributionView;

import java.util.ArrayList;
import java.util.List;

public class ContributionListActivity extends YRBaseActivity<ContributionPresenter> implements ContributionView {
    /**
     * Key for the user id in both the launching intent and the saved-instance bundle, so one
     * constant serves both reads in initEventAndData.
     */
    public static final String EXTRA_USER_ID = StringHelper.decode("");
    /**
     * Passed to every presenter call; the day and month handlers replace it, so later refreshes,
     * load-more pages and retries all use the last chosen range.
     */
    public String rangeType = StringHelper.decode("");
    //贡献榜列表
    private RecyclerView recyclerView;
    /**
     * Holds only the entries from the fourth one onward, because showList puts the first three
     * into the podium views.
     */
    private ContributionListAdapter adapter = new ContributionListAdapter();
    private ImageView firstAvatarView;
    private ImageView secondAvatarView;
    private ImageView thirdAvatarView;
    private TextView firstNicknameText;
    private TextView secondNicknameText;
    private TextView thirdNicknameText;
    private TextView firstCoinText;
    private TextView secondCoinText;
    private TextView thirdCoinText;
    private ImageView userAvatarView;
    private TextView userNameText;
    private TextView contributionValueText;
    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;
    private TextView userRankText;
    private ImageView rankIconView;
    /**
     * Set only in initEventAndData and read by every presenter call and click handler afterwards.
     */
    private String userId;

    // Decoded at class load; the results are not kept.
    static {
        StringHelper.decode("");
        StringHelper.decode("");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // After the activity is recreated, the saved value replaces the intent value, which
        // onSaveInstanceState writes under the same key.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString(EXTRA_USER_ID);
        }

        // With no id the screen closes before initView, so no views are bound and no load is
        // requested.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        // initView has to run before the first load because the presenter's callbacks write into
        // the views it looks up.
        initView();
        mPresenter.loadRankList(userId, rangeType);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the id across recreation so initEventAndData can read it back from the bundle.
        outState.putString(EXTRA_USER_ID, userId);
    }

    private void initView() {
        firstAvatarView = findViewById(R.id.iv_first);
        secondAvatarView = findViewById(R.id.iv_second);
        thirdAvatarView = findViewById(R.id.iv_third);
        firstNicknameText = findViewById(R.id.tv_first_nickname);
        secondNicknameText = findViewById(R.id.tv_second_nickname);
        thirdNicknameText = findViewById(R.id.tv_third_nickname);
        firstCoinText = findViewById(R.id.tv_first_coin);
        secondCoinText = findViewById(R.id.tv_second_coin);
        thirdCoinText = findViewById(R.id.tv_third_coin);
        rankIconView = findViewById(R.id.iv_user_top_3);

        recyclerView = findViewById(R.id.rv_list);
        // Asks for the next page with the current id and range; the answer arrives through
        // showByAddMoreList and the showLoadMore methods below.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreRankList(userId, rangeType);
            }
        }, recyclerView);
        userRankText = findViewById(R.id.tv_user_no);
        userNameText = findViewById(R.id.tv_name);
        contributionValueText = findViewById(R.id.tv_contribution_value);
        userAvatarView = findViewById(R.id.iv_user_header);
        loadingView = findViewById(R.id.loading_init);
        refreshLayout = findViewById(R.id.refresh_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads from the first page with the same id and range; finishRefresh
        // stops the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshRankList(userId, rangeType);
            }
        });
        findViewById(R.id.rg_day_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rangeType must be set before the refresh call, which reads it as an argument.
                rangeType = StringHelper.decode("");
                mPresenter.refreshRankList(userId, rangeType);
            }
        });
        findViewById(R.id.rg_month_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the day handler but for the monthly range.
                rangeType = StringHelper.decode("");
                mPresenter.refreshRankList(userId, rangeType);
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_contribution_list;
    }

    @Override
    protected ContributionPresenter initPresenter() {

        // The presenter gets this activity as its view, which is how its results reach the methods
        // below.
        return new ContributionPresenterImpl(mContext, this);
    }

    @Override
    public void showList(ArrayList<ContributionUser> list) {
        // A null list changes nothing, so the podium and list keep what they showed before.
        if (list != null){
            // Sizes 0 to 3 fill that many podium slots in order and give the remaining slots the
            // default avatar and placeholder text. The list is hidden in these cases, but its old
            // adapter data is not cleared.
            if (list.size() == 0) {
                ImageLoader.loadResource(mContext, R.mipmap.userinfo_tx_default, firstAvatarView);
                ImageLoader.loadResource(mContext, R.mipmap.userinfo_tx_default, secondAvatarView);
                ImageLoader.loadResource(mContext, R.mipmap.userinfo_tx_default, thirdAvatarView);
                firstNicknameText.setText(StringHelper.decode(""));
                secondNicknameText.setText(StringHelper.decode(""));
                thirdNicknameText.setText(StringHelper.decode(""));
                firstCoinText.setText(StringHelper.decode(""));
                secondCoinText.setText(StringHelper.decode(""));
                thirdCoinText.setText(StringHelper.decode(""));
                recyclerView.setVisibility(View.GONE);
            } else if (list.size() == 1) {
                ImageLoader.loadWithPlaceholder(mContext, list.get(0).getIAvatarUrl(), firstAvatarView);
                ImageLoader.loadResource(mContext, R.mipmap.userinfo_tx_default, secondAvatarView);
                ImageLoader.loadResource(mContext, R.mipmap.userinfo_tx_default, thirdAvatarView);
                firstNicknameText.setText(list.get(0).getINickName());
                firstCoinText.setText(list.get(0).getIContributionMiBiNumber());
                secondNicknameText.setText(StringHelper.decode(""));
                thirdNicknameText.setText(StringHelper.decode(""));
                secondCoinText.setText(StringHelper.decode(""));
                thirdCoinText.setText(StringHelper.decode(""));
                recyclerView.setVisibility(View.GONE);
            } else if (list.size() == 2) {
                ImageLoader.loadWithPlaceholder(mContext, list.get(0).getIAvatarUrl(), firstAvatarView);
                ImageLoader.loadWithPlaceholder(mContext, list.get(1).getIAvatarUrl(), secondAvatarView);
                ImageLoader.loadResource(mContext, R.mipmap.userinfo_tx_default, thirdAvatarView);
                firstNicknameText.setText(list.get(0).getINickName());
                secondNicknameText.setText(list.get(1).getINickName());
                firstCoinText.setText(list.get(0).getIContributionMiBiNumber());
                secondCoinText.setText(list.get(1).getIContributionMiBiNumber());
                thirdCoinText.setText(StringHelper.decode(""));
                thirdNicknameText.setText(StringHelper.decode(""));
                recyclerView.setVisibility(View.GONE);
            } else if (list.size() == 3) {
                ImageLoader.loadWithPlaceholder(mContext, list.get(0).getIAvatarUrl(), firstAvatarView);
                ImageLoader.loadWithPlaceholder(mContext, list.get(1).getIAvatarUrl(), secondAvatarView);
                ImageLoader.loadWithPlaceholder(mContext, list.get(2).getIAvatarUrl(), thirdAvatarView);
                firstNicknameText.setText(list.get(0).getINickName());
                secondNicknameText.setText(list.get(1).getINickName());
                thirdNicknameText.setText(list.get(2).getINickName());
                firstCoinText.setText(list.get(0).getIContributionMiBiNumber());
                secondCoinText.setText(list.get(1).getIContributionMiBiNumber());
                thirdCoinText.setText(list.get(2).getIContributionMiBiNumber());
                recyclerView.setVisibility(View.GONE);
            } else {
                ImageLoader.loadWithPlaceholder(mContext, list.get(0).getIAvatarUrl(), firstAvatarView);
                ImageLoader.loadWithPlaceholder(mContext, list.get(1).getIAvatarUrl(), secondAvatarView);
                ImageLoader.loadWithPlaceholder(mContext, list.get(2).getIAvatarUrl(), thirdAvatarView);
                firstNicknameText.setText(list.get(0).getINickName());
                secondNicknameText.setText(list.get(1).getINickName());
                thirdNicknameText.setText(list.get(2).getINickName());
                firstCoinText.setText(list.get(0).getIContributionMiBiNumber());
                secondCoinText.setText(list.get(1).getIContributionMiBiNumber());
                thirdCoinText.setText(list.get(2).getIContributionMiBiNumber());
                recyclerView.setVisibility(View.VISIBLE);
                // The loop starts at index 3, so no podium entry also shows up in the list.
                List<ContributionUser> temp = new ArrayList<>();
                for (int i = 3; i < list.size(); i++) {
                    temp.add(list.get(i));
                }
                // setNewData replaces the rows, so a refresh drops any pages added earlier by
                // load-more.
                adapter.setNewData(temp);
            }
        }
    }

    @Override
    public void showByAddMoreList(ArrayList<ContributionUser> list) {
        // Appends a page after the existing rows; the adapter numbers them from their position, so
        // the ranks carry on.
        adapter.addData(list);
    }

    @Override
    public void showLoadMoreFailed() {
        // Marks the load-more attempt as failed in the adapter footer.
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        // Tells the adapter that no more pages exist.
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        // Ends the current load-more so the next scroll to the bottom can request another page.
        adapter.loadMoreComplete();
    }


    @Override
    public void showInitFailedView(String msg) {
        // The retry button repeats the initial load with the current id and range.
        loadingView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadRankList(userId, rangeType);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        // The view is made visible first, because hideInitLoadingView leaves it GONE.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showUserRank(ContributionListRespBean.UserRank userRank) {
        // Rank 0 shows placeholder text and hides the medal icon.
        if(userRank.getRank() == 0) {
            userRankText.setText(StringHelper.decode(""));
            rankIconView.setVisibility(View.GONE);
        } else if(userRank.getRank()==1) {
            rankIconView.setVisibility(View.VISIBLE);
            userRankText.setVisibility(View.GONE);
            rankIconView.setBackgroundResource(R.mipmap.userinfo_ic_no1);
        } else if(userRank.getRank()==2) {
            rankIconView.setVisibility(View.VISIBLE);
            userRankText.setVisibility(View.GONE);
            rankIconView.setBackgroundResource(R.mipmap.userinfo_ic_no2);
        } else if(userRank.getRank()==3) {
            rankIconView.setVisibility(View.VISIBLE);
            userRankText.setVisibility(View.GONE);
            rankIconView.setBackgroundResource(R.mipmap.userinfo_ic_no3);
        } else {
            rankIconView.setVisibility(View.GONE);
            userRankText.setVisibility(View.VISIBLE);
            userRankText.setText(StringHelper.decode("")+userRank.getRank());
        }

        userNameText.setText(userRank.getNickname());
        // The concatenation turns the coin value into a string before it is passed to setText.
        contributionValueText.setText("" + userRank.getCoin());
        ImageLoader.loadWithPlaceholder(mContext, userRank.getAvatar(), userAvatarView);
    }



}
