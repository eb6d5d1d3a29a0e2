/*
 * Represents one chat message with its sender, receiver, content, gift, PK, link and styling data.
 * Equality and hashing depend only on type, grpSendName and content. Two messages with the same
 * type, sender name and text therefore count as the same even when every other field differs,
 * which matters in any hash-based collection. getSenderName and setSenderName are a second,
 * null-defaulting view of grpSendName.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.ATUserInfoBean;
import com.pelvora.usermanager.model.ChatFrameBean;
import com.pelvora.usermanager.model.ChatTagBean;

public class YRChatEntity {
    private String accountId;
    private ATUserInfoBean at_userInfo_bean;
    private ChatFrameBean chat_frame;
    private ChatTagBean chat_tag;
    private String content;
    private String gift_icon;
    private String gift_name;
    /**
     * Backs both getGrpSendName/setGrpSendName and getSenderName/setSenderName, and is one of the
     * three fields used by equals and hashCode.
     */
    private String grpSendName;
    private String h5_url;
    private int jump_type;
    private NormalActivityBean normalActivityBean;
    private String pkUserId;
    private String pkUserName;
    private String receiveId;
    private String receiveName;
    private String record_id;
    private String scale;
    private int scene;
    /**
     * One of the three identity fields. Changing type after an entity is placed in a HashSet or
     * used as a HashMap key leaves it filed under its old hash.
     */
    private int type;
    private String user_grade;
    private String user_roles;
    private String useri_id;

    /**
     * Compares only type, grpSendName and content, all null-safe; accountId, the receiver fields,
     * the gift fields and the rest are ignored. Because the check uses instanceof rather than
     * getClass, a subclass instance can equal a plain YRChatEntity.
     */
    @Override
    public boolean equals(Object o) {
        boolean sameSender = false;
        if (this == o) {
            return true;
        }
        if (!(o instanceof YRChatEntity)) {
            return false;
        }
        YRChatEntity chatEntity = (YRChatEntity) o;
        // Type is tested first, as a cheap int comparison before any string work.
        if (getType() != chatEntity.getType()) {
            return false;
        }
        // Treats two null sender names as equal and one null against one non-null as different;
        // for example, null against "a" returns false here.
        if (this.grpSendName != null) {
            if (this.grpSendName.equals(chatEntity.grpSendName)) {
                sameSender = true;
            } else {
                sameSender = false;
            }
        } else if (chatEntity.grpSendName == null) {
            sameSender = true;
        } else {
            sameSender = false;
        }
        if (!sameSender) {
            return false;
        }
        // Same null rule for content: both null gives true, exactly one null gives false, and
        // otherwise String.equals decides.
        if (getContent() != null) {
            return getContent().equals(chatEntity.getContent());
        }
        if (chatEntity.getContent() == null) {
            return true;
        }
        return false;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public ATUserInfoBean getAt_userInfo_bean() {
        return this.at_userInfo_bean;
    }

    public ChatFrameBean getChat_frame() {
        return this.chat_frame;
    }

    public ChatTagBean getChat_tag() {
        return this.chat_tag;
    }

    public String getContent() {
        return this.content;
    }

    public String getGift_icon() {
        return this.gift_icon;
    }

    public String getGift_name() {
        return this.gift_name;
    }

    public String getGrpSendName() {
        return this.grpSendName;
    }

    public String getH5_url() {
        return this.h5_url;
    }

    public int getJump_type() {
        return this.jump_type;
    }

    public NormalActivityBean getNormalActivityBean() {
        return this.normalActivityBean;
    }

    public String getPkUserId() {
        return this.pkUserId;
    }

    public String getPkUserName() {
        return this.pkUserName;
    }

    public String getReceiveId() {
        return this.receiveId;
    }

    public String getReceiveName() {
        return this.receiveName;
    }

    public String getRecord_id() {
        return this.record_id;
    }

    public String getScale() {
        return this.scale;
    }

    public int getScene() {
        return this.scene;
    }

    /**
     * Returns "" instead of null when no sender name is set, while getGrpSendName returns the raw
     * field, null included.
     */
    public String getSenderName() {
        if (this.grpSendName == null) {
            return "";
        }
        return this.grpSendName;
    }

    public int getType() {
        return this.type;
    }

    public String getUser_grade() {
        return this.user_grade;
    }

    public String getUser_roles() {
        return this.user_roles;
    }

    public String getUseri_id() {
        return this.useri_id;
    }

    /**
     * Mixes the same three fields as equals, so equal entities get equal hashes; any field added
     * to equals must be added here too. Null fields contribute 0, and the int arithmetic wraps on
     * overflow.
     */
    @Override
    public int hashCode() {
        int contentHash = 0;
        int result = 0;
        if (this.grpSendName != null) {
            result = this.grpSendName.hashCode();
        }
        result = result * 31;
        if (getContent() != null) {
            contentHash = getContent().hashCode();
        }
        // Example: with grpSendName null, content null and type 2, result is 0, then (0 + 0) * 31
        // + 2 = 2.
        return ((result + contentHash) * 31) + getType();
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAt_userInfo_bean(ATUserInfoBean atUserInfoBean) {
        this.at_userInfo_bean = atUserInfoBean;
    }

    public void setChat_frame(ChatFrameBean chat_frame) {
        this.chat_frame = chat_frame;
    }

    public void setChat_tag(ChatTagBean chat_tag) {
        this.chat_tag = chat_tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGrpSendName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setNormalActivityBean(NormalActivityBean normalActivityBean) {
        this.normalActivityBean = normalActivityBean;
    }

    public void setPkUserId(String pkUserId) {
        this.pkUserId = pkUserId;
    }

    public void setPkUserName(String pkUserName) {
        this.pkUserName = pkUserName;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * Writes grpSendName, the same field as setGrpSendName, so the later of the two calls wins.
     */
    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    public void setUser_roles(String user_roles) {
        this.user_roles = user_roles;
    }

    public void setUseri_id(String useri_id) {
        this.useri_id = useri_id;
    }
}
