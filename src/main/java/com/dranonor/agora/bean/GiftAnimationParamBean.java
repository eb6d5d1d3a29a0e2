/*
 * Holds the settings for playing one gift animation: banner text, recipient name, gift count and
 * name, image and SVGA resource paths, how long the animation stays, message type, prize and
 * source-room data, scene and whether it came from the current room, plus sender details for a
 * lucky-gift activity. It extends BaseGiftBean and overrides that class's user id, gift id, send
 * size and stay-time accessors, mapping them onto its own userId, giftId, giftSendSize and
 * giftStayTime fields. Instances come either from the empty constructor followed by setters, or
 * from the long constructor, which sets only the animation fields.
 */
package com.dranonor.agora.bean;

public class GiftAnimationParamBean extends BaseGiftBean {
    private String topContent;          //顶部弹出字符

    private String toname;            //对接人姓名
    private int number;            //礼物个数
    private String tip;               //礼物名称

    private String imgUrl;            //礼物动画
    private String sVagUrl;           // SVGA动画资源路径
    private long giftStayTime;     //礼物动画停留时间
    private int msgType;      //礼物消息类型
    private String lucky_get;//大奖（用户，数量）
    private String fromImages;  //从房间多少广播过来

    /**
     * Copied from the constructor's big_prize argument or setBig_prize; 0 when neither sets it.
     */
    private int big_prize;

    private int scene;//消息场景 0 在房间内 1 在房间外

    private boolean currentRoomFlag;//该动画是否来至于当前房间

    //活动-幸运礼物
    private String avatar;            //弹幕发送者头像
    private String nickname;          //弹幕发送者名称
    private String anchor_id;         //主播ID
    private String uid;

    private int enter_type;

    /**
     * Separate from nickname above; the two sender-name fields are never copied into each other.
     */
    private String user_nickname;
    private String  record_id;
    private String images_bg;
    /**
     * A String id, separate from the int userId and the String uid, so setting one never updates
     * the others.
     */
    private String user_Id;
    private String giftName;

    private String text2;

    /**
     * Backs getTheUserId and setTheUserId; calls made through a BaseGiftBean reference reach this
     * field because those methods are overridden here.
     */
    private int userId;
    private int giftId;
    private int giftImg;
    /**
     * Starts at 1, so a bean whose setTheSendGiftSize is never called reports one gift sent rather
     * than zero; neither constructor changes it.
     */
    private int giftSendSize=1;
    private String userName;
    private int user_guardian;

    @Override
    public int getTheUserId() {
        return userId;
    }

    @Override
    public void setTheUserId(int theUserId) {
        this.userId = theUserId;
    }

    @Override
    public int getTheGiftId() {
        return giftId;
    }

    @Override
    public void setTheGiftId(int theGiftId) {
        this.giftId = theGiftId;
    }

    @Override
    public int getTheSendGiftSize() {
        return giftSendSize;
    }

    @Override
    public void setTheSendGiftSize(int theSendGiftSize) {
        this.giftSendSize = theSendGiftSize;
    }

    /**
     * Declared among the methods but an ordinary field; 0 until setUserGrade is called.
     */
    private int userGrade;
    private String userAvatar;

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUser_guardian() {
        return user_guardian;
    }

    public void setUser_guardian(int user_guardian) {
        this.user_guardian = user_guardian;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns giftStayTime, which the long constructor fills from its gift_duration argument.
     */
    @Override
    public long getTheGiftStay() {
        return giftStayTime;
    }

    @Override
    public void setTheGiftStay(long giftStayTime) {
        this.giftStayTime = giftStayTime;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Accessor names follow the field name sVagUrl, giving getsVagUrl and setsVagUrl.
     */
    public String getsVagUrl() {
        return sVagUrl;
    }

    public void setsVagUrl(String sVagUrl) {
        this.sVagUrl = sVagUrl;
    }

    /**
     * false unless set by the long constructor or setCurrentRoomFlag.
     */
    public boolean isCurrentRoomFlag() {
        return currentRoomFlag;
    }

    public void setCurrentRoomFlag(boolean currentRoomFlag) {
        this.currentRoomFlag = currentRoomFlag;
    }

    /**
     * Leaves every field at its default (null, 0 or false) except giftSendSize, which is 1;
     * callers fill the rest through setters.
     */
    public GiftAnimationParamBean() {

    }

    public String getLucky_get() {
        return lucky_get;
    }

    public void setLucky_get(String lucky_get) {
        this.lucky_get = lucky_get;
    }

    /**
     * Fills only the animation fields; the sender, user and gift id fields keep their defaults.
     * Some arguments are stored under other names: for example, from_image "r1" goes to
     * fromImages, and gift_duration 3000 goes to giftStayTime, which getTheGiftStay then returns
     * as 3000. msgType comes before gift_duration in the argument list.
     */
    public GiftAnimationParamBean(String topContent, String toname, int number, String tip, String imgUrl, String sVagUrl, String lucky_get,String from_image,int msgType,long gift_duration,int big_prize,int scene,boolean currentRoomFlag) {
        this.topContent = topContent;
        this.toname = toname;
        this.number = number;
        this.tip = tip;
        this.imgUrl = imgUrl;
        this.sVagUrl = sVagUrl;
        this.lucky_get = lucky_get;
        this.fromImages =from_image;
        this.giftStayTime= gift_duration;
        this.msgType = msgType;
        this.big_prize = big_prize;
        this.scene = scene;
        this.currentRoomFlag = currentRoomFlag;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTopContent() {
        return topContent;
    }

    public void setTopContent(String topContent) {
        this.topContent = topContent;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getFromImages() {
        return fromImages;
    }

    public void setFromImages(String fromImages) {
        this.fromImages = fromImages;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getMsgType() {
        return msgType;
    }
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }


    public int getEnter_type() {
        return enter_type;
    }

    public void setEnter_type(int enter_type) {
        this.enter_type = enter_type;
    }

    public int getBig_prize() {
        return big_prize;
    }

    public void setBig_prize(int big_prize) {
        this.big_prize = big_prize;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }

    public String getImages_bg() {
        return images_bg;
    }

    public void setImages_bg(String images_bg) {
        this.images_bg = images_bg;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
