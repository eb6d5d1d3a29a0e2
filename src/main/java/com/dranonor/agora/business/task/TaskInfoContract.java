/*
 * Defines the MVP pair for the task list: the presenter loads or claims tasks by type, and the
 * view shows loading, the returned list, and the next live task whose timer should start.
 */
package com.dranonor.agora.business.task;

import com.dranonor.agora.bean.TaskInfoRespBean;
import com.mivatia.base.mvp.YRBaseContract;

/**
 * <br>类描述: 任务记录
 */
public interface TaskInfoContract {
    interface  View extends YRBaseContract.BaseView{

        //显示loading
        void showInitLoading();

        //隐藏loading
        void hideInitLoading();

        //显示任务列表
        void showTaskList(TaskInfoRespBean taskInfoRespBean);

        //检查是否启动新的定时器
        void checkStartNextTimeTask(TaskInfoRespBean.TaskEntity startTask);

    }

    interface Presenter extends YRBaseContract.BasePresenter{
        //获取任务列表
        void loadData(int type) ;

        //领取任务
        void receivedTask(int type,int taskId,boolean is_lose_refresh);
    }
}
