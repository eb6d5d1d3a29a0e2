/*
 * Shows the anchor's PK record: three summary lines with coloured values, a win-rate ring and a
 * paged list of past fights. The refresh and load-more listeners share page and isRefreshing with
 * the callbacks in loadRecords. A refresh resets page to 1 so that its result replaces records,
 * while load-more advances page so that its result is appended. When a load-more fails, the page
 * number steps back.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorFightingListInfo;
import com.dranonor.agora.business.live.liveroom.pk.view.PKArenaActivity;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.PkRecordAdapter;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.RoundProgressBar;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class PKRecordHelper extends YRBaseViewHelper<PKArenaActivity> implements View.OnClickListener {

    RoundProgressBar winRateProgress;
    TextView tvTotalNum, tvWinNum, tvCredit;
    private PkRecordAdapter adapter;
    private YRRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * This is the 1-based number of the most recently requested page. It is changed before each
     * request and passed to loadRecords.
     */
    private int page;
    private LoadingView loadingView;

    /**
     * The result handler reads this flag to choose whether to replace the records or append to
     * them. It is set right before each request.
     */
    private boolean isRefreshing = false; // 判断是否刷新
    /**
     * This list accumulates every page loaded since the last refresh. It is handed to the adapter
     * as a whole each time.
     */
    private List<AnchorFightingListInfo.FightingInfo> records = new ArrayList<>();

    public PKRecordHelper(PKArenaActivity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_live_anchor_pk_record;
    }

    @Override
    protected void initView() {

        winRateProgress = (RoundProgressBar) mRootView.findViewById(R.id.roundProgressBar);
        tvTotalNum = (TextView) mRootView.findViewById(R.id.tv_total_num);
        tvWinNum = (TextView) mRootView.findViewById(R.id.tv_win_num);
        tvCredit = (TextView) mRootView.findViewById(R.id.tv_credit);

        winRateProgress.setMax(1);//设置特殊显示的最大进度
        winRateProgress.setRoundWidth(25f);//空心的圆环
        winRateProgress.setCricleProgressColor(Color.parseColor(StringHelper.decode(""))); //圆环颜色
        winRateProgress.setCricleColor(Color.parseColor(StringHelper.decode(""))); //底环颜色
        winRateProgress.setProgressTitle(StringHelper.decode(""));
        winRateProgress.setTextSize(DeviceUtils.dpToPx(mActivity, 14f));
        winRateProgress.setTextColor(Color.parseColor(StringHelper.decode("")));

        mRootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back here closes the whole page rather than returning to a previous panel.
                mActivity.closeCurrPage();
            }
        });

        loadingView = (LoadingView) mRootView.findViewById(R.id.loading_init);

        recyclerView = mRootView.findViewById(R.id.rv_user_list);
        adapter = new PkRecordAdapter();

        refreshLayout = (YRRefreshLayout) mRootView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isRefreshing = true;
                loadRecords(page);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request. For example, page 3 becomes 4, and if that
                // request fails, handleException sets it back to 3, so the next scroll asks for 4
                // again.
                page++;
                isRefreshing = false;
                loadRecords(page);
            }
        }, recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The empty state is shown until the first response either hides it or keeps it.
        loadingView.showEmpty();

        // The first load takes the refresh path, so its result starts the list from scratch.
        page = 1;
        isRefreshing = true;
        loadRecords(page);
    }

    private void loadRecords(int page) {
        Observable apiObservable = LiveRequests.getAnchorFightingList(page);
        // handleResponseEx unwraps the response body into AnchorFightingListInfo. The subscriber
        // then routes the result to handleResult, or an error to handleException.
        apiObservable.map(RxUtil.<AnchorFightingListInfo>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<AnchorFightingListInfo>(mActivity) {
                    @Override
                    public void handleResult(AnchorFightingListInfo info) {
                        // The refresh spinner is stopped in both callbacks, so it ends whether the
                        // request succeeds or fails.
                        refreshLayout.finishRefresh();
                        String totalInfo = StringHelper.decode("") + info.getAnchor().getTotal_num();
                        SpannableStringBuilder totalBuilder = new SpannableStringBuilder(totalInfo);
                        ForegroundColorSpan valueSpan = new ForegroundColorSpan(Color.parseColor(StringHelper.decode("")));
                        // The colour covers the text from character 4 to the end, so the first
                        // four characters keep their default colour. For example, if the total is
                        // 12, "12" is coloured. setSpan throws if the text is shorter than the
                        // start offset.
                        totalBuilder.setSpan(valueSpan, 4, totalBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTotalNum.setText(totalBuilder);

                        String winInfo = StringHelper.decode("") + info.getAnchor().getWin_num();
                        SpannableStringBuilder winBuilder = new SpannableStringBuilder(winInfo);
                        winBuilder.setSpan(valueSpan, 5, winBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvWinNum.setText(winBuilder);

                        // The coloured range, from character 3 onward, covers the credit value and
                        // the unit appended after it.
                        String creditInfo = StringHelper.decode("") + info.getAnchor().getCredit() + AppStringUtil.getInstance().getAppAnchorUnit();
                        SpannableStringBuilder creditBuilder = new SpannableStringBuilder(creditInfo);
                        creditBuilder.setSpan(valueSpan, 3, creditBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCredit.setText(creditBuilder);

                        winRateProgress.setProgress(info.getAnchor().getWin_rate());

                        // A refresh replaces the earlier records, and a load-more keeps them. For
                        // example, page 1 returning 10 items gives 10 records, and page 2 then
                        // adds 10 more for 20.
                        if (PKRecordHelper.this.isRefreshing) {
                            records.clear();
                        }
                        records.addAll(info.getList());
                        // The empty view depends on the whole accumulated list, not on this page.
                        // A later page that returns nothing still leaves the list visible.
                        if (records.isEmpty()) {
                            loadingView.showEmpty();
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            loadingView.setVisibility(View.GONE);
                        }
                        // A page with no items marks the end, and the adapter stops asking for
                        // more. Otherwise loadMoreComplete lets the next scroll to the bottom
                        // request another page. Both branches show the full accumulated list.
                        if (info == null || info.getList().size() == 0) {
                            adapter.setNewData(records);
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.setNewData(records);
                        }
                    }

                    @Override
                    public void handleException(Throwable t, String errorCode, String errorContent) {
                        refreshLayout.finishRefresh();
                        // Only a failed load-more rolls page back and marks the load as failed. A
                        // failed refresh just stops the spinner and keeps page at 1 and the
                        // existing records.
                        if (!PKRecordHelper.this.isRefreshing) {
                            PKRecordHelper.this.page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
