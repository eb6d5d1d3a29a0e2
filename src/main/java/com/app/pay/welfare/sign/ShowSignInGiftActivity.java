/*
 * Shows one day of a sign-in week, lets the user step between days, and signs in or back-fills the
 * shown day. The per-day reward lists, the per-day status codes and the starting day come in
 * through intent extras. After a configuration change they come from the saved state instead.
 * currentDayIndex is shared by every update method, and each arrow click redraws the week strip,
 * gift list, sign button and progress bar for the new index. A successful sign request opens
 * ShowGetGiftsActivity with the rewards earned and closes this screen.
 */
package com.app.pay.welfare.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.selvania.pay.R;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.SignGiftInfo;
import com.selvania.pay.bean.SignInfoBean;
import com.selvania.pay.bean.SignRespBean;
import com.selvania.pay.bean.WeekdayBean;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.WarpLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowSignInGiftActivity extends YRBaseActivity implements View.OnClickListener {
    private ProgressBar progressBar;
    private RetroactiveDialog retroactiveDialog;
    /**
     * The same three keys are used for the intent extras and for the saved state, so any caller
     * starting this screen must fill them with these constants.
     */
    public static final String signInfoListKey = StringHelper.decode("");
    public static final String positionKey = StringHelper.decode("");
    public static final String weekListKey = StringHelper.decode("");
    /**
     * signInfoList and statusList hold one entry per day in the same order, and both are read at
     * currentDayIndex, so they must be the same length.
     */
    private List<SignInfoBean.DefaultDatalistBean> signInfoList = new ArrayList<>();
    List<WeekdayBean> weekdayList = new ArrayList<>();
    private List<SignGiftInfo> giftList = new ArrayList<>();
    /**
     * Filled only in the sign success handler and handed to ShowGetGiftsActivity as a serializable
     * extra.
     */
    private List<SignGiftInfo> receivedGifts = new ArrayList<>();
    WeekdayAdapter weekAdapter;
    private Button signButton;
    /**
     * 用户类型,1:普通，2：会员
     */
    public int userType = 1; //1:普通用户，2：会员
    private RecyclerView weekRecycler;
    private ImageView ivSubtract, ivAdd;
    private RadioButton userRadio, vipRadio;
    /**
     * Index of the day being shown in both signInfoList and statusList, kept between 0 and the
     * last day by the arrow buttons hiding at the ends.
     */
    private int currentDayIndex;

    /**
     * Rebuilds the gift container by inflating one item view per entry in giftList; when giftList
     * is empty the container is left untouched.
     */
    private void renderGiftViews() {
        if (giftList != null && giftList.size() > 0) {
            giftContainer.removeAllViews();
            for (SignGiftInfo gift : giftList) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.pay_item_dialog_sign_gift, null);
                TextView giftName = itemView.findViewById(R.id.tv_gift_name);
                TextView giftNum = itemView.findViewById(R.id.tv_gift_num);
                ImageView giftPic = itemView.findViewById(R.id.iv_gift);
                giftName.setText(gift.getGiftName());
                // The count text is a decoded prefix followed by the gift number.
                giftNum.setText(StringHelper.decode("") + gift.getGiftNum());
                ImageLoader.loadWithPlaceholder(mContext, gift.getPicUrl(), giftPic);
                giftContainer.addView(itemView);
            }
        }
    }

    RelativeLayout contentLayout;
    private WarpLinearLayout giftContainer;
    private List<Integer> statusList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_show_sign_in_gift;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The day index is stored as a Serializable, so it is read back with getSerializable and
        // cast to Integer rather than with getInt.
        outState.putSerializable(signInfoListKey, (Serializable) signInfoList);
        outState.putSerializable(positionKey, currentDayIndex);
        outState.putSerializable(weekListKey, (Serializable) statusList);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Starts from the intent extras; the bundle must exist and hold both lists, or the casts
        // and loops below fail.
        Bundle bundle = getIntent().getExtras();
        signInfoList = (List<SignInfoBean.DefaultDatalistBean>) bundle.getSerializable(signInfoListKey);
        currentDayIndex = bundle.getInt(positionKey, 0);
        statusList = (List<Integer>) bundle.getSerializable(weekListKey);
        // On recreation the saved values replace the extras, so a day the user stepped to is kept
        // instead of the original starting day.
        if(savedInstanceState!=null){
            signInfoList = (List<SignInfoBean.DefaultDatalistBean>) savedInstanceState.getSerializable(signInfoListKey);
            currentDayIndex = (Integer) savedInstanceState.getSerializable(positionKey);
            statusList = (List<Integer>) savedInstanceState.getSerializable(weekListKey);
        }
        ivSubtract = findViewById(R.id.iv_subtract);
        ivSubtract.setOnClickListener(this);
        ivAdd = findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(this);
        contentLayout = findViewById(R.id.rl_content);
        contentLayout.setOnClickListener(this);
        giftContainer = findViewById(R.id.wll_gift);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_week);
        // The bar runs from 0 to 800, 100 per day, and the shown day gets a partial 90, so day
        // index 2 shows 290 of 800.
        progressBar.setMax(800);
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i) == 3) {
                continue;
            }
        }
        // Only when the shown day is the last one and its status is 3 (signed) is the bar filled
        // to 800; otherwise it uses index*100+90.
        if(statusList.size()==currentDayIndex+1&&statusList.get(currentDayIndex)==3){ //到了最后一天，已经签到
            progressBar.setProgress(800);
        }else {
            progressBar.setProgress(currentDayIndex*100+90);
        }
        weekRecycler = findViewById(R.id.rv_week);
        for (int i = 0; i < statusList.size(); i++) {
            weekdayList.add(new WeekdayBean(statusList.get(i), currentDayIndex));
        }
        weekAdapter = new WeekdayAdapter();
        weekAdapter.setNewData(weekdayList);
        // Eight columns keep the whole week on one row of the grid.
        weekRecycler.setLayoutManager(new GridLayoutManager(mContext, 8));
        weekRecycler.setAdapter(weekAdapter);


        giftAdapter = new SignGiftAdapter();
        giftAdapter.setNewData(giftList);

        userRadio = (RadioButton) findViewById(R.id.rg_user);
        userRadio.setOnClickListener(this);
        vipRadio = (RadioButton) findViewById(R.id.rg_vip);
        vipRadio.setOnClickListener(this);

        // userType must be set before updateGiftList, because that method picks the first or
        // second reward list from it.
        if (UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
            userType = 2;
            vipRadio.setChecked(true);
            userRadio.setChecked(false);
            updateGiftList();
        } else {
            userType = 1;
            userRadio.setChecked(true);
            vipRadio.setChecked(false);
            updateGiftList();
        }
        signButton = (Button) findViewById(R.id.btn_sign_status);
        signButton.setOnClickListener(this);
        // Needs statusList, currentDayIndex and userType already set, because it reads the status
        // at currentDayIndex.
        updateSignButton();

        // The arrows are hidden at the ends so the index cannot leave the list, so day 0 hides the
        // back arrow and the last day hides the forward arrow.
        if(currentDayIndex==0){
            ivSubtract.setVisibility(View.INVISIBLE);
        }
        if(currentDayIndex+1==statusList.size()){
            ivAdd.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Arrow clicks change currentDayIndex and then redraw everything from it; the tab clicks
        // only change userType and redraw the gifts and button.
        int id = v.getId();
        if (id == R.id.iv_subtract) {
            // Moves to the previous day and shows the forward arrow again, since stepping back
            // always leaves a later day.
            currentDayIndex--;
            if(currentDayIndex<=0){
                ivSubtract.setVisibility(View.INVISIBLE);
            }
            updateWeekView();
            updateSignButton();
            updateGiftList();
            ivAdd.setVisibility(View.VISIBLE);
            if(statusList.size()==currentDayIndex+1&&statusList.get(currentDayIndex)==3){ //到了最后一天，已经签到
                progressBar.setProgress(800);
            }else {
                progressBar.setProgress(currentDayIndex*100+90);
            }
        } else if (id == R.id.iv_add) {
            // Moves to the next day and shows the back arrow again; the progress bar follows the
            // same rule as on start.
            currentDayIndex++;
            if(currentDayIndex>=6){
                ivAdd.setVisibility(View.INVISIBLE);
            }
            updateWeekView();
            updateGiftList();
            updateSignButton();
            ivSubtract.setVisibility(View.VISIBLE);

            if(statusList.size()==currentDayIndex+1&&statusList.get(currentDayIndex)==3){ //到了最后一天，已经签到
                progressBar.setProgress(800);
            }else {
                progressBar.setProgress(currentDayIndex*100+90);
            }

        } else if (id == R.id.rg_user) {
            userType = 1;
            updateGiftList();
            updateSignButton();

        } else if (id == R.id.rg_vip) {
            userType = 2;
            updateGiftList();
            updateSignButton();
        } else if (id == R.id.btn_sign_status) {
            // A non-VIP user with the VIP tab selected is sent to the VIP purchase route, whatever
            // the day's status.
            if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip() && userType == 2) {
                //未开通VIP
                RouteBuilder buy_vip = Router.getInstance().match(StringHelper.decode(""));
                buy_vip.withInt(StringHelper.decode(""), 7);
                buy_vip.withInt(StringHelper.decode(""), 0);
                buy_vip.navigate(mContext);
            } else {
                // Status 1 signs the shown day with repair type 1, status 2 offers a back-fill
                // through the dialog, and statuses 0 and 3 do nothing.
                if (statusList.get(currentDayIndex) == 1) { //今天，准备签到
                    requestSign(1, signInfoList.get(currentDayIndex).getSign_id());
                } else if (statusList.get(currentDayIndex) == 2) { //未签，准备补签
                    // The dialog is created once and reused; its button listeners are set again
                    // each time it is shown.
                    if (retroactiveDialog == null) {
                        retroactiveDialog = new RetroactiveDialog(mContext);
                    }
                    if (!retroactiveDialog.isShowing()) {
                        retroactiveDialog.show();
                        retroactiveDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retroactiveDialog.dismiss();
                            }
                        });
                        retroactiveDialog.findViewById(R.id.btn_retroactive).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retroactiveDialog.dismiss();
                                // VIP status is checked again here, because only VIP users can
                                // back-fill; others go to the purchase route.
                                if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
                                    RouteBuilder buy_vip = Router.getInstance().match(StringHelper.decode(""));
                                    buy_vip.withInt(StringHelper.decode(""), 7);
                                    buy_vip.withInt(StringHelper.decode(""), 0);
                                    buy_vip.navigate(mContext);
                                    //未开通VIP
                                } else {
                                    // Repair type 2 asks the server to back-fill the shown day.
                                    requestSign(2, signInfoList.get(currentDayIndex).getSign_id());
                                    //已开通VIP，直接补签

                                }
                            }
                        });
                    }
                }
            }

        }else if(id==R.id.rl_content){
            //点击空白处退出
            onBackPressed();
        }
    }

    private SignGiftAdapter giftAdapter;

    /**
     * Sets the button look and text from the shown day's status code: 0 past, 1 today, 2 missed, 3
     * signed.
     */
    private void updateSignButton() {
        switch (statusList.get(currentDayIndex)) {
            case 0: //grey, past
                signButton.setBackgroundResource(R.drawable.pay_rect_corner_20_db);
                signButton.setTextColor(0xffffffff);
                signButton.setText(StringHelper.decode(""));
                break;
            case 1: //blue, today
                signButton.setBackgroundResource(R.drawable.pay_immediately_sign_in_bg);
                signButton.setTextColor(0xffffffff);
                signButton.setText(StringHelper.decode(""));
                break;
            case 2: //blue, past
                signButton.setBackgroundResource(R.drawable.pay_immediately_sign_in_bg);
                signButton.setTextColor(0xffffffff);
                signButton.setText(StringHelper.decode(""));
                break;
            case 3: //grey, signed
                signButton.setBackgroundResource(R.drawable.pay_rect_corner_20_db);
                signButton.setTextColor(0xffffffff);
                signButton.setText(StringHelper.decode(""));
                break;
        }
        // Applied after the switch so that, for a non-VIP user on the VIP tab, the button always
        // shows the VIP prompt instead of the day's state.
        if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()
                && userType == 2) {
            signButton.setBackgroundResource(R.drawable.pay_immediately_sign_in_bg);
            signButton.setTextColor(0xffffffff);
            signButton.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));
        }
    }

    /**
     * Refills giftList from the shown day's first reward list for userType 1 or its second for
     * userType 2, skipping a null list, then redraws the container.
     */
    private void updateGiftList() {
        giftList.clear();
        if (userType == 1) {
            if (signInfoList.get(currentDayIndex).getReward_list().getFirst() != null) {
                for (int i = 0; i < signInfoList.get(currentDayIndex).getReward_list().getFirst().size(); i++) {
                    giftList.add(new SignGiftInfo(signInfoList.get(currentDayIndex)
                            .getReward_list().getFirst().get(i).getIcon(),
                            signInfoList.get(currentDayIndex)
                                    .getReward_list().getFirst().get(i).getTitle(),
                            signInfoList.get(currentDayIndex)
                                    .getReward_list().getFirst().get(i).getNum()));
                }
            }
        } else {
            if (signInfoList.get(currentDayIndex).getReward_list().getSecond() != null) {
                for (int i = 0; i < signInfoList.get(currentDayIndex).getReward_list().getSecond().size(); i++) {
                    giftList.add(new SignGiftInfo(signInfoList.get(currentDayIndex)
                            .getReward_list().getSecond().get(i).getIcon(),
                            signInfoList.get(currentDayIndex)
                                    .getReward_list().getSecond().get(i).getTitle(),
                            signInfoList.get(currentDayIndex)
                                    .getReward_list().getSecond().get(i).getNum()));
                }
            }
        }

        renderGiftViews();
    }

    /**
     * Rebuilds the week items with the new currentDayIndex so each WeekdayBean can mark the
     * selected day, then sets a new adapter.
     */
    private void updateWeekView() {
        weekdayList.clear();
        for (int i = 0; i < statusList.size(); i++) {
            weekdayList.add(new WeekdayBean(statusList.get(i), currentDayIndex));
        }
        weekAdapter = new WeekdayAdapter();
        weekAdapter.setNewData(weekdayList);
        weekRecycler.setLayoutManager(new GridLayoutManager(mContext, 8));
        weekRecycler.setAdapter(weekAdapter);
    }

    /**
     * Sends the sign request for the given sign id; repair_type is 1 for today and 2 for a
     * back-fill.
     */
    private void requestSign(final int repair_type, final int sign_id) {

        PayRequests.signTask(repair_type, sign_id)
                .map(RxUtil.<SignRespBean>handleResponseEx())
                .subscribe(new CommObservableSubscriber<SignRespBean>(null) {
                    @Override
                    public void handleResult(SignRespBean signRespBean) {
                        Toast.makeText(mContext, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                        receivedGifts.clear();
                        // The rewards shown come from the user's real VIP status, not from the
                        // selected tab.
                        if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
                            for (int i = 0; i < signInfoList.get(currentDayIndex).getReward_list().getFirst().size(); i++) {
                                receivedGifts.add(new SignGiftInfo(signInfoList.get(currentDayIndex)
                                        .getReward_list().getFirst().get(i).getIcon(),
                                        signInfoList.get(currentDayIndex)
                                                .getReward_list().getFirst().get(i).getTitle(),
                                        signInfoList.get(currentDayIndex)
                                                .getReward_list().getFirst().get(i).getNum()));
                            }
                        } else {
                            for (int i = 0; i < signInfoList.get(currentDayIndex).getReward_list().getSecond().size(); i++) {
                                receivedGifts.add(new SignGiftInfo(signInfoList.get(currentDayIndex)
                                        .getReward_list().getSecond().get(i).getIcon(),
                                        signInfoList.get(currentDayIndex)
                                                .getReward_list().getSecond().get(i).getTitle(),
                                        signInfoList.get(currentDayIndex)
                                                .getReward_list().getSecond().get(i).getNum()));
                            }
                        }
                        Intent intent = new Intent(ShowSignInGiftActivity.this, ShowGetGiftsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringHelper.decode(""), (Serializable) receivedGifts);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // The result screen is started first, then this screen closes itself.
                        onBackPressed();
                    }

                    @Override
                    public void handleException(Throwable e, String errCode, String msg) {
                        // On failure only the error message is shown; the screen and its state
                        // stay as they were.
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; requestSign calls the network layer directly.
        return null;
    }
}
