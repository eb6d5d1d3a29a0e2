/*
 * Holds a list of image album entries, each read through getters of the inner MovieListItemData
 * class. That class is non-static, so each entry is tied to an ImageListResp instance.
 */
package com.ixrerel.privatemodule.bean;

import java.util.List;

public class ImageListResp {
	private List<MovieListItemData> lists;

	public List<MovieListItemData> getLists() {
		return lists;
	}

	public void setLists(List<MovieListItemData> lists) {
		this.lists = lists;
	}

	public class MovieListItemData {
		private int album_id;
		private String title;
		private int star_rating;
		private int is_hot;
		private String view_num;
		private int has_try;
		private String user_avatar;
		private String cover;
		private String user_nickname;
		private String image_num;


		public String getCover() {
			return cover;
		}

		public int getHas_try() {
			return has_try;
		}

		public String getImage_num() {
			return image_num;
		}

		public int getIs_hot() {
			return is_hot;
		}

		/**
		 * Exposes album_id under the getter name getMovie_id; there is no getAlbum_id.
		 */
		public int getMovie_id() {
			return album_id;
		}

		public int getStar_rating() {
			return star_rating;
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

		/**
		 * star_rating is the only field here with a setter, so it is the one value callers can
		 * change after loading.
		 */
		public void setStar_rating(int star_rating) {
			this.star_rating = star_rating;
		}
	}
}
