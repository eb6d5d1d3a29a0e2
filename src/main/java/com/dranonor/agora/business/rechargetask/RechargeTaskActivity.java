/*
 * Shows the recharge-task screen, with the user's recharge total and a list of tasks loaded from
 * the server and rendered through RechargeTaskAdapter. The activity owns the tasks list and shares
 * it with the adapter by reference. loadData and claimTask both empty and refill that list in
 * place, then notify the adapter, so the adapter never needs a new list. Claim requests start from
 * the adapter's child click on the status view, and only for rows whose get_status is 1. The
 * interface checks block video calls, message notifications and live invites on this page and
 * allow only the bay window.
 */
package com.dranonor.agora.business.rechargetask;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.RechargeInfoRespBean;
import com.dranonor.agora.bean.RechargeTask;
import com.dranonor.agora.business.rechargetask.adapter.RechargeTaskAdapter;
import com.dranonor.agora.business.task.TaskInfoContract;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.constant.OriginType;
import com.quanevia.uikit.loading.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc: 充值任务主页
 */
public class RechargeTaskActivity extends YRBaseActivity
    implements IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow,
    IAllowShowLiveInviteWindow {

    private RelativeLayout finishLayout;
    private RecyclerView taskRecyclerView;
    private RechargeTaskAdapter adapter;
    /**
     * The adapter holds this same list object, so it is always cleared and refilled, never
     * reassigned; a new list here would leave the adapter showing the old one.
     */
    private List<RechargeTask> tasks = new ArrayList<>();
    private TextView userMoneyText;
    private ImageView gotoRechargeImage;

    @Override protected int getLayoutId() {
        return R.layout.agora_avitivty_recharge_task_info;
    }

    /**
     * Binds views and click handlers, then attaches the adapter before loadData runs, because both
     * network callbacks write straight into adapter and userMoneyText.
     */
    @Override protected void initEventAndData(Bundle savedInstanceState) {

        LoadingView loadingInit = findViewById(R.id.loading_init);

        taskRecyclerView = findViewById(R.id.rv_task_list);
        finishLayout = findViewById(R.id.rl_finish);
        userMoneyText = findViewById(R.id.tv_user_recharge_money);
        gotoRechargeImage = findViewById(R.id.iv_goto_recharge);

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        gotoRechargeImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppNavigator.openRouteWithTwoInts(mContext, OriginType.ORIGIN_BY_LiveList.getType(), 0);
                closeCurrPage();
            }
        });

        adapter = new RechargeTaskAdapter(tasks);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        taskRecyclerView.setLayoutManager(layoutManager);
        taskRecyclerView.setAdapter(adapter);

        // Only taps on the status view reach here, because RechargeTaskAdapter registers that
        // child with addOnClickListener. The callback's own adapter parameter shadows the field,
        // so the field is reached through RechargeTaskActivity.this.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view,
                int position) {
                if (view.getId() == R.id.tv_record_status) {
                    RechargeTask task = RechargeTaskActivity.this.adapter.getItem(position);
                    // Status 1 is the claimable state in RechargeTaskAdapter; tapping a row with
                    // status 2 or 3 does nothing.
                    if (task.getGet_status() == 1) {
                        claimTask(RechargeTaskActivity.this.adapter.getItem(position).getId());
                    }
                }
            }
        });


        loadData();
    }

    /**
     * Claims one task's reward by id. The reply carries the new balance and the full task list, so
     * the screen refreshes from it directly instead of calling loadData again. Both toast flags
     * return false and handleException is empty, so on failure the list stays as it was and
     * nothing is shown.
     */
    @SuppressLint("CheckResult")
    public void claimTask(String id) {

        LiveRequests.getRechargeTaskReward(id)
                   .map(RxUtil.<RechargeInfoRespBean>handleResponseEx())
                   .subscribeWith(new CommObservableSubscriber<RechargeInfoRespBean>(null) {
                       @Override public void handleResult(RechargeInfoRespBean bean) {

                           toastMessage(StringHelper.decode(""));

                           // The balance must reach the adapter first: setUserMoney parses it as a
                           // float for the shortfall text of the first pending task. A non-numeric
                           // value throws NumberFormatException inside this callback.
                           adapter.setUserMoney(bean.getUser_money());
                           userMoneyText.setText(StringHelper.decode("") + bean.getUser_money()+ StringHelper.decode(""));

                           // Replaces the contents in place so the adapter's reference stays
                           // valid, then rebinds every row against the new balance.
                           tasks.clear();
                           tasks.addAll(bean.getList());
                           adapter.notifyDataSetChanged();
                       }

                       @Override public void handleException(Throwable e, String code, String message) {
                       }

                       @Override public boolean isToastBusinessError() {
                           return false;
                       }

                       @Override public boolean isToastCommError() {
                           return false;
                       }
                   });
    }

    /**
     * Fetches the current balance and task list. The screen update is the same as after a claim,
     * but with no toast and the same silent handling of errors.
     */
    @SuppressLint("CheckResult") public void loadData() {


        LiveRequests.getRechargeTaskInfo()
                   .map(RxUtil.<RechargeInfoRespBean>handleResponseEx())
                   .subscribeWith(new CommObservableSubscriber<RechargeInfoRespBean>(null) {
                       @Override public void handleResult(RechargeInfoRespBean bean) {

                           // setUserMoney already rebinds with the old list; the notify after
                           // addAll rebinds again with the new tasks.
                           adapter.setUserMoney(bean.getUser_money());

                           userMoneyText.setText(StringHelper.decode("") + bean.getUser_money()+ StringHelper.decode(""));

                           tasks.clear();
                           tasks.addAll(bean.getList());
                           adapter.notifyDataSetChanged();
                       }

                       @Override public void handleException(Throwable e, String code, String message) {
                       }

                       @Override public boolean isToastBusinessError() {
                           return false;
                       }

                       @Override public boolean isToastCommError() {
                           return false;
                       }
                   });

    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * No presenter is used; this activity makes its requests directly through LiveRequests.
     */
    @Override protected TaskInfoContract.Presenter initPresenter() {
        return null;
    }


    /**
     * The interface checks are asked with a tag map, and this screen answers the same way whatever
     * the map holds.
     */
    @Override public boolean isAllowCallVideoChat(HashMap<String, String> tag) {
        return false;
    }

    @Override public boolean isAllowShowMsgNotification(HashMap<String, String> tag) {
        return false;
    }

    @Override public boolean isAllowShowBayWindow(HashMap<String, String> tag) {
        return true;
    }

    @Override public boolean isAllowShowLiveInvite(HashMap<String, String> tag) {
        return false;
    }

}
