/*
 * Shows the details of a finished incoming call and lets the user leave a remark, open a complaint
 * route, or go back. initEventAndData binds the views first and then calls getData, which parses a
 * JSON string extra into InfoData and fills the views. onNewIntent swaps in the new intent and
 * calls getData again, so a reused instance shows the newer call. The remark is sent through
 * MsgApi.setRemark, and the server message is shown as a toast.
 */
package com.dranonor.agora.business.hangup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.google.gson.Gson;
import com.dallazo.messagecenter.api.MsgApi;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ImageLoader;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 他人来电详情
 */
public class HangUpCallInInfoActivity extends YRBaseActivity implements View.OnClickListener {

    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView durationText;
    private TextView goldText;
    private ImageView backButton;
    private TextView goldNameText;
    public static final String KEY_INFO = StringHelper.decode("");
    private TextView remarkText;
    /**
     * onClick reads the user id from this field, so the complaint and confirm buttons depend on
     * getData having parsed it.
     */
    private InfoData info;

    private void getData() {
        // Any exception from parsing or binding is caught and printed; views that were not yet set
        // keep their previous contents.
        try {
            String extra = getIntent().getStringExtra(KEY_INFO);
            Gson gson = new Gson();
            info = gson.fromJson(extra, InfoData.class);
            if (info == null) {
                // finish() only asks the system to close the activity; it does not leave this
                // method, so the lines below still run inside the try block.
                finish();
            }
            ImageLoader.loadWithPlaceholder(mContext, info.getAvatar(), avatarImage);
            nicknameText.setText(info.getNickname());
            durationText.setText(info.getDuration());
            goldText.setText(info.getGold());
            goldNameText.setText(info.getGold_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_chat_service_comment_in;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        getData();
    }

    public void initView() {
        avatarImage = (ImageView) findViewById(R.id.avatar);
        remarkText = (TextView) findViewById(R.id.et_content);
        nicknameText = (TextView) findViewById(R.id.nickname);
        durationText = (TextView) findViewById(R.id.duration);
        goldText = (TextView) findViewById(R.id.gold);
        goldNameText = (TextView) findViewById(R.id.gold_name);
        backButton = (ImageView) findViewById(R.id.title_back);
        backButton.setOnClickListener(this);
        findViewById(R.id.complaint).setOnClickListener(this);
        findViewById(R.id.tv_btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.complaint) {
            // The numeric user id is passed to the complaint route as a string.
            AppNavigator.openRouteWithValueD(this, String.valueOf(info.getUser_id()));
        } else if (v.getId() == R.id.tv_btn_confirm) {
            // The loading view is hidden in onNext and onError; onComplete and onSubscribe do
            // nothing.
            showLoadingView();
            String content = remarkText.getText().toString();
            // The user id is turned into a string by concatenating it with an empty literal.
            MsgApi.setRemark(info.getUser_id() + "", content)
                    .subscribe(new Observer<BaseNewRespBean<Void>>() {
                        @Override
                        public void onNext(BaseNewRespBean<Void> value) {
                            hideLoadingView();
                            // A toast with the server message appears only when a response object
                            // arrives.
                            if (value != null) {
                                toastMessage(value.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingView();
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getData reads the new extra instead of the one the activity
        // was first started with.
        setIntent(intent);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
