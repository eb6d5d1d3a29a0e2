/*
 * Runs a once-per-second check on a WeakHandler bound to MainActivity. While getIsRecharge() is
 * false and BaseBizCacheHelper.getTodayIsFirstShowFirstRechargeDialog returns true, the handler
 * reschedules itself. On the tick where the counter reaches maxShowCount it calls onLoginRequired
 * and stops. When either condition fails, or the activity is gone, no further message is sent and
 * the loop ends. The scheduler is a lazily created singleton.
 */
package com.pelvirix.common.utils;

import android.annotation.SuppressLint;
import android.os.Message;

import com.pelvirix.MainActivity;
import com.pelvirix.StringHelper;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.weakhandler.WeakHandler;

public class RechargeDialogScheduler {

    private static RechargeDialogScheduler instance;
    private WeakHandler<MainActivity> handler;
    private static int maxShowCount = 300;
    private static int showCount;

    private RechargeDialogScheduler() {

    }

    public static RechargeDialogScheduler getInstance() {
        if (instance == null) {
            instance = new RechargeDialogScheduler();
        }
        return instance;
    }

    @SuppressLint("HandlerLeak")
    public void scheduleCheck(MainActivity mainActivity) {
        // The counter resets on every call, but the handler and its first message are created only
        // once, so later calls restart the count of a running loop and do not restart a loop that
        // has already ended.
        showCount = 0;
        if (handler == null) {
            // ticks once per second until the tick count reaches maxShowCount
            handler = new WeakHandler<MainActivity>(mainActivity) {
                @Override
                public void handleMessage(Message msg) {
                    MainActivity activity = mWeakReferenceObject.get();
                    // Counted before the activity check, so a tick that finds the activity gone
                    // still advances the counter once before the loop stops.
                    showCount++;
                    LogUtils.logInfo(StringHelper.decode("") + showCount);
                    if (activity == null) {
                        return;
                    }
                    boolean isPurchase = UserInfoManager.getInstance(mainActivity).getUserInfo().getIsRecharge();
                    boolean haveShowFirstRecharge = BaseBizCacheHelper.getTodayIsFirstShowFirstRechargeDialog(mainActivity);
                    if (!isPurchase && haveShowFirstRecharge) {
                        // With 1000 ms between ticks and maxShowCount 300, onLoginRequired fires
                        // about 300 seconds after the first scheduleCheck call, provided both
                        // conditions hold on every tick.
                        if (showCount == maxShowCount) {
                            mainActivity.onLoginRequired();
                        } else {
                            RechargeDialogScheduler.this.handler.sendEmptyMessageDelayed(100, 1000);
                        }
                    }
                }
            };
            handler.sendEmptyMessageDelayed(100, 1000);
        }
    }
}
