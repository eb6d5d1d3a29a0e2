/*
 * Response exposing one video string through a getter and no setter.
 */
package com.tordevik.discovermodule.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class GetVideoFileNameDataRespBean extends BaseRespBean {
    private String video;

    public String getVideo() {
        return video;
    }

}
