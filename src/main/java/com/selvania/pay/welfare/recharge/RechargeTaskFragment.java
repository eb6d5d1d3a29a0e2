/*
 * Shows the user's recharge tasks, the total recharged amount and a button that opens the recharge
 * page. Data is fetched on the first resume and on the first resume after that button is tapped;
 * each result replaces the shared task list in place and refreshes the adapter. Tapping a status-1
 * task's button claims its reward and reloads the list.
 */
package com.selvania.pay.welfare.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvania.pay.PayLauncher;
import com.selvania.pay.R;
import com.selvania.pay.api.RechargeRequests;
import com.selvania.pay.bean.RechargeInfoRespBean;
import com.dranonor.agora.bean.RechargeTask;
import com.pelvora.usermanager.constant.OriginType;

import java.util.ArrayList;
import java.util.List;

public class RechargeTaskFragment extends YRBaseFragment {


    private RecyclerView taskList ;//任务列表
    private TextView moneyText ;//用户累计充值金额
    private ImageView rechargeButton ;//充值按钮


    private RechargeTaskAdapter taskAdapter ;//任务列表适配器

    /**
     * The same list instance is given to the adapter, so showRechargeInfo must mutate it rather
     * than assign a new list.
     */
    private List<RechargeTask> tasks = new ArrayList<>() ;//任务列表

    /**
     * onResume 时是否需要加载数据
     */
    private boolean firstLoad = true ;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_fragment_recharge_task_info;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        taskList = mContentView.findViewById(R.id.rv_task_list) ;
        moneyText = mContentView.findViewById(R.id.tv_user_recharge_money) ;
        rechargeButton = mContentView.findViewById(R.id.iv_goto_recharge_page) ;

        LinearLayoutManager manager = new LinearLayoutManager(mActivity) ;
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        taskAdapter = new RechargeTaskAdapter(tasks) ;
        taskList.setLayoutManager(manager);
        taskList.setAdapter(taskAdapter);

        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_record_status) {
                    // Only status 1 can be claimed; taps on other statuses do nothing.
                    if(taskAdapter.getItem(position).getGet_status() ==1)
                        claimReward(taskAdapter.getItem(position).getId());
                }
            }
        });

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the next onResume, after returning from the recharge page, reload the
                // progress.
                firstLoad = true ;
                PayLauncher.launch(mActivity,OriginType.ORIGIN_BY_USERINFO.getType(),0);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void claimReward(String id){
        // Failures are ignored, so a failed claim leaves the list and text unchanged.
        RechargeRequests.fetchRechargeReward(id).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<RechargeInfoRespBean>(null) {
            @Override
            public void handleResult(RechargeInfoRespBean bean) {
                toastMessage(StringHelper.decode(""));
                // Reloads so the claimed task's status and the totals reflect the server state.
                loadData();
            }

            @Override
            public void handleException(Throwable t, String code, String message) {

            }
        }) ;
    }

    @SuppressLint("CheckResult")
    public void loadData() {
        // Errors are ignored here too; the previous data stays on screen.
        RechargeRequests.fetchRechargeInfo().map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<RechargeInfoRespBean>(null) {
                    @Override
                    public void handleResult(RechargeInfoRespBean result) {
                        showRechargeInfo(result);
                    }


                    @Override
                    public void handleException(Throwable t, String code, String message) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(firstLoad) {
            loadData();
            firstLoad = false ;
        }
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    public void showRechargeInfo(RechargeInfoRespBean bean) {

        // Clears and refills the adapter's list; the notifyDataSetChanged inside setDiscount is
        // what redraws the rows.
        tasks.clear();

        tasks.addAll(bean.getList()) ;
        taskAdapter.setDiscount(bean.getUser_money());

        // The total is shown as received, appended to a decoded prefix without parsing.
        moneyText.setText(StringHelper.decode("")+bean.getUser_money());
    }
}
