/*
 * Collects a union name and hands it back to the caller as an activity result instead of sending
 * it anywhere. Empty input shows a toast and keeps the screen open; otherwise the text is returned
 * with RESULT_OK under the extra key AuthTypeActivity reads, and the screen finishes.
 */
package com.miroza.userinfo.business.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.R;

/**
 * 公会标识
 */
public class AuthTypeUnionActivity extends YRBaseActivity {

    private EditText contentEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_authentication_type_union;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        contentEdit = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString();
                if(TextUtils.isEmpty(content)) {
                    toastMessage(StringHelper.decode(""));
                    return;
                }
                Intent intent = new Intent();
                // This key must stay the one AuthTypeActivity.onActivityResult checks, or the name
                // is ignored there.
                intent.putExtra(StringHelper.decode(""), content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
