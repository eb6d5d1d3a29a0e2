/*
 * Relays NIM user info updates to registered listeners. Each onEvent logs the call, converts the
 * NimUserInfo list with DataChangeUtil and hands the result to every listener. The listener list
 * is created on the first add, so until then updates are only logged.
 */
package com.dallazo.messagecenter.msgreceive;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.msgreceive.interfaces.OnIMUserInfoChangeListener;
import com.dallazo.messagecenter.util.DataChangeUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 网易IM用户信息更新的时候会回调这里
 */
public class IMUserInfoUpdateObserver implements Observer<List<NimUserInfo>> {
    private Context mContext;

    /**
     * Created on the first add. Duplicates are kept, so a listener added twice gets each update
     * twice, and a remove deletes one occurrence.
     */
    private List<OnIMUserInfoChangeListener> mOnIMUserInfoChangeListenerList;

    public IMUserInfoUpdateObserver(Context context) {
        mContext = context;
    }

    public void addOnIMUserInfoChangeListener(OnIMUserInfoChangeListener listener) {
        if (mOnIMUserInfoChangeListenerList == null) {
            mOnIMUserInfoChangeListenerList = new ArrayList<>();
        }
        mOnIMUserInfoChangeListenerList.add(listener);
    }

    public void removeOnIMUserInfoChangeListener(OnIMUserInfoChangeListener listener) {
        if (mOnIMUserInfoChangeListenerList != null) {
            mOnIMUserInfoChangeListenerList.remove(listener);
        }
    }

    @Override
    public void onEvent(List<NimUserInfo> nimUserInfoList) {
        LogUtils.logInfo(StringHelper.decode(""));
        if (mOnIMUserInfoChangeListenerList != null) {
            for (OnIMUserInfoChangeListener listener : mOnIMUserInfoChangeListenerList) {
                // The conversion runs inside the loop, so each listener receives its own converted
                // list.
                listener.onDataChange(DataChangeUtil.changeNimUserInfoToIMUserInfoBean(nimUserInfoList));
            }
        }
    }

}
