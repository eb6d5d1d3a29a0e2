/*
 * Shows an incoming goddess call invitation and lets the user accept or decline it. On start it
 * reads the call type, the inviter's IM account and the channel from the launching Intent. It then
 * wires the refuse and accept buttons to the presenter and asks the presenter to load the
 * invitation. Results arrive through the view callbacks. showInviteInfo fills in the avatar, the
 * texts, the joined comments and a background chosen by status, and showActionDialog offers a
 * recharge, where either choice closes the page. The background video player is created at most
 * once and released in onDestroy.
 */
package com.dranonor.agora.business.goddess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.GetToInviteInfoRespBean;
import com.dranonor.agora.dialog.AnchorChargerDialogFragment;
import com.evdedex.tool.ImageLoader;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.mivatia.base.bean.CommentInfo;
import com.mivatia.base.mvp.YRBaseActivity;
import com.pelvirix.StringHelper;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;

/**
 * 女神通话邀请页: 收到女神的视频/语音邀请时打开 (NavigationHelper.toGoddessInvitationActivityIndex),
 * 显示邀请信息, 接受或拒绝
 */
public class GoddessInvitationActivity extends YRBaseActivity<GoddessCallPresenter> implements GoddessInvitationView {

    // the opener's keys: call type (1 video, 2 voice), the goddess's IM account, the call's channel
    public static final String EXTRA_TYPE = StringHelper.decode("");
    public static final String EXTRA_ACCID = StringHelper.decode("");
    public static final String EXTRA_CHANNEL = StringHelper.decode("");

    /**
     * These are read once in initEventAndData and reused by both button listeners.
     */
    private int type;
    private String accid;
    private String channel;
    private VideoPlayerWrapper player;

    @Override
    protected GoddessCallPresenter initPresenter() {
        return new GoddessCallPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_goddess_invitation;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing type defaults to 1, the video call.
        type = intent.getIntExtra(EXTRA_TYPE, 1);
        accid = intent.getStringExtra(EXTRA_ACCID);
        channel = intent.getStringExtra(EXTRA_CHANNEL);
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining sends the call type, the inviter's account and the current user's own
                // IM account, read from UserInfoManager at click time.
                mPresenter.rejectInvite(type, accid, UserInfoManager.getInstance(mContext).getUserInfo().getYunxinAccid());
            }
        });
        findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting passes the inviter's account in both account positions, together with
                // the channel taken from the Intent.
                mPresenter.acceptInvite(type, accid, channel, accid);
            }
        });
        mPresenter.loadInviteInfo(type, accid);
    }

    @Override
    public void showInviteInfo(GetToInviteInfoRespBean data) {
        // Null data leaves the screen as it was, with no texts or background set.
        if (data == null) {
            return;
        }
        ImageLoader.loadWithPlaceholder(mContext, data.getInvite_avatar(), (ImageView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_nickname)).setText(data.getInvite_nickname());
        ((TextView) findViewById(R.id.tv_hello)).setText(data.getHello());
        ((TextView) findViewById(R.id.tv_system_tips)).setText(data.getSystem_tips());
        // Each comment becomes one "nickname: content" line. For two comments the result is "A:
        // hi\nB: yo\n", and trim() drops the final newline.
        StringBuilder comments = new StringBuilder();
        if (data.getCommentInfos() != null) {
            for (CommentInfo comment : data.getCommentInfos()) {
                comments.append(comment.nickname).append(": ").append(comment.content).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_comments)).setText(comments.toString().trim());
        ImageView background = (ImageView) findViewById(R.id.iv_bg);
        // Any status other than 1, 2 or 3 leaves the background untouched.
        switch (data.getCall_bg_status()) {
            case 1://默认背景
                ImageLoader.loadResource(mContext, R.mipmap.agora_bg_wait_bg, background);
                break;
            case 2://显示照片
                ImageLoader.loadWithPlaceholderAndError(mContext, data.getCall_images(), background, R.mipmap.agora_bg_wait_bg, R.mipmap.agora_bg_wait_bg);
                break;
            case 3://显示视频
                // The null check means a second call to showInviteInfo does not create another
                // player. An empty video URL shows no video at all.
                if (!TextUtils.isEmpty(data.getCall_video()) && player == null) {
                    player = new VideoPlayerWrapper(mContext);
                    player.attachAndPlay((FrameLayout) findViewById(R.id.fl_video), data.getCall_video());
                    player.getVodPlayer().setLoop(true);
                }
                break;
        }
    }

    @Override
    public void showActionDialog(final OriginType originType, final int type) {
        AnchorChargerDialogFragment chargerDialogFragment = new AnchorChargerDialogFragment();
        chargerDialogFragment.setOnClickListener(new AnchorChargerDialogFragment.OnChargerActionListener() {
            @Override
            public void onConfirm() {
                AppNavigator.openRecharge(mContext, originType.getType(), type);
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        chargerDialogFragment.show(getSupportFragmentManager(), AnchorChargerDialogFragment.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // The player exists only after a status-3 invitation with a video, so it is released only
        // when it was created, and before the base class tears down.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
