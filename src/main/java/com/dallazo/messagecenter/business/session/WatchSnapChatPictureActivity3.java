/*
 * Shows the notice page that follows a destroyed view-once picture, choosing its text from a type
 * number that actionStart() puts into the launch intent.
 */
package com.dallazo.messagecenter.business.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.R;

/**
 * 功能描述: <br>
 * <p>
 * 阅后即焚图片销毁后的提示页，按类型显示提示文字
 */
public class WatchSnapChatPictureActivity3 extends YRBaseActivity {

    private int mType;
    private TextView tip_text;

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_glx_watch_snapchat_activity_destory;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * The type is written under the same key that initData() reads, so the two keys must stay the
     * same.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, WatchSnapChatPictureActivity3.class);
        intent.putExtra(StringHelper.decode(""), type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        tip_text = findViewById(R.id.tip_text);
        initData();
    }

    public void initData() {
        // A missing type defaults to 1; types 1 and 2 each set their own text, and any other value
        // leaves tip_text unchanged.
        mType = getIntent().getIntExtra(StringHelper.decode(""), 1);
        if (mType == 1) {
            tip_text.setText(StringHelper.decode(""));
        } else if (mType == 2) {
            tip_text.setText(StringHelper.decode(""));
        }
    }
}
