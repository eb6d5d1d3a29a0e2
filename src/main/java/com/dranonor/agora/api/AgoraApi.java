/*
 * Static entry points for task rewards and prop exchange. Each method forwards its arguments
 * unchanged to a LiveRequests call and returns that call's Observable of BaseNewRespBean, so
 * callers subscribe without using the request layer. getRewardInfo maps to the mifen exchange-list
 * request.
 */
package com.dranonor.agora.api;

import com.dranonor.agora.bean.PropExchangeBean;
import com.dranonor.agora.bean.RewardInfo;
import com.pelvora.usermanager.model.BaseNewRespBean;

import io.reactivex.Observable;

/**
 * 任务/米粉兑换的请求入口: 转到 LiveRequests 里对应的请求
 */
public class AgoraApi {

    // 领取任务奖励 POST /v1/task/reward (task_id, task_type)
    public static Observable<BaseNewRespBean<Void>> receiveTaskReward(int taskId, int taskType) {
        return LiveRequests.receiveTaskReward(taskId, taskType);
    }

    // 兑换道具 POST /v1/prop-exchange/exchange
    public static Observable<BaseNewRespBean<PropExchangeBean>> exchangeProp(int exchangeId) {
        return LiveRequests.exchangeProp(exchangeId);
    }

    // 米粉可兑换列表 GET /v1/prop-exchange/mifen-list
    public static Observable<BaseNewRespBean<RewardInfo>> getRewardInfo() {
        return LiveRequests.getPropExchangeMifenList();
    }
}
