/*
 * Drives the in-call screen of a one-to-one voice call. It inflates the calling layout and wires
 * the gift, hang-up, speaker, microphone, follow and game controls. Each click goes either to the
 * CallInfoView, for call info and gift requests, or to the CallStartable, for hang-up, audio
 * toggles and accept/decline. The click handler never flips an icon's selected state; that happens
 * only through the package setters and bindCallInfo. Short status messages rotate through three
 * text views backed by a queue, and a recharge banner and a game-list dialog are shown on demand.
 */
package com.dranonor.agora.business.p2p.voice.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdedex.tool.ImageLoader;
import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.business.p2p.call.CallInfoView;
import com.dranonor.agora.business.p2p.call.CallStartable;
import com.dranonor.agora.business.p2p.game.GameTreasure.GameTreasureBoxActivity;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.GameListDialog;
import com.dranonor.agora.dialog.ReceiveGameDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;

import java.util.ArrayList;
import java.util.List;

public class P2pVoiceCallingViewHelper extends YRBaseViewHelper<YRBaseActivity> implements View.OnClickListener {
    ImageView portraitView;
    /**
     * Three stacked lines that show messageQueue entries 0, 1 and 2, in that order.
     */
    TextView resultView1, resultView2,resultView3;
    TextView nameText;
    ImageView gameSwitch;
    TextView funNumView;
    ImageView funSwitch;
    TextView durationView;
    ImageView giftButton;
    View hangUpButton;
    ImageView soundSwitch;
    ImageView micSwitch;
    private RelativeLayout rechargeTipLayout;
    TextView smallChargeView;
    TextView gotoRechargeView;
    private CallInfoView callListener;
    private CallStartable callController;
    /**
     * Created lazily on the first non-empty message; holds at most three entries, oldest first.
     */
    private List<String> messageQueue;
    /**
     * Created on first use and reused by every later showGameDialog call.
     */
    private GameListDialog gameDialog;
    /**
     * callListener supplies the current call info and gift requests; callController carries out
     * hang-up, audio and accept/decline actions.
     */
    public P2pVoiceCallingViewHelper(YRBaseActivity activity, ViewGroup parent, CallInfoView callListener, CallStartable callController) {
        super(activity, parent);
        this.callListener = callListener;
        this.callController = callController;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_acitvity_p2p_voice_chat_calling_layout;
    }

    @Override
    protected void initView() {
        portraitView = mRootView.findViewById(R.id.civ_portrait);
        resultView1 = mRootView.findViewById(R.id.tv_result_01);
        resultView2 = mRootView.findViewById(R.id.tv_result_02);
        resultView3 = mRootView.findViewById(R.id.tv_result_03);
        nameText = mRootView.findViewById(R.id.tv_name);
        gameSwitch = mRootView.findViewById(R.id.iv_switch_game);
        funNumView = mRootView.findViewById(R.id.tv_fun_num);
        funSwitch = mRootView.findViewById(R.id.iv_switch_fun);
        durationView = mRootView.findViewById(R.id.tv_calling_duration);
        giftButton = mRootView.findViewById(R.id.iv_gift);
        hangUpButton = mRootView.findViewById(R.id.iv_hang_up);
        soundSwitch = mRootView.findViewById(R.id.iv_switch_sound);
        micSwitch = mRootView.findViewById(R.id.iv_switch_mic);
        rechargeTipLayout = mRootView.findViewById(R.id.rl_recharge_tip);
        smallChargeView = mRootView.findViewById(R.id.tv_small_charge_content);
        gotoRechargeView = mRootView.findViewById(R.id.tv_goto_recharge);

        // Opens the recharge route with the message origin type and a second argument of 0.
        gotoRechargeView.setOnClickListener(v -> {
            AppNavigator.openRouteWithTwoInts(mActivity, OriginType.ORIGIN_BY_MESSAGE.getType(), 0);
        });

        // The close icon only hides the banner; the next showRechargeTip makes it visible again.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            rechargeTipLayout.setVisibility(View.GONE);
        });
        giftButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        soundSwitch.setOnClickListener(this);
        micSwitch.setOnClickListener(this);
        funSwitch.setOnClickListener(this);
        // The game switch is clickable only when the app init data reports turntable status 1;
        // otherwise it is hidden and gets no listener.
        if (YRBaseBizAppLike.getInstance().getAppInitDataBean().getTurntableStatus() == 1) {
            gameSwitch.setOnClickListener(this);
        } else {
            gameSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_gift == id) {
            callListener.sendCallRequest();
        } else if (R.id.iv_hang_up == id) {
            callController.hangUp();
        } else if (R.id.iv_switch_sound == id) {
            // The current selected state is inverted and sent to the controller; the icon keeps
            // its state until setSoundSelected changes it.
            boolean checked = soundSwitch.isSelected();
            callController.setSpeakerEnabled(!checked);
        } else if (R.id.iv_switch_mic == id) {
            // Same pattern as the speaker: the inverted state goes to the controller, and
            // setMicSelected updates the icon.
            boolean selected = micSwitch.isSelected();
            callController.setMicEnabled(!selected);
        } else if (R.id.iv_switch_fun == id) {
            // A selected follow icon leads to declineCall and an unselected one to acceptCall;
            // bindCallInfo selects it when follow_status is 1.
            boolean selected = funSwitch.isSelected();
            if (selected) {
                callController.declineCall();
            } else {
                callController.acceptCall();
            }

        } else if (R.id.iv_switch_game == id) {
            // Passes the accid from the current call info, with position 1.
            showGameDialog(callListener.getCallInfo().getYunxin_accid(), 1);
        }
    }

    public void setGiftIconDs() {
        giftButton.setImageResource(R.mipmap.agora_ic_video_gift_ds);
    }

    /**
     * Shows up to three queued messages; the oldest one is dropped every two seconds.
     */
    public void showMessage(String message) {
        // An empty or null message adds nothing and only redraws from the queue; messageRemover
        // relies on this to refresh the views after dropping an entry.
        if (!TextUtils.isEmpty(message)) {
            if (messageQueue == null) {
                messageQueue = new ArrayList<>();
            }
            // Caps the queue at three: with [a, b, c] queued, adding d drops a and leaves [b, c,
            // d].
            if (messageQueue.size() > 2) {
                messageQueue.remove(0);
            }
            messageQueue.add(message);
        }

        if (messageQueue != null && messageQueue.size() > 0) {
            resultView1.setVisibility(View.VISIBLE);
            resultView1.setText(messageQueue.get(0));
            // Cancelling before reposting makes every call restart the two-second countdown, so a
            // steady stream of new messages delays the next removal.
            resultView1.removeCallbacks(messageRemover);
            resultView1.postDelayed(messageRemover, 2000);

            // As the queue shrinks, the lower lines are hidden: going from three entries to two
            // hides resultView3, and going from two to one hides resultView2.
            if (messageQueue.size() > 1) {
                resultView2.setVisibility(View.VISIBLE);
                resultView2.setText(messageQueue.get(1));
                if (messageQueue.size() > 2) {
                    resultView3.setVisibility(View.VISIBLE);
                    resultView3.setText(messageQueue.get(2));
                } else {
                    resultView3.setVisibility(View.GONE);
                }
                
            } else {
                resultView2.setVisibility(View.GONE);
            }

        } else {
            // With the queue empty, the first line is hidden and no removal is scheduled, which
            // ends the cycle.
            resultView1.setVisibility(View.GONE);
        }

    }

    /**
     * Drops the oldest entry and redraws. The redraw reposts this runnable while entries remain,
     * so three queued messages clear after about six seconds if nothing new arrives.
     */
    private Runnable messageRemover = new Runnable() {
        @Override
        public void run() {
            messageQueue.remove(0);
            showMessage("");
        }
    };

    void setFunSelected(boolean selected) {
        funSwitch.setSelected(selected);
    }

    void setSoundSelected(boolean selected) {
        soundSwitch.setSelected(selected);
    }

    public void setCallDuration(String duration) {
        durationView.setText(duration);
    }

    public void showRechargeTip(String msg) {
        // Users for whom isGoddess2 is true see the tip text without the go-to-recharge button.
        if (UserInfoManager.getInstance(mActivity).isGoddess2()) {
            gotoRechargeView.setVisibility(View.GONE);
        } else {
            gotoRechargeView.setVisibility(View.VISIBLE);
        }

        smallChargeView.setText(StringHelper.decode("")+msg);
        rechargeTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null callInfo leaves the current name, fan count, portrait and follow state unchanged.
     */
    public void bindCallInfo(AgoraCallInfoData callInfo) {
        if (callInfo == null) {
            return;
        }
        nameText.setText(callInfo.getNickname());
        funNumView.setText(callInfo.getFans());
        ImageLoader.loadWithPlaceholder(mActivity, callInfo.getAvatar(), portraitView);

        // Only follow_status 1 counts as followed; any other value clears the selection.
        if (callInfo.getFollow_status()==1) {
            funSwitch.setSelected(true);
        }else{
            funSwitch.setSelected(false);
        }
    }

    public void setGiftIconQs() {
        giftButton.setImageResource(R.mipmap.agora_ic_video_gift_qs);
    }

    void setMicSelected(boolean selected) {
        micSwitch.setSelected(selected);
    }

    /**
     * Each call installs a new listener on the shared dialog, so the accid it captures is the one
     * from the latest call.
     */
    public void showGameDialog(String accid, int position) {
        if (gameDialog == null) {
            gameDialog = new GameListDialog();
        }
        gameDialog.setListener(new GameListDialog.OnGameSelectListener() {
            @Override
            public void onPlayGame(String gameUrl, String gameTitle) {
                // isGoddess2 users get a ReceiveGameDialog for the call peer instead of opening
                // the game themselves; it is given flag 0 here and flag 1 for clearing.
                if(UserInfoManager.getInstance(mActivity).isGoddess2()){
                    new ReceiveGameDialog(mActivity,callListener.getCallInfo().getYunxin_accid(),0).show();
                }else{
                    AppNavigator.openLiveRoomWebviewWithTitle(mActivity, gameUrl, gameTitle);
                }

            }

            @Override
            public void onClearGame() {
                if(UserInfoManager.getInstance(mActivity).isGoddess2()){
                    new ReceiveGameDialog(mActivity,callListener.getCallInfo().getYunxin_accid(),1).show();
                }else{
                    // Unlike the ReceiveGameDialog branch, this uses the accid argument rather
                    // than the call info and attaches it as an extra for GameTreasureBoxActivity.
                    Intent intent = new Intent(mActivity, GameTreasureBoxActivity.class);
                    intent.putExtra(StringHelper.decode(""), accid);
                    mActivity.startActivity(intent);
                }

            }
        });
        gameDialog.show(mActivity.getSupportFragmentManager(), GameListDialog.class.getSimpleName());
    }


}
