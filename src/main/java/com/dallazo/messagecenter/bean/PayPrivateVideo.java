/*
 * Response for paying to view a private video, adding only a balance_status string to
 * BaseRespBean.
 */
package com.dallazo.messagecenter.bean;

import com.pelvora.usermanager.model.BaseRespBean;

/**
 * @描述: 私密视频付费查看
 */

public class PayPrivateVideo extends BaseRespBean {

        private String balance_status;

        public String getBalance_status() {
            return balance_status;
        }
}
