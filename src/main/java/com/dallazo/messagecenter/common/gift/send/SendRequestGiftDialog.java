/*
 * A full-width dialog fragment, pinned to the bottom of the screen, lets the user pick a gift from
 * tabbed, paged grids and send it to a remote IM id. It is the view half of an MVP pair with
 * SendRequestGiftPresenter. initEventAndData reads the remote id and live flag, builds the views,
 * then calls presenter init, which answers through showGiftListInfo to fill the tab row and the
 * first tab's gifts. Tab clicks switch between ordinary gifts (sendType 0) and pack gifts
 * (sendType 1), and each switch puts a new pager adapter in place. Submit passes sendType,
 * mCurrentSelectGift and the number text to the presenter, whose updateList reply refreshes the
 * balance, the level bar and the remaining pack counts.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.AvchatGiftData;
import com.dallazo.messagecenter.bean.resp.GiftListResp;
import com.dallazo.messagecenter.bean.resp.GiftTabBean;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.loading.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class SendRequestGiftDialog extends YRBaseDialogFragment<SendRequestGiftContract.Presenter>
        implements SendRequestGiftContract.View, View.OnClickListener {

    /**
     * Key for the remote IM id in the arguments and in saved state. Both getInstance overloads and
     * onSaveInstanceState write it.
     */
    private static final String EXTRA_KEY_REMOTE_IM_ID = StringHelper.decode("");

    /**
     * Key for the live-gift flag. The one-argument getInstance never writes it, so
     * initEventAndData then reads the default false.
     */
    private static final String EXTRA_KEY_IS_LIVE_GIFT = StringHelper.decode("");

    /**
     * Builds a dialog with only the remote id, so IsSendLiveGift stays false.
     */
    public static SendRequestGiftDialog getInstance(String remoteImId) {

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_REMOTE_IM_ID, remoteImId);
        SendRequestGiftDialog dialog = new SendRequestGiftDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Fired from onDestroy, so it runs whenever the fragment is destroyed, not only after a close
     * tap.
     */
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    private LinearLayout mLlSelectNumber;
    private ViewPager mViewPager;

    /**
     * A new adapter is created on every tab switch and bag refresh. initPageListener reads its
     * page count, so it must be assigned before that call.
     */
    private GiftPagerAdapter mViewPagerAdapter;

    //Page indicator of the gift pager
    private LinearLayout mLlIndicator;
    private TextView mTvBalance;//Current balance
    /**
     * Holds the chosen quantity as text, and this exact text is sent as giftNum.
     */
    private TextView mTvGiftNumber;
    private TextView mIvSubmit;
    private String mRemoteIMId;
    private OnCloseClickListener mOnCloseClickListener;

    /**
     * Passed to presenter init, to every GiftPagerAdapter and to the send call. It also lifts the
     * gift-type block in onClick.
     */
    private boolean IsSendLiveGift = false;

    private LoadingView mLoading;

    /**
     * The gift that submit sends. While it is null, both submit and the number picker stop with a
     * toast.
     */
    private AvchatGiftData mCurrentSelectGift;

    private ImageView mIvBgTop;

    private RecyclerView mRvTab;
    private GiftTopTabAdapter mTopTabAdapter;

    private RoundedImageView mRivLevelCache;
    private RelativeLayout mRlLevelProgress;
    private View mVProgress;
    private TextView mTvLevel;
    private TextView mTvUpdateLevelInfo;

    /**
     * Set at the end of showGiftListInfo. Pack tabs put their data into its user bag list, which
     * updateList edits by index.
     */
    private GiftListResp mGiftListResp;
    /**
     * 0 for ordinary gifts and 1 for pack gifts. showGiftListInfo resets it to 0 and tab clicks
     * set it.
     */
    private int sendType;

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_dialog_send_request_gift;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mRemoteIMId = bundle.getString(EXTRA_KEY_REMOTE_IM_ID);
            IsSendLiveGift = bundle.getBoolean(EXTRA_KEY_IS_LIVE_GIFT, false);
        }
        // Saved state is read after the arguments, so its values win when the fragment is
        // recreated.
        if (savedInstanceState != null) {
            mRemoteIMId = savedInstanceState.getString(EXTRA_KEY_REMOTE_IM_ID);
            IsSendLiveGift = savedInstanceState.getBoolean(EXTRA_KEY_IS_LIVE_GIFT, false);
        }

        // The views must exist before presenter init, because the presenter's callbacks write into
        // them.
        initView();
        mPresenter.init(IsSendLiveGift);

    }

    @Override
    protected SendRequestGiftContract.Presenter initPresenter() {
        return new SendRequestGiftPresenter(mActivity, this);
    }

    private void initView() {

        mLlSelectNumber = (LinearLayout) mRootView.findViewById(R.id.ll_select_number);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        mLlIndicator = (LinearLayout) mRootView.findViewById(R.id.ll_indicator);
        mTvBalance = (TextView) mRootView.findViewById(R.id.tv_balance);
        mTvGiftNumber = (TextView) mRootView.findViewById(R.id.tv_gift_number);
        mIvSubmit = (TextView) mRootView.findViewById(R.id.iv_submit);

        mLoading = mRootView.findViewById(R.id.loading);

        mRootView.findViewById(R.id.tv_recharge).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_select_number).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_submit).setOnClickListener(this);

        UserInfoManager.getInstance(mActivity).isGoddess2();

        mRvTab = (RecyclerView) mRootView.findViewById(R.id.rv_tab);

        mRlLevelProgress = (RelativeLayout) mRootView.findViewById(R.id.rl_level_progress);
        mRivLevelCache = (RoundedImageView) mRootView.findViewById(R.id.riv_level_cache);
        mVProgress = mRootView.findViewById(R.id.v_progress);
        mTvLevel = (TextView) mRootView.findViewById(R.id.tv_level);
        mTvUpdateLevelInfo = (TextView) mRootView.findViewById(R.id.tv_update_level_info);
    }

    @Override
    protected float getLayoutWidth() {
        // 1 gives the full width. getDimAmount returns 0, so nothing behind the dialog is dimmed.
        return 1;
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (R.id.tv_recharge == vId) {
            // The dialog is dismissed first, then a routed page opens with two integer extras.
            this.dismiss();

            RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
            routeBuilder.putExtra(StringHelper.decode(""), 6);
            routeBuilder.putExtra(StringHelper.decode(""), 0);
            routeBuilder.start(mActivity);
        } else if (R.id.ll_select_number == vId) {
            showSelectGiftNumberPop();
        } else if (R.id.iv_submit == vId) {//Send gift

            if (mCurrentSelectGift == null) {
                toastMessage(StringHelper.decode(""));
                return;
            }

            //Current select gift: gift id and number
            int giftId = mCurrentSelectGift.getGift_id();
            String giftNum = mTvGiftNumber.getText().toString();
            // If the selected gift's type equals a fixed marker and this is not a live send, a
            // toast is shown and nothing is sent.
            if (StringHelper.decode("").equals(mCurrentSelectGift.getGift_type()) && !IsSendLiveGift) {
                Toast.makeText(mActivity,
                        StringHelper.decode(""),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // sendType tells the presenter whether the gift comes from a pack tab (1) or an
            // ordinary tab (0).
            mPresenter.sendRequestGift(sendType, giftId, mRemoteIMId, giftNum, IsSendLiveGift);

        }
    }

    //Select gift number
    private void showSelectGiftNumberPop() {
        if (mCurrentSelectGift == null) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        List<AvchatGiftData.Quantities> quantities = mCurrentSelectGift.getQuantities();
        // If the gift has no quantity options, no popup opens and no toast is shown.
        if (quantities == null || quantities.isEmpty()) {
            return;
        }
        SelectGiftNumberPopWindow popWindow = new SelectGiftNumberPopWindow(mActivity, quantities);
        popWindow.setOnItemSelectListener(new SelectGiftNumberPopWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(String count) {
                mTvGiftNumber.setText(count);
            }
        });
        // The negative offsets move the popup 20dp left and 205dp up from the anchor's lower-left
        // corner, so it opens above the number row.
        int xOff = -DensityUtil.dpToPx(mActivity, 20);
        int yOff = -DensityUtil.dpToPx(mActivity, 205);
        popWindow.showAsDropDown(mLlSelectNumber, xOff, yOff);
    }

    private void initPageListener() {
        // The page count is taken once here, and the listener added below keeps this fixed value.
        final int count = mViewPagerAdapter.getCount();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(mLlIndicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Draws the indicator for the current adapter with the first dot selected.
        setIndicator(mLlIndicator, count, 0);
    }

    private void setIndicator(ViewGroup indicator, int pageTotal, int index) {

        // With zero or one page the indicator is emptied. Otherwise it is rebuilt in full with one
        // dot per page; for example, pageTotal 3 and index 1 give unselected, selected,
        // unselected.
        if (pageTotal <= 1) {
            indicator.removeAllViews();
        } else {
            indicator.removeAllViews();
            for (int i = 0; i < pageTotal; i++) {
                ImageView imageView = new ImageView(indicator.getContext());
                // Each dot gets its page index as its view id.
                imageView.setId(i);
                if (i == index) {
                    imageView.setBackgroundResource(R.drawable.nim_moon_page_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.nim_moon_page_unselected);
                }
                indicator.addView(imageView);
            }
        }
    }

    @Override
    public void setBtnSendImageRes(int resId) {
        mIvSubmit.setBackgroundResource(resId);
    }

    @Override
    public void hideInitLoadingView() {
        mLoading.setVisibility(View.GONE);
        mLoading.stopLoadingAnimation();
    }

    @Override
    public void showInitLoadingView() {
        mLoading.setVisibility(View.VISIBLE);
        mLoading.showLoading();
        mLoading.startLoadingAnimation();
    }

    @Override
    public void showInitFailedView(String reason) {
        // The retry action reloads the gift list with the same live flag.
        mLoading.showFail(reason, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getGiftList(IsSendLiveGift);
            }
        });
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void showTextPrice(String price) {
        if (mTvBalance != null) {
            mTvBalance.setText(price);
        }
    }

    @Override
    public void updateList(SendGiftResp data) {
        if (mTvBalance != null) {
            mTvBalance.setText(data.getBalance());
        }
        // Balance and level refresh after every send, whatever the sendType.
        showLevel(data.getUser_current_exp(), data.getUser_level_exp(), data.getUser_grade());

        // Only pack sends edit the local bag list. The sent gift is found by id, and the loop
        // stops at the first match.
        if (sendType == 1) {
            if (data.getGift_id() != 0) {
                for (int j = 0; j < mGiftListResp.getUser_bag_gift_lists().size(); j++) {
                    if (data.getGift_id() == mGiftListResp.getUser_bag_gift_lists().get(j).getGift_id()) {
                        if (data.getGift_num() == 0) {
                            // When the count reaches zero, the entry is removed and the bag is
                            // rebuilt on page 0 with the number text reset.
                            mGiftListResp.getUser_bag_gift_lists().remove(j);
                            showBagGiftList(0, 0, true);
                            if (mGiftListResp.getUser_bag_gift_lists().size() > 1) {
                                mCurrentSelectGift = mGiftListResp.getUser_bag_gift_lists().get(0);
                            }
                        } else {
                            mGiftListResp.getUser_bag_gift_lists().get(j).setGift_num(String.valueOf(data.getGift_num()));
                            // Eight gifts fit on a page, so index j maps to slot j % 8 on page j /
                            // 8. For example, j = 10 gives page 1, slot 2.
                            showBagGiftList(j % 8, j / 8, false);
                            mCurrentSelectGift = mGiftListResp.getUser_bag_gift_lists().get(j);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showGiftListInfo(GiftListResp data) {
        // A fresh list always starts on the ordinary-gift path.
        sendType = 0;
        mTvBalance.setText(data.getBalance_text());

        showLevel(data.getUser_current_exp(), data.getUser_level_exp(), data.getUser_grade());

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTab.setLayoutManager(manager);
        mTopTabAdapter = new GiftTopTabAdapter();
        mTopTabAdapter.setNewData(data.getGift_lists());
        mRvTab.setAdapter(mTopTabAdapter);
        mTopTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked tab is highlighted and the number text is reset before the gifts are
                // swapped.
                mTopTabAdapter.setCurrentPosition(position);
                mTopTabAdapter.notifyDataSetChanged();
                initGiftNumber();
                // Clicks that arrive before mGiftListResp is assigned at the end of this method
                // stop here.
                if (mGiftListResp == null) return;

                if (mGiftListResp.getGift_lists().get(position).getIs_pack() == 1) {
                    sendType = 1;
                    // The tab's data becomes the bag list that showBagGiftList and updateList work
                    // on.
                    mGiftListResp.setUser_bag_gift_lists(mGiftListResp.getGift_lists().get(position).getData());
                    showBagGiftList(0, 0, true);
                } else {
                    sendType = 0;
                    showNotBagGiftList(mGiftListResp.getGift_lists().get(position).getData());
                }

            }
        });

        mGiftListResp = data;
        // The first tab is always shown as ordinary gifts, and get(0) assumes the response has at
        // least one tab.
        showNotBagGiftList(mGiftListResp.getGift_lists().get(0).getData());
    }

    private void showNotBagGiftList(List<AvchatGiftData> lists) {
        // A null list is handled as an empty one.
        if (lists == null) lists = new ArrayList<>();
        mViewPagerAdapter = new GiftPagerAdapter(mActivity, lists, IsSendLiveGift);
        mViewPagerAdapter.setOnItemClickListener(new GiftPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AvchatGiftData data) {
                initGiftNumber();
                mCurrentSelectGift = data;
            }
        });
        mViewPager.setAdapter(mViewPagerAdapter);

        mViewPager.setSaveFromParentEnabled(false);

        // The offscreen limit keeps every page alive. For example, 20 gifts give 20 / 8 + 1 = 3;
        // eight or fewer give 1.
        if (lists.size() > 8) {
            mViewPager.setOffscreenPageLimit(((int) (lists.size() / 8)) + 1);
        } else {
            mViewPager.setOffscreenPageLimit(1);
        }

        initPageListener();

        // An empty list shows the empty state. Otherwise the loading view is hidden and the first
        // gift on page 0 is preselected.
        if (lists == null || lists.size() == 0) {
            showEmptyView();
        } else {
            hideInitLoadingView();
            mCurrentSelectGift = lists.get(0);
            mViewPagerAdapter.setSelectedPosition(0, 0);
        }

        // The number text is reset last, after the new selection is made.
        initGiftNumber();
    }

    @Override
    public void showLevel(int userCurrentExp, int userLevelExp, int userGrade) {
        // Posted so that the container's width is read after layout. For example, current 30,
        // level 120 and width 400 give a 0.25 ratio and a 100px bar.
        mRlLevelProgress.post(new Runnable() {
            @Override
            public void run() {
                int width = mRlLevelProgress.getWidth();
                // A level exp of zero or less leaves the bar unchanged, which also avoids dividing
                // by zero.
                if (userLevelExp > 0) {
                    float proportion = (float) userCurrentExp / (float) userLevelExp;
                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams) mVProgress.getLayoutParams();
                    params.width = (int) (width * proportion);
                    mVProgress.setLayoutParams(params);

                    RelativeLayout.LayoutParams cachePrams =
                            (RelativeLayout.LayoutParams) mRivLevelCache.getLayoutParams();
                    // The second bar is 20dp wider than the progress bar but is capped at the
                    // container width.
                    int cacheWidth = params.width + DeviceUtils.dpToPx(mActivity, 20);
                    cachePrams.width = (cacheWidth < width) ? cacheWidth : width;
                    mRivLevelCache.setLayoutParams(cachePrams);
                }
            }
        });
        mTvLevel.setText("" + userGrade);
        // Shows the exp still needed to reach the next level.
        mTvUpdateLevelInfo.setText("" + (userLevelExp - userCurrentExp));
    }

    /**
     * Rebuilds the pager from the bag list. postion is the slot inside a page and currentItem is
     * the page index, passed to setSelectedPosition as (page, slot).
     */
    public void showBagGiftList(int postion, int currentItem, boolean init) {
        List<AvchatGiftData> userBagGiftLists = mGiftListResp.getUser_bag_gift_lists();
        if (userBagGiftLists == null) userBagGiftLists = new ArrayList<>();
        mViewPagerAdapter = new GiftPagerAdapter(mActivity, userBagGiftLists, IsSendLiveGift);
        mViewPagerAdapter.setOnItemClickListener(new GiftPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AvchatGiftData data) {
                // Picking a bag gift resets the number text.
                mTvGiftNumber.setText(StringHelper.decode(""));
                mCurrentSelectGift = data;
            }
        });
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setSaveFromParentEnabled(false);

        if (userBagGiftLists.size() > 8) {
            mViewPager.setOffscreenPageLimit(((int) (userBagGiftLists.size() / 8)) + 1);
        } else {
            mViewPager.setOffscreenPageLimit(1);
        }
        // The pager is moved to the requested page before the page listener is attached.
        mViewPager.setCurrentItem(currentItem);
        initPageListener();

        if (userBagGiftLists == null || userBagGiftLists.size() == 0) {
            showEmptyView();
        } else {
            hideInitLoadingView();
        }

        // Only the reset path clears the number text. An in-place count update keeps the chosen
        // number.
        if (init) {
            mTvGiftNumber.setText(StringHelper.decode(""));
        }

        // An empty bag clears the selection, so submit then shows its no-gift toast.
        if (userBagGiftLists == null || userBagGiftLists.size() < 1) {
            mCurrentSelectGift = null;
        } else {
            mCurrentSelectGift = userBagGiftLists.get(postion);
            mViewPagerAdapter.setSelectedPosition(currentItem, postion);
        }
    }

    @Override
    public void showEmptyView() {
        // Shows the bag-empty image with a 14-unit text size and an 8dp top margin.
        mLoading.showEmpty(R.mipmap.uikit_ic_gift_bag_empty, StringHelper.decode(""));
        mLoading.setEmptyTextMargins(0, DeviceUtils.dpToPx(mActivity, 8), 0, 0);
        mLoading.setEmptyTextStyle(Color.parseColor(StringHelper.decode("")), 14);
    }

    private void initGiftNumber() {
        mTvGiftNumber.setText(StringHelper.decode(""));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both values so that initEventAndData can restore them after recreation.
        outState.putString(EXTRA_KEY_REMOTE_IM_ID, mRemoteIMId);
        outState.putBoolean(EXTRA_KEY_IS_LIVE_GIFT, IsSendLiveGift);
    }

    public void setCloseClickListener(OnCloseClickListener listener) {
        this.mOnCloseClickListener = listener;
    }

    @Override
    public void onDestroy() {
        // The listener is notified before super.onDestroy runs.
        if (mOnCloseClickListener != null) {
            mOnCloseClickListener.onCloseClick();
        }
        super.onDestroy();
    }

    /**
     * Builds a dialog with both the remote id and the live flag, so both keys are present in the
     * arguments.
     */
    public static SendRequestGiftDialog getInstance(String remoteImId, boolean IsSendLiveGift) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_REMOTE_IM_ID, remoteImId);
        bundle.putBoolean(EXTRA_KEY_IS_LIVE_GIFT, IsSendLiveGift);
        SendRequestGiftDialog dialog = new SendRequestGiftDialog();
        dialog.setArguments(bundle);
        return dialog;

    }
}
