package com.dallazo.messagecenter.business.message;

import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.IMChatMsgBean;
import com.dallazo.messagecenter.bean.MsgCenterHeaderBean;

import java.util.List;

/**
 * 消息中心（会话列表）契约
 */
public interface MsgCenterContract {

    interface View extends YRBaseContract.BaseView {

        void showInitLoading();

        void hideInitLoading();

        void showMsgList(List<IMChatMsgBean> chatMsgBeans);

        /**
         * 隐藏首充悬浮入口
         */
        void hintWindow();

        void refreshHeaderModule(MsgCenterHeaderBean headerBean);

        /**
         * 是否显示“打开通知”提示条
         */
        void setVisibleOpenFloatWindowTip(boolean visible);

        void showHeaderModule(List<MsgCenterHeaderBean> moduleBeans);
    }

    interface Presenter extends YRBaseContract.BasePresenter {

        /**
         * Must run before refreshData, which does nothing until init has set its flag.
         */
        void init();

        void refreshData();

        /**
         * Position is into the list last passed to showMsgList. Out-of-range values are ignored.
         */
        void deleteItemByPosition(int position);
    }
}
