/*
 * Shows the screen for a busy or rejected call, with the other user's avatar and nickname and one
 * button whose text and icon depend on type. The values come from intent extras, and saved
 * instance state replaces them when the activity is recreated. onSaveInstanceState writes the same
 * four keys back. initView must run before initData, because initData writes into the views that
 * initView looks up.
 */
package com.dranonor.agora.business.hangup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.evdedex.tool.ImageLoader;

/**
 * 女神忙碌/拒绝接听
 */
public class GoddessBusyOrRejectActivity extends YRBaseActivity implements View.OnClickListener {

    /**
     * These keys serve both as intent extra names for callers and as Bundle keys for saved state.
     */
    public static final String KEY_AVATAR_URL = StringHelper.decode("");
    public static final String KEY_NICKNAME = StringHelper.decode("");
    public static final String KEY_USER_ID = StringHelper.decode("");
    public static final String KEY_TYPE = StringHelper.decode("");

    private String avatarUrl;
    private String nickname;
    private String userId;
    /**
     * 0 selects the gift text and icon and any other value selects the chat ones; it defaults to 0
     * when the extra is absent.
     */
    private int type;

    private ImageView avatarImage;
    private TextView nameText;
    private TextView busyRejectText;
    private TextView backText;
    private ImageView sendGiftImage;


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is created; this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_supper_girl_busy_or_reject;
    }


    public void initData() {
        ImageLoader.loadWithPlaceholder(mContext, avatarUrl, avatarImage);
        nameText.setText(nickname);
        if (type == 0) {
            busyRejectText.setText(StringHelper.decode(""));
            sendGiftImage.setImageResource(R.mipmap.agora_call_wjt_gift);
        } else {
            busyRejectText.setText(StringHelper.decode(""));
            sendGiftImage.setImageResource(R.mipmap.agora_call_wjt_chat);
        }
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        avatarUrl = intent.getStringExtra(KEY_AVATAR_URL);
        nickname = intent.getStringExtra(KEY_NICKNAME);
        userId = intent.getStringExtra(KEY_USER_ID);
        type = intent.getIntExtra(KEY_TYPE, 0);
        // Saved state wins over the intent; Bundle.getInt returns 0 for a missing key, which again
        // selects the gift variant.
        if (savedInstanceState != null) {
            avatarUrl = savedInstanceState.getString(KEY_AVATAR_URL);
            nickname = savedInstanceState.getString(KEY_NICKNAME);
            userId = savedInstanceState.getString(KEY_USER_ID);
            type = savedInstanceState.getInt(KEY_TYPE);
        }
        initView();
        initData();
    }

    public void initView() {
        avatarImage = (ImageView) findViewById(R.id.avatar_header);
        nameText = (TextView) findViewById(R.id.name_text);
        backText = (TextView) findViewById(R.id.back);
        sendGiftImage = (ImageView) findViewById(R.id.send_gift_ll);
        busyRejectText = (TextView) findViewById(R.id.busy_reject_text);
        sendGiftImage.setOnClickListener(this);
        backText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.send_gift_ll) {
            if (type == 0) {
                // Only type 0 records the gift flag through BaseBizCacheHelper before navigating,
                // so the chat variant leaves the stored flag unchanged.
                BaseBizCacheHelper.setIfOpenGift(mContext, true);
            }
            RouteBuilder build = Router.getInstance().match(StringHelper.decode(""));
            build.withString(StringHelper.decode(""), userId);
            build.navigate(this);
            // Finishing after navigation removes this screen from the back stack.
            finish();

        } else if (i == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_AVATAR_URL, avatarUrl);
        outState.putString(KEY_NICKNAME, nickname);
        outState.putString(KEY_USER_ID, userId);
        outState.putInt(KEY_TYPE, type);
    }
}
