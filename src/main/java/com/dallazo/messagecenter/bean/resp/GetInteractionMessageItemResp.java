package com.dallazo.messagecenter.bean.resp;

import java.util.List;

/**
 * 互动消息列表
 */
public class GetInteractionMessageItemResp {

    /**
     * Null when the response has no list, so check before iterating.
     */
    private List<InteractionMessageItem> list;

    public List<InteractionMessageItem> getList() {
        return list;
    }

    /**
     * 一条互动消息（点赞、评论等，msg_type 30~35）
     */
    public static class InteractionMessageItem {
        private int id;
        /**
         * 2 未读
         */
        private int read_status;
        private String from_nickname;
        private int from_uid;
        /**
         * 2 女神
         */
        private int from_goddess_status;
        private String update_time;
        private String content;
        private int msg_type;
        /**
         * 1 动态，2 小视频
         */
        private int post_type;
        private int post_id;

        public int getId() {
            return id;
        }

        public int getRead_status() {
            return read_status;
        }

        /**
         * The only setter, so read state is the one field that can change after parsing. Only 2
         * means unread.
         */
        public void setRead_status(int read_status) {
            this.read_status = read_status;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public int getFrom_goddess_status() {
            return from_goddess_status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getContent() {
            return content;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public int getPost_type() {
            return post_type;
        }

        public int getPost_id() {
            return post_id;
        }
    }
}
