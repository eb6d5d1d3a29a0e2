/*
 * Declares the MVP contract for gift sending. The view side offers loading, failure, empty, gift
 * list, toast, price, level and list-update callbacks. The presenter side offers initialisation,
 * sending a gift and fetching the gift list.
 */
package com.dallazo.messagecenter.common.gift.send;

import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.resp.GiftListResp;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;

/**
 * 类描述：MVP
 */

public interface SendRequestGiftContract {
    /**
     * v层
     */
    interface View extends YRBaseContract.BaseView {

        /**
         * 设置图片
         *
         * @param resId
         */
        void setBtnSendImageRes(int resId);

        /**
         * 展示加载时的初始化View
         */
        void showInitLoadingView();

        /**
         * 隐藏加载时的初始化View
         */
        void hideInitLoadingView();

        /**
         * 展示加载失败时的初始化View
         */
        void showInitFailedView(String message);

        void showEmptyView();

        void showGiftListInfo(GiftListResp httpSubResp);

        void showToastMessage(String message);

        void showTextPrice(String textPrice);

        void showLevel(int unionStatus, int curLev, int curLevScore);

        void updateList(SendGiftResp httpSubResp);
    }

    /**
     * P层
     */
    interface Presenter extends YRBaseContract.BasePresenter {

        void init(boolean fromLive);

        /**
         * Takes the gift id and count as ints, the user and room identifiers as strings, and the
         * same fromLive flag that init receives.
         */
        void sendRequestGift(int gift_id, int giftCount, String userID, String roomID, boolean fromLive);

        void getGiftList(boolean showGIftList);
    }

}
