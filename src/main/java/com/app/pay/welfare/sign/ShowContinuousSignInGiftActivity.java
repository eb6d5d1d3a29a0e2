/*
 * Shows the rewards for one day of a continuous sign-in plan. The user can step between days,
 * switch between the ordinary-user and VIP reward tiers, and claim the selected day. The day list,
 * the selected index and the per-day status codes come from the launching Intent's extras, and
 * after recreation they are replaced by the saved-instance bundle; onSaveInstanceState writes the
 * same three values back. Each arrow or tier click changes the shared selectedIndex or memberType
 * fields and then calls refreshWeekList, loadGifts and updateSignButton, which rebuild the week
 * grid, the gift views and the button from that state. A successful claim request opens
 * ShowGetGiftsActivity with the gifts collected at startup and then closes this screen.
 */
package com.app.pay.welfare.sign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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

/**
 * One onClick handles the two arrows, both radio buttons, the status button and the backdrop
 * layout, choosing the branch by view id.
 */
public class ShowContinuousSignInGiftActivity extends YRBaseActivity implements View.OnClickListener {
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is created; the only network call, in requestSign, is issued directly from
        // this class.
        return null;
    }

    /**
     * These bundle keys serve both the launching Intent extras and the saved-instance bundle, so
     * the caller must store the day list, position and status list under these same constants.
     */
    public static final String KEY_CONTINUOUS_LIST = StringHelper.decode("");

    public static final String KEY_WEEKDAYS = StringHelper.decode("");
    public static final String KEY_POSITION = StringHelper.decode("");


    private ImageView subtractImage;
    private ImageView addImage;
    RelativeLayout contentLayout;

    private RadioButton userRadio; // 普通用户
    private RadioButton vipRadio; // VIP会员

    private WarpLinearLayout giftContainer;
    private Button signStatusButton;
    private RecyclerView weekRecycler;
    private ProgressBar progressBar;// 进度条

    /**
     * Zero-based index of the day on screen, used in both continuousList and signStatuses; the
     * arrows move it by one and every render method reads it.
     */
    private int selectedIndex;

    private SignGiftAdapter giftAdapter;
    WeekdayAdapter weekAdapter;

    /**
     * Plan entries per day, each with a sign_id and a reward list whose getFirst and getSecond
     * lists are the ordinary and VIP tiers.
     */
    private List<SignInfoBean.ContinuousDatalistBean> continuousList = new ArrayList<>();
    List<WeekdayBean> weekdays = new ArrayList<>();
    /**
     * Gifts for the day and tier currently displayed; loadGifts clears and refills it on every
     * change.
     */
    private List<SignGiftInfo> currentGifts = new ArrayList<>();
    /**
     * Gifts for the day and tier in effect at startup; only initEventAndData fills it, and a
     * successful claim passes it to ShowGetGiftsActivity.
     */
    private List<SignGiftInfo> receivedGifts = new ArrayList<>();
    /**
     * Status code per day: 0, 1 and 2 pick the button look in updateSignButton, 1 is the only
     * value that lets the button send a claim, and 3 on the last day fills the progress bar.
     */
    private List<Integer> signStatuses= new ArrayList<>();

    /**
     * Set from the VIP flag at startup and from the radio buttons afterwards; loadGifts reads
     * getFirst when it is 1 and getSecond for any other value.
     */
    public int memberType = 1; // 1普通用户 2付费用户

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_show_continuous_sign_in_gift;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The casts need the runtime lists to be Serializable, or saving state throws
        // ClassCastException.
        outState.putSerializable(KEY_CONTINUOUS_LIST, (Serializable) continuousList);
        // selectedIndex is autoboxed to an Integer here, which is why the restore path reads it
        // with getSerializable and casts it back.
        outState.putSerializable(KEY_POSITION, selectedIndex);
        outState.putSerializable(KEY_WEEKDAYS, (Serializable) signStatuses);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The extras are read first as defaults, and getExtras() is dereferenced directly, so the
        // launcher must supply extras.
        continuousList = (List<SignInfoBean.ContinuousDatalistBean>) getIntent().getExtras().getSerializable(KEY_CONTINUOUS_LIST);
        // If no position is passed, day 0 is shown.
        selectedIndex = getIntent().getExtras().getInt(ShowContinuousSignInGiftActivity.KEY_POSITION, 0);
        signStatuses = (List<Integer>) getIntent().getExtras().getSerializable(KEY_WEEKDAYS);

        // After recreation the saved bundle overrides the extras, so a day chosen with the arrows
        // survives the restart.
        if (savedInstanceState != null) {
            continuousList = (List<SignInfoBean.ContinuousDatalistBean>) savedInstanceState.getSerializable(KEY_CONTINUOUS_LIST);
            selectedIndex = (Integer) savedInstanceState.getSerializable(ShowContinuousSignInGiftActivity.KEY_POSITION);
            signStatuses = (List<Integer>) savedInstanceState.getSerializable(ShowContinuousSignInGiftActivity.KEY_WEEKDAYS);
        }

        subtractImage = (ImageView) findViewById(R.id.iv_subtract);
        subtractImage.setOnClickListener(this);
        addImage = (ImageView) findViewById(R.id.iv_add);
        addImage.setOnClickListener(this);

        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        contentLayout.setOnClickListener(this);


        // Fills receivedGifts once, from the day at selectedIndex and the tier given by the
        // account's VIP flag; if that tier's list is null, receivedGifts stays empty.
        if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
            // 如果不是会员，默认选中普通用户，然后展示普通用户可领取的奖励
            if (continuousList.get(selectedIndex).getReward_list().getFirst() != null) {
                for (int i = 0; i < continuousList.get(selectedIndex).getReward_list().getFirst().size(); i++) {
                    receivedGifts.add(new SignGiftInfo(
                            continuousList.get(selectedIndex).getReward_list().getFirst().get(i).getIcon(),
                            continuousList.get(selectedIndex).getReward_list().getFirst().get(i).getTitle(),
                            continuousList.get(selectedIndex).getReward_list().getFirst().get(i).getNum()));
                }
            }
        } else {
            if (continuousList.get(selectedIndex).getReward_list().getSecond() != null) {
                for (int i = 0; i < continuousList.get(selectedIndex).getReward_list().getSecond().size(); i++) {
                    receivedGifts.add(new SignGiftInfo(
                            continuousList.get(selectedIndex).getReward_list().getSecond().get(i).getIcon(),
                            continuousList.get(selectedIndex).getReward_list().getSecond().get(i).getTitle(),
                            continuousList.get(selectedIndex).getReward_list().getSecond().get(i).getNum()));
                }
            }

        }

        giftContainer = (WarpLinearLayout) findViewById(R.id.wll_gift);// 签到奖励列表

        progressBar = (ProgressBar) findViewById(R.id.progress_bar_week);
        // The scale gives 100 per day: the usual progress is selectedIndex*100+90, so
        // selectedIndex 2 yields 290 of 400.
        progressBar.setMax(400);

        for (int i = 0; i < signStatuses.size(); i++) {
            if (signStatuses.get(i) == 0) {
            } else if (signStatuses.get(i) == 1) {
            } else if (signStatuses.get(i) == 2) {
            } else if (signStatuses.get(i) == 3) {
            }
        }

        // The bar is full only when the selected day is the last one and its status is 3; with
        // four statuses and selectedIndex 3, status 3 gives 400 and any other status gives 390.
        if (signStatuses.size() == selectedIndex + 1 && signStatuses.get(selectedIndex) == 3) {
            progressBar.setProgress(400);

        } else {
            progressBar.setProgress((selectedIndex * 100) + 90);
        }
        weekRecycler = (RecyclerView) findViewById(R.id.rv_week);

        // Each cell receives its own status together with the shared selectedIndex, so the grid
        // must be rebuilt whenever the selection moves.
        for (int i = 0; i < signStatuses.size(); i++) {
            weekdays.add(new WeekdayBean(signStatuses.get(i), selectedIndex));
        }
        weekAdapter = new WeekdayAdapter();

        weekAdapter.setNewData(weekdays);
        // Four columns, so more than four days wrap onto further rows.
        weekRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        weekRecycler.setAdapter(weekAdapter);
        giftAdapter = new SignGiftAdapter();
        giftAdapter.setNewData(currentGifts);

        userRadio = (RadioButton) findViewById(R.id.rg_user);
        userRadio.setOnClickListener(this);
        vipRadio = (RadioButton) findViewById(R.id.rg_vip);
        vipRadio.setOnClickListener(this);

        // memberType must be set before loadGifts, because loadGifts reads it to choose the tier;
        // the radio checks mirror the same VIP flag.
        if (UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
            memberType = 2;
            vipRadio.setChecked(true);
            userRadio.setChecked(false);
            loadGifts();
        } else {
            memberType = 1;
            userRadio.setChecked(true);
            vipRadio.setChecked(false);
            loadGifts();
        }
        signStatusButton = (Button) findViewById(R.id.btn_sign_status);
        signStatusButton.setOnClickListener(this);
        // Runs after memberType is set, because the upsell branch in updateSignButton depends on
        // it.
        updateSignButton();
        // At the two ends the matching arrow is hidden: there is no back arrow on the first day
        // and no forward arrow when the last status is selected.
        if (selectedIndex == 0) {
            subtractImage.setVisibility(View.INVISIBLE);
        }
        if (selectedIndex + 1 == signStatuses.size()) {
            addImage.setVisibility(View.INVISIBLE);
        }
    }


    // 当前天数下的签到按钮状态
    private void updateSignButton() {
        // The look comes from the selected day's status: 0 and 2 share one background, 1 uses the
        // sign-in background, and any other value keeps the previous look.
        if (signStatuses.get(selectedIndex) == 0) {
            signStatusButton.setBackgroundResource(R.drawable.pay_rect_corner_20_db);
            signStatusButton.setTextColor(Color.WHITE);
            signStatusButton.setText(StringHelper.decode(""));
        } else if (signStatuses.get(selectedIndex) == 1) {
            signStatusButton.setBackgroundResource(R.drawable.pay_immediately_sign_in_bg);
            signStatusButton.setTextColor(Color.WHITE);
            signStatusButton.setText(StringHelper.decode(""));

        } else if (signStatuses.get(selectedIndex) == 2) {
            signStatusButton.setBackgroundResource(R.drawable.pay_rect_corner_20_db);
            signStatusButton.setTextColor(Color.WHITE);
            signStatusButton.setText(StringHelper.decode(""));
        }
        // A non-VIP account viewing the VIP tier overrides the status look, with text that
        // includes AppStringUtil's getAppClan value; onClick routes this case elsewhere instead of
        // claiming.
        if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip() && memberType == 2) {
            signStatusButton.setBackgroundResource(R.drawable.pay_immediately_sign_in_bg);
            signStatusButton.setTextColor(Color.WHITE);
            signStatusButton.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));

        }
    }

    // 加载当前礼品
    private void loadGifts() {
        // Clearing first keeps repeated calls from appending to the old list; the rebuild always
        // reads the day at the current selectedIndex.
        currentGifts.clear();
        if (memberType == 1) {
            if (continuousList.get(selectedIndex).getReward_list().getFirst() != null) {
                for (int i = 0; i < continuousList.get(selectedIndex).getReward_list().getFirst().size(); i++) {

                    currentGifts.add(new SignGiftInfo(continuousList.get(selectedIndex).getReward_list().getFirst().get(i).getIcon(),
                            continuousList.get(selectedIndex).getReward_list().getFirst().get(i).getTitle(),
                            continuousList.get(selectedIndex).getReward_list().getFirst().get(i).getNum()));

                }
            }
        } else {
            if (continuousList.get(selectedIndex).getReward_list().getSecond() != null) {
                for (int i = 0; i < continuousList.get(selectedIndex).getReward_list().getSecond().size(); i++) {

                    currentGifts.add(new SignGiftInfo(continuousList.get(selectedIndex).getReward_list().getSecond().get(i).getIcon(),
                            continuousList.get(selectedIndex).getReward_list().getSecond().get(i).getTitle(),
                            continuousList.get(selectedIndex).getReward_list().getSecond().get(i).getNum()));
                }
            }
        }
        giftAdapter = new SignGiftAdapter();
        giftAdapter.setNewData(currentGifts);
        // Gifts are drawn by showGiftList as inflated views in giftContainer.
        showGiftList();
    }

    private void showGiftList() {
        // An empty or null list returns before removeAllViews, leaving whatever views the
        // container already holds.
        if (currentGifts != null && currentGifts.size() > 0) {
            giftContainer.removeAllViews();
            for (SignGiftInfo item : currentGifts) {
                // Each gift inflates a fresh item view with no parent, and addView then attaches
                // it as its own child of giftContainer.
                View view = LayoutInflater.from(mContext).inflate(R.layout.pay_item_dialog_sign_gift, null);
                TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
                TextView tvGiftCount = view.findViewById(R.id.tv_gift_num);
                ImageView ivGift = view.findViewById(R.id.iv_gift);
                tvGiftName.setText(item.getGiftName());
                // The count text is a decoded prefix followed by the numeric gift count.
                tvGiftCount.setText(StringHelper.decode("") + item.getGiftNum());
                ImageLoader.loadWithPlaceholder(mContext, item.getPicUrl(), ivGift);


                giftContainer.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_subtract) {
            // Back arrow: moves one day earlier, hides itself at index 0 or below, and shows the
            // forward arrow again.
            selectedIndex--;
            if (selectedIndex <= 0) {
                subtractImage.setVisibility(View.INVISIBLE);
            }
            refreshWeekList();
            updateSignButton();
            loadGifts();
            addImage.setVisibility(View.VISIBLE);
            if (signStatuses.size() == selectedIndex + 1 && signStatuses.get(selectedIndex) == 3) {
                progressBar.setProgress(800);
            } else {
                // Same rule as at startup, 100 per day plus 90, so going from index 2 to 1 sets
                // 190.
                progressBar.setProgress((selectedIndex * 100) + 90);
            }
        } else if (v.getId() == R.id.iv_add) {
            // Forward arrow: advances one day, hides itself once selectedIndex reaches 2 or more,
            // and shows the back arrow again.
            selectedIndex++;
            if (selectedIndex >= 2) {
                addImage.setVisibility(View.INVISIBLE);
            }
            refreshWeekList();
            loadGifts();
            updateSignButton();
            subtractImage.setVisibility(View.VISIBLE);
            if (signStatuses.size() == selectedIndex + 1 && signStatuses.get(selectedIndex) == 3) {
                progressBar.setProgress(800);
            } else {
                progressBar.setProgress((selectedIndex * 100) + 90);
            }

        } else if (v.getId() == R.id.rg_user) {
            // The radio buttons change only the tier; the day stays the same, and gifts and button
            // are redrawn for it.
            memberType = 1;
            loadGifts();
            updateSignButton();
        } else if (v.getId() == R.id.rg_vip) {
            memberType = 2;
            loadGifts();
            updateSignButton();
        } else if (v.getId() == R.id.btn_sign_status) {
            // A non-VIP account on the VIP tier builds a route with two int extras, 7 and 0, and
            // navigates there instead of sending a claim.
            if (!UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip() && memberType == 2) {
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.withInt(StringHelper.decode(""), 7);
                routeBuilder.withInt(StringHelper.decode(""),0);

                routeBuilder.navigate(mContext);
            } else {
                // Otherwise only status 1 sends a claim, with type 3 and the day's sign_id; for
                // any other status the click does nothing.
                if (signStatuses.get(selectedIndex) == 1) {
                    requestSign(3, continuousList.get(selectedIndex).getSign_id());
                }
            }

        } else if (v.getId() == R.id.rl_content) {
            // A tap on the backdrop layout closes the screen.
            onBackPressed();
        }
    }

    private void refreshWeekList() {
        // Every WeekdayBean is rebuilt because each one stores selectedIndex; each call installs a
        // new adapter and a new layout manager.
        weekdays.clear();
        for (int i = 0; i < signStatuses.size(); i++) {
            weekdays.add(new WeekdayBean(signStatuses.get(i), selectedIndex));
        }
        weekAdapter = new WeekdayAdapter();
        weekAdapter.setNewData(weekdays);
        weekRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        weekRecycler.setAdapter(weekAdapter);
    }

    //领取奖励
    @SuppressLint("CheckResult")
    private void requestSign(int type, int planId) {
        // The loading view appears before the request, and each of the two callbacks hides it.
        showLoadingView();
        // handleResponseEx maps the raw response before subscription; a failure reaches
        // handleException with a code and message, and the message is shown in a toast.
        PayRequests.signTask(type, planId).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<SignRespBean>(null) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        ShowContinuousSignInGiftActivity.this.hideLoadingView();
                        Toast.makeText(ShowContinuousSignInGiftActivity.this.mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void handleResult(SignRespBean bean) {
                        ShowContinuousSignInGiftActivity.this.hideLoadingView();
                        Toast.makeText(ShowContinuousSignInGiftActivity.this.mContext, StringHelper.decode(""), Toast.LENGTH_SHORT).show();

                        // On success, the gifts collected at startup are sent to
                        // ShowGetGiftsActivity in a bundle, and after starting it this screen
                        // closes itself with onBackPressed.
                        Intent intent = new Intent(ShowContinuousSignInGiftActivity.this, ShowGetGiftsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringHelper.decode(""), (Serializable) receivedGifts);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        onBackPressed();
                    }
                });
    }






}
