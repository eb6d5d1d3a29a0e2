/*
 * Shows a three-column grid of comment tags with their counts for one id passed in EXTRA_ID.
 * initEventAndData takes the id from the intent or, after recreation, from the saved state, closes
 * the screen if it is empty, then wires the RecyclerView to CommitTagAdapter and asks the
 * presenter to load. The presenter drives a single LoadingView through the CommitListView
 * callbacks, and the retry button in the failed state calls init again with the same id.
 */
package com.miroza.userinfo.business.personal.commit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetCommentTagListRespBean;

import java.util.List;

public class CommitListActivity extends YRBaseActivity<CommitListPresenter> implements CommitListView {

    public static final String EXTRA_ID = StringHelper.decode("");
    private String commitId;

    private LoadingView loadingView;
    private RecyclerView recyclerView;
    /**
     * Created with the field so it already exists when setAdapter and showList run.
     */
    private CommitTagAdapter adapter = new CommitTagAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_personal_center_commit_list;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        commitId = getIntent().getStringExtra(EXTRA_ID);
        // The saved value wins over the intent extra; onSaveInstanceState writes it under the same
        // key.
        if (savedInstanceState != null)
            commitId = savedInstanceState.getString(EXTRA_ID);
        // Returning before any view lookup or presenter call means no view callback runs for an
        // empty id.
        if (TextUtils.isEmpty(commitId)) {
            finish();
            return;
        }
        loadingView = findViewById(R.id.loading_init);
        recyclerView = findViewById(R.id.rv_user_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        mPresenter.init(commitId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_ID, commitId);
    }

    @Override
    public void showDataEmpty() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String strError) {
        loadingView.setVisibility(View.VISIBLE);
        // Retry reuses the stored commitId, so it repeats the same request.
        loadingView.showFail(strError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init(commitId);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void showList(List<GetCommentTagListRespBean.TagBean> list) {
        adapter.setNewData(list);
    }

    @Override
    protected CommitListPresenter initPresenter() {
        return new CommitListPresenterImpl(this, this);
    }

}
