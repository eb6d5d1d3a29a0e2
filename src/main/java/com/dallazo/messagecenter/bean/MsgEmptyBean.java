/*
 * Adds no members, so it carries only what BaseRespBean holds.
 */
package com.dallazo.messagecenter.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class MsgEmptyBean extends BaseRespBean {

}
