package com.dranonor.agora.business.live.liveroom;

import com.dranonor.agora.bean.PKMessageBean;
import com.dranonor.agora.bean.RoomPKBean;
import com.mivatia.base.mvp.YRBaseContract;

public interface LiveRoomPresenter extends YRBaseContract.BasePresenter {

    void updatePkScore(int myScore, int peerScore);

    void showGiftBox();

    /**
     * 关闭直播房间
     */
    void closeLiveRoom();

    /**
     * 拉取最新直播间信息
     */
    void refreshLiveRoom();

    /**
     * 直播中断
     */
    void onLiveStop();

    /**
     * 打开webview的h5页面
     *
     * @param url
     * @param title
     */
    void showH5Page(String url, String title, String roomType);

    /**
     * 发送pk邀请
     *
     * @param roomId
     */
    void showPkInvite(int roomId, int pkId, String title, int combinationPrice, String target_uid);

    /**
     * 发送pk message消息
     *
     * @param messageBean
     */
    void showPkMessage(PKMessageBean messageBean);

    /**
     * 发起pk
     *
     * @param pkBean
     */
    void showPkStart(RoomPKBean pkBean);

    /**
     * 发起公告,等级提升等
     *
     * @param name
     * @param type
     * @param content
     */
    void showNotice(String name, int type, String content);

    /**
     * 主播点击发起pk按钮
     *  @param roomId
     * @param isAnechor
     * @param pk_id
     */
    void showPkDialog(String roomId, int pk_id, boolean isAnechor);

    /**
     * 展示贡献排行榜
     */
    void showRankList();


    /**
     * 展示幸运大抽奖提示
     * @param pk_id
     */
    void showLotteryTip(int pk_id);

    void onStart();

    /**
     * 进入直播间
     */
    void initRoom(String roomId, String recordId, String pushUrl);

    /**
     * pk结果后刷新直播间
     */
    void refreshPkResult();
}
