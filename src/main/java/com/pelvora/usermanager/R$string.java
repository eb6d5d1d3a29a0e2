/*
 * Holds int ids for eight string resources whose names start with sharedata_link_from_. The values
 * run consecutively from 0x7f110176 to 0x7f11017d.
 */
package com.pelvora.usermanager;

public final class R$string {
    public static final int sharedata_link_from_discover = 0x7f110176;
    public static final int sharedata_link_from_home = 0x7f110177;
    public static final int sharedata_link_from_livelist = 0x7f110178;
    public static final int sharedata_link_from_message = 0x7f110179;
    public static final int sharedata_link_from_personal = 0x7f11017a;
    public static final int sharedata_link_from_private_photo = 0x7f11017b;
    public static final int sharedata_link_from_private_video = 0x7f11017c;
    public static final int sharedata_link_from_userinfo = 0x7f11017d;
    /**
     * The private constructor keeps the class from being instantiated from outside, so it only
     * holds constants.
     */
    private R$string() {}
}
