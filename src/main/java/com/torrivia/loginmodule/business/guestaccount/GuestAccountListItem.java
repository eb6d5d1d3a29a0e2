/*
 * Declares no methods; UserListEntity implements it as a marker type.
 */
package com.torrivia.loginmodule.business.guestaccount;

public interface GuestAccountListItem {
}
