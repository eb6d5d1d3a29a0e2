package com.dranonor.agora.business.p2p.video.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.dranonor.agora.R;
import com.evdedex.agora.business.p2p.contract.VideoChatCallback;
import com.evdedex.agora.business.p2p.contract.VoiceChatCallback;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.pelvora.usermanager.UserInfoManager;

public class VideoWaitHelper extends YRBaseViewHelper<YRBaseActivity> {

    private ImageView backgroundView;
    private TextView freeTipView;
    private FrameLayout videoContainer;
    private ImageView avatarView;
    private TextView nameView;
    private TextView priceView;
    private ImageView leftButton;
    private ImageView rightButton;
    private Button leftTipButton;
    private Button rightTipButton;
    private LinearLayout bottomRightLayout;

    private AgoraCallInfoData callInfo;

    private VideoPlayerWrapper player;

    private VideoChatCallback callback;
    private VoiceChatCallback controller;


    VideoWaitHelper(YRBaseActivity activity, ViewGroup parent, VideoChatCallback callback, VoiceChatCallback controller) {
        super(activity, parent);
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_p2p_video_chat_wait_layout;
    }

    @Override
    public void hide() {
        super.hide();
        stopVideo();
    }

    @Override
    protected void initView() {
        backgroundView = (ImageView) mRootView.findViewById(R.id.iv_wait_bg);
        freeTipView = (TextView) mRootView.findViewById(R.id.tv_goddess_free);
        videoContainer = (FrameLayout) mRootView.findViewById(R.id.fl_wait_video);
        avatarView = (ImageView) mRootView.findViewById(R.id.iv_header);
        nameView = (TextView) mRootView.findViewById(R.id.tv_name);
        TextView titleView = (TextView)mRootView.findViewById(R.id.tv_title);
        priceView = (TextView) mRootView.findViewById(R.id.tv_video_call_price);

        bottomRightLayout = (LinearLayout) mRootView.findViewById(R.id.ll_bottom_right);

        leftButton = (ImageView) mRootView.findViewById(R.id.iv_bottom_btn_left);
        rightButton = (ImageView) mRootView.findViewById(R.id.iv_bottom_btn_right);
        leftTipButton = (Button) mRootView.findViewById(R.id.btn_bottom_tip_left);
        rightTipButton = (Button) mRootView.findViewById(R.id.btn_bottom_tip_right);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.refuseCall();
            }
        });

        ImageLoader.loadResource(mActivity, R.mipmap.agora_bg_wait_bg,backgroundView);
    }

    public void stopVideo(){
        if(player!=null){
            player.release();
        }
    }

    public void release() {
        stopVideo();
    }

    public void bindCallInfo(AgoraCallInfoData data) {
        if(data==null){ return; }
        callInfo = data;
        if(mActivity==null||callback==null){  return; }
        if(UserInfoManager.getInstance(mActivity).isGoddess2()&&data.getIsFistCalls()==1){
            freeTipView.setVisibility(View.VISIBLE);
        }
        if(!UserInfoManager.getInstance(mActivity).isGoddess2()&&data.getIsFistCalls() == 1){
            priceView.setText(StringHelper.decode(""));
        }else{
            priceView.setText(data.getPrice_text());
        }
        nameView.setText(data.getNickname());
        ImageLoader.loadWithPlaceholder(mActivity,data.getAvatar(),avatarView);

        switch (data.getCall_bg_status()){
            case 1://默认背景
                ImageLoader.loadResource(mActivity, R.mipmap.agora_bg_wait_bg,backgroundView);
                break;
            case 2://显示照片
                ImageLoader.loadWithPlaceholderAndError(mActivity,data.getCall_images(),backgroundView, R.mipmap.agora_bg_wait_bg, R.mipmap.agora_bg_wait_bg);
                break;
            case 3://显示视频
                String videoUrl = data.getCall_video();
                if(TextUtils.isEmpty(videoUrl)){ return; }
                player = new VideoPlayerWrapper(mActivity);
                player.attachAndPlay(videoContainer,videoUrl);
                player.getVodPlayer().setLoop(true);
                break;
        }
    }

    public void resumeVideo(){
        if(player!=null){
            player.resume();
        }
    }

    public void pauseVideo() {
        if(player!=null){
            player.pause();
        }
    }

    public void showCalling(boolean isVideoCall){
        show();
        if(isVideoCall){
            bottomRightLayout.setVisibility(View.GONE);
        }else{
            rightButton.setSelected(true);
            rightTipButton.setText(StringHelper.decode(""));
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!UserInfoManager.getInstance(mActivity).isGoddess2()&&
                                UserInfoManager.getInstance(mActivity).getUserInfo().getIsFistCalls() == 1){
                        ToastUtils.showToast(mActivity, StringHelper.decode(""));
                    }else{
                        if(callInfo.getCamera_status()==1){
                            ToastUtils.showToast(mActivity,callInfo.getCamera_time_text());
                        }else {
                            boolean selected = rightButton.isSelected();
                            controller.setCameraOn(!selected, StringHelper.decode(""));
                        }
                    }
                }
            });
        }
    }

    public void showIncoming(boolean isVideoCall){
        show();
        if(!isVideoCall){
            rightButton.setSelected(true);
            rightTipButton.setText(StringHelper.decode(""));
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = rightButton.isSelected();
                    controller.setCameraOn(!selected,StringHelper.decode(""));
                }
            });
        }
        priceView.setVisibility(View.VISIBLE);
        leftTipButton.setVisibility(View.GONE);
        rightTipButton.setVisibility(View.GONE);
        rightButton.setImageResource(R.mipmap.agora_ic_pick_up);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.acceptCall();
            }
        });
    }

    void setRightButtonSelected(boolean selected){
        if(selected){
            rightButton.setSelected(true);
            rightTipButton.setText(StringHelper.decode(""));
        }else {
            rightButton.setSelected(false);
            rightTipButton.setText(StringHelper.decode(""));
        }
    }

    public void hideBottomRight(){
        bottomRightLayout.setVisibility(View.GONE);
    }
}
