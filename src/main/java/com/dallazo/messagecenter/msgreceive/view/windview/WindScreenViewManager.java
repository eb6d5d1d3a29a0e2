/*
 * Queues incoming room messages and shows them one at a time as timed popups over whichever
 * activity is in front. show adds a message to the deque and calls checkAndShowWindScreenView,
 * which takes the head only when no view is on screen and the activity allows it. The popup's
 * dismiss callback clears mWindScreenView and runs the check again, so the queue drains as a chain
 * of show and dismiss. A logout event, handled on the main thread, destroys the showing view.
 */
package com.dallazo.messagecenter.msgreceive.view.windview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.RoomMsgBean;
import com.dallazo.messagecenter.msgreceive.view.windview.view.WindScreenHtmlView;
import com.dallazo.messagecenter.msgreceive.view.windview.view.WindScreenView;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.netease.nim.uikit.dict.RoomMsgType;
import com.pelvora.usermanager.event.LoginOutEvent;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.popup.MediaAdapter;
import com.quanevia.uikit.popup.OnShowDismissListener;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WindScreenViewManager {

    private static final int SHOW_DURATION = 5000;
    private static WindScreenViewManager mInstance;
    /**
     * Pending messages, head shown next; positive-priority messages enter at the front, so the
     * newest high-priority one jumps ahead of older ones.
     */
    private Deque<RoomMsgBean> mRoomMsgQueue;
    /**
     * The view currently on screen, or null; while it is non-null no further popup opens.
     */
    private WindScreenView mWindScreenView;
    /**
     * Popup offsets from the top-left corner, converted from 15 dp and 99 dp when the singleton is
     * built.
     */
    private static int mXOffset;
    private static int mYOffset;

    /**
     * Built lazily on first call; construction also registers with EventBus, so the logout handler
     * receives events only after that call.
     */
    public static WindScreenViewManager getInstance() {
        if (mInstance == null)
            mInstance = new WindScreenViewManager();
        return mInstance;
    }

    private WindScreenViewManager() {
        mRoomMsgQueue = new LinkedList<>();
        Context context = YRBaseBizAppLike.getInstance().getApplicationContext();
        mXOffset = DensityUtil.dp2px(context, 15.0F);
        mYOffset = DensityUtil.dp2px(context, 99.0F);
        EventBus.getDefault().register(this);
    }

    private void checkAndShowWindScreenView() {
        //不允许多个弹窗同时出现
        if (mWindScreenView != null)
            return;
        final Activity activity = ActivityStatusHelper.getCurrentShowActivity();
        // With no activity in front it returns before polling, so the message stays queued.
        if (activity == null)
            return;
        // The item leaves the queue here, before the activity check below, so a message that check
        // rejects is not shown later.
        final RoomMsgBean item = mRoomMsgQueue.pollFirst();
        if (item == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(StringHelper.decode(""), item.getMsg_type());
        map.put(StringHelper.decode(""), String.valueOf(item.getNo_chatroom()));
        if (!checkIsShowActivity(map)) {
            return;
        }

        LogUtils.logInfo(StringHelper.decode("")
                + item.toString());
        RoomMsgType instance = RoomMsgType.getInstance(item.getMsg_type());
        WindScreenDataBean windScreenDataBean = new WindScreenDataBean();
        windScreenDataBean.setVipLevel(item.getUser_rice_level());
        windScreenDataBean.setAvatar_frame(item.getAvatar_frame());
        windScreenDataBean.setSendAvatarUrl(item.getUser_avatar());
        windScreenDataBean.setSenderId("" + item.getUser_id());
        windScreenDataBean.setUserType(item.getUser_goddess_status());
        // Only the HTML toast is drawn; any other type takes the default branch, which recurses,
        // so such messages are skipped one after another until an HTML item shows or the queue is
        // empty.
        switch (instance) {

            case ROOM_TOAST_HTML:
                mWindScreenView = new WindScreenHtmlView(activity);
                windScreenDataBean.setContent(item.getMessage());
                mWindScreenView.show(windScreenDataBean);

                MediaAdapter popHtmlWindow = new MediaAdapter<>(activity);
                popHtmlWindow.setDuration(SHOW_DURATION);
                popHtmlWindow.setXOffset(mXOffset);
                popHtmlWindow.setYOffset(mYOffset);
                popHtmlWindow.setGravity(Gravity.TOP | Gravity.LEFT);
                popHtmlWindow.setContentView(mWindScreenView);
                popHtmlWindow.setAnimStyle(R.style.MsgCenterXToastAnimStyle);
                // This callback advances the queue: it frees the view slot and immediately tries
                // the next message.
                popHtmlWindow.setOnShowDismissListener(new OnShowDismissListener() {
                    @Override
                    public void onDismiss(MediaAdapter popupWindow) {
                        LogUtils.logInfo(StringHelper.decode(""));
                        // the view may already have been released on logout
                        if (mWindScreenView != null) {
                            mWindScreenView.onDestroy();
                        }
                        mWindScreenView = null;
                        checkAndShowWindScreenView();
                    }

                    @Override
                    public void onShow(MediaAdapter popupWindow) {
                        LogUtils.logInfo(StringHelper.decode(""));
                    }
                });
                popHtmlWindow.show();
                break;

            case ROOM_TOAST_DEFAULT:
            default:
                mWindScreenView = null;
                checkAndShowWindScreenView();
                break;
        }
    }

    /**
     * Refuses when no activity is in front or a FragmentActivity has already saved its state, then
     * defers to the helper's rule for that activity using the map.
     */
    private boolean checkIsShowActivity(HashMap<String, String> map) {
        Activity currentShowActivity = ActivityStatusHelper.getCurrentShowActivity();
        if (currentShowActivity == null)
            return false;
        if (currentShowActivity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) currentShowActivity).getSupportFragmentManager();
            if (supportFragmentManager.isStateSaved())
                return false;
        }
        return ActivityStatusHelper.currentActivityIfAllowShowBayWindow(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(LoginOutEvent event) {
        if (mWindScreenView != null) {
            mWindScreenView.onDestroy();
            mWindScreenView = null;
        }
    }

    /**
     * ROOM_TOAST_DEFAULT messages are dropped here. Example: with queue [A, B], an item P of
     * priority 1 gives [P, A, B]; priority 0 gives [A, B, P].
     */
    public void show(RoomMsgBean item) {
        RoomMsgType instance = RoomMsgType.getInstance(item.getMsg_type());
        if (instance != RoomMsgType.ROOM_TOAST_DEFAULT) {
            if (item.getPriority() > 0)
                mRoomMsgQueue.offerFirst(item);
            else
                mRoomMsgQueue.offerLast(item);
            checkAndShowWindScreenView();
        }
    }
}
