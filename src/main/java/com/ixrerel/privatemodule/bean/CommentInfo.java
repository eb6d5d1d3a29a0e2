/*
 * Holds one comment in public fields. Because it is Serializable, it can be stored or passed
 * whole, including the replies nested as further CommentInfo objects in sub_comment_list.
 */
package com.ixrerel.privatemodule.bean;

import java.io.Serializable;
import java.util.List;

public class CommentInfo implements Serializable {
	public String content;
	public String create_time;
	public String avatar;
	public String nickname;
	public String praise_num;
	public int uid;
	public int is_praise;
	public int post_id;
	public int id;
	public int to_uid;
	public String to_nickname;
	public int user_grade;
	public int vip_level;
	public int rice_level;
	public List<CommentInfo> sub_comment_list;
	public boolean isShowMore;
}
