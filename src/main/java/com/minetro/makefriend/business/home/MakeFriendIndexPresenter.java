/*
 * Builds the sub-tab page list from the tab configuration and controls the tip widget. init maps
 * each tab_list type to a built-in page and appends one page per appended-tab entry. It then picks
 * the start index by matching page titles against the selected type and hands both to the view's
 * showList. Next it shows a claim or an open tip depending on user flags. The tip is hidden by a
 * handler message 8 seconds after construction, by the daily-gift request result, or by the first
 * hidden-state change after the open tip was shown.
 */
package com.minetro.makefriend.business.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.R;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.business.home.child.append.AppendFragment;
import com.minetro.makefriend.business.home.child.focus.FocusFragment;
import com.minetro.makefriend.business.home.child.newuser.NewUserFragment;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendFragment;
import com.minetro.makefriend.dict.SubTabTypeEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppTabAppendBean;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.pelvirix.StringHelper;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 首页Tab 牵手交友的 入口
 */

public class MakeFriendIndexPresenter extends YRBasePresenter<MakeFriendIndexContract.View> implements MakeFriendIndexContract.Presenter {
    // 8秒后自动隐藏米粒tip
    private final int TIME_DELAY_HIDE_MIZU_TIP = 8000;
    /**
     * handleMessage does not check msg.what, so any message on this handler hides the tip.
     */
    private final int CODE_HIDE_MIZU_TIP = 100;
    /**
     * Set only when the open tip is shown to a non-VIP user; onHiddenChanged consumes it once.
     */
    private Boolean mIsNeedHideMiZuTip = false;

    /**
     * Gets the presenter back through mWeakReferenceObject and does nothing if that yields null.
     */
    private WeakHandler mHandler = new WeakHandler<MakeFriendIndexPresenter>(this) {
        @Override
        public void handleMessage(Message msg) {
            MakeFriendIndexPresenter presenter = this.mWeakReferenceObject.get();
            if (presenter != null) {
                presenter.getView().hideBtnMiZuTip();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    MakeFriendIndexPresenter(Context context, MakeFriendIndexContract.View view) {
        super(context, view);

        // The 8000 ms count starts at presenter creation, not when the tip appears. Whichever tip
        // is showing at that moment is hidden.
        mHandler.sendEmptyMessageDelayed(CODE_HIDE_MIZU_TIP, TIME_DELAY_HIDE_MIZU_TIP);
    }

    @Override
    public void init(AppTabItemBean topTabInfo) {

        List<YRBaseFragment> listFragment = new ArrayList<>();

        // Without tab info, RECOMMEND is the wanted type. With tab info, getSelect replaces it.
        String tabName = SubTabTypeEnum.RECOMMEND.getType();
        if (topTabInfo != null) {
            tabName = topTabInfo.getSelect();
            List<AppTabItemBean> list = topTabInfo.getTab_list();
            if (list != null && !list.isEmpty()) {
                for (AppTabItemBean bean : list) {
                    // Unknown types give null and are skipped, like unmatched enum cases, so they
                    // add no page.
                    SubTabTypeEnum subTabTypeEnum = SubTabTypeEnum.getInstanceByType(bean.getType());
                    if (subTabTypeEnum != null) {
                        switch (subTabTypeEnum) {
                            case RECOMMEND:
                                listFragment.add(new RecommendFragment());
                                break;
                            case NEW:
                                listFragment.add(new NewUserFragment());
                                break;
                            case FOCUS:
                                listFragment.add(new FocusFragment());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            ArrayList<AppTabAppendBean> tab_list_append = topTabInfo.getTab_list_append();
            if (tab_list_append != null) {
                for (AppTabAppendBean bean : tab_list_append) {
                    int showType = bean.getShow_style();
                    String id = bean.getId();
                    String title = bean.getTitle();
                    // Appended pages take their title from the bean; built-in pages keep the title
                    // they define themselves.
                    YRBaseFragment fragment = AppendFragment.getFragment(showType, id);
                    fragment.setTitle(title);
                    listFragment.add(fragment);
                }
            }
        }

        // The last matching title wins. Example: titles map to [RECOMMEND, NEW] and the selected
        // type is NEW, so the index is 1. With no match the index stays 0.
        int selectIndex = 0;
        for (int i = 0; i < listFragment.size(); i++) {
            YRBaseFragment fragment = listFragment.get(i);
            String title = fragment.getTitle().toString();
            SubTabTypeEnum subTabTypeEnum = SubTabTypeEnum.getInstanceByName(title);
            if (subTabTypeEnum != null && subTabTypeEnum.getType().equals(tabName)) {
                selectIndex = i;
            }
        }

        mView.showList(listFragment, selectIndex);

        // For goddess users neither show nor hide is called here.
        if (!UserInfoManager.getInstance(mContext).getUserInfo().isGoddess()) {
            if (UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
                if (!UserInfoManager.getInstance(mContext).getUserInfo().isRice_day_gift()) {
                    // 显示领取图片
                    mView.showBtnMiZuTip(R.drawable.makefriend_icon_mizutip_get);
                } else {
                    mView.hideBtnMiZuTip();
                }
            } else {
                // Lets the next hidden-state change hide the open tip.
                mIsNeedHideMiZuTip = true;

                mView.showBtnMiZuTip(R.drawable.makefriend_icon_mizutip_open);
            }
        }
    }

    /**
     * 米粒天天领
     */
    @Override
    public void miZuDayGift() {
        Observable observable = MakeFriendApi.RiceDayGift().map(RxUtil.handleResponseEx());
        CommObservableSubscriber subscriber = new CommObservableSubscriber<Void>(mView) {
            @Override
            public void handleException(Throwable e, String code, String message) {
                // Errors with a non-empty code hide the tip. Errors without a code leave it
                // visible and clickable.
                if (!TextUtils.isEmpty(code)) {
                    mView.hideBtnMiZuTip();
                }
            }

            @Override
            public void handleResult(Void result) {
                mView.hideBtnMiZuTip();
                mView.toastMessage(StringHelper.decode(""));
            }
        };
        observable.subscribe(subscriber);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This is a one-shot: either a hide or a show clears the flag and hides the tip, and later
        // changes do nothing.
        if (mIsNeedHideMiZuTip == true) {
            mIsNeedHideMiZuTip = false;
            mView.hideBtnMiZuTip();
        }
    }


}
