/*
 * Response for the home floating window; its data carries only the cover image, which is read
 * through DataBean.
 */
package com.ixrerel.privatemodule.bean;

import com.pelvora.usermanager.model.BaseNewRespBean;

/**
 * 首页浮窗（/v1/simple-position/home-floating-window）：data 里给出浮窗图片 cover。
 */
public class FloatingInfoRespBean extends BaseNewRespBean<FloatingInfoRespBean.DataBean> {

    public static class DataBean {
        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
