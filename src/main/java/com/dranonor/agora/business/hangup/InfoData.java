/*
 * Gson model of the call summary for the hang-up screen: display strings, gold amounts, call and
 * user ids, a hang-up mode, users for the grid and tag groups for rating.
 */
package com.dranonor.agora.business.hangup;

import java.util.List;

public class InfoData{

	/**
	 * 1 or 2 switch the screen to the hang-up notice, and 2 also shows goddess_list; any other
	 * value shows the rating form.
	 */
	private int hang_up;
	private String avatar;
	private boolean show_rice_open;
	private String original_gold;
	private String gold_name;
	private int vip_level;
	private String call_id;
	private List<GoddessItem> goddess_list;
	private int user_id;
	private String discount_gold_text;
	private String hang_up_tags;
	private String text_a;
	private String nickname;
	/**
	 * Public so the activity can replace it with its second parse; group 0 serves five stars, 1
	 * four or three, 2 two or one.
	 */
	public List<List<InfoData.Tag>> tag_list;
	private String duration;
	private String gold;

	public String getAvatar(){
		return avatar;
	}

	public String getCall_id(){
		return call_id;
	}

	public String getDiscount_gold_text(){
		return discount_gold_text;
	}

	public String getDuration(){
		return duration;
	}

	public List<GoddessItem> getGoddess_list() {
		return goddess_list;
	}

	public String getGold(){
		return gold;
	}

	public String getGold_name(){
		return gold_name;
	}

	public int getHang_up(){
		return hang_up;
	}

	public String getHang_up_tags(){
		return hang_up_tags;
	}

	public String getNickname(){
		return nickname;
	}

	public String getOriginal_gold(){
		return original_gold;
	}

	public List<List<InfoData.Tag>> getTag_list(){
		return tag_list;
	}

	public String getText_a(){
		return text_a;
	}

	public int getUser_id() {
		return user_id;
	}

	public int getVip_level() {
		return vip_level;
	}

	public class Tag {
		public String name;
		public int id;

		public String getName(){
			return name;
		}

		public int getId(){
			return id;
		}
	}

	public boolean isShow_rice_open() {
		return show_rice_open;
	}

	public void setCall_id(String call_id) {
		this.call_id = call_id;
	}
}
