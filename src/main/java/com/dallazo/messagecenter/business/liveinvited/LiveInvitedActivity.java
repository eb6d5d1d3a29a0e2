/*
 * Shows the live invite popup for one anchor, carrying the live record id and the anchor nickname
 * from the launching intent. Both values survive recreation through the saved-state bundle and are
 * replaced when a new intent arrives. Closing the popup counts toward LiveInviteTaskManager's
 * limit of three closes. Accepting routes to the live page with the record id and marks the invite
 * as accepted, so the manager shows no more popups.
 */
package com.dallazo.messagecenter.business.liveinvited;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.R;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.evdedex.tool.ImageLoader;

import analytics.event.tracker.EventTracker;
import analytics.event.tracker.model.EventId;
import analytics.event.tracker.model.EventType;

/**
 * 直播间被邀请的界面
 */
public class LiveInvitedActivity extends YRBaseActivity {
    public static final String EXTRA_KEY_RECORD_ID = StringHelper.decode("");
    public static final String EXTRA_KEY_NAME = StringHelper.decode("");

    private String mLiveRecordId;
    private String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_dialog_liveroom_receive;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Intent extras are read first; a saved bundle, when present, overrides them after
        // recreation.
        mLiveRecordId = intent.getStringExtra(EXTRA_KEY_RECORD_ID);
        mName = intent.getStringExtra(EXTRA_KEY_NAME);

        if (savedInstanceState != null) { //view恢复
            mLiveRecordId = savedInstanceState.getString(EXTRA_KEY_RECORD_ID);
            mName = savedInstanceState.getString(EXTRA_KEY_NAME);
        }

        EventTracker.track(
                EventType.Page,
                EventId.zbtj_zbtjzs);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mLiveRecordId = intent.getStringExtra(EXTRA_KEY_RECORD_ID);
        mName = intent.getStringExtra(EXTRA_KEY_NAME);
        // A reused instance logs the page view again and rebinds the views with the new values.
        EventTracker.track(
                EventType.Page,
                EventId.zbtj_zbtjzs);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These are stored under the same keys as the extras so that initEventAndData can read
        // them back after recreation.
        outState.putString(EXTRA_KEY_RECORD_ID, mLiveRecordId);
        outState.putString(EXTRA_KEY_NAME, mName);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        ImageView imageView = (ImageView) findViewById(R.id.im_live_zbtjtc);

        // Each close is counted in the shared manager before finishing, and the third close ends
        // all invites.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.track(
                        EventType.Action,
                        EventId.zbtj_zbtjgb);
                LiveInviteTaskManager.getInstance(mContext).addUserCloseDialogNum();
                finish();
            }
        });

        findViewById(R.id.btn_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.track(
                        EventType.Action,
                        EventId.zbtj_zbtjclick);

                // Navigates to a routed page and passes the live record id; the accept flag set
                // afterwards stops every later invite from the manager.
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.withString(StringHelper.decode(""), mLiveRecordId);
                routeBuilder.navigate(mContext);
                LiveInviteTaskManager.getInstance(mContext).changeAcceptInvite(true);
                finish();
            }
        });
        AppImageInfoBean appImageInfoBean = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        // The banner image is loaded only when the init data has a live image config; otherwise
        // the view keeps its layout default.
        if (appImageInfoBean != null && appImageInfoBean.getLive() != null) {
            String url = appImageInfoBean.getLive().getZbtjtc();
            ImageLoader.loadWithPlaceholder(mContext, url, imageView);
        }

        // If no extra or saved value was found, mName is null and the TextView shows empty text.
        tvName.setText(mName);
    }
}
