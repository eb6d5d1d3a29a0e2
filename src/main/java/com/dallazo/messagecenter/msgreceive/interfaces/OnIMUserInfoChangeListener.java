/*
 * Callback that receives a new list of IM user info beans.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

import com.dallazo.messagecenter.bean.IMUserInfoBean;

import java.util.List;

public interface OnIMUserInfoChangeListener {

    void onDataChange(List<IMUserInfoBean> tmpBeanList);
}
