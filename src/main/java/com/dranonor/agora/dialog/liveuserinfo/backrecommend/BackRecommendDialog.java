/*
 * Shows a bottom-anchored, full-width dimmed dialog that lists recommended anchors in a two-column
 * grid, loaded for a given source id. getInstance stores the id in the arguments. initEventAndData
 * reads the id back, builds the views, then asks the presenter to load, and the presenter answers
 * through the BackRecommendView callbacks. Tapping an item opens either a live room or a user page
 * depending on its online status, and the optional close listener is told which way the dialog was
 * left.
 */
package com.dranonor.agora.dialog.liveuserinfo.backrecommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.LeaveRecommendAnchorBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.loading.LoadingView;

import java.util.List;

/**
 * 主播关播推荐页面
 */

public class BackRecommendDialog extends YRBaseDialogFragment<BackRecommendPresenter> implements BackRecommendView {
    /**
     * Bundle key used for both the creation arguments and the saved instance state, so both paths
     * restore sourceId the same way.
     */
    private static final String ARG_KEY = StringHelper.decode("");

    private String sourceId;
    private RecyclerView recyclerView;
    private BackRecommendAdapter adapter;
    private LoadingView loadingView;
    /**
     * Optional; every call on it is null-checked, so the dialog also works when no listener is
     * set.
     */
    private BackRecommendDialog.OnCloseListener closeListener;

    /**
     * Puts the id into the arguments Bundle rather than a field, so it survives the fragment being
     * recreated.
     */
    public static BackRecommendDialog getInstance(String sourceId) {
        Bundle args = new Bundle();
        BackRecommendDialog dialog = new BackRecommendDialog();
        args.putString(ARG_KEY, sourceId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_banner_back_recommend;
    }

    @Override
    protected BackRecommendPresenter initPresenter() {
        return new BackRecommendPresenterImpl(mActivity, this);
    }

    /**
     * Must run before mPresenter.init, since the presenter's callbacks use loadingView and
     * adapter, which are assigned here.
     */
    private void initView() {
        recyclerView = mRootView.findViewById(R.id.rv_recommend_list);
        loadingView = mRootView.findViewById(R.id.loading_init);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BackRecommendAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                // Status 4 items open their live room by record id and just close. Any other
                // status opens the user's page and also fires onCloseNoWindow before closing.
                if (adapter.getItem(position).getOnline_status() == 4) {
                    AppNavigator.openLiveRoom(mActivity, adapter.getItem(position).getRecord_id());
                } else {
                    AppNavigator.openUserPage(mActivity, adapter.getItem(position).getUser_id());
                    if (closeListener != null) {
                        closeListener.onCloseNoWindow();
                    }
                }
                closeCurrPage();
            }
        });
        // iv_cancel closes without notifying the listener, while iv_close reports onCloseConfirm
        // first.
        mRootView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeCurrPage();
            }
        });
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onCloseConfirm();
                }
                closeCurrPage();
            }
        });


    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            sourceId = arguments.getString(ARG_KEY);
        }
        // Saved state is read after the arguments, so on recreation it overrides them; both use
        // the same key.
        if (savedInstanceState != null) {
            sourceId = savedInstanceState.getString(ARG_KEY);
        }
        initView();
        mPresenter.init(sourceId);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_KEY, sourceId);
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showInitFailedView(String content) {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showFail(content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole load with the same id, which shows the loading view
                // again.
                mPresenter.init(sourceId);
            }
        });
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        loadingView.showEmpty(R.mipmap.agora_member_empty_bg, StringHelper.decode(""));
        loadingView.setEmptyTextStyle(Color.parseColor(StringHelper.decode("")), 13.0f);
    }

    @Override
    public void showRecommendList(List<LeaveRecommendAnchorBean> recommendedList) {
        // Replaces the adapter's whole data set rather than appending to it.
        adapter.setNewData(recommendedList);
    }

    public void setCloseListener(BackRecommendDialog.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onCloseNoWindow();

        void onCloseConfirm();
    }

}
