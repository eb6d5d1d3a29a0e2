/*
 * Drives the waiting screen that shows before a call connects. The activity switches it between
 * two layouts: showRightButton shows the price and wires the right button to accept, while
 * showCallingView hides the right-hand area and the price. The left button always refuses the call
 * through the presenter. bindCallInfo fills the name, avatar and price, and picks a default image,
 * a remote image or a looping video as the background. The video player's pause, resume and
 * release follow the activity's lifecycle, and hide also releases it.
 */
package com.dranonor.agora.business.p2p.voice.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.business.p2p.call.CallInfoView;
import com.dranonor.agora.business.p2p.call.CallStartable;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.evdedex.tool.ImageLoader;

/**
 * 等待view
 */
public class P2PVoiceWaitView extends YRBaseViewHelper<YRBaseActivity> {
	/**
	 * These view fields are filled by initView and stay null until it runs.
	 */
	ImageView bgImage;
	ImageView avatarImage;
	ImageView rightButton,leftButton;
	TextView nameText;
	TextView leftTipText, rightTipText;
	TextView priceText;
	View rightLayout;

	private FrameLayout videoContainer;
	/**
	 * Created only when bindCallInfo gets background status 3 with a non-empty URL; while it is
	 * null, pause, resume and stop do nothing.
	 */
	private VideoPlayerWrapper player;

	/**
	 * 逻辑处理
	 */
	private CallStartable presenter;

	public P2PVoiceWaitView(YRBaseActivity activity, ViewGroup containerView, CallInfoView viewer, CallStartable presenter) {
		super(activity, containerView);
		this.presenter = presenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.agora_activity_p2p_voice_chat_wait_layout;
	}

	/**
	 * Releases the video as well, so it does not keep playing behind the in-call view.
	 */
	@Override
	public void hide() {
		super.hide();
		stopVideo();
	}

	@Override
	public void initView() {
		bgImage = (ImageView) mRootView.findViewById(R.id.iv_wait_bg);
		// Loads the default background first, so there is a picture before bindCallInfo chooses
		// one.
		ImageLoader.loadResource(mActivity,R.mipmap.agora_bg_wait_bg,bgImage);
		videoContainer = (FrameLayout) mRootView.findViewById(R.id.fl_wait_video);
		TextView titleText = (TextView) mRootView.findViewById(R.id.tv_title);
		avatarImage = (ImageView) mRootView.findViewById(R.id.siv_portrait);
		nameText = (TextView )mRootView.findViewById(R.id.tv_wait_name);
		priceText = (TextView) mRootView.findViewById(R.id.tv_video_price);
		mRootView.findViewById(R.id.ll_bottom_left);
		rightLayout = mRootView.findViewById(R.id.ll_bottom_right);
		leftButton = (ImageView) mRootView.findViewById(R.id.iv_btn_left);
		rightButton = (ImageView) mRootView.findViewById(R.id.iv_btn_right);
		leftTipText = (TextView) mRootView.findViewById(R.id.tv_tip_left);
		rightTipText = (TextView) mRootView.findViewById(R.id.tv_tip_right);

		// Registered once here, so the left button refuses the call in both layouts.
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.refuseCall();
			}
		});
	}

	public void showRightButton() {
		show();
		priceText.setVisibility(View.VISIBLE);
		leftTipText.setVisibility(View.GONE);
		rightTipText.setVisibility(View.GONE);
		// setOnClickListener replaces any earlier listener, so repeated calls leave exactly one
		// accept handler.
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onCallAccepted();
			}
		});
	}

	public void pauseVideo() {
		if (player != null) {
			player.pause();
		}
	}

	public void resumeVideo() {
		if (player != null) {
			player.resume();
		}
	}

	public void stopVideo() {
		if (player != null) {
			player.release();
		}
	}

	public void showCallingView() {
		show();
		rightLayout.setVisibility(View.GONE);
		priceText.setVisibility(View.GONE);
	}

	public void resetView() {
		stopVideo();
	}

	/**
	 * The price is written only while priceText is visible; binding during the calling layout
	 * leaves the price text as it was.
	 */
	public void bindCallInfo(AgoraCallInfoData callInfo) {
		if (callInfo == null) {
			return;
		}
		if(priceText.getVisibility() == View.VISIBLE) {
			priceText.setText(callInfo.getPrice_text());
		}
		nameText.setText(callInfo.getNickname());
		ImageLoader.loadWithPlaceholder(mActivity , callInfo.getAvatar(), avatarImage);
		// Status 1 uses the bundled image, and 2 uses the remote image with the bundled one as
		// placeholder and error fallback. Any other value leaves the current background.
		switch (callInfo.getCall_bg_status()) {
			case 1: //默认背景
				ImageLoader.loadResource(mActivity,R.mipmap.agora_bg_wait_bg,bgImage);

				break;
			case 2:     //图片背景
				ImageLoader.loadWithPlaceholderAndError(mActivity,callInfo.getCall_images(),bgImage,R.mipmap.agora_bg_wait_bg,R.mipmap.agora_bg_wait_bg);
				break;
			case 3:    //视频背景
				String url = callInfo.getCall_video();
				// With no video URL it returns, keeping the default background from initView.
				if (TextUtils.isEmpty(url)) {
					return;
				}
				player = new VideoPlayerWrapper(mActivity);
				player.attachAndPlay(videoContainer, url);
				// Loops so the video keeps repeating for as long as the wait lasts.
				player.getVodPlayer().setLoop(true);
				break;

		}
	}
}
