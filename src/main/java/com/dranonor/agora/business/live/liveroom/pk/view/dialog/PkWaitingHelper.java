/*
 * Shows the pre-PK waiting screen, with the current user's avatar on the left, the opponent's on
 * the right and an SVGA animation between them. bindInfo supplies the opponent and pkMode, and
 * joinPk reads pkMode. With pkMode 0, joinPk only closes the panel locally. Otherwise it sends a
 * join request and closes the panel when the request ends, whether it succeeds or fails. Each call
 * to show restarts the entry animations from the same state.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.dialog;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.business.live.liveroom.pk.view.PKArenaActivity;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;

import org.jetbrains.annotations.NotNull;

/**
 * 开始PK
 */
public class PkWaitingHelper extends YRBaseViewHelper<PKArenaActivity> {
    ImageView backIcon;
    private ImageView leftAvatar;
    private ImageView rightAvatar;
    private SVGAImageView centerImage;
    private Button waitingButton;
    private TextView titleText;
    /**
     * Stays 0 until bindInfo sets it, and 0 makes joinPk skip the server call.
     */
    private int pkMode;
    
    
    public PkWaitingHelper(PKArenaActivity context, ViewGroup parent, String rightAvatarUrl, String inviteUserName,int pkType) {
        super(context, parent);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_pk_waiting;
    }
    
    @Override
    protected void initView() {
        backIcon = (ImageView) mRootView.findViewById(R.id.iv_back);
        leftAvatar = (ImageView) mRootView.findViewById(R.id.civ_pk_waiting_left_image);
        rightAvatar = (ImageView) mRootView.findViewById(R.id.civ_pk_waiting_right_image);
        centerImage = (SVGAImageView) mRootView.findViewById(R.id.pk_waiting_center_image);
        waitingButton = (Button) mRootView.findViewById(R.id.btn_waiting_pk);
        titleText = (TextView) mRootView.findViewById(R.id.tv_waiting_title);
        
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon sends a join with type 4 through joinPk, so it depends on pkMode
                // from bindInfo.
                joinPk(4);
            }
        });
        
    }
    
    @Override
    public void show() {
        super.show();
        
        // Hiding the center animation and clearing old avatar animations lets a repeated show
        // start from the same state.
        centerImage.setVisibility(View.INVISIBLE);
        leftAvatar.clearAnimation();
        rightAvatar.clearAnimation();
        
        ImageLoader.loadWithPlaceholder(mActivity, UserInfoManager.getInstance(mActivity).getUserInfo().getAvatar(), leftAvatar);
        Animation leftAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.agora_pk_left_goin_animation);
        leftAvatar.startAnimation(leftAnimation);
        
        Animation rightAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.agora_pk_right_goin_animation);
        rightAvatar.startAnimation(rightAnimation);
        
        // The center animation and the waiting button appear one second after both avatars start
        // their entry animations.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                centerImage.setVisibility(View.VISIBLE);
                // A loop count of 0 is passed straight to the view's setLoops.
                playSvgaAnimation(centerImage, StringHelper.decode(""), 0);
                waitingButton.setVisibility(View.VISIBLE);
            }
        }, 1000);
        
        
    }
    
    public void bindInfo(String avatarUrl, String name,int pkMode,int pkType) {
        // For pkType 1 only a fixed title is set. For any other type, the name passed in replaces
        // the title just set, so the name is what stays visible.
        if (pkType == 1){
            titleText.setText(StringHelper.decode(""));
        }else {
            titleText.setText(StringHelper.decode(""));
            titleText.setText(name);
        }
        
        ImageLoader.loadWithPlaceholder(mActivity, avatarUrl, rightAvatar);
        this.pkMode = pkMode;
    }
    
    public void joinPk(int pkType) {
        // With pkMode 0 nothing is sent to the server; the content is cleared and the panel hidden
        // at once.
        if (pkMode == 0) {
            mActivity.clearContent();
            mActivity.hideSendPanel();
            return;
        }
        // The loading view shown here is hidden again in both callbacks below.
        mActivity.showLoadingView();
        LiveRequests.joinPkRequest(pkMode,pkType)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(mActivity) {
                    
                    // Failure closes the panel exactly as success does, and toasts for both error
                    // kinds are turned off below, so the user sees no error message.
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        ((PKArenaActivity) mActivity).hideLoadingView();
                        ((PKArenaActivity) mActivity).clearContent();
                        ((PKArenaActivity) mActivity).hideSendPanel();
                    }
                    
                    @Override
                    public void handleResult(Void aVoid) {
                        ((PKArenaActivity) mActivity).hideLoadingView();
                        ((PKArenaActivity) mActivity).clearContent();
                        ((PKArenaActivity) mActivity).hideSendPanel();
                    }
                    
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                    
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });
    }
    
    public void playSvgaAnimation(SVGAImageView animationView, String url, final int loopCount) {
        // Parsing happens through a callback, and the view is configured only inside onComplete;
        // onError leaves the view as it is.
        SVGAParser parser = new SVGAParser(mActivity);
        parser.parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (animationView != null) {
                    animationView.setVideoItem(videoItem);
                    animationView.setLoops(loopCount);
                    // With both clear flags false, the drawn frames stay after the animation stops
                    // or the view detaches, and Forward fill keeps the last frame showing.
                    animationView.setClearsAfterDetached(false);
                    animationView.setClearsAfterStop(false);
                    animationView.setFillMode(SVGAImageView.FillMode.Forward);
                    animationView.startAnimation();
                }
            }
            
            @Override
            public void onError() {
            
            }
        });
    }
}
