/*
 * Shows a single-line text tag with a coloured dot and a status word for one of four server status
 * codes. LiveStatus maps each code to its dot drawable and label string. setLiveStatus draws the
 * dot as a left compound drawable with the label, or hides the view for null. Padding, text size,
 * colour and background are fixed in the constructor.
 */
package com.quanevia.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 用户在线状态标签：圆点 + 状态文字（在线 / 离线 / 忙碌 / 直播中）。
 * The states follow the server's online_status: 1 online, 2 offline, 3 busy, 4 living.
 */
public class LiveStatusTagView extends AppCompatTextView {

    /**
     * Each constant binds a server code to its dot drawable and label string; getInstance matches
     * on the code alone.
     */
    public enum LiveStatus {
        ONLINE(1, R.drawable.uikit_circle_dot_on_line, R.string.uikit_live_status_online),
        OFFLINE(2, R.drawable.uikit_circle_dot_off_line, R.string.uikit_live_status_offline),
        BUSY(3, R.drawable.uikit_circle_dot_busy, R.string.uikit_live_status_busy),
        LIVING(4, R.drawable.uikit_circle_dot_party, R.string.uikit_live_status_living);

        private final int type;
        private final int dotResId;
        private final int textResId;

        LiveStatus(int type, @DrawableRes int dotResId, @StringRes int textResId) {
            this.type = type;
            this.dotResId = dotResId;
            this.textResId = textResId;
        }

        public int getType() {
            return type;
        }

        /**
         * The status for a server value; an unknown value gives null (no tag).
         */
        public static LiveStatus getInstance(int type) {
            // Linear scan of the four constants; for example, 3 gives BUSY, and 0 or 5 give null.
            for (LiveStatus status : values()) {
                if (status.type == type) {
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Holds the last value passed to setLiveStatus, null included, for getLiveStatus.
     */
    private LiveStatus liveStatus;

    public LiveStatusTagView(Context context) {
        this(context, null);
    }

    public LiveStatusTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStatusTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFFFFFF);
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        setPadding(padH, padV, padH, padV);
        // The gap between dot and text is twice the truncated vertical padding; for example, at
        // density 2.75, 2dp becomes 5px, so the gap is 10px.
        setCompoundDrawablePadding(padV * 2);
        setBackgroundResource(R.drawable.uikit_bg_live_item_status_tag_view);
    }

    /**
     * Shows the dot and text of the status; null hides the tag.
     */
    public void setLiveStatus(LiveStatus status) {
        this.liveStatus = status;
        if (status == null) {
            // GONE removes the tag from layout, so it leaves no empty space.
            setVisibility(GONE);
            return;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set first; the dot is
        // always drawn 6dp square, whatever the drawable's intrinsic size.
        int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        android.graphics.drawable.Drawable dot = getResources().getDrawable(status.dotResId);
        dot.setBounds(0, 0, dotSize, dotSize);
        setCompoundDrawables(dot, null, null, null);
        setText(status.textResId);
        setVisibility(VISIBLE);
    }

    public LiveStatus getLiveStatus() {
        return liveStatus;
    }
}
