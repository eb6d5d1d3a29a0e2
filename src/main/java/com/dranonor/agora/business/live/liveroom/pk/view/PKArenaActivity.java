package com.dranonor.agora.business.live.liveroom.pk.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveMatchUserInfo;
import com.dranonor.agora.business.live.liveroom.pk.view.dialog.MatchPkHelper;
import com.dranonor.agora.business.live.liveroom.pk.view.dialog.PKAppointHelper;
import com.dranonor.agora.business.live.liveroom.pk.view.dialog.PKRecordHelper;
import com.dranonor.agora.business.live.liveroom.pk.view.dialog.PkWaitingHelper;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;

public class PKArenaActivity extends YRBaseActivity<PKArenaPresenter> implements PKArenaView {

    public static final String EXTRA_PK_ID = StringHelper.decode("");
    public static final String EXTRA_ROOM_ID = StringHelper.decode("");
    public static final String EXTRA_PK_STATUS = StringHelper.decode("");
    public static final String EXTRA_AVATAR_URL = StringHelper.decode("");
    public static final String EXTRA_NICKNAME = StringHelper.decode("");
    public static final String EXTRA_PK_TYPE = StringHelper.decode("");
    public static final String EXTRA_PK_MODE = StringHelper.decode("");
    public static final String EXTRA_PK_POSITION = StringHelper.decode("");
    private int pkId;
    int roomId;
    int pkStatus;
    String avatarUrl;
    String nickname;
    int pkType;
    int pkMode;
    int pkPosition;
    private FrameLayout contentLayout;
    private PKSendHelper sendHelper;
    private PKAcceptHelper acceptHelper;
    private PKAppointHelper inviteDialog;
    private PKRecordHelper recordDialog;
    private MatchPkHelper appointDialog;
    private PkWaitingHelper matchDialog;

    private boolean backgroundOnClose = true;

    private void initView() {
        contentLayout = findViewById(R.id.fl_content);

        findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundOnClose) {
                    PKArenaActivity.this.moveTaskToBack(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_acitvity_pk_arena;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        pkId = getIntent().getIntExtra(EXTRA_PK_ID, 0);
        roomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
        pkStatus = getIntent().getIntExtra(EXTRA_PK_STATUS, 1);
        pkType = getIntent().getIntExtra(EXTRA_PK_TYPE, 1);
        pkMode = getIntent().getIntExtra(EXTRA_PK_MODE, 1);
        pkPosition = getIntent().getIntExtra(EXTRA_PK_POSITION, 0);
        avatarUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
        nickname = getIntent().getStringExtra(EXTRA_NICKNAME);

        if (savedInstanceState != null) {
            pkId = savedInstanceState.getInt(EXTRA_PK_ID);
            roomId = savedInstanceState.getInt(EXTRA_ROOM_ID);
            pkStatus = savedInstanceState.getInt(EXTRA_PK_STATUS);
            avatarUrl = savedInstanceState.getString(EXTRA_AVATAR_URL);
            nickname = savedInstanceState.getString(EXTRA_NICKNAME);
            pkType = savedInstanceState.getInt(EXTRA_PK_TYPE);
            pkMode = savedInstanceState.getInt(EXTRA_PK_MODE);
            pkPosition = savedInstanceState.getInt(EXTRA_PK_POSITION);
        }
        initView();
        mPresenter.onPkModeSelected(pkMode);
    }

    @Override
    public void showSendPanel() {
        if (sendHelper == null) {
            sendHelper = new PKSendHelper(this, contentLayout, pkPosition);
        }
        // status 2 marks invitations as refused
        sendHelper.setRefuseSelected(pkStatus == 2);
        sendHelper.show();
    }

    @Override
    public void showAcceptPanel() {
        if (acceptHelper == null) {
            acceptHelper = new PKAcceptHelper(this, contentLayout);
        }
        acceptHelper.show();
    }

    public void showInviteDialog() {
        if (inviteDialog == null) {
            inviteDialog = new PKAppointHelper(this, contentLayout);
        }
        inviteDialog.show();
    }

    public void showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = new PKRecordHelper(this, contentLayout);
        }
        recordDialog.show();
    }

    @Override
    public void hideSendPanel() {
        if (sendHelper != null) {
            sendHelper.resumeLastAction();
        }
    }

    public void setBackgroundOnClose(boolean backgroundOnClose) {
        this.backgroundOnClose = backgroundOnClose;
    }

    public void showAppointDialog(int matchType) {
        if (appointDialog == null) {
            appointDialog = new MatchPkHelper(this, contentLayout, matchType);
            appointDialog.setWaitingListener(new MatchPkHelper.MatchListener() {
                @Override
                public void onMatched(LiveMatchUserInfo matchInfo, int pkPosition) {
                    clearContent();
                    showMatchDialog(matchInfo.getAvatar(), matchInfo.getNickname(), StringHelper.decode(""), pkPosition);
                }
            });
        }
        appointDialog.setMatchType(matchType);
        appointDialog.show();
    }

    @Override
    public void clearContent() {
        contentLayout.removeAllViews();
    }

    @Override
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int newPkId = intent.getIntExtra(EXTRA_PK_ID, 0);
        roomId = intent.getIntExtra(EXTRA_ROOM_ID, 0);
        pkStatus = intent.getIntExtra(EXTRA_PK_STATUS, 1);
        pkType = intent.getIntExtra(EXTRA_PK_TYPE, 1);
        pkMode = intent.getIntExtra(EXTRA_PK_MODE, 1);
        avatarUrl = intent.getStringExtra(EXTRA_AVATAR_URL);
        nickname = intent.getStringExtra(EXTRA_NICKNAME);
        pkPosition = intent.getIntExtra(EXTRA_PK_POSITION, 0);
        if (newPkId != pkId) {
            pkId = newPkId;
            mPresenter.onPkModeSelected(pkMode);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_PK_ID, pkId);
        outState.putInt(EXTRA_ROOM_ID, roomId);
        outState.putInt(EXTRA_PK_STATUS, pkStatus);
        outState.putString(EXTRA_AVATAR_URL, avatarUrl);
        outState.putString(EXTRA_NICKNAME, nickname);
        outState.putInt(EXTRA_PK_TYPE, pkType);
        outState.putInt(EXTRA_PK_MODE, pkMode);
        outState.putInt(EXTRA_PK_POSITION, pkPosition);
    }

    @Override
    protected PKArenaPresenter initPresenter() {
        return new PKDialogPresenter(this, this);
    }

    public void showMatchDialog(String avatarUrl, String nickname, String time, int pkPosition) {
        if (matchDialog == null) {
            matchDialog = new PkWaitingHelper(this, contentLayout, avatarUrl, nickname, pkPosition);
        }
        matchDialog.bindInfo(avatarUrl, time, roomId, pkPosition);
        matchDialog.show();
    }
}
