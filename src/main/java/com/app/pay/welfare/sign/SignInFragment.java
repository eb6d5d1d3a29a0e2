/*
 * Shows a daily sign-in grid and an optional row of consecutive sign-in rewards, and sends sign,
 * make-up and claim requests through the presenter. initEventAndData binds the views, calls
 * mPresenter.init() and installs the adapters and click listeners; showSignInfo later fills the
 * beans and stores the server lists that those listeners index by position. A child click first
 * loads the reward list that matches the user's VIP state into a field, then calls submitSign with
 * type 1, 2 or 3. onGiftClaimed shows the stored rewards and sets the item's status to 3. A
 * refresh runs on resume and on unhide, but only while the fragment is not hidden.
 */
package com.app.pay.welfare.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftBean;
import com.selvania.pay.bean.SignGiftInfo;
import com.selvania.pay.bean.SignInfoBean;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.quanevia.uikit.loading.LoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe :签到
 */

public class SignInFragment extends YRBaseFragment<SignContract> implements SignView {
    private TextView signInfo;
    private TextView nextSignInfo;

    private RecyclerView signGiftList;
    private SignGiftAdapter2 signGiftAdapter;
    /**
     * These are the beans the grid adapter shows; showSignInfo clears and refills this same list,
     * and onGiftClaimed edits their status in place.
     */
    private List<SignGiftBean> signGifts = new ArrayList<>();

    private TextView continuousTip;
    private RecyclerView continuousRecycler;
    /**
     * These are the beans for the continuous row, kept the same way as signGifts; their status
     * decides whether a child click can claim.
     */
    private List<SignGiftBean> continuousGifts = new ArrayList<>();
    private ContinuousSignAdapter continuousGiftAdapter;

    /**
     * The dialog is created on the first make-up click and reused after that.
     */
    private RetroactiveDialog retroactiveDialog;

    //1普通签到
    private List<SignInfoBean.DefaultDatalistBean> defaultDataList = new ArrayList<>();
    // 2VIP 连续签到 签到
    private List<SignInfoBean.ContinuousDatalistBean> continuousDataList = new ArrayList<>();

    //获取的连续签到礼包
    private List<SignGiftInfo> continuousRewards = new ArrayList<>();
    // 签到列表
    private List<Integer> signStates = new ArrayList<>();
    // vip连续签到签到列表
    private List<Integer> continuousCheckList = new ArrayList<>();
    //签到或补签获得的礼物
    private List<SignGiftInfo> retroactiveRewards = new ArrayList<>();

    /**
     * Set to false while the fragment is hidden. It starts as true so that the first onResume
     * refreshes.
     */
    private boolean visibleToUser = true;

    //loadingview
    private LoadingView loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_fragment_sign_in;
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    public void showInitLoadingView() {
        // Both this method and hideInitLoadingView use loadingView, which is only found in
        // initEventAndData, so they need that method to have run first.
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
    protected SignContract initPresenter() {
        // The presenter receives this fragment as its SignView.
        return new SignInPresenter(mActivity, this);
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);




        signInfo = mContentView.findViewById(R.id.tv_sign_info);
        nextSignInfo = mContentView.findViewById(R.id.tv_next_sign_info);
        signGiftList = mContentView.findViewById(R.id.rv_sign_gift);
        continuousTip = mContentView.findViewById(R.id.tv_continuous_tip);
        continuousRecycler = mContentView.findViewById(R.id.rv_continuous_sign_gift);

        // Runs after the views are found but before the adapters below are created.
        mPresenter.init();

        // The grid has four columns, so a seven-day list lays out as one row of four and one row
        // of three.
        signGiftAdapter = new SignGiftAdapter2();
        //创建一个4列的 GridLayoutManager网格管理器
        signGiftList.setLayoutManager(new GridLayoutManager(mActivity, 4));

        signGiftList.setAdapter(signGiftAdapter);


        /*签到item的点击监听*/
        signGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter.getItem returns null for a position out of range, and the click
                // then ends here.
                SignGiftBean data = signGiftAdapter.getItem(position);
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, ShowSignInGiftActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the tapped position together with the whole day list and
                // the whole status list, not just the tapped bean, under keys decoded by
                // StringHelper.
                bundle.putInt(StringHelper.decode(""), position);
                bundle.putSerializable(StringHelper.decode(""), (Serializable) defaultDataList);
                bundle.putSerializable(StringHelper.decode(""), (Serializable) signStates);
                // CLEAR_TOP clears any activities above an existing ShowSignInGiftActivity in the
                // task instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });


        /*签到item的内部按钮点击监听*/
        signGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                //装载当天的签到礼包
                retroactiveRewards.clear();
                // Loads the tapped day's rewards before the view id is checked, so they are ready
                // for onGiftClaimed: VIP users get the second list and other users the first. A
                // null list leaves retroactiveRewards empty.
                List<SignInfoBean.DefaultDatalistBean.RewardListBean.FirstRewardBean> _$1 = null;
                        if (UserInfoManager.getInstance(mActivity).getUserInfo().isMiZuVip()) {
                            _$1 = defaultDataList.get(position).getReward_list().getSecond();
                        } else{
                            _$1 = defaultDataList.get(position).getReward_list().getFirst();
                        }
                        for (int i = 0; _$1 != null && i < _$1.size(); i++) {
                            retroactiveRewards.add(new SignGiftInfo(
                                    _$1.get(i).getIcon(),//礼物图标
                                    _$1.get(i).getTitle(),//礼物名称
                                    _$1.get(i).getNum()//礼物数量
                            ));
                        }
                if (id == R.id.tv_sign_in || id == R.id.iv_sign_in) {
                        // Reads signStates, which onGiftClaimed does not change, so a day claimed
                        // locally keeps its server status here until the next refresh.
                        switch (signStates.get(position)) {
                            //签到
                            case 1:
                                // Status 1 submits a type 1 sign with that day's sign_id and its
                                // position.
                                mPresenter.submitSign(1, defaultDataList.get(position).getSign_id(), position);
                                break;
                            case 2:
                                // 点击补签布局弹窗
                                if (retroactiveDialog == null) {
                                    // The same dialog is reused, but both listeners are set again
                                    // each time it is shown so that they capture the current
                                    // position.
                                    retroactiveDialog = new RetroactiveDialog(mActivity);
                                }
                                //如果弹窗没显示
                                if (!retroactiveDialog.isShowing()) {
                                    //显示补签弹窗
                                    retroactiveDialog.show();

                                    //关闭按钮
                                    retroactiveDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            retroactiveDialog.dismiss();
                                        }
                                    });
                                    //补签按钮
                                    retroactiveDialog.findViewById(R.id.btn_retroactive).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dismisses the dialog for either kind of user:
                                            // non-VIP users are routed elsewhere with the fixed
                                            // int extras 7 and 0, and VIP users submit a type 2
                                            // make-up sign for the captured position.
                                            retroactiveDialog.dismiss();
                                            //普通用户 提示vip跳转购买页面
                                            if (!UserInfoManager.getInstance(mActivity).getUserInfo().isMiZuVip()) {
                                                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                                                routeBuilder.withInt(StringHelper.decode("")
                                                        , 7);
                                                routeBuilder.withInt(StringHelper.decode(""), 0);
                                                routeBuilder.navigate(mActivity);
                                            } else { //是vip
                                                mPresenter.submitSign(2, defaultDataList.get(position).getSign_id(), position);
                                            }
                                        }
                                    });
                                }
                                break;
                            default:
                                break;
                        }
                }
            }
        });


        /////////////////////////////////////////////////////////////////////////////////////////////
        /*VIP连续签到内容*/
        LinearLayoutManager mgr = new LinearLayoutManager(mActivity);
        // Only a config value of exactly 1 shows the continuous section; for any other value the
        // adapter and listeners are still installed but stay hidden.
        final int openContinuousConfig = YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenContinuous();
        if (openContinuousConfig != 1) {
            continuousRecycler.setVisibility(View.GONE);
            continuousTip.setVisibility(View.GONE);

        } else {
            continuousRecycler.setVisibility(View.VISIBLE);
            continuousTip.setVisibility(View.VISIBLE);
        }
        continuousGiftAdapter = new ContinuousSignAdapter();
        continuousRecycler.setAdapter(continuousGiftAdapter);
        // The layout is horizontal, so the continuous rewards scroll as a single row.
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        continuousRecycler.setLayoutManager(mgr);

        /*VIP签到item的点击监听*/
        continuousGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ends the click when getItem returns null, the same as in the daily grid.
                SignGiftBean data = continuousGiftAdapter.getItem(position);
                if (data == null) return;

                Intent intent = new Intent(mActivity, ShowContinuousSignInGiftActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt(StringHelper.decode(""), position);
                bundle.putSerializable(StringHelper.decode(""), (Serializable) continuousDataList);
                bundle.putSerializable(StringHelper.decode(""), (Serializable) continuousCheckList);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);

            }
        });

        continuousGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only status 1 on the continuous bean leads to a claim. onGiftClaimed sets that
                // same bean status to 3, so a claimed item no longer matches here.
                switch (continuousGifts.get(position).getStatus()) {
                    //待领取
                    case 1:
                        // Collects rewards the same way as for a daily click: VIP users get the
                        // second list and other users the first, and a null list sends the claim
                        // with no rewards to show.
                        continuousRewards.clear();
                        if (!UserInfoManager.getInstance(mActivity).getUserInfo().isMiZuVip()) { //非VIP
                            if (continuousDataList.get(position).getReward_list().getFirst() != null) {
                                for (int j = 0; j < continuousDataList.get(position).getReward_list().getFirst().size(); j++) {
                                    continuousRewards.add(new SignGiftInfo(
                                            continuousDataList.get(position).getReward_list().getFirst().get(j).getIcon(),//礼物图标
                                            continuousDataList.get(position).getReward_list().getFirst().get(j).getTitle(),//礼物名称
                                            continuousDataList.get(position).getReward_list().getFirst().get(j).getNum()//礼物数量
                                    ));
                                }
                            }
                        } else { //是VIP
                            if (continuousDataList.get(position).getReward_list().getSecond() != null) {
                                for (int j = 0; j < continuousDataList.get(position).getReward_list().getSecond().size(); j++) {
                                    continuousRewards.add(new SignGiftInfo(
                                            continuousDataList.get(position).getReward_list().getSecond().get(j).getIcon(),//礼物图标
                                            continuousDataList.get(position).getReward_list().getSecond().get(j).getTitle(),//礼物名称
                                            continuousDataList.get(position).getReward_list().getSecond().get(j).getNum()//礼物数量
                                    ));
                                }
                            }
                        }
                        // Type 3 is the value onGiftClaimed checks when it chooses the continuous
                        // list and adapter.
                        mPresenter.submitSign(3, continuousDataList.get(position).getSign_id(), position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops onResume from refreshing, and showing it again refreshes at
        // once.
        visibleToUser = !hidden;
        if (visibleToUser) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the fragment is hidden.
        if (visibleToUser) {
            mPresenter.refresh();
        }
    }

    @Override
    public void showSignInfo(SignInfoBean data) {
        // Both bean lists are cleared and refilled rather than replaced, so the adapters keep
        // working on the same list objects.
        signGifts.clear();
        continuousGifts.clear();

        signInfo.setText(data.getBig_title());
        nextSignInfo.setText(data.getSub_title());

        // These fields now point to the response's own lists. In the loop below, each day's title
        // is paired with the sign_list status at the same index, so sign_list must be at least as
        // long as default_datalist.
        signStates = data.getSign_list();
        continuousCheckList = data.getContinuous_check_list();

        // 设置普通签到天数
        for (int i = 0; i < data.getDefault_datalist().size(); i++) {
            //                     第x天     签到状态  是普通
            signGifts.add(new SignGiftBean(data.getDefault_datalist().get(i).getTitle(),
                    data.getSign_list().get(i), true));
        }

        //设置VIP连续签到
        for (int j = 0; j < data.getContinuous_check_list().size(); j++) {
            // The loop runs over continuous_check_list and reads continuous_datalist at the same
            // index. The last entry gets false as the third argument and the others get true, so
            // with three entries indexes 0 and 1 get true and index 2 gets false.
            if (j != (data.getContinuous_check_list().size() - 1)) {
                continuousGifts.add(new SignGiftBean(data.getContinuous_datalist().get(j).getDay_limit() + StringHelper.decode("")
                        , data.getContinuous_check_list().get(j), true));
            } else {
                continuousGifts.add(new SignGiftBean(data.getContinuous_datalist().get(j).getDay_limit() + StringHelper.decode("")
                        , data.getContinuous_check_list().get(j), false));

            }
        }

        signGiftAdapter.setNewData(signGifts);
        continuousGiftAdapter.setNewData(continuousGifts);

        // The server lists that the click listeners index by position are stored right after the
        // adapters receive their beans.
        defaultDataList = data.getDefault_datalist();
        continuousDataList = data.getContinuous_datalist();

    }

    @Override
    public void onGiftClaimed(int index, int type) {
        // Shows a toast with a decoded message, then opens ShowGetGiftsActivity with the reward
        // list that the last child click collected.
        Toast.makeText(mActivity, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(mActivity, ShowGetGiftsActivity.class);
        Bundle bundle = new Bundle();
        // Type 3 means a continuous claim; any other type, such as 1 or 2, updates the daily grid
        // instead.
        if (type == 3) {
            bundle.putSerializable(StringHelper.decode(""), (Serializable) continuousRewards);
            // Setting the status to 3 and redrawing updates the item without waiting for a
            // refresh; in the daily grid, status 3 gives the signed look from SignGiftAdapter2.
            continuousGifts.get(index).setStatus(3);
            continuousGiftAdapter.notifyDataSetChanged();
        } else {
            bundle.putSerializable(StringHelper.decode(""), (Serializable) retroactiveRewards);
            signGifts.get(index).setStatus(3);
            signGiftAdapter.notifyDataSetChanged();
        }
        // This is the fragment's own startActivity, while the click listeners above go through
        // mActivity.
        intent.putExtras(bundle);
        startActivity(intent);
    }



}
