/*
 * Holds one user shown in the hang-up grid; with only getters, its values come from Gson reading
 * InfoData's goddess_list.
 */
package com.dranonor.agora.business.hangup;

public class GoddessItem {
    private String nickname;
    private String avatar;
    private String profession;
    private int userId;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProfession() {
        return profession;
    }

    public int getUserId() {
        return userId;
    }
}
