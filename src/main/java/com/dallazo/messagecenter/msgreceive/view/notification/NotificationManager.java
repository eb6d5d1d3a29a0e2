package com.dallazo.messagecenter.msgreceive.view.notification;

import android.app.Activity;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新消息气泡提醒：同一时间只显示一个（currentIsShowNotification 记录是否正在显示）。
 * 用 Builder 填好头像、昵称、内容、时间、未读数与点击回调后 create().showNotification()。
 */
public class NotificationManager {

    /**
     * Static, so it is shared by every instance. showNotification only ever clears it, and callers
     * set it to true.
     */
    private static boolean sCurrentIsShowNotification;

    private final Builder mBuilder;
    /**
     * Null until showNotification builds it. Calling dismiss before that does nothing.
     */
    private NormalNotificationView mNotificationView;

    private NotificationManager(Builder builder) {
        mBuilder = builder;
    }

    public static boolean getCurrentIsShowNotification() {
        return sCurrentIsShowNotification;
    }

    public static void setCurrentIsShowNotification(boolean isShow) {
        sCurrentIsShowNotification = isShow;
    }

    /**
     * 在构建时的页面顶部显示气泡，点击后回调并收起
     */
    public void showNotification() {
        final Activity activity = mBuilder.activity;
        // Skips a finishing or destroyed page, and clears the flag so the next bubble is not
        // blocked.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setCurrentIsShowNotification(false);
            return;
        }
        mNotificationView = new NormalNotificationView(activity);
        mNotificationView.setHeader(mBuilder.avatarUrl);
        mNotificationView.setName(mBuilder.nickName);
        String content = mBuilder.content;
        // Prefixed only when the count is positive and the content is present, e.g. 3 and "hi"
        // give "[3]hi".
        if (mBuilder.unReadMsgCount > 0 && content != null) {
            content = "[" + mBuilder.unReadMsgCount + "]" + content;
        }
        mNotificationView.setContent(content);
        // A time of 0 or less leaves the time unset. Otherwise it shows HH:mm in the device
        // locale, e.g. 14:05.
        if (mBuilder.time > 0) {
            // A fresh formatter on each call, because SimpleDateFormat is not thread-safe.
            mNotificationView.setTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(mBuilder.time)));
        }
        mNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. The bubble is dismissed either way.
                if (mBuilder.onClickListener != null) {
                    mBuilder.onClickListener.onClick();
                }
                dismiss();
            }
        });
        mNotificationView.show();
    }

    /**
     * 立即收起
     */
    public void dismiss() {
        if (mNotificationView != null) {
            mNotificationView.dismiss(false);
        }
    }

    /**
     * 点击气泡的回调
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * Only the activity is required. Unset strings reach the view as null, and a 0 time or count
     * hides the time and the prefix.
     */
    public static class Builder {
        private final Activity activity;
        private String nickName;
        private String content;
        private String avatarUrl;
        private long time;
        private int unReadMsgCount;
        private OnClickListener onClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setUnReadMsgCount(int unReadMsgCount) {
            this.unReadMsgCount = unReadMsgCount;
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public NotificationManager create() {
            return new NotificationManager(this);
        }
    }
}
