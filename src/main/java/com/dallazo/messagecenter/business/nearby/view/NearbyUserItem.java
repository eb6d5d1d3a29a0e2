/*
 * Read-only view of one nearby user that NearbyAdapter binds into a row. A null getDynamicImage
 * hides that row's image strip.
 */
package com.dallazo.messagecenter.business.nearby.view;

import java.util.List;

public interface NearbyUserItem {

    String GetGender();

    String getIUserId();

    String getIUserAvatar();

    String getIUserName();

    String getIUserSign();

    int getAge();

    String getLiveStatus();

    String getAddress();

    String getDistance();

    List<String> getDynamicImage();

    int getDynamicId();

}
