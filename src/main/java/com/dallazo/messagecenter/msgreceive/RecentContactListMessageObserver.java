/*
 * Forwards changes to the recent contact list to registered listeners. On each onEvent it logs the
 * call, converts the RecentContact list with DataChangeUtil and passes the result to every
 * listener. The listener list is created on the first add, so until then changes are only logged.
 */
package com.dallazo.messagecenter.msgreceive;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.msgreceive.interfaces.OnChatListChangeListener;
import com.dallazo.messagecenter.util.DataChangeUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表的变化监听者，包括新增/更新/删除
 */
public class RecentContactListMessageObserver implements Observer<List<RecentContact>> {
    private Context mContext;

    /**
     * Created on the first add. Duplicates are kept, so a listener added twice is called twice per
     * change, and a remove deletes one occurrence.
     */
    private List<OnChatListChangeListener> mOnChatListChangeListenerList;

    public RecentContactListMessageObserver(Context context) {
        mContext = context;
    }


    public void addOnChatListChangeListener(OnChatListChangeListener listener) {
        if (mOnChatListChangeListenerList == null) {
            mOnChatListChangeListenerList = new ArrayList<>();
        }
        mOnChatListChangeListenerList.add(listener);
    }

    public void removeOnChatListChangeListener(OnChatListChangeListener listener) {
        if (mOnChatListChangeListenerList != null) {
            mOnChatListChangeListenerList.remove(listener);
        }
    }

    @Override
    public void onEvent(List<RecentContact> recentContactList) {
        LogUtils.logInfo(StringHelper.decode(""));
        if (mOnChatListChangeListenerList != null) {
            for (OnChatListChangeListener listener : mOnChatListChangeListenerList) {
                // The conversion runs once per listener inside the loop, so each listener gets its
                // own converted list.
                listener.onDataChange(DataChangeUtil.changeRecentContactToIMChatMsgBean(recentContactList));
            }
        }
    }

}
