/*
 * Serializable holder for one comment: its author, like state and count, reply target, and nested
 * replies.
 */
package com.mivatia.base.bean;

import java.io.Serializable;
import java.util.List;

public class CommentInfo implements Serializable {
    public int id;
    public int is_praise; //1点赞 2未点赞
    public int post_id;
    public int uid;
    public String avatar;
    public String nickname;
    public int rice_level;
    public int vip_level;
    public int user_grade;
    public String create_time;
    public String praise_num;
    public String content;
    public int to_uid;
    public String to_nickname;
    public boolean isShowMore;

    /**
     * Replies use this same type, so serializing a comment also carries its whole reply tree.
     */
    public List<CommentInfo> sub_comment_list;
}
