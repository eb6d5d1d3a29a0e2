/*
 * Serializes home-screen popups so only one entry is active at a time. Each enqueue method builds
 * an entry (a Dialog, a route String or a RouteBuilder), adds it to a FIFO queue and calls
 * showNext, which does nothing while busy is set. Dialog entries clear busy and call showNext
 * again from their close or dismiss callbacks, so the queue drains one dialog after another. Route
 * entries leave busy set until onDialogClosed runs. The state is unsynchronized and showNext
 * creates a Handler, so calls belong on a thread with a Looper, in practice the UI thread.
 */
package com.pelvirix.home.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.pelvirix.StringHelper;
import com.pelvirix.main.contract.HomePresenter;
import com.pelvirix.main.contract.MainView;
import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.mivatia.base.mvp.YRBaseActivity;
import com.pelvirix.ui.main.home.floating.dialog.WonderfulRecommendDialog;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 统一弹窗队列管理
 * 职责：管理所有弹窗的队列显示，保证同一时间只有一个弹窗在展示
 */
public class PopupQueue {

    private YRBaseActivity activity;
    /**
     * Entries are Dialog, String or RouteBuilder objects, and showNext picks its action by the
     * runtime type of the polled entry.
     */
    private Queue<Object> pending = new LinkedList<>();
    /**
     * True from the moment an entry is polled until a close callback or onDialogClosed resets it;
     * while true, showNext leaves the queue untouched.
     */
    private boolean busy = false;
    /**
     * Only Dialog entries are recorded here, so clearAll can dismiss the one on screen; routed
     * screens are not tracked.
     */
    private Dialog currentDialog; // 当前显示的弹窗引用

    /**
     * Only the host activity is kept; it is the context for each dialog and for every navigation.
     */
    public PopupQueue(YRBaseActivity hostActivity, MainView mainView, HomePresenter presenter) {
        this.activity = hostActivity;
    }

    /**
     * 入队：青少年提示弹窗
     */
    public void enqueueYoungPeopleTip() {
        YoungPeopleTipDialog dialog = new YoungPeopleTipDialog(activity);
        // Closing the tip releases the queue and moves straight on to the next entry.
        dialog.setOnCloseClick(new YoungPeopleTipDialog.YoungPeopleCloseListener() {
            @Override
            public void onCloseClick() {
                busy=false;
                showNext();
            }
        });
        pending.offer(dialog);
        showNext();
    }

    /**
     * 入队：更新弹窗（路由方式）
     */
    public void enqueueUpdate(UpdateAppInfoRespBean updateAppInfoRespBean) {
        // The update fields are copied into route parameters now, but navigation only happens when
        // this entry reaches the head of the queue. Type and the force flag become strings, so a
        // forced update puts "true".
        String newVersion = updateAppInfoRespBean.getNewVersion();
        String apkFileUrl = updateAppInfoRespBean.getApkFileUrl();
        String updateMessage = updateAppInfoRespBean.getUpdateLog();
        String type = String.valueOf(updateAppInfoRespBean.getType());
        String md5 = updateAppInfoRespBean.getMd5_code();
        boolean isForce = updateAppInfoRespBean.isForceUpdate();
        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
        builder.put(StringHelper.decode(""), newVersion);
        builder.put(StringHelper.decode(""), apkFileUrl);
        builder.put(StringHelper.decode(""), updateMessage);
        builder.put(StringHelper.decode(""), type);
        builder.put(StringHelper.decode(""), md5);
        builder.put(StringHelper.decode(""), String.valueOf(isForce));
        pending.offer(builder);
        showNext();
    }

    /**
     * 出队，显示队列中的下一个弹窗
     */
    public void showNext() {
        // Calls from enqueue methods return here while something is active, so each entry waits
        // its turn.
        if (busy) return;
        Object next = this.pending.poll();
        if (next != null) {
            // busy is set before the delayed show, so entries enqueued during the 2000 ms wait
            // stay queued instead of showing at once.
            busy = true;
            if (next instanceof Dialog) {
                // The Handler binds to the calling thread's looper, so the show runs on that
                // thread 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (next != null) {
                            currentDialog = (Dialog) next;
                            currentDialog.show();
                        }
                    }
                }, 2000);
            } else if (next instanceof String) {
                // Route entries navigate immediately, and nothing here resets busy, so later
                // entries wait for onDialogClosed followed by another showNext call.
                Router.getInstance().match((String) next).navigate(activity);
            } else if (next instanceof RouteBuilder) {
                Router.getInstance().navigate(activity, (RouteBuilder) next);
            }
        }
    }

    /**
     * 标记当前弹窗已关闭
     */
    public void onDialogClosed() {
        // Only clears the flag; the caller has to call showNext to advance the queue.
        busy = false;
    }

    /**
     * 入队：路由跳转
     */
    public void enqueueRoute() {
        // The path is resolved with Router.match only when this entry is dequeued.
        pending.offer(StringHelper.decode(""));
        showNext();
    }

    /**
     * 入队：路由跳转
     */
    public void enqueueExtraRoute() {
        pending.offer(StringHelper.decode(""));
        showNext();
    }

    /**
     * 入队：打招呼弹窗
     */
    public void enqueueSayHello(List<HelloGoddessRespBean.DataBean> data) {
        SayHelloDialog dialog = new SayHelloDialog(activity, data);
        dialog.setOnCloseClick(new SayHelloDialog.SayHelloCloseListener() {
            @Override
            public void onCloseClick() {
                busy=false;
                showNext();
            }
        });
        pending.offer(dialog);
        showNext();
    }

    /**
     * 入队：推荐弹窗
     */
    public void enqueueRecommendDialog(List<WonderfulRecommendBean> recommendList) {
        Dialog dialog = new WonderfulRecommendDialog(activity, recommendList);
        // The platform dismiss listener fires however the dialog is dismissed, so every dismissal
        // releases the queue.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                busy=false;
                showNext();
            }
        });

        pending.offer(dialog);
        showNext();
    }

    /**
     * 清空所有弹窗
     */
    public void clearAll() {
        // Dismisses the dialog on screen, if any, and drops every queued entry.
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        pending.clear();
    }
}
