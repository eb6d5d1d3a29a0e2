package com.dallazo.messagecenter.business.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.mivatia.base.mvp.YRBasePresenter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.IMChatMsgBean;
import com.dallazo.messagecenter.bean.IMUserInfoBean;
import com.dallazo.messagecenter.bean.MsgCenterHeaderBean;
import com.dallazo.messagecenter.business.interaction.view.InteractionMessagesActivity;
import com.dallazo.messagecenter.event.RefreshMsgCenterMsgListEvent;
import com.dallazo.messagecenter.im.IMMessageHelper;
import com.dallazo.messagecenter.msgreceive.interfaces.OnChatListChangeListener;
import com.dallazo.messagecenter.msgreceive.interfaces.OnIMUserInfoChangeListener;
import com.dallazo.messagecenter.util.DataChangeUtil;
import com.dallazo.messagecenter.util.IMMessageUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelvora.usermanager.event.RefreshHintEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息中心：顶部功能模块（互动消息），下方为 IM 最近会话列表。
 * 列表在进入、可见、收到 RefreshMsgCenterMsgListEvent 时从 IM 重新查询，
 * 最近会话与用户资料的变化由 IM 观察者推送进来。
 */
public class MsgCenterPresenter extends YRBasePresenter<MsgCenterContract.View>
        implements MsgCenterContract.Presenter {

    public static final String MODULE_ID_INTERACTION = "interaction";

    /**
     * The view gets this same instance through showMsgList, so every change here must be followed
     * by showMsgList.
     */
    private final List<IMChatMsgBean> mChatMsgList = new ArrayList<>();
    /**
     * Gate for refreshData. Events and user info callbacks before init are ignored.
     */
    private boolean mIsInit;

    public MsgCenterPresenter(Context context, MsgCenterContract.View view) {
        super(context, view);
    }

    @Override
    public void init() {
        // Guards a repeated init, because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IMMessageHelper imMessageHelper = IMMessageHelper.getInstance(mContext);
        // These listener fields are removed in onDestroy, and removal only matches these same
        // instances.
        imMessageHelper.getRecentContactListMessageObserver().addOnChatListChangeListener(mChatListChangeListener);
        imMessageHelper.getIMUserInfoUpdateObserver().addOnIMUserInfoChangeListener(mUserInfoChangeListener);

        mView.showHeaderModule(createHeaderModules());
        // Checked once at init, not again when the user comes back from settings.
        mView.setVisibleOpenFloatWindowTip(!NotificationManagerCompat.from(mContext).areNotificationsEnabled());
        mView.showInitLoading();
        // Must be set before refreshData, or the first query is skipped and the loading indicator
        // never hides.
        mIsInit = true;
        refreshData();
    }

    private List<MsgCenterHeaderBean> createHeaderModules() {
        List<MsgCenterHeaderBean> modules = new ArrayList<>();
        MsgCenterHeaderBean interaction = new MsgCenterHeaderBean();
        interaction.setModuleId(MODULE_ID_INTERACTION);
        interaction.setModuleAvatar(R.mipmap.msgcenter_ic_module_interaction);
        interaction.setModuleName(mContext.getString(R.string.msgcenter_module_interaction));
        interaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), InteractionMessagesActivity.class);
                v.getContext().startActivity(intent);
            }
        });
        modules.add(interaction);
        return modules;
    }

    @Override
    public void refreshData() {
        if (!mIsInit) {
            return;
        }
        // Full reload from IM that replaces every row merged in by the listener so far.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recentContacts) {
                // Cleared only on success. On failure the previous rows stay on screen.
                mChatMsgList.clear();
                mChatMsgList.addAll(DataChangeUtil.changeRecentContactToIMChatMsgBean(recentContacts));
                showList();
            }

            @Override
            public void onFailed(int code) {
                // Shown anyway so the initial loading indicator is hidden even when the query
                // fails.
                showList();
            }

            @Override
            public void onException(Throwable exception) {
                showList();
            }
        });
    }

    private void showList() {
        if (mView == null) {
            return;
        }
        mView.hideInitLoading();
        mView.showMsgList(mChatMsgList);
    }

    @Override
    public void deleteItemByPosition(int position) {
        // Stale positions, e.g. from before a reload shrank the list, are ignored.
        if (position < 0 || position >= mChatMsgList.size()) {
            return;
        }
        // Removes the row, the recent contact and the chat history. The history is cleared, not
        // just hidden.
        IMChatMsgBean bean = mChatMsgList.remove(position);
        IMMessageUtil.deleteRecentContract(bean.getContactId());
        // Always cleared as a P2P session.
        NIMClient.getService(MsgService.class).clearChattingHistory(bean.getContactId(), SessionTypeEnum.P2P);
        mView.showMsgList(mChatMsgList);
    }

    /**
     * 最近会话有新增或更新：按会话替换或加入，再按时间倒序
     */
    private final OnChatListChangeListener mChatListChangeListener = new OnChatListChangeListener() {
        @Override
        public void onDataChange(List<IMChatMsgBean> list) {
            mergeChatList(list);
        }
    };

    /**
     * Upsert by contactId. A changed row replaces the row with the same id, or is appended, and
     * then the whole list is re-sorted.
     */
    private void mergeChatList(List<IMChatMsgBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (IMChatMsgBean changed : list) {
            boolean replaced = false;
            for (int i = 0; i < mChatMsgList.size(); i++) {
                String contactId = mChatMsgList.get(i).getContactId();
                if (contactId != null && contactId.equals(changed.getContactId())) {
                    mChatMsgList.set(i, changed);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                mChatMsgList.add(changed);
            }
        }
        // Newest first, e.g. times 200, 500, 100 become 500, 200, 100. Equal times keep their
        // order because Collections.sort is stable.
        Collections.sort(mChatMsgList, new Comparator<IMChatMsgBean>() {
            @Override
            public int compare(IMChatMsgBean o1, IMChatMsgBean o2) {
                // Long.compare instead of subtraction, since casting a long difference to int can
                // flip the sign.
                return Long.compare(o2.getTime(), o1.getTime());
            }
        });
        mView.showMsgList(mChatMsgList);
    }

    /**
     * 用户资料（昵称、头像、会员）变了，重新查一次列表
     */
    private final OnIMUserInfoChangeListener mUserInfoChangeListener = new OnIMUserInfoChangeListener() {
        @Override
        public void onDataChange(List<IMUserInfoBean> tmpBeanList) {
            // Reloads everything rather than patching names and avatars in place.
            refreshData();
        }
    };

    /**
     * Both subscribers run on the main thread, so they may touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(RefreshMsgCenterMsgListEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshHint(RefreshHintEvent event) {
        mView.hintWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors init, so no event or IM callback reaches this presenter after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        IMMessageHelper imMessageHelper = IMMessageHelper.getInstance(mContext);
        imMessageHelper.getRecentContactListMessageObserver().removeOnChatListChangeListener(mChatListChangeListener);
        imMessageHelper.getIMUserInfoUpdateObserver().removeOnIMUserInfoChangeListener(mUserInfoChangeListener);
    }
}
