/*
 * Edits or creates one thank-you text for the article list. initEventAndData reads a position (-1
 * when the extra is absent, meaning a new entry) and any existing text from the launching intent,
 * then prefills the input. On save it returns the trimmed text and the same position with
 * RESULT_OK and finishes. ThankArticleListActivity then appends or replaces based on that
 * position.
 */
package com.dranonor.agora.business.live.liveroom.thankuser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;

public class AddThankArticleActivity extends YRBaseActivity {
 
    private TextView saveButton;
    private EditText articleInput;
    /**
     * -1 marks a new article and is kept when the intent carries no position extra.
     */
    private int position = -1;
    private String articleText;
    public static final String EXTRA_POSITION = StringHelper.decode("");
    public static final String EXTRA_ARTICLE_CONTENT = StringHelper.decode("");

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_thank_article_add;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        position = intent.getIntExtra(EXTRA_POSITION, -1);
        articleText = intent.getStringExtra(EXTRA_ARTICLE_CONTENT);
        articleInput = findViewById(R.id.et_input_article);
        saveButton = findViewById(R.id.tv_save_article);
        articleInput.setText(articleText);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Trimmed, so surrounding whitespace never reaches the stored list; a blank input
                // still comes back as an empty string.
                intent.putExtra(StringHelper.decode(""), articleInput.getText().toString().trim());
                // Echoes back the position it was given, so the list can tell an edit (an index)
                // from an add (-1).
                intent.putExtra(StringHelper.decode(""), position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    
}
