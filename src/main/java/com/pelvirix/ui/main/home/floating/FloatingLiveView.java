/*
 * Shows a small floating card that plays a live stream over the home screen, and lets the user
 * drag it, tap it or close it. showLive starts playback into the card only when a cached switch
 * allows it, and hideLive pauses and hides it. The player's event listener resizes the card from
 * the video height it reports. The touch listener moves the card by changing its right and bottom
 * margins, and it treats a press that barely moves as a tap, which opens the live room for the
 * stored liveId. initView creates the player, so showLive, pausePlayer and resumePlayer depend on
 * it having run first.
 */
package com.pelvirix.ui.main.home.floating;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.dranonor.agora.AppNavigator;
import com.pelvirix.StringHelper;
import com.pelvirix.main.contract.MainView;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.mivatia.base.util.BaseBizCacheNoClearHelper;
import com.mjaa.aajm.R;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.dialog.TipDialog;

public class FloatingLiveView extends YRBaseViewHelper<YRBaseActivity> {
    private CardView cardView;
    private VideoPlayerWrapper player;
    private RelativeLayout touchRootLayout;//可以手势控制
    private ImageView closeButton;
    //上一次手指触摸的位置
    private static float lastTouchX;
    private static float lastTouchY;
    //记录浮层最开始处的值，用于点击时用于与当前位置比较
    private static float pressDownX;
    private static float pressDownY;
    /**
     * Tap threshold in pixels, set to 2dp in initView; a press whose down and up points differ by
     * less than this on both axes counts as a click.
     */
    private static int clickSlop;
    private static boolean isDragging;
    private String liveId = "";
    /**
     * The card's own params object; dragging and resizing change it in place and then set it back
     * on the card.
     */
    private static RelativeLayout.LayoutParams layoutParams;
    /**
     * Card width in dp, used as the right limit while dragging; it starts at 110 and becomes 240
     * for the wide layout.
     */
    private float windowWidth = 110;
    private MainView floatingContext;

    public FloatingLiveView(YRBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected void initView() {
        cardView = mRootView.findViewById(R.id.card_floating_bg);
        touchRootLayout = mRootView.findViewById(R.id.rl_live_view);
        closeButton = mRootView.findViewById(R.id.iv_close);

        player = new VideoPlayerWrapper(mActivity);
        // Keeps the card's existing params, so later edits to size and margins act on the same
        // object the card uses.
        layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        clickSlop = DensityUtil.dp2px(2.0f);

        player.setRenderMode(0);
        player.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {

                // On this event the player is stopped and the card is hidden.
                if (event == -2301) {
                    LogUtils.logInfo(StringHelper.decode(""));
                    if (player != null) {
                        player.stop();
                    }
                    hideLive();
                } else if (event == 2009) {
                    int mWidth = param.getInt(StringHelper.decode(""));
                    int mHeight = param.getInt(StringHelper.decode(""));

                    LogUtils.logInfo(StringHelper.decode("") + mWidth + StringHelper.decode("") + mHeight);
                    //按视频高度调整浮层尺寸
                    if (mHeight == 640) {
                        layoutParams.width = DensityUtil.dp2px(240);
                        layoutParams.height = DensityUtil.dp2px(190);
                        windowWidth = 240;
                    } else {
                        layoutParams.width = DensityUtil.dp2px(110);
                        layoutParams.height = DensityUtil.dp2px(190);
                        windowWidth = 110;
                    }
                    cardView.setLayoutParams(layoutParams);
                }
            }
        });

        touchRootLayout.setClickable(true);
        touchRootLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Both positions start at the down point: lastTouch follows the finger during
                    // the drag, while pressDown stays fixed for the tap test on release.
                    case MotionEvent.ACTION_DOWN:
                        isDragging = false;
                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();
                        pressDownX = event.getRawX();
                        pressDownY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isDragging = true;
                        float x = event.getRawX();
                        float y = event.getRawY();
                        // Margins count from the right and bottom edges, so a finger moving right
                        // by dx lowers rightMargin by dx. For example, rightMargin 50 and a move
                        // of +20px give 30, which is accepted because it is above 0. A move is
                        // applied only if both new margins stay inside the screen, less the card
                        // width or 200dp. If a move is rejected, lastTouch is not updated, so the
                        // next move is measured from the last accepted point.
                        if (layoutParams.rightMargin - (int) (x - lastTouchX) > 0 && layoutParams.rightMargin - (int) (x - lastTouchX) < (DeviceUtils.getScreenWidth(mActivity) - DeviceUtils.dpToPx(mActivity, windowWidth))) {
                            if (layoutParams.bottomMargin - (int) (y - lastTouchY) > 0 && layoutParams.bottomMargin - (int) (y - lastTouchY) < (DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.dpToPx(mActivity, 200f))) {
                                layoutParams.rightMargin += -(int) (x - lastTouchX);
                                layoutParams.bottomMargin += -(int) (y - lastTouchY);
                                if (cardView != null) {
                                    cardView.setLayoutParams(layoutParams);
                                }
                                lastTouchX = x;
                                lastTouchY = y;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getRawX();
                        float upY = event.getRawY();
                        // Measured from the down point, not the last move, so a drag that returns
                        // to where it started still counts as a tap.
                        boolean isClick = (Math.abs(upX - pressDownX) < clickSlop) && (Math.abs(upY - pressDownY) < clickSlop);
                        if (isClick) {
                            isDragging = false;
                            if (player != null) player.stop();
                            // The room opens only when an id is set, but the card is hidden either
                            // way.
                            if (!TextUtils.isEmpty(liveId)) {
                                AppNavigator.openLiveRoom(mActivity, liveId);
                            }
                            if (player != null) player.stop();
                            hideLive();
                        } else {
                            isDragging = true;
                        }
                        break;
                }
                // Returns true for moves and for a non-tap release, which consumes the event.
                // Returns false on down and on a tap, leaving the view's own handling to run.
                return isDragging;
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.stop();
                }
                hideLive();
                // The tip dialog appears only when this cached flag returns true.
                if (BaseBizCacheNoClearHelper.getIsFirstCloseLiveWindowSettingDialog(mActivity)) {
                    new TipDialog.TipDialogBuilder(mActivity).setMessage(mActivity.getString(R.string.main_live_window_close_tip)).create().show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_floating_window_view;
    }

    public void pausePlayer(){
        player.pause();
    }

    public void resumePlayer(){
        player.resume();
    }

    public void showLive(String url, String liveId) {
        // Does nothing, not even show(), when the cached live-window switch is off.
        if (!BaseBizCacheHelper.getLiveWindowOnOff(mActivity)) {
            return;
        }
        show();
        // Stored before playback starts, so a tap on the card opens the room for this stream.
        this.liveId = liveId;
        player.attachAndPlay(touchRootLayout, url);
        cardView.setVisibility(View.VISIBLE);
    }

    public void hideLive() {
        // Pauses rather than stops; callers that need a full stop call player.stop() before this.
        player.pause();
        cardView.setVisibility(View.INVISIBLE);
        hide();
    }
}
