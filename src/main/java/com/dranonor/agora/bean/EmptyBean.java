/*
 * Declares nothing of its own; an instance carries only what BaseRespBean defines.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.BaseRespBean;

public class EmptyBean extends BaseRespBean {
}
