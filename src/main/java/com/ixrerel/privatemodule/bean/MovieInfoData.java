/*
 * Holds a detail response on top of BaseRespBean. It carries cover, title, play URL and status,
 * the owner's profile and fan text, comments, related MovieListItemData entries, GoddessInfo
 * users, and two ad shapes, bottom_ad and ad. All four nested classes are non-static inner classes
 * that mostly expose getters, so their instances exist only within a MovieInfoData.
 */
package com.ixrerel.privatemodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class MovieInfoData extends BaseRespBean {
	/**
	 * bottom_ad and ad use different types. Bottom_adEntity keeps jump_id as a String along with
	 * title and showtime, while AdvertisingData keeps jump_id as an int, so code reading both must
	 * convert.
	 */
	private Bottom_adEntity bottom_ad;
	private AdvertisingData ad;
	/**
	 * comment_num is independent of comment_lists; setComment_lists leaves it unchanged, so code
	 * that changes the comments has to update both.
	 */
	private int comment_num;
	private String avatar;
	private String fans_number_text;
	private int star_rating;
	/**
	 * These items are MovieInfoData.MovieListItemData, a different class from
	 * ImageListResp.MovieListItemData, which carries album_id and star_rating instead of movie_id
	 * and is_recommend. The two are not interchangeable.
	 */
	private List<MovieListItemData> lists;
	private int has_try;
	private String nickname;
	private String cover;
	private int user_id;
	private int follow_status;
	/**
	 * play_status and play_url have getters only.
	 */
	private int play_status;
	private String play_url;
	private String title;
	private List<CommentInfo> comment_lists;
	private List<GoddessInfo> goddess_lists;

	public AdvertisingData getAd() {
		return ad;
	}

	public String getAvatar() {
		return avatar;
	}

	public Bottom_adEntity getBottom_ad() {
		return bottom_ad;
	}

	public List<CommentInfo> getComment_lists() {
		return comment_lists;
	}

	public int getComment_num() {
		return comment_num;
	}

	public String getCover() {
		return cover;
	}

	public String getFans_number_text() {
		return fans_number_text;
	}

	public int getFollow_status() {
		return follow_status;
	}

	public List<GoddessInfo> getGoddess_lists() {
		return goddess_lists;
	}

	public int getHas_try() {
		return has_try;
	}

	public List<MovieListItemData> getLists() {
		return lists;
	}

	public String getNickname() {
		return nickname;
	}

	public int getPlay_status() {
		return play_status;
	}

	public String getPlay_url() {
		return play_url;
	}

	public int getStar_rating() {
		return star_rating;
	}

	public String getTitle() {
		return title;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setComment_lists(List<CommentInfo> comment_lists) {
		this.comment_lists = comment_lists;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFans_number_text(String fans_number_text) {
		this.fans_number_text = fans_number_text;
	}

	public void setFollow_status(int follow_status) {
		this.follow_status = follow_status;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public class Bottom_adEntity {
		private String title;
		private int type;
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

	public class MovieListItemData {
		private int movie_id;
		private String user_avatar;
		private String title;
		private String view_num;
		private String cover;
		private int has_try;
		private String user_nickname;
		private int is_hot;
		private int is_recommend;


		public String getCover() {
			return cover;
		}

		public int getHas_try() {
			return has_try;
		}

		public int getIs_hot() {
			return is_hot;
		}

		public int getIs_recommend() {
			return is_recommend;
		}

		public int getMovie_id() {
			return movie_id;
		}

		public String getTitle() {
			return title;
		}

		public String getUser_avatar() {
			return user_avatar;
		}

		public String getUser_nickname() {
			return user_nickname;
		}

		public String getView_num() {
			return view_num;
		}
	}

	public class AdvertisingData {
		/**
		 * These fields are package-private rather than private, so other classes in this package
		 * can read or write them directly.
		 */
		String images;
		int jump_id;
		int jump_type;
		int type;
		String url;

		public String getImages() {
			return images;
		}

		public int getJump_id() {
			return jump_id;
		}

		public int getJump_type() {
			return jump_type;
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
		/**
		 * call_images is the only GoddessInfo field with a setter, so it is the one value that can
		 * be replaced after loading.
		 */
		private String call_images;
		private int user_id;

		public String getAvatar() {
			return avatar;
		}

		public String getCall_images() {
			return call_images;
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

		public void setCall_images(String call_images) {
			this.call_images = call_images;
		}

	}
}
