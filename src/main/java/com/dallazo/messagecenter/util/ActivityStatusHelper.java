/*
 * Tracks which activity is currently resumed and answers whether various popups or sounds may
 * appear over it. init registers lifecycle callbacks that set a weak reference on resume and clear
 * it when that same activity is paused or destroyed. Each allow-check reads the tracked activity
 * and matches its simple class name against fixed page sets. Every check returns false while no
 * resumed activity is tracked, so nothing is allowed before init has run.
 */
package com.dallazo.messagecenter.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelvirix.StringHelper;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 记录当前前台页面，并判断当前页面是否允许弹出各类提醒（消息气泡、来电、飘屏、直播邀请、提示音）。
 * 通话相关页面不打扰；直播间内不弹直播邀请，带 no_chatroom 标记的飘屏也不在直播间内展示；
 * 正在和某人聊天时不再弹出这个人的消息气泡。
 */
public class ActivityStatusHelper {

    /**
     * 飘屏参数中“直播间内不展示”的键
     */
    public static final String KEY_NO_CHATROOM = StringHelper.decode("");
    /**
     * 飘屏参数中消息类型的键
     */
    public static final String KEY_MSG_TYPE = StringHelper.decode("");

    /**
     * 通话中及通话前后的页面
     */
    private static final Set<String> CALL_PAGES = new HashSet<>(Arrays.asList(
            "P2PVideoChatActivity", "P2PVoiceChatActivity", "P2PAVChatPreviewActivity",
            "ReceiveP2PAVChatPreviewActivity", "GoddessBusyOrRejectActivity",
            "HangUpCallOutInfoActivity", "HangUpCallInInfoActivity"));
    /**
     * 直播间页面
     */
    private static final Set<String> LIVE_PAGES = new HashSet<>(Arrays.asList(
            "LiveRoomActivity", "LiveSlideDetailActivity", "PKArenaActivity"));
    /**
     * 单聊页面
     */
    private static final Set<String> P2P_SESSION_PAGES = new HashSet<>(Arrays.asList(
            "P2PMessageActivity"));

    /**
     * Held weakly so that tracking does not keep the activity from being garbage-collected. Null
     * means no resumed activity is known.
     */
    private static WeakReference<Activity> sCurrentActivity;
    /**
     * Prevents the callbacks from being registered twice. It is set only once an Application
     * context has been obtained, so a failed call can be retried.
     */
    private static boolean sRegistered;

    private ActivityStatusHelper() {
    }

    /**
     * 开始跟踪前台页面（只注册一次）
     */
    public static synchronized void init(Context context) {
        if (sRegistered || context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // If the application context is not an Application, nothing is registered and sRegistered
        // stays false.
        if (!(appContext instanceof Application)) {
            return;
        }
        sRegistered = true;
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only if the paused activity is the tracked one, so a late pause of an
                // older activity cannot wipe out a newer one that has already resumed.
                if (getCurrentShowActivity() == activity) {
                    sCurrentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The same identity check runs on destroy, dropping the reference to the tracked
                // activity.
                if (getCurrentShowActivity() == activity) {
                    sCurrentActivity = null;
                }
            }
        });
    }

    /**
     * 当前前台（已 resume）的页面，没有时返回 null
     */
    public static Activity getCurrentShowActivity() {
        WeakReference<Activity> reference = sCurrentActivity;
        Activity activity = reference == null ? null : reference.get();
        // A reference whose activity has been collected, is finishing or has been destroyed counts
        // as no foreground page.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    private static boolean isPage(Activity activity, Set<String> pages) {
        // Matching uses only the simple class name, so an activity with the same name in any
        // package matches, and a renamed class no longer does.
        return activity != null && pages.contains(activity.getClass().getSimpleName());
    }

    /**
     * 是否允许弹出来电/视频邀请页面：有前台页面，且不在通话相关页面
     */
    public static boolean currentActivityIfAllowCallVideoChat(String sessionId) {
        Activity activity = getCurrentShowActivity();
        // Only a call page or the absence of a resumed activity blocks this check; live pages
        // allow it.
        return activity != null && !isPage(activity, CALL_PAGES);
    }

    /**
     * 是否允许弹出新消息气泡：有前台页面，不在通话中，也不是正在和该用户聊天
     */
    public static boolean currentActivityIfAllowShowMsgNotification(String sessionId) {
        Activity activity = getCurrentShowActivity();
        if (activity == null || isPage(activity, CALL_PAGES)) {
            return false;
        }
        // Suppressed only inside the one-to-one chat page when sessionId equals MessageFragment's
        // static sessionId, and a null sessionId never suppresses. For example, while chatting
        // with user X, a message from X returns false and one from Y returns true.
        if (isPage(activity, P2P_SESSION_PAGES) && sessionId != null
                && sessionId.equals(MessageFragment.sessionId)) {
            return false;
        }
        return true;
    }

    /**
     * 是否允许展示飘屏：有前台页面，不在通话中；标了 no_chatroom 的飘屏不在直播间内展示
     */
    public static boolean currentActivityIfAllowShowBayWindow(Map<String, String> params) {
        Activity activity = getCurrentShowActivity();
        if (activity == null || isPage(activity, CALL_PAGES)) {
            return false;
        }
        // Only the value "1" under KEY_NO_CHATROOM hides the popup, and only on live-room pages.
        // Null params or any other value fall through to true.
        if (params != null && "1".equals(params.get(KEY_NO_CHATROOM)) && isPage(activity, LIVE_PAGES)) {
            return false;
        }
        return true;
    }

    /**
     * 是否允许弹出直播邀请：有前台页面，且不在通话中、不在直播间
     */
    public static boolean currentActivityIfAllowShowLiveInviteWindow(Map<String, String> params) {
        Activity activity = getCurrentShowActivity();
        // Returns true only when a resumed activity is known and is neither a call page nor a live
        // page.
        return activity != null && !isPage(activity, CALL_PAGES) && !isPage(activity, LIVE_PAGES);
    }

    /**
     * 是否允许播放新消息提示音：不在通话中、不在直播间
     */
    public static boolean currentActivityIfAllowShowMessageTipVideo(Map<String, String> params) {
        Activity activity = getCurrentShowActivity();
        // Uses the same page rules as the live invite check, so the sound is also suppressed when
        // no activity is resumed.
        return activity != null && !isPage(activity, CALL_PAGES) && !isPage(activity, LIVE_PAGES);
    }
}
