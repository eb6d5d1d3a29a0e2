/*
 * Callback that receives the new list of chat message beans.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

import com.dallazo.messagecenter.bean.IMChatMsgBean;

import java.util.List;

public interface OnChatListChangeListener {

    void onDataChange(List<IMChatMsgBean> list);
}
