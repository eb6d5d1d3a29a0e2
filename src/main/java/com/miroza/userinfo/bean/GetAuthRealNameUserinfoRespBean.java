/*
 * Real-name verification record: three identity photo references, each in a plain and an _abs
 * form, plus the ID number, name, join type, remark, union id, user id and an int status. The
 * fields are package-private with getters only, so this class never changes them; unset Strings
 * stay null and unset ints stay 0.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetAuthRealNameUserinfoRespBean extends BaseRespBean {

    String back_ident_photo;
    /**
     * Each photo has two stored forms, the plain field and its _abs twin; the getters return them
     * separately, and the class never derives one from the other.
     */
    String back_ident_photo_abs;
    String front_ident_photo;
    String front_ident_photo_abs;
    int goddess_status;
    String hand_ident_photo;
    String hand_ident_photo_abs;
    String ident_number;
    String join_type;
    String name;
    String remark;
    String union_id;
    int user_id;

    public String getBack_ident_photo() {
        return back_ident_photo;
    }

    public String getBack_ident_photo_abs() {
        return back_ident_photo_abs;
    }

    public String getFront_ident_photo() {
        return front_ident_photo;
    }

    public String getFront_ident_photo_abs() {
        return front_ident_photo_abs;
    }

    public int getGoddess_status() {
        return goddess_status;
    }

    public String getHand_ident_photo() {
        return hand_ident_photo;
    }

    public String getHand_ident_photo_abs() {
        return hand_ident_photo_abs;
    }

    public String getIdent_number() {
        return ident_number;
    }

    public String getJoin_type() {
        return join_type;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnion_id() {
        return union_id;
    }

    public int getUser_id() {
        return user_id;
    }
}
