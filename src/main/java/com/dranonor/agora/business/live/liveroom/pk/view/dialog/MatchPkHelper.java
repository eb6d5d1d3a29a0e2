/*
 * Drives a PK matchmaking panel where one button toggles between idle and searching. While
 * searching, it asks the server for an opponent and then invites the user it finds. The isActive
 * flag and the single stored subscription are shared by setWaiting, requestMatch and the async
 * callbacks, so results that arrive after the user stops are dropped. A successful invite posts
 * the PK id on the EventBus, hands the matched user to the MatchListener and returns the panel to
 * idle. pkType, set in the constructor or by setMatchType, chooses both the match request and the
 * invite mode.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.dialog;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveMatchUserInfo;
import com.dranonor.agora.bean.LiveRoomInviteBean;
import com.dranonor.agora.business.live.liveroom.pk.view.PKArenaActivity;
import com.dranonor.agora.event.PKDialogPKIdEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * pk匹配页面
 */
public class MatchPkHelper extends YRBaseViewHelper<PKArenaActivity> implements View.OnClickListener {
    TextView pkButton;
    TextView tipText;
    private Disposable subscription;
    private TextView waitingTitle;
    private ImageView ruleIcon;
    /**
     * True only while a search is running; every network callback checks it, so responses arriving
     * after the search stops change nothing.
     */
    private boolean isActive = false;
    private int pkType;
    ImageView avatarImage;
    
    /**
     * Optional; when it is null, a successful invite still posts the event and resets the panel to
     * idle.
     */
    private MatchListener waitingView;
    
    public MatchPkHelper(PKArenaActivity context, ViewGroup parent, int pkType) {
        super(context, parent);
        this.pkType = pkType;
        if (pkType == 1){
            waitingTitle.setText(StringHelper.decode(""));
        }else {
            waitingTitle.setText(StringHelper.decode(""));
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_match_pk;
    }
    
    @Override
    protected void initView() {
        tipText = (TextView) mRootView.findViewById(R.id.tv_pk_tip);
        pkButton = (TextView) mRootView.findViewById(R.id.btn_pk);
        avatarImage = (ImageView) mRootView.findViewById(R.id.civ_match_avatar);
        waitingTitle = (TextView) mRootView.findViewById(R.id.tv_pk_waiting_title);
        ruleIcon = (ImageView)mRootView.findViewById(R.id.iv_rank_pk_rule);
        
        String avatar = UserInfoManager.getInstance(mActivity).getUserInfo().getAvatar();
        ImageLoader.loadWithPlaceholder(mActivity, avatar, avatarImage);
        
        pkButton.setOnClickListener(this);
        mRootView.findViewById(R.id.iv_back).setOnClickListener(this);
        ruleIcon.setOnClickListener((v) ->{
            AppNavigator.openLiveRoomWebview(mActivity, StringHelper.decode(""));
        });
    }
    
    @Override
    public void onClick(View v) {
        // The button toggles on isActive: when idle, setWaiting(false) starts a search, and while
        // searching, setWaiting(true) stops it.
        if (v.getId() == R.id.btn_pk) {
            setWaiting(this.isActive);
        } else if (v.getId() == R.id.iv_back) {
            // Stopping the search before handing control back to the activity means no later match
            // result leads to an invite after leaving.
            setWaiting(true);
            mActivity.clearContent();
            mActivity.showSendPanel();
        }
    }
    
    @Override
    public void show() {
        super.show();
        // Each show starts in the idle state and cancels any search left over from an earlier
        // display.
        setWaiting(true);
    }
    
    public void requestMatch() {
        // Disposing the previous match request first keeps at most one pending; the delayed retry
        // below also re-enters here.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
        CommObservableSubscriber<LiveMatchUserInfo> observer = new CommObservableSubscriber<LiveMatchUserInfo>(mActivity) {
            @Override
            public void handleResult(LiveMatchUserInfo user) {
                if (isActive) {
                    inviteUser(user.getUid(), user);
                }
            }
            
            @Override
            public void handleException(Throwable e, String code, String msg) {
                if (isActive) {
                    // After any failure the match is retried one second later, with no retry
                    // limit, while isActive holds. The delayed run itself does not recheck
                    // isActive, so a retry already posted before stopping still sends a request,
                    // and the isActive checks above then ignore its result.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestMatch();
                        }
                    },1000);
                }
            }
            
            @Override
            public boolean isToastBusinessError() {
                return false;
            }
        };
        LiveRequests.matchUser(pkType).map(RxUtil.handleResponseEx()).subscribeWith(observer);
        // Stored so the next requestMatch or setWaiting(true) can dispose it; only the match
        // request is tracked here, and the invite request is never stored.
        this.subscription = (Disposable) observer;
    }
    
    public void inviteUser(String uid, final LiveMatchUserInfo info) {
        // The invite mode follows pkType: 1 sends 4 and any other value sends 2, while the last
        // argument is always 1.
        LiveRequests.invitePk(uid, pkType ==1?4:2, 1)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<LiveRoomInviteBean>(mActivity) {
                    @Override
                    public void handleResult(LiveRoomInviteBean bean) {
                        EventBus.getDefault().post(new PKDialogPKIdEvent(bean.getPkId()));
                        if (waitingView != null) {
                            waitingView.onMatched(info,pkType);
                        }
                        // Returns the panel to idle once the invite succeeds, which also disposes
                        // any match request still held.
                        setWaiting(true);
                    }
                    
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                    
                    }
                });
    }
    
    // false starts matching, true stops it
    public void setWaiting(boolean isWaiting) {
        if (!isWaiting) {
            // isActive is set before requestMatch runs, so the new request's callbacks accept its
            // result.
            this.isActive = true;
            tipText.setText(StringHelper.decode(""));
            pkButton.setText(StringHelper.decode(""));
            requestMatch();
        } else {
            this.isActive = false;
            tipText.setText(StringHelper.decode(""));
            pkButton.setText(StringHelper.decode(""));
            if (this.subscription != null && !this.subscription.isDisposed()) {
                this.subscription.dispose();
            }
        }
    }
    
    /**
     * Only pkType 1 shows the rule icon. The stored type takes effect for the next match and
     * invite requests, not for one already in flight.
     */
    public void setMatchType(int pkType){
        if (pkType == 1){
            waitingTitle.setText(StringHelper.decode(""));
            ruleIcon.setVisibility(View.VISIBLE);
        }else {
            waitingTitle.setText(StringHelper.decode(""));
            ruleIcon.setVisibility(View.GONE);
        }
        this.pkType = pkType;
    }
    
    public void setWaitingListener(MatchListener waitingView) {
        this.waitingView = waitingView;
    }
    public interface MatchListener {
        void onMatched(LiveMatchUserInfo members,int type);
    }
}
