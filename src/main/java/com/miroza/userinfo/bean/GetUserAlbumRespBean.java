/*
 * Adds a read-only list of ImageInfo entries to BaseRespBean. getLists hands back the stored list
 * itself, not a copy.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetUserAlbumRespBean extends BaseRespBean {
    private List<ImageInfo> lists;

    public List<ImageInfo> getLists() {
        return lists;
    }
}
