/*
 * Shows and maintains the locally stored list of thank-you texts and which one is the default. On
 * start it loads the list and the default index from AppSettingsStore. Add and edit both open
 * AddThankArticleActivity for a result, and onActivityResult appends or replaces using the
 * returned position. Deletion goes through a confirm dialog. Nothing is written back until
 * onDestroy, which serializes the whole list with Gson and stores the adapter's default selection.
 */
package com.dranonor.agora.business.live.liveroom.thankuser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.utils.AppSettingsStore;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ThankArticleListActivity extends YRBaseActivity {
 
    private RecyclerView recyclerView;
    private TextView addArticleButton;
    private ThankArticleAdapter articleAdapter;
    /**
     * Starts as an empty list so size checks and appends work even when nothing is stored yet.
     */
    private List<String> articles = new ArrayList<>();
    private LoadingView loadingView;
 
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_thank_article_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A null stored list keeps the empty default instead of leaving a null reference for the
        // adapter and handlers.
        if (AppSettingsStore.getStringList(mContext) != null) {
            articles = AppSettingsStore.getStringList(mContext);
        }
        loadingView = findViewById(R.id.loading_init);
        recyclerView = findViewById(R.id.rv_article_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same list instance that the click handlers and onActivityResult
        // change in place.
        articleAdapter = new ThankArticleAdapter(articles);
        // With no articles the empty-state view shows; it is hidden only after a successful result
        // comes back from the editor.
        if (articles.size() < 1) {
            showInitLoadingView();
        }
        recyclerView.setAdapter(articleAdapter);
        // 列表点击监听
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.iv_default_select) {
                    // Marks the tapped row as default inside the adapter; this becomes the counter
                    // saved in onDestroy.
                    articleAdapter.setDefaultSelect(position);
                } else if (view.getId() == R.id.tv_editor) {
                    Intent intent = new Intent(mContext, AddThankArticleActivity.class);
                    // Passing the current text and its index makes the editor return that index,
                    // so the result replaces this row instead of appending.
                    intent.putExtra(StringHelper.decode(""), articles.get(position));
                    intent.putExtra(StringHelper.decode(""), position);
                    // onActivityResult never checks this request code; it decides between edit and
                    // add from the returned position alone.
                    startActivityForResult(intent, 1);
                } else if (view.getId() == R.id.tv_delete_button) {
                    CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mContext);
                    builder.setTitle(StringHelper.decode(""));
                    builder.setMessage(StringHelper.decode(""));
                    builder.setPositiveText(StringHelper.decode(""));
                    builder.setNegativeText(StringHelper.decode(""));
                    builder.setGravity(Gravity.CENTER);
                    builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPosClick() {
                            // position is the final parameter captured when the dialog opened; the
                            // list is changed in place and then handed back to the adapter to
                            // redraw.
                            articles.remove(position);
                            articleAdapter.setNewData(articles);
                        }

                        @Override
                        public void onNegClick() {
                        }
                    });
                    // Outside touches don't dismiss the dialog, so the user must choose a button.
                    builder.setCanceledOnTouchOutside(false);
                    CommonAlertDialog logoutAlertDialog = builder.create();
                    logoutAlertDialog.show();
                }
            }
        });
        // Restores the stored default index; ThankUserListActivity reads the same counter to pick
        // the quick-send text.
        articleAdapter.setDefaultSelect(AppSettingsStore.getCounter(mContext));
        addArticleButton = findViewById(R.id.tv_add_article_button);
        addArticleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddThankArticleActivity.class);
                // No extras are sent, so the editor's position stays -1 and its result is
                // appended.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * The empty state is built on the loading view: it starts the animation, then sets the empty
     * image and 13-size text.
     */
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
        loadingView.showEmpty(R.mipmap.agora_member_empty_bg, StringHelper.decode(""));
        loadingView.setEmptyTextStyle(Color.parseColor(StringHelper.decode("")), 13.0F);
    }

    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String message = data.getStringExtra(StringHelper.decode(""));
            int position = data.getIntExtra(StringHelper.decode(""), -1);
            // -1 means a new article, which is appended. For example, with 2 stored articles the
            // new text lands at index 2.
            if (position == -1) {
                articles.add(message);
            } else {
                // An index outside the list (for example 5 in a list of 3) is ignored rather than
                // throwing.
                if (articles.size() > position) {
                    articles.set(position, message);
                }
            }
            articleAdapter.setNewData(articles);
            // Any accepted result leaves at least one article, so the empty view is hidden.
            hideInitLoadingView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Gson gson = new Gson();
        // The whole list is saved as one JSON array string, together with the default index below.
        String articleJson = gson.toJson(articles);
        AppSettingsStore.setStringList(mContext, articleJson);
        AppSettingsStore.setCounter(mContext, articleAdapter.getDefaultSelect());
    }
}
