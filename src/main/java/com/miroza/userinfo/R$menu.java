/*
 * Holds two compile-time int constants, one per named menu; the constructor is private.
 */
package com.miroza.userinfo;

public final class R$menu {
    public static final int nim_contacts_search_menu = 2131623936;
    public static final int ucrop_menu_activity = 2131623937;

    private R$menu() {
    }
}
