/*
 * Defines the view and presenter contract for the interaction-message list screen: the presenter
 * loads pages of messages, marks them read, opens the linked post and clears the list, and the
 * view shows the matching loading, empty, failure, list and load-more states.
 */
package com.dallazo.messagecenter.business.interaction.view;

import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.resp.GetInteractionMessageItemResp;

import java.util.ArrayList;

public interface InteractionMesagesContract {
    interface View extends YRBaseContract.BaseView {


        //显示空视图
        void showDataEmpty();

        //显示初次加载失败页
        void showInitFailedView(String str);
        // 显示初次加载页面
        void showInitLoadingView();

        //隐藏初次加载页面
        void hideInitLoadingView();

        //添加更多
        void showByAddMoreList(ArrayList<GetInteractionMessageItemResp.InteractionMessageItem> resp);
        //显示最新数据
        void showList(ArrayList<GetInteractionMessageItemResp.InteractionMessageItem> resp);

        // 完成刷新
        void finishRefresh();
        //  上拉加载完成
        void showLoadMoreComplete();

        //  上拉没有更多
        void showLoadMoreEnd();

        //上拉加载失败
        void showLoadMoreFailed();
        //更新消息阅读状态
        void updateReadStatusByPostion(int postion);

    }

    interface Presenter extends YRBaseContract.BasePresenter {
        /**
         * Starts the first load from page one; the view shows its full-screen loading, empty or
         * failure state for this load.
         */
        public void init();

        //刷新数据
        public void refreshData();

        /**
         * Requests the next page; the result is appended to the list or ends load-more.
         */
        public void getMoreData();

        //根据详情id 改变消息读取状态
        public void readInteractionById(int id,int postion);

        //跳转到动态
        void toDynamic(int id);
        //跳转到视频
        void toVoide(int id);
        //清空互动列表
        void clenInteractionList();
    }
}
