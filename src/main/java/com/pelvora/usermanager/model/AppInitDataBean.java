/*
 * Serializable settings object that gathers many independent switches and sub-configurations: int
 * flags such as turntableStatus, open_recharge, openTask and openSign, a list of filter strings,
 * web, fans club, lottery, pet and rank window configs, a contact string, a chat room id, a
 * recommended anchor list and an AppImageInfoBean. The snake_case fields sit at the top and the
 * camelCase open flags and pick sit among the methods, but all are ordinary instance fields. Each
 * field has one getter and one setter that do no checks or copying.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;
import java.util.List;

public class AppInitDataBean implements Serializable {


    /**
     * Int switches like this one read 0 when never set, so a reader cannot tell a missing value
     * from an explicit 0.
     */
    private int turntableStatus;
    private int open_recharge;
    private int autoCall;
    /**
     * The getter and setter pass this same list object through, so changes a caller makes to it
     * also show up here.
     */
    private List<String> filter;
    private int tip;
    private H5WebConfig h5web;
    private String sweet_url;
    private int open_level;
    private int open_live_recharge;
    /**
     * Like the other config objects, this is null until set, and the getter returns it without
     * creating a default.
     */
    private FansClubConfig fansclub_config; 
    /**
     * The three rank windows share one type but are separate fields; each may be null on its own,
     * and none falls back to another.
     */
    private RankWindowConfigBean open_rank_hour;
    private RankWindowConfigBean open_rank_anchor;
    private RankWindowConfigBean open_rank_wstar;
    private int open_anchor_task;
    /**
     * Kept as text, so any characters, including leading zeros, pass through unchanged.
     */
    private String contactInfoQQ;//qq号码
    /**
     * An int whose unit is not stated here; the setter takes any value, negatives included.
     */
    private int delayStartLiveInvitedTime;
    /**
     * When set, serializing this object also serializes the nested AppImageInfoBean tree with it.
     */
    private AppImageInfoBean appImageInfoBean;

    private LotteryDrawConfig lottery_draw_config;
    private PetConfig petConfig;

    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean showMinePrivateVip;

    private String yunXinChatRoomId;
    /**
     * Shared the same way as filter: the list object is stored and returned, not copied.
     */
    private List<RecommendAnchorBean> recommendAnchorDataList;

    public AppImageInfoBean getAppImageInfoBean() {
        return appImageInfoBean;
    }
    public String getContactInfoQQ() {
        return contactInfoQQ;
    }

    public int getOpen_anchor_task() {
        return open_anchor_task;
    }

    public LotteryDrawConfig getLottery_draw_config() {
        return lottery_draw_config;
    }

    public int getOpen_live_recharge() {
        return open_live_recharge;
    }

    public RankWindowConfigBean getOpen_rank_hour() {
        return open_rank_hour;
    }

    public RankWindowConfigBean getOpen_rank_anchor() {
        return open_rank_anchor;
    }

    public RankWindowConfigBean getOpen_rank_wstar() {
        return open_rank_wstar;
    }

    public FansClubConfig getFansclub_config() {
        return fansclub_config;
    }

    public int getOpen_level() {
        return open_level;
    }

    public List<String> getFilter() {
        return filter;
    }

    public void setFilter(List<String> filter) {
        this.filter = filter;
    }

    public String getSweet_url() {
        return sweet_url;
    }

    public int getTurntableStatus() {
        return turntableStatus;
    }

    /**
     * openTask is declared further down among the methods; Java lets a method use a field declared
     * later in the class.
     */
    public int getOpenTask() {
        return openTask;
    }

    public void setTurntableStatus(int turntableStatus) {
        this.turntableStatus = turntableStatus;
    }

    public void setOpenTask(int openTask) {
        this.openTask = openTask;
    }

    /**
     * These open flags sit among the methods instead of with the other fields but are ordinary
     * instance fields; openContinuous, openLuckUserRecharge and pick further down are the same.
     */
    private int openTask;
    private int openBox;
    private int openFriendsTask;
    private int openLiveTask;
    private int openSign;

    public void setOpenSign(int openSign) {
        this.openSign = openSign;
    }

    public int getOpenContinuous() {
        return openContinuous;
    }

    private int openContinuous;

    public void setOpenContinuous(int openContinuous) {
        this.openContinuous = openContinuous;
    }
    public int getOpen_recharge() {
        return open_recharge;
    }

    public int getOpenSign() {
        return openSign;
    }

    public int getOpenBox() {
        return openBox;
    }

    public void setOpenBox(int openBox) {
        this.openBox = openBox;
    }


    public int getOpenFriendsTask() {
        return openFriendsTask;
    }

    public void setOpenFriendsTask(int openFriendsTask) {
        this.openFriendsTask = openFriendsTask;
    }


    public int getOpenLiveTask() {
        return openLiveTask;
    }

    public void setOpenLiveTask(int openLiveTask) {
        this.openLiveTask = openLiveTask;
    }

    public PetConfig getPetConfig() {
        return petConfig;
    }

    public int getOpenLuckUserRecharge() {
        return openLuckUserRecharge;
    }

    public void setOpenLuckUserRecharge(int openLuckUserRecharge) {
        this.openLuckUserRecharge = openLuckUserRecharge;
    }

    private int openLuckUserRecharge;

    public int getTip() {
        return tip;
    }


    public void setSweet_url(String sweet_url) {
        this.sweet_url = sweet_url;
    }

    public void setOpen_rank_hour(RankWindowConfigBean open_rank_hour) {
        this.open_rank_hour = open_rank_hour;
    }

    public void setOpen_rank_anchor(RankWindowConfigBean open_rank_anchor) {
        this.open_rank_anchor = open_rank_anchor;
    }

    public void setOpen_rank_wstar(RankWindowConfigBean open_rank_wstar) {
        this.open_rank_wstar = open_rank_wstar;
    }

    public void setOpen_anchor_task(int open_anchor_task) {
        this.open_anchor_task = open_anchor_task;
    }

    public void setOpen_recharge(int open_recharge) {
        this.open_recharge = open_recharge;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setOpen_level(int open_level) {
        this.open_level = open_level;
    }

    public void setOpen_live_recharge(int open_live_recharge) {
        this.open_live_recharge = open_live_recharge;
    }

    public void setFansclub_config(FansClubConfig fansclub_config) {
        this.fansclub_config = fansclub_config;
    }

    public void setContactInfoQQ(String contactInfoQQ) {
        this.contactInfoQQ = contactInfoQQ;
    }

    public void setLottery_draw_config(LotteryDrawConfig lottery_draw_config) {
        this.lottery_draw_config = lottery_draw_config;
    }

    public int getAutoCall() {
        return autoCall;
    }

    public void setAutoCall(int autoCall) {
        this.autoCall = autoCall;
    }

    public int getDelayStartLiveInvitedTime() {
        return delayStartLiveInvitedTime;
    }

    public void setDelayStartLiveInvitedTime(int delayStartLiveInvitedTime) {
        this.delayStartLiveInvitedTime = delayStartLiveInvitedTime;
    }



    public H5WebConfig getH5web() {
        return h5web;
    }

    /**
     * The parameter name differs from the field name, but the setter simply replaces h5web, null
     * included.
     */
    public void setH5web(H5WebConfig h5webBean) {
        this.h5web = h5webBean;
    }

    public void setYunXinChatRoomId(String yunXinChatRoomId) {
        this.yunXinChatRoomId = yunXinChatRoomId;
    }

    public void setRecommendAnchorDataList(List<RecommendAnchorBean> recommendAnchorDataList) {
        this.recommendAnchorDataList = recommendAnchorDataList;
    }

    public void setPetConfig(PetConfig petConfig) {
        this.petConfig = petConfig;
    }

    public List<RecommendAnchorBean> getRecommendAnchorDataList() {
        return recommendAnchorDataList;
    }

    public int getPick() {
        return pick;
    }

    public void setPick(int pick) {
        this.pick = pick;
    }

    private int pick;

    public boolean isShowMinePrivateVip() {
        return showMinePrivateVip;
    }

    public void setShowMinePrivateVip(boolean showMinePrivateVip) {
        this.showMinePrivateVip = showMinePrivateVip;
    }

    public String getYunXinChatRoomId() {
        return yunXinChatRoomId;
    }

    /**
     * Replaces the nested tree by reference with no copy, so later edits to the passed object show
     * here.
     */
    public void setAppImageInfoBean(AppImageInfoBean appImageInfoBean) {
        this.appImageInfoBean = appImageInfoBean;
    }

}
