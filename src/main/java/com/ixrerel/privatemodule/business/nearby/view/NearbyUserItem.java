/*
 * Read-only data for one nearby user. NearbyAdapter binds it to a row, and NearbyActivity reads
 * its user id when a row is tapped.
 */
package com.ixrerel.privatemodule.business.nearby.view;

import java.util.List;

public interface NearbyUserItem {

    String getIUserId();
    String getIUserAvatar();
    String getIUserName();
    String getIUserSign();
    int getAge();
    String GetGender();
    String getDistance();
    String getAddress();
    String getLiveStatus();
    List<String> getDynamicImage();
    int getDynamicId();

}
