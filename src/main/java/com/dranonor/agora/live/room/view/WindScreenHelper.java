/*
 * Plays two independent banner lanes over a live room: entrance banners for joining users and HTML
 * banners for trumpet messages. enqueueMessage makes the helper visible, puts each message into
 * its lane's queue and asks that lane to play. Each lane shows one view at a time and treats a
 * non-null view field as busy. Its animation set adds the view when it starts; on end it removes
 * the view, clears the field and plays the next queued message, while on cancel it clears without
 * advancing. hide empties every queue, cancels both sets and removes any shown view.
 */
package com.dranonor.agora.live.room.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomMsgBean;
import com.dranonor.agora.dialog.liveuserinfo.UserInfoDialog;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.dallazo.messagecenter.msgreceive.view.windview.WindScreenDataBean;
import com.dallazo.messagecenter.msgreceive.view.windview.view.WindScreenHtmlView;
import com.dallazo.messagecenter.msgreceive.view.windview.view.WindScreenLiveRoomJoinView;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class WindScreenHelper extends YRBaseViewHelper {

    /**
     * Passed to the user-info dialog opened by tapping an entrance banner.
     */
    private String roomId, anchorId;
    private WindScreenHtmlView trumpetView; // 普通消息的单独控件
    private WindScreenLiveRoomJoinView joinView; // 进场的单独控件
    /**
     * Scene 1 messages; this queue is drained completely before the scene 2 queue is read.
     */
    private Queue<LiveRoomMsgBean> primaryTrumpetQueue = new LinkedList<>();
    private Queue<LiveRoomMsgBean> secondaryTrumpetQueue = new LinkedList<>();
    /**
     * Kept sorted by user grade, highest first, so index 0 is the next entrance to show.
     */
    private List<LiveRoomMsgBean> joinQueue = new ArrayList<>();
    private FrameLayout joinContainer, trumpetContainer;
    /**
     * Screen width in pixels, read in initView; banners slide in from and out to offsets based on
     * it.
     */
    private float screenWidth;
    /**
     * Kept so hide can cancel a banner that is still playing.
     */
    private AnimatorSet trumpetAnimator, joinAnimator;

    public WindScreenHelper(Activity mActivity, ViewGroup parentView, boolean isBrainPlanet, String roomId, String anchorId) {
        super(mActivity, parentView);
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_layout_live_room_wind_screen;
    }

    @Override
    public void hide() {
        super.hide();
        // 清除队列
        primaryTrumpetQueue.clear();
        secondaryTrumpetQueue.clear();
        joinQueue.clear();
        // 清除所有动画
        if (joinAnimator != null) {
            // The queues are already empty here, so the end callback that follows a cancellation
            // finds nothing to play.
            joinAnimator.cancel();
        }
        if (trumpetAnimator != null) {
            trumpetAnimator.cancel();
        }
        // 清除数据
        joinView = null;
        trumpetView = null;
        joinContainer.removeAllViews();
        trumpetContainer.removeAllViews();
    }

    @Override
    protected void initView() {
        joinContainer = mRootView.findViewById(R.id.fl_wind_screen_live_join);
        trumpetContainer = mRootView.findViewById(R.id.fl_wind_screen_trumpet);

        screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 展示普通消息
     */
    private void showNextTrumpet() {
        // A lane shows one banner at a time; the end callback calls this again when the current
        // one finishes.
        if (trumpetView != null) {
            return;
        }

        LiveRoomMsgBean roomMsg = primaryTrumpetQueue.poll(); // 先看优先队列
        if (roomMsg == null) {
            // Scene 2 messages show only when no scene 1 message is waiting.
            roomMsg = secondaryTrumpetQueue.poll();
            if (roomMsg == null) {// 都没有 说明没有消息需要显示了
                return;
            }
        }

        if (trumpetContainer != null) {
            trumpetContainer.removeAllViews();
        }

        CustomerNotificationMsgType notificationMsgType = CustomerNotificationMsgType.getInstance(roomMsg.getMsg_type());
        // A message of unknown type is dropped and the next one tried, each such message adding
        // one level of recursion.
        if (notificationMsgType == null) {
            showNextTrumpet();
            return;
        }

        trumpetView = new WindScreenHtmlView(mActivity);
        WindScreenDataBean dataBean = new WindScreenDataBean();
        dataBean.setContent(roomMsg.getMessage());
        trumpetView.show(dataBean);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(trumpetView, View.TRANSLATION_X, screenWidth, 0);
        animator1.setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(trumpetView, View.ALPHA, 1, 1);
        animator2.setDuration(4000);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(trumpetView, View.TRANSLATION_X, 0, -screenWidth);
        animator3.setDuration(1000);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(trumpetView, View.ALPHA, 1, 0);
        animator4.setDuration(1000);
        trumpetAnimator = new AnimatorSet();
        trumpetAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (trumpetContainer != null && trumpetView != null) {
                    // The view enters the container only when the set starts, not when it is
                    // built.
                    trumpetContainer.addView(trumpetView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (trumpetContainer != null) {
                    trumpetContainer.removeAllViews();
                }
                trumpetView = null;
                // Advancing here is what drains the queues one banner at a time.
                showNextTrumpet();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (trumpetContainer != null) {
                    trumpetContainer.removeAllViews();
                }
                // Does not advance; cancellation is started only by hide, which has already
                // emptied the queues.
                trumpetView = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Slide in over 1000 ms, hold 4000 ms with alpha fixed at 1, then slide left and fade out
        // together over 1000 ms: 6000 ms in all. On a 1080 px screen the banner enters at offset
        // 1080 and leaves at -1080.
        trumpetAnimator.play(animator2).after(animator1).before(animator3).before(animator4);
        trumpetAnimator.start();

    }


    /**
     * 接收消息并加入对应队列
     */
    public void enqueueMessage(LiveRoomMsgBean roomMsg) {
        // The helper is shown before the type check, so even a dropped message makes it visible.
        super.show();
        CustomerNotificationMsgType customerNotificationMsgType = CustomerNotificationMsgType.getInstance(roomMsg.getMsg_type());
        if (customerNotificationMsgType == null) {
            return;
        }

        if (CustomerNotificationMsgType.LIVE_JOIN == customerNotificationMsgType) {// 进场动画
            // The list is sorted again after each add; Collections.sort is stable, so equal grades
            // keep arrival order, and grades 3, 7, 5 arriving in turn are queued 7, 5, 3.
            joinQueue.add(roomMsg);
            // 按用户等级降序排列
            Collections.sort(joinQueue, new Comparator<LiveRoomMsgBean>() {
                @Override
                public int compare(LiveRoomMsgBean msg1, LiveRoomMsgBean msg2) {
                    // Positive when msg2 has the higher grade, which places msg2 first.
                    return msg2.getUser_grade() - msg1.getUser_grade();
                }
            });
            showNextJoin(); // 开启动画

        } else if (CustomerNotificationMsgType.ROOM_TOAST_TRUMPET_HTML == customerNotificationMsgType) {// 普通信息
            int scene = roomMsg.getScene();
            // Any scene other than 1 or 2 is dropped, though the lane is still prompted to play.
            if (1 == scene) {
                primaryTrumpetQueue.offer(roomMsg);
            } else if (2 == scene) {
                secondaryTrumpetQueue.offer(roomMsg);
            }
            showNextTrumpet();

        }
    }

    private void showNextJoin() {
        if (joinView != null) {
            return;
        }

        if (joinQueue.size() == 0) {
            return;
        }

        // Index 0 holds the highest grade because the list is sorted on each add.
        LiveRoomMsgBean roomMsg = joinQueue.remove(0);
        if (roomMsg == null) {
            return;
        }

        if (joinContainer != null) {
            joinContainer.removeAllViews();
        }

        WindScreenDataBean dataBean = new WindScreenDataBean();
        dataBean.setSendAvatarUrl(roomMsg.getUser_avatar());
        dataBean.setSenderId(roomMsg.getUser_id() + "");
        // A user with goddess status 1 shows the anchor grade as their level; anyone else shows
        // the user grade.
        if (roomMsg.getUser_goddess_status() == 1) {
            dataBean.setVipLevel(roomMsg.getAnchor_grade());
        } else {
            dataBean.setVipLevel(roomMsg.getUser_grade());
        }
        dataBean.setContent(roomMsg.getMsg());
        dataBean.setAvatar_frame(roomMsg.getAvatar_frame());
        dataBean.setUser_guardian(roomMsg.getUser_guardian());
        dataBean.setIs_new(roomMsg.getIs_new());
        joinView = new WindScreenLiveRoomJoinView(mActivity);
        joinView.setOnClick(new WindScreenLiveRoomJoinView.OnClickListener() {
            @Override
            public void onClick(String userId) {
                DialogFragment dialogFragment = UserInfoDialog.newInstance(userId, roomId, anchorId, false);
                // The dialog opens only when the activity is a FragmentActivity; otherwise the tap
                // does nothing.
                if (mActivity instanceof FragmentActivity) {
                    dialogFragment.show(((FragmentActivity) mActivity).getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
                }
            }
        });
        joinView.show(dataBean);

        // Same timeline as the trumpet lane but over 0.6 screen widths with a 3000 ms hold, 5000
        // ms in all; on a 1080 px screen it enters at offset 648.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(joinView, View.TRANSLATION_X, screenWidth * 0.6f, 0);
        animator1.setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(joinView, View.ALPHA, 1, 1);
        animator2.setDuration(3000);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(joinView, View.TRANSLATION_X, 0, -screenWidth * 0.6f);
        animator3.setDuration(1000);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(joinView, View.ALPHA, 1, 0);
        animator4.setDuration(1000);
        joinAnimator = new AnimatorSet();
        joinAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (joinContainer != null && joinView != null) {
                    joinContainer.addView(joinView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (joinContainer != null) {
                    joinContainer.removeAllViews();
                }
                joinView = null;
                // Plays the highest-grade entrance still queued, including any that arrived while
                // this one was showing.
                showNextJoin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (joinContainer != null) {
                    joinContainer.removeAllViews();
                }
                joinView = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        joinAnimator.play(animator2).after(animator1).before(animator3).before(animator4);
        joinAnimator.start();

    }
}
