/*
 * Response holding an album list of JsonAlbum entries; the list is read-only here and is null when
 * never assigned.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetAlbumResp extends BaseRespBean {

    private List<JsonAlbum> album;

    public List<JsonAlbum> getAlbum() {
        return album;
    }
}
