/*
 * Single-line edit screen that reads an edit type and a hint from its launching intent, sets the
 * title to match the type, and opens the keyboard on the field. When the text menu is tapped, it
 * returns the entered text as RESULT_OK only when something was typed; otherwise it just closes.
 * It has no presenter.
 */
package com.miroza.userinfo.business.child.editmydata;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.R;

public class ModifyActivity extends YRBaseActivity {
    private TopBarView topBar;
    private EditText editText;
    private String hint;
    private int editType;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_modify;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // An absent extra gives 0, which matches no case in the title switch, so the title is left
        // untouched.
        editType = getIntent().getIntExtra(StringHelper.decode(""), 0);
        hint = getIntent().getStringExtra(StringHelper.decode(""));
        topBar = findViewById(R.id.title_layout);
        editText = findViewById(R.id.et_content);
        editText.setHint(hint);
        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickTextMenu() {
                // Empty input finishes without calling setResult, so the caller gets Android's
                // default RESULT_CANCELED and no data.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra(StringHelper.decode(""), editText.getText().toString());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void onClickImageMenu() {

            }
        });
        // The title depends on which field is being edited
        switch (editType) {
            // Only 1, 2, 4, 5, 6, 7, 10 and 11 set a title; any other value, including 3, 8 and 9,
            // keeps the existing one.
            case 1:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 2:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 4:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 5:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 6:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 7:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 10:
                topBar.setTitle(StringHelper.decode(""));
                break;
            case 11:
                topBar.setTitle(StringHelper.decode(""));
                break;
        }
        // Focus comes before the visible soft-input mode so the keyboard opens on this field as
        // the screen appears.
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
