package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

/**
 * 空body
 */
public class EmptyBean extends BaseRespBean {
}
