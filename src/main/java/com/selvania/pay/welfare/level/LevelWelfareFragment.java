/*
 * Shows the user's level page: avatar, name, grade, experience toward the next grade, a tab row
 * and a card gallery with one entry per level card, and a grid of the selected card's rewards.
 * initEventAndData builds the views and adapters first, then loadData fetches the level info and
 * bindLevelInfo refills the shared lists that back the three adapters. Tapping a tab swaps the
 * reward grid to that card, and tapping a reward opens GiftDetailDialog. A card's button either
 * claims its reward (get_status 1), reloading the whole page on success, or opens the recharge
 * screen (get_status 2).
 */
package com.selvania.pay.welfare.level;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.selvania.pay.bean.GetUserLevelInfoRespBean;
import com.selvania.pay.bean.LevelCardBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;
import com.quanevia.uikit.banner.GalleryRecyclerView;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LevelWelfareFragment extends YRBaseFragment {

    private LevelTabAdapter tabAdapter;
    private RewardAdapter rewardAdapter;
    private LevelCardAdapter cardAdapter;
    /**
     * These three lists are passed to the adapters at construction and afterwards are only cleared
     * and refilled, so each adapter keeps seeing the same list object; assigning new lists would
     * leave the adapters showing stale data.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<LevelCardBean.RewardListEntity> rewards = new ArrayList<>();
    private List<LevelCardBean> cards = new ArrayList<>();
    /**
     * Last bound response; the tab click handler indexes its card_list, so it is read only after
     * bindLevelInfo has run.
     */
    private GetUserLevelInfoRespBean levelInfo;
    private YRCircleImageView avatarView;
    private TextView nameView, gradeView, currentLevelView, nextLevelView, cardRemarksView, nowExpView;
    private RelativeLayout levelLayout;
    private RecyclerView tabRecyclerView, rewardRecycler;
    private GalleryRecyclerView cardGallery;
    private ProgressBar expProgressBar;
    private View nowNumberView, lessNumberView;

    private void initView() {
        avatarView = mContentView.findViewById(R.id.civ_head);
        nameView = mContentView.findViewById(R.id.tv_name);
        gradeView = mContentView.findViewById(R.id.tv_user_grade);
        tabRecyclerView = mContentView.findViewById(R.id.rl_level_card_tab);
        rewardRecycler = mContentView.findViewById(R.id.rl_level_card_info);
        currentLevelView = mContentView.findViewById(R.id.tv_current_level);
        nextLevelView = mContentView.findViewById(R.id.tv_next_level);
        cardGallery = mContentView.findViewById(R.id.rv_list);
        cardRemarksView = mContentView.findViewById(R.id.tv_card_level_remarks);
        levelLayout = mContentView.findViewById(R.id.rl_level);
        nowExpView = mContentView.findViewById(R.id.tv_now_exp);
        nowNumberView = mContentView.findViewById(R.id.view_now_number);
        lessNumberView = mContentView.findViewById(R.id.view_less_number);

        tabAdapter = new LevelTabAdapter(tabNames);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab position is used directly as an index into card_list, which works
                // because tabNames is built from card_list in the same order.
                tabAdapter.setSelectedPosition(position);
                rewards.clear();
                rewards.addAll(levelInfo.getCard_list().get(position).getReward_list());
                rewardAdapter.notifyDataSetChanged();
                LevelCardBean item = levelInfo.getCard_list().get(position);
                // The remarks line joins decoded fixed strings with the card's level and name.
                cardRemarksView.setText(StringHelper.decode("") + item.getLevel()
                        + StringHelper.decode("") + item.getName());
            }
        });



        rewardAdapter = new RewardAdapter(rewards);
        // Rewards are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rewardRecycler.setLayoutManager(gridLayoutManager);
        rewardRecycler.setAdapter(rewardAdapter);
        rewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads from the rewards list, so the dialog shows an entry from whichever
                // card's rewards are currently in the grid.
                GiftDetailDialog detailDialog = new GiftDetailDialog(mActivity, rewardAdapter.getItem(position));
                Window dialogWindow = detailDialog.getWindow();
                // Clearing the decor padding and setting MATCH_PARENT width before show lets the
                // dialog span the full screen width.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                detailDialog.show();
            }
        });

        LinearLayoutManager lm1 = new LinearLayoutManager(mActivity);
        lm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardGallery.setLayoutManager(lm1);
        cardAdapter = new LevelCardAdapter(cards);
        cardGallery.setAdapter(cardAdapter);
        // Configures the carousel's fling speed, page parameters and scale animation as defined by
        // GalleryRecyclerView.
        cardGallery.initFlingSpeed(5000).initPageParams(-15, 40)
                .setAnimFactor(0.15f).setAnimType(0);
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LevelCardBean item = cardAdapter.getItem(position);
                // Status 1 claims the card's reward, status 2 opens the recharge screen, and any
                // other status does nothing.
                if (item.getGet_status() == 1) {
                    claimReward(item.getId());
                } else if (item.getGet_status() == 2) {
                    PayLauncher.launch(mActivity);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_fragment_level_welfare_info;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Views and adapters must exist before loadData, since bindLevelInfo writes into them.
        initView();
        loadData();
    }

    @SuppressLint("CheckResult")
    public void claimReward(String cardId) {
        // The loading view is hidden again on both the success and the failure path.
        showLoadingView();
        // Only the card id is sent; the returned list is ignored, and the page is refreshed by a
        // full loadData instead.
        RechargeRequests.fetchLevelCards(cardId)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<LevelCardBean>>(null) {
                    @Override
                    public void handleResult(List<LevelCardBean> result) {
                        hideLoadingView();
                        // Shows a decoded confirmation message, then reloads so card statuses and
                        // experience reflect the claim.
                        toastMessage(StringHelper.decode(""));
                        loadData();
                    }

                    @Override
                    public void handleException(Throwable exception, String code, String msg) {
                        hideLoadingView();
                        toastMessage(msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadData() {
        showLoadingView();
        RechargeRequests.fetchUserLevelInfo()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetUserLevelInfoRespBean>(null) {
                    @Override
                    public void handleException(Throwable exception, String code, String msg) {
                        hideLoadingView();
                        toastMessage(msg);
                    }

                    @Override
                    public void handleResult(GetUserLevelInfoRespBean result) {
                        hideLoadingView();
                        bindLevelInfo(result);
                    }
                });
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    /**
     * Rebuilds the whole page from one response. The lists are cleared and refilled in card_list
     * order so that tab, card and reward positions line up, and first_key is used as the index of
     * the selected card in both the gallery and the tab row. For example, with three cards and
     * first_key 1, the second card is selected in the gallery, its tab is highlighted, and its
     * rewards fill the grid.
     */
    public void bindLevelInfo(GetUserLevelInfoRespBean infoBean) {
        tabNames.clear();
        rewards.clear();
        cards.clear();
        for (LevelCardBean bean : infoBean.getCard_list()) {
            tabNames.add(bean.getName());
        }
        levelInfo = infoBean;
        // This first fill with card 0's rewards is replaced below by the rewards of card
        // first_key.
        rewards.addAll(infoBean.getCard_list().get(0).getReward_list());
        cards.addAll(infoBean.getCard_list());
        cardGallery.setSelectedPosition(levelInfo.getFirst_key());
        cardAdapter.notifyDataSetChanged();
        rewardAdapter.notifyDataSetChanged();

        // setSelectedPosition also calls notifyDataSetChanged, so this call is what redraws the
        // tab names added above.
        tabAdapter.setSelectedPosition(infoBean.getFirst_key());
        rewards.clear();
        rewards.addAll(levelInfo.getCard_list().get(infoBean.getFirst_key()).getReward_list());
        rewardAdapter.notifyDataSetChanged();
        LevelCardBean item = levelInfo.getCard_list().get(infoBean.getFirst_key());
        cardRemarksView.setText(StringHelper.decode("") + item.getLevel()
                + StringHelper.decode("") + item.getName());

        ImageLoader.loadWithPlaceholder(mActivity, infoBean.getAvatar(), avatarView);
        nameView.setText(infoBean.getNickname());
        gradeView.setText("" + infoBean.getUser_grade());


        // Experience still needed for the next grade; for example, level_exp 1000 and current_exp
        // 350 give 650.
        int lessExp = infoBean.getUser_level_exp() - infoBean.getUser_current_exp();
        currentLevelView.setText(StringHelper.decode("") + infoBean.getUser_grade());
        // The next-grade text uses user_grade + 1 together with lessExp between decoded fixed
        // strings.
        nextLevelView.setText(StringHelper.decode("") + (infoBean.getUser_grade() + 1)
                + StringHelper.decode("") + lessExp
                + StringHelper.decode(""));
        // The level badge background is chosen by BitmapUtils from the current grade.
        levelLayout.setBackgroundResource(BitmapUtils.getLevelIcon(infoBean.getUser_grade(), false));
        expProgressBar = mContentView.findViewById(R.id.progress_bar_exp);
        // The bar runs from 0 to user_level_exp, so with the numbers above it is 35% full.
        expProgressBar.setMax(infoBean.getUser_level_exp());
        expProgressBar.setProgress(infoBean.getUser_current_exp());
        // Two zero-width views share the row by weight, current_exp and lessExp, so nowNumberView
        // takes 350 / (350 + 650) = 35% of the row, the same fraction the progress bar shows.
        LinearLayout.LayoutParams nowLayoutParam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, infoBean.getUser_current_exp());
        nowNumberView.setLayoutParams(nowLayoutParam);
        LinearLayout.LayoutParams lessLayoutParam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, lessExp);
        lessNumberView.setLayoutParams(lessLayoutParam);
        nowExpView.setText("" + infoBean.getUser_current_exp());
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the fragment calls RechargeRequests directly.
        return null;
    }
}
