/*
 * Holds the fields of one image set: its images and image count, the owner's id, name and avatar,
 * comments as CommentInfo records, a bottom ad and a list of GoddessInfo users. Bottom_adEntity
 * and GoddessInfo expose only getters. Both are non-static inner classes, so their instances
 * belong to an ImageInfoData.
 */
package com.ixrerel.privatemodule.bean;

import java.util.List;

public class ImageInfoData {
	private Bottom_adEntity bottom_ad;
	/**
	 * comment_num is stored apart from comment_lists; setComment_lists does not update it, so the
	 * two can disagree.
	 */
	private int comment_num;
	private String user_avatar;
	private List<String> images;
	private List<CommentInfo> comment_lists;
	private String user_nickname;
	/**
	 * image_num is a String, not a count derived from images, so it need not match images.size().
	 */
	private String image_num;
	private int user_id;
	/**
	 * follow_status has a setter, but play_status has only a getter.
	 */
	private int follow_status;
	private List<GoddessInfo> goddess_lists;
	private int play_status;

	public Bottom_adEntity getBottom_ad() {
		return bottom_ad;
	}

	public List<CommentInfo> getComment_lists() {
		return comment_lists;
	}

	public int getComment_num() {
		return comment_num;
	}

	public int getFollow_status() {
		return follow_status;
	}

	public List<GoddessInfo> getGoddess_lists() {
		return goddess_lists;
	}

	public String getImage_num() {
		return image_num;
	}

	public List<String> getImages() {
		return images;
	}

	public int getPlay_status() {
		return play_status;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public void setComment_lists(List<CommentInfo> comment_lists) {
		this.comment_lists = comment_lists;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public void setFollow_status(int follow_status) {
		this.follow_status = follow_status;
	}

	public void setImage_num(String image_num) {
		this.image_num = image_num;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public class Bottom_adEntity {
		private String title;
		private int type;
		/**
		 * showtime is an int whose unit this class does not state.
		 */
		private int showtime;
		private String url;
		private String images;
		private int jump_type;
		private String jump_id;

		public String getImages() {
			return images;
		}

		public String getJump_id() {
			return jump_id;
		}

		public int getJump_type() {
			return jump_type;
		}

		public int getShowtime() {
			return showtime;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}
	}

	public class GoddessInfo {
		private String nickname;
		private String per_sign;
		private String avatar;
		private int user_id;

		public String getAvatar() {
			return avatar;
		}

		public String getNickname() {
			return nickname;
		}

		public String getPer_sign() {
			return per_sign;
		}

		public int getUser_id() {
			return user_id;
		}
	}
}
