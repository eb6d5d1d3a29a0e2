/*
 * Drives the in-call screen of a one-to-one video chat. It binds the layout's views, sends taps to
 * the two callback interfaces given to the constructor, and places two SurfaceViews in a large and
 * a small container that the user can swap. setCameraOff, setRemoteVideoState and swapVideos share
 * the fields largeSurface, smallSurface, cameraOff, largeHidden and surfacesSwapped, which decide
 * which tip overlay shows. The first setRemoteVideoState call can start a single 59-tick countdown
 * that may query the balance and close the page. bindCallInfo should run before taps that read
 * callInfo, and both surfaces must be set before a swap can do anything.
 */
package com.dranonor.agora.business.p2p.video.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.GameListDialog;
import com.dranonor.agora.business.p2p.game.GameTreasure.GameTreasureBoxActivity;
import com.evdedex.agora.business.p2p.contract.VideoChatCallback;
import com.evdedex.agora.business.p2p.contract.VoiceChatCallback;
import com.dranonor.agora.business.task.P2pTaskPopActivity;
import com.dranonor.agora.dialog.ReceiveGameDialog;
import com.dranonor.agora.dialog.OpenCameraDialog;
import com.dranonor.agora.dialog.ReceiveChargeDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.UserInfo;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.evdedex.tool.FastClickUtils;
import com.evdedex.tool.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Owns no call logic of its own: every action is passed to callActionListener (page-level actions)
 * or rtcController (engine toggles), and those callers push state back through the package-private
 * setters.
 */
public class CallingViewHelper extends YRBaseViewHelper<YRBaseActivity> implements View.OnClickListener {

    /**
     * 免费视频倒计时布局
     */
    private View freeCountDownLayout;
    /**
     * 免费视频倒计时布局
     */
    private View anchorCountDownLayout;
    /**
     * 免费视频倒计时
     */
    private TextView countDownText;
    /**
     * 免费视频倒计时
     */
    private TextView anchorCountDownText;
    /**
     * 任务图标
     */
    private View taskIconView;

    private TextView result01Text;
    private TextView result02Text;
    private TextView result03Text;
    private ImageView frontBackCameraButton;
    private ImageView switchCameraButton;
    private ImageView switchGameButton;
    private ImageView portraitView;
    private TextView largeCameraTips;
    private RelativeLayout largeVideoLayout;
    private RelativeLayout smallVideoLayout;
    private View smallIllegalCameraLayout;
    private View largeIllegalCameraLayout;
    private ImageView beautyButton;
    private ImageView giftButton;
    private ImageView giftTypeView;
    private ImageView switchMicButton;
    private ImageView switchSoundButton;
    private ImageView switchFunButton;
    private ImageView rechargeButton;
    private View hangUpButton;
    private TextView callingDurationText;
    private TextView smallCameraTips;
    /**
     * Set once by startCountDown, even when neither countdown branch applies, so the countdown can
     * never restart for this instance.
     */
    private boolean countDownStarted;
    private VideoChatCallback callActionListener;
    private VoiceChatCallback rtcController;
    /**
     * Null until bindCallInfo receives a non-null value; onClick, startCountDown, fetchBalance and
     * the game dialog listener all read it.
     */
    private AgoraCallInfoData callInfo;
    private TextView nameText;
    private TextView funNumText;
    private RelativeLayout rechargeTipLayout;
    TextView gotoRechargeText;
    TextView smallChargeContent;

    /**
     * Surface that setLargeSurface puts in the large container; after a swap it sits in the small
     * one. setRemoteVideoState controls its visibility.
     */
    private SurfaceView largeSurface;
    /**
     * Surface that setSmallSurface puts in the small container; setCameraOff controls its
     * visibility.
     */
    private SurfaceView smallSurface;
    /**
     * Last value given to setRemoteVideoState, kept so swapVideos can apply it again after moving
     * the surfaces.
     */
    private boolean largeHidden;
    /**
     * Last value given to setCameraOff, kept for the same replay in swapVideos.
     */
    private boolean cameraOff;
    /**
     * False means largeSurface is in the large container and smallSurface in the small one; true
     * means the reverse. It also picks which tip overlay (small or large) a state change writes
     * to.
     */
    private boolean surfacesSwapped;

    private GameListDialog gameDialog;
    /**
     * Created on the first non-empty message; showMessage caps it at three entries, oldest first.
     */
    private List<String> messageQueue;


    /**
     * Only stores the two callbacks; view lookup happens in initView, which the base helper is
     * expected to invoke with the inflated layout.
     */
    public CallingViewHelper(YRBaseActivity activity, ViewGroup rootView, VideoChatCallback callActionListener, VoiceChatCallback rtcController) {
        super(activity, rootView);

        this.callActionListener = callActionListener;
        this.rtcController = rtcController;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_p2p_video_chat_calling_layout;
    }

    @Override
    protected void initView() {
        // Every view field is looked up here, so the other methods depend on initView having run
        // first.
        freeCountDownLayout = mRootView.findViewById(R.id.ll_free_count_down);
        anchorCountDownLayout = mRootView.findViewById(R.id.ll_free_count_down_anchor);
        countDownText = mRootView.findViewById(R.id.tv_count_down);
        taskIconView = mRootView.findViewById(R.id.iv_zb_ic_task);
        //   是否开启任务
        if (YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenFriendsTask() == 1) {
            taskIconView.setVisibility(View.VISIBLE);
        } else {
            taskIconView.setVisibility(View.GONE);
        }
        result01Text = mRootView.findViewById(R.id.tv_result_01);
        result02Text = mRootView.findViewById(R.id.tv_result_02);
        result03Text = mRootView.findViewById(R.id.tv_result_03);
        switchGameButton = mRootView.findViewById(R.id.iv_switch_game);
        largeVideoLayout = mRootView.findViewById(R.id.rl_large_video);
        smallVideoLayout = mRootView.findViewById(R.id.rl_small_video);
        smallCameraTips = mRootView.findViewById(R.id.tv_small_camera_tips);
        smallIllegalCameraLayout = mRootView.findViewById(R.id.ll_small_illegal_camera);
        frontBackCameraButton = mRootView.findViewById(R.id.iv_front_back_camera);
        switchCameraButton = mRootView.findViewById(R.id.iv_switch_camera);
        portraitView = mRootView.findViewById(R.id.civ_portrait);
        nameText = mRootView.findViewById(R.id.tv_name);
        largeCameraTips = mRootView.findViewById(R.id.tv_large_camera_tips);
        funNumText = mRootView.findViewById(R.id.tv_fun_num);
        switchFunButton = mRootView.findViewById(R.id.iv_switch_fun);
        largeIllegalCameraLayout = mRootView.findViewById(R.id.ll_large_illegal_camera);
        beautyButton = mRootView.findViewById(R.id.iv_switch_beauty);
        callingDurationText = mRootView.findViewById(R.id.tv_calling_duration);
        giftButton = mRootView.findViewById(R.id.iv_gift);
        giftTypeView = mRootView.findViewById(R.id.iv_gift_type);
        hangUpButton = mRootView.findViewById(R.id.iv_hang_up);
        switchSoundButton = mRootView.findViewById(R.id.iv_switch_sound);
        switchMicButton = mRootView.findViewById(R.id.iv_switch_mic);
        rechargeButton = mRootView.findViewById(R.id.iv_recharge);
        anchorCountDownText = mRootView.findViewById(R.id.tv_count_down_anchor);
        smallChargeContent = mRootView.findViewById(R.id.tv_small_charge_content);
        gotoRechargeText = mRootView.findViewById(R.id.tv_goto_recharge);
        rechargeTipLayout = mRootView.findViewById(R.id.rl_recharge_tip);
        // The recharge link in the tip banner always opens the route with the message origin type
        // and 0, whatever callInfo's recharge flag is.
        gotoRechargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openRouteWithTwoInts(mActivity, OriginType.ORIGIN_BY_MESSAGE.getType(), 0);
            }
        });
        taskIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, P2pTaskPopActivity.class);
                mActivity.startActivity(intent);
            }
        });
        // The close icon only hides the recharge tip banner; showSmallCharge shows it again.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeTipLayout.setVisibility(View.GONE);
            }
        });
        beautyButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        smallIllegalCameraLayout.setOnClickListener(this);
        smallVideoLayout.setOnClickListener(this);
        frontBackCameraButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        switchSoundButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        switchMicButton.setOnClickListener(this);
        switchFunButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        // The game button gets a click handler only when the turntable status is 1; otherwise it
        // is hidden and never wired.
        if (YRBaseBizAppLike.getInstance().getAppInitDataBean().getTurntableStatus() == 1) {
            switchGameButton.setOnClickListener(this);
        } else {
            switchGameButton.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on view id. The recharge, camera and game branches read callInfo directly, so a
     * tap before bindCallInfo stores a value would fail.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_recharge == id) {
            // An is_recharge of 0 opens the root route; any other value opens the same route as
            // the banner link.
            if (callInfo.getIs_recharge() == 0) {
                AppNavigator.openRouteRoot(mActivity);
            } else {
                AppNavigator.openRouteWithTwoInts(mActivity, OriginType.ORIGIN_BY_MESSAGE.getType(), 0);
            }
        } else if (R.id.iv_switch_beauty == id) {
            callActionListener.onCallReject();
        } else if (R.id.iv_gift == id) {
            callActionListener.sendCallRequest();
        } else if (R.id.ll_small_illegal_camera == id || R.id.rl_small_video == id) {
            swapVideos();
        } else if (R.id.iv_front_back_camera == id) {
            // The throttle is keyed on switchCameraButton, the same view the camera toggle below
            // uses, so both buttons share one 1000 ms window.
            if (FastClickUtils.isFastClick(switchCameraButton, 1000)) {
                return;
            }
            rtcController.hangUp();
        } else if (R.id.iv_hang_up == id) {
            rtcController.onEngineNotReady();
        } else if (R.id.iv_switch_sound == id) {
            // Sends the inverse of the button's current selection to the controller without
            // flipping the button; its state changes only through setSoundSelected.
            boolean old = switchSoundButton.isSelected();
            rtcController.setSpeakerEnabled(!old);
        } else if (R.id.iv_switch_camera == id) {
            if (FastClickUtils.isFastClick(switchCameraButton, 1000)) {
                return;
            }
            // For a user who is not isGoddess2 and whose cached getIsFistCalls is 1, a dialog
            // opens instead of a toggle. After that, a camera_status of 1 shows the server text as
            // a toast. Only in the remaining case is the camera toggled.
            if (!UserInfoManager.getInstance(mActivity).isGoddess2() && UserInfoManager.getInstance(mActivity).getUserInfo().getIsFistCalls() == 1) {
                new OpenCameraDialog(mActivity, callInfo.getIs_recharge()).show();
            } else {
                if (callInfo.getCamera_status() == 1) {
                    callActionListener.toastMessage(callInfo.getCamera_time_text());
                } else {
                    // The button's selected state mirrors cameraOff, as setCameraOff sets it, so
                    // !old asks for the opposite of the current camera state.
                    boolean old = switchCameraButton.isSelected();
                    rtcController.setCameraOn(!old, StringHelper.decode(""));
                }
            }
        } else if (R.id.iv_switch_mic == id) {
            boolean old = switchMicButton.isSelected();
            rtcController.setMicEnabled(!old);
        } else if (R.id.iv_switch_fun == id) {
            // The selected state comes from follow_status in bindCallInfo or from setFunSelected;
            // selected calls rejectCall and unselected calls cancelCall.
            if (switchFunButton.isSelected()) {
                rtcController.rejectCall();
            } else {
                rtcController.cancelCall();
            }
        } else if (R.id.iv_switch_game == id) {
            // Opens the game list with the peer's Yunxin accid as the target id.
            showGameDialog(callInfo.getYunxin_accid(), 1);
        }
    }

    /**
     * True swaps the gift icon to the qiushang image, deselects the camera button, hides the small
     * tip and shows the large one; false does the opposite. setGiftModeAlt has the same body.
     */
    void setGiftMode(boolean isGiftMode) {
        if (isGiftMode) {
            giftTypeView.setImageResource(R.mipmap.agora_liveroom_ic_gift_qiushang);
            switchCameraButton.setSelected(false);
            setSmallCameraTip(false, "");
            setLargeCameraTip(true, StringHelper.decode(""));
        } else {
            giftTypeView.setImageResource(R.mipmap.agora_liveroom_ic_gift_dashang);
            switchCameraButton.setSelected(true);
            setSmallCameraTip(true, StringHelper.decode(""));
            setLargeCameraTip(false, "");
        }
    }

    /**
     * Clears the first-call flag on the cached user info only while the call is active, the user
     * is not isGoddess2 and the flag is still 1. Afterwards the camera toggle stops opening
     * OpenCameraDialog. startCountDown reads callInfo's own flag, not this one.
     */
    public void markFirstCallDone() {
        if (rtcController.isCallActive() && !UserInfoManager.getInstance(mActivity).isGoddess2() && UserInfoManager.getInstance(mActivity).getUserInfo().getIsFistCalls() == 1) {
            UserInfoManager.getInstance(mActivity).getUserInfo().setIsFistCalls(0);
        }
    }

    void setSoundSelected(boolean selected) {
        switchSoundButton.setSelected(selected);
    }

    public void setGiftModeAlt(boolean isGiftMode) {
        if (isGiftMode) {
            giftTypeView.setImageResource(R.mipmap.agora_liveroom_ic_gift_qiushang);
            switchCameraButton.setSelected(false);
            setSmallCameraTip(false, "");
            setLargeCameraTip(true, StringHelper.decode(""));
        } else {
            giftTypeView.setImageResource(R.mipmap.agora_liveroom_ic_gift_dashang);
            switchCameraButton.setSelected(true);
            setSmallCameraTip(true, StringHelper.decode(""));
            setLargeCameraTip(false, "");
        }
    }

    void setFunSelected(boolean selected) {
        switchFunButton.setSelected(selected);
    }

    /**
     * interval(0, 1 s).take(59) emits ticks 0 to 58, so the text reads 60 at start and 2 on the
     * last tick, and onComplete fires about 58 s in. Example: tick 0 shows 60, tick 30 shows 30,
     * tick 58 shows 2.
     */
    private void startCountDown() {
        if (countDownStarted || callInfo == null) {
            return;
        }
        countDownStarted = true;
        // The viewer branch runs when the user is not isGoddess2 and callInfo's getIsFistCalls is
        // 1. It also hides the call duration text for the length of the countdown.
        if (!UserInfoManager.getInstance(mActivity).isGoddess2() && callInfo.getIsFistCalls() == 1) {
            callingDurationText.setVisibility(View.GONE);
            freeCountDownLayout.setVisibility(View.VISIBLE);
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(59L)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            countDownText.setText((60L - aLong) + StringHelper.decode(""));
                            // At tick 30 (display 30), a cached balance of 0 triggers a fresh
                            // balance query that can show the charge dialog.
                            if (aLong == 30L && UserInfoManager.getInstance(mActivity).getUserInfo().getBalance() == 0) {
                                //   查询 当前余额
                                fetchBalance(1);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // At the end of the free period the layout is hidden and
                            // fetchBalance(2) decides whether the page closes.
                            freeCountDownLayout.setVisibility(View.GONE);
                            fetchBalance(2);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } else if (UserInfoManager.getInstance(mActivity).isGoddess2() && callInfo.getIsFistCalls() == 1) {
            // The isGoddess2 side shows its own countdown layout with the same 60-to-2 display,
            // but never queries the balance.
            anchorCountDownLayout.setVisibility(View.VISIBLE);
            callingDurationText.setVisibility(View.GONE);
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(59L)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            anchorCountDownText.setText((60L - aLong) + StringHelper.decode(""));
                        }

                        @Override
                        public void onComplete() {
                            anchorCountDownLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });

        }

    }

    /**
     * Hides the overlay on false; the text is written either way, and callers pass an empty string
     * when hiding.
     */
    private void setSmallCameraTip(boolean show, String tip) {
        if (show) {
            smallIllegalCameraLayout.setVisibility(View.VISIBLE);
        } else {
            smallIllegalCameraLayout.setVisibility(View.GONE);
        }
        smallCameraTips.setText(tip);
    }

    /**
     * A non-empty message is appended. When three entries are already queued, the oldest is
     * dropped first. Example: [a, b, c] plus d gives [b, c, d]. An empty message only redraws.
     * Every call restarts the 2000 ms clear timer, and result01Text shows the oldest entry.
     */
    public void showMessage(String message) {

        if (!TextUtils.isEmpty(message)) {
            if (messageQueue == null) {
                messageQueue = new ArrayList<>();
            }
            if (messageQueue.size() > 2) {
                messageQueue.remove(0);
            }
            messageQueue.add(message);
        }

        // Reached with an empty queue when the clear task has removed the last entry, or when an
        // empty message arrives before anything was queued.
        if (messageQueue == null || messageQueue.size() <= 0) {
            result01Text.setVisibility(View.GONE);
            return;
        }

        result01Text.setVisibility(View.VISIBLE);
        result01Text.setText(messageQueue.get(0));
        result01Text.removeCallbacks(clearMessageTask);
        result01Text.postDelayed(clearMessageTask, 2000);
        if (messageQueue.size() > 1) {
            result02Text.setVisibility(View.VISIBLE);
            result02Text.setText(messageQueue.get(1));
            if (messageQueue.size() > 2) {
                result03Text.setVisibility(View.VISIBLE);
                result03Text.setText(messageQueue.get(2));
            } else {
                result03Text.setVisibility(View.GONE);
            }
        } else {
            result02Text.setVisibility(View.GONE);
        }

    }


    /**
     * Drops the oldest message and redraws through showMessage(""), which posts this task again
     * while entries remain. The queue therefore empties one entry every 2 s after the last new
     * message.
     */
    private Runnable clearMessageTask = new Runnable() {
        @Override
        public void run() {
            messageQueue.remove(0);
            showMessage("");
        }
    };

    /**
     * Returns without change until both surfaces are set. Both tip texts are read before
     * surfacesSwapped flips, because afterwards they must move to the other container.
     */
    private void swapVideos() {
        if (largeSurface == null || smallSurface == null) {
            return;
        }
        smallVideoLayout.removeAllViews();
        largeVideoLayout.removeAllViews();
        String cameraTip, remoteTip;
        // The camera tip sits on whichever container currently holds smallSurface, and the remote
        // tip on the one holding largeSurface.
        if (surfacesSwapped) {
            cameraTip = largeCameraTips.getText().toString();
            remoteTip = smallCameraTips.getText().toString();
        } else {
            cameraTip = smallCameraTips.getText().toString();
            remoteTip = largeCameraTips.getText().toString();
        }
        surfacesSwapped = !surfacesSwapped;
        // Whichever surface lands in the small container gets setZOrderOnTop so it draws above the
        // full-screen one. The surface moved to the large container gets setZOrderMediaOverlay.
        if (surfacesSwapped) {
            smallSurface.setZOrderMediaOverlay(true);
            largeSurface.setZOrderOnTop(true);
            smallVideoLayout.addView(largeSurface);
            largeVideoLayout.addView(smallSurface);
        } else {
            largeSurface.setZOrderMediaOverlay(true);
            smallSurface.setZOrderOnTop(true);
            smallVideoLayout.addView(smallSurface);
            largeVideoLayout.addView(largeSurface);
        }

        // Tells the controller after re-adding the views and before the saved states are applied
        // again.
        rtcController.onCallStart();

        // Replaying the saved camera and remote states with the saved tips puts each overlay and
        // each surface's visibility on the container that now holds it.
        setCameraOff(cameraOff, cameraTip);
        setRemoteVideoState(largeHidden, remoteTip);
    }

    void setSwitchCameraVisible(boolean enabled) {
        switchCameraButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call first tries startCountDown, which is a no-op after its first run or while callInfo
     * is null. INVISIBLE keeps the surface's layout slot while hiding the remote video.
     */
    void setRemoteVideoState(boolean largeHidden, String tip) {
        startCountDown();
        this.largeHidden = largeHidden;
        if (largeSurface != null) {
            largeSurface.setVisibility(this.largeHidden ? View.INVISIBLE : View.VISIBLE);
        }
        // The remote tip goes to the small overlay when swapped, because largeSurface then sits in
        // the small container.
        if (largeHidden) {
            if (surfacesSwapped) {
                setSmallCameraTip(true, tip);
            } else {
                setLargeCameraTip(true, tip);
            }
        } else {
            if (surfacesSwapped) {
                setSmallCameraTip(false, "");
            } else {
                setLargeCameraTip(false, "");
            }
        }
    }

    /**
     * Removes any previous view, then adds the surface to the large container at match-parent
     * size. It always targets the large container, whatever surfacesSwapped holds, and resets
     * visibility to VISIBLE without consulting largeHidden.
     */
    void setLargeSurface(SurfaceView surface) {
        largeVideoLayout.removeAllViews();
        this.largeSurface = surface;
        largeSurface.setZOrderMediaOverlay(true);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        largeVideoLayout.addView(largeSurface, lp);
        largeSurface.setVisibility(View.VISIBLE);
    }

    private void setLargeCameraTip(boolean show, String tip) {
        largeIllegalCameraLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        largeCameraTips.setText(tip);
    }

    /**
     * Only sets the text; startCountDown hides this view while a first-call countdown runs.
     */
    public void setCallingDuration(String text) {
        callingDurationText.setText(text);
    }

    /**
     * isGoddess2 users get the banner without the recharge link; others can tap through. The text
     * is appended to a decoded prefix before the banner is shown.
     */
    public void showSmallCharge(String text) {
        if (UserInfoManager.getInstance(mActivity).isGoddess2()) {
            gotoRechargeText.setVisibility(View.GONE);
        } else {
            gotoRechargeText.setVisibility(View.VISIBLE);
        }
        smallChargeContent.setText(StringHelper.decode("") + text);
        rechargeTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides beautyButton, whose tap calls onCallReject.
     */
    public void hideGiftButton() {
        beautyButton.setVisibility(View.GONE);
    }

    /**
     * A null argument is ignored and the previous info kept. The value is stored before the
     * activity and listener check, so onClick and the countdown can use it even when the header
     * views are left unfilled.
     */
    void bindCallInfo(AgoraCallInfoData callInfo) {
        if (callInfo == null) {
            return;
        }
        this.callInfo = callInfo;
        if (mActivity == null || callActionListener == null) {
            return;
        }
        nameText.setText(callInfo.getNickname());
        funNumText.setText(callInfo.getFans());
        ImageLoader.loadWithPlaceholder(mActivity, callInfo.getAvatar(), portraitView);
        // Only a follow_status of 1 selects the fun button, which then makes a tap call
        // rejectCall.
        if (callInfo.getFollow_status() == 1) {
            switchFunButton.setSelected(true);
        } else {
            switchFunButton.setSelected(false);
        }
    }

    void setMicSelected(boolean selected) {
        switchMicButton.setSelected(selected);
    }

    /**
     * Mirrors setRemoteVideoState for the local side. The camera button's selected state tracks
     * cameraOff, smallSurface turns INVISIBLE while it is off, and the tip goes to whichever
     * container holds smallSurface.
     */
    void setCameraOff(boolean cameraOff, String cameraTip) {
        switchCameraButton.setSelected(cameraOff);
        this.cameraOff = cameraOff;
        if (smallSurface != null) {
            smallSurface.setVisibility(this.cameraOff ? View.INVISIBLE : View.VISIBLE);
        }
        if (cameraOff) {
            if (surfacesSwapped) {
                setLargeCameraTip(true, cameraTip);
            } else {
                setSmallCameraTip(true, cameraTip);
            }
        } else {
            if (surfacesSwapped) {
                setLargeCameraTip(false, "");
            } else {
                setSmallCameraTip(false, "");
            }
        }
    }

    /**
     * Type 1 comes from the 30-second mark and type 2 from the end of the free countdown. Each
     * call fetches the user index and saves the returned balance into the cached user info before
     * acting on it. Errors are only printed, so a failed type 2 leaves the page open.
     */
    private void fetchBalance(int type) {
        LiveRequests.getUserInfoIndex()
                .map(RxUtil.handleResponseEx())
                .subscribe(new Observer<UserInfoIndexData>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    // Declared inside the anonymous observer, so each fetchBalance call starts
                    // with no dialog. The null and isShowing checks only prevent duplicates within
                    // one subscription.
                    private ReceiveChargeDialog receiveChargeDialog;

                    @Override
                    public void onNext(@NotNull UserInfoIndexData userInfoIndexData) {
                        //   1-倒计时 30S 2-免费倒计时1分钟结束
                        UserInfo userInfo = UserInfoManager.getInstance(mActivity).getUserInfo();
                        int balance = userInfoIndexData.getBalance();
                        userInfo.setBalance(userInfoIndexData.getBalance());
                        UserInfoManager.getInstance(mActivity).saveUserInfo(userInfo);
                        // A type-1 result with zero balance offers the charge dialog. A type-2
                        // result with zero balance closes the page; any other balance clears the
                        // first-call flag.
                        if (type == 1) {
                            if (balance == 0) {
                                if (receiveChargeDialog == null) {
                                    receiveChargeDialog = new ReceiveChargeDialog(mActivity, callInfo.getIs_recharge());
                                }
                                if (!receiveChargeDialog.isShowing()) {
                                    receiveChargeDialog.show();
                                }
                            }
                        } else {
                            if (balance == 0) {
                                callActionListener.closeCurrPage();
                            } else {
                                UserInfoManager.getInstance(mActivity).getUserInfo().setIsFistCalls(0);
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same replace-and-add as setLargeSurface but without layout params. setZOrderOnTop keeps this
     * view above the large surface.
     */
    void setSmallSurface(SurfaceView surface) {
        smallVideoLayout.removeAllViews();
        this.smallSurface = surface;
        smallSurface.setZOrderOnTop(true);
        smallVideoLayout.addView(smallSurface);
    }


    /**
     * The dialog instance is reused, but the listener is replaced on every call, so targetId
     * always comes from the latest call. isGoddess2 users get ReceiveGameDialog (0 for play, 1 for
     * clear) addressed to the peer's accid. Other users open the game URL in a web view, or the
     * treasure box screen with targetId as an extra.
     */
    public void showGameDialog(final String targetId, int status) {
        //  弹出游戏列表
        if (gameDialog == null) {
            gameDialog = new GameListDialog();
        }
        gameDialog.setListener(new GameListDialog.OnGameSelectListener() {
            @Override
            public void onPlayGame(String gameUrl, String gameTitle) {
                if (UserInfoManager.getInstance(mActivity).isGoddess2()) {
                    new ReceiveGameDialog(mActivity, callInfo.getYunxin_accid(), 0).show();
                } else {
                    AppNavigator.openLiveRoomWebviewWithTitle(mActivity, gameUrl, gameTitle);
                }
            }

            @Override
            public void onClearGame() {
                if (UserInfoManager.getInstance(mActivity).isGoddess2()) {
                    new ReceiveGameDialog(mActivity, callInfo.getYunxin_accid(), 1).show();
                } else {
                    Intent intent = new Intent(mActivity, GameTreasureBoxActivity.class);
                    intent.putExtra(StringHelper.decode(""), targetId);
                    mActivity.startActivity(intent);
                }
            }
        });

        gameDialog.show(mActivity.getSupportFragmentManager(), GameListDialog.class.getSimpleName());
    }


}
