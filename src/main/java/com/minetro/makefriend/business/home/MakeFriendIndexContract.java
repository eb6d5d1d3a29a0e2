package com.minetro.makefriend.business.home;

import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.pelvora.usermanager.model.AppTabItemBean;

import java.util.List;

/**
 * 首页Tab 牵手交友的 入口
 *
 */

public interface MakeFriendIndexContract {
    interface View extends YRBaseContract.BaseView {
        /**
         * 显示新用户列表
         *
         * @param list         list
         * @param currentIndex 当前选中的 index
         */
        void showList(List<YRBaseFragment> list, int currentIndex);

        /**
         * 显示 米粒挂件
         */
        void showBtnMiZuTip(int resId);

        /**
         * 隐藏 米粒挂件
         */
        void hideBtnMiZuTip();
    }


    interface Presenter extends YRBaseContract.BasePresenter {

        void init(AppTabItemBean topTabInfo);

        void miZuDayGift();

        //tab 隐藏变化
        public void onHiddenChanged(boolean hidden);
    }
}
