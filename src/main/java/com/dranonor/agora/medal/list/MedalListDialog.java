/*
 * Shows one user's medals in a three-column grid inside a dialog, with a presenter that fetches
 * the list and calls back into the view methods below. The user id travels in the fragment
 * arguments and is saved again on state saving. initEventAndData reads the id, builds the views,
 * then asks the presenter to load, so the views exist before any callback arrives. The callbacks
 * switch the loading view between loading, failure with retry, empty and hidden. showMedals keeps
 * the list so a grid tap can open a detail dialog for the tapped medal.
 */
package com.dranonor.agora.medal.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.dialog.medal.achievement.AchievementMedalListActivity;
import com.dranonor.agora.medal.list.adapter.LiveMedalAdapter;
import com.dranonor.agora.medal.dialog.MedalDetailDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.MedalBean;
import com.quanevia.uikit.loading.LoadingView;

import java.util.List;

public class MedalListDialog extends YRBaseDialogFragment<MedalListPresenter> implements MedalListView {

    private static final String ARG_USER_ID = StringHelper.decode("");

    private RecyclerView medalList;
    private LoadingView loadingView;
    private TextView myAchievementView;

    private String userId;
    private LiveMedalAdapter adapter;

    private List<MedalBean> medals;

    /**
     * Puts the id into the arguments under ARG_USER_ID, which is the key initEventAndData reads;
     * building the dialog any other way leaves userId unset.
     */
    public static MedalListDialog getInstance(String userId) {
        Bundle bundle = new Bundle();
        MedalListDialog dialog = new MedalListDialog();
        bundle.putString(ARG_USER_ID, userId);
        dialog.setArguments(bundle);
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
    protected MedalListPresenter initPresenter() {
        return new MedalListPresenterImpl(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_medal;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // The arguments give the id on first creation; saved state, when present, replaces it, so
        // a recreated dialog uses the id that onSaveInstanceState stored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString(ARG_USER_ID);
        }
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString(ARG_USER_ID);
        }

        // initView must run before init, because the presenter's callbacks use loadingView and
        // adapter, and only initView assigns them.
        initView();
        mPresenter.init(userId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that initEventAndData reads back after recreation.
        outState.putString(ARG_USER_ID, userId);
    }

    private void initView() {
        medalList = mRootView.findViewById(R.id.rl_medal_list);
        loadingView = mRootView.findViewById(R.id.loading_init);
        myAchievementView = mRootView.findViewById(R.id.tv_my_achievement);

        // The achievement entry is only offered when viewing one's own medals
        if (UserInfoManager.getInstance(mActivity).getUserId().equals(userId)) {
            myAchievementView.setVisibility(View.VISIBLE);
        } else {
            myAchievementView.setVisibility(View.GONE);
        }

        mRootView.findViewById(R.id.iv_medal_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrPage();
            }
        });

        mRootView.findViewById(R.id.tv_my_achievement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the achievement screen starts, so the two are not
                // stacked.
                closeCurrPage();
                Intent intent = new Intent(mActivity, AchievementMedalListActivity.class);
                mActivity.startActivity(intent);
            }
        });

        // Three spans per row: for example, seven medals fill two full rows and put one cell on a
        // third row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        medalList.setLayoutManager(manager);
        adapter = new LiveMedalAdapter();
        medalList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list kept by showMedals, which is the same list given to
                // the adapter, so tapped cell and medal match; concatenating "" turns the sub type
                // into a String.
                MedalDetailDialog.newInstance(userId, medals.get(position).getSub_type() + "").show(((FragmentActivity) mActivity).getSupportFragmentManager(), MedalDetailDialog.class.getSimpleName());
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showInitFailedView(String errMsg) {
        loadingView.setVisibility(View.VISIBLE);
        // Retry calls init again with the same userId, which first shows the loading state again.
        loadingView.showFail(errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init(userId);
            }
        });
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Sets the empty image and text on loadingView, then its text colour and size 12; unlike
        // the other states, this method does not change loadingView's visibility.
        loadingView.showEmpty(R.mipmap.agora_medal_popup_empty, StringHelper.decode(""));
        loadingView.setEmptyTextStyle(Color.parseColor(StringHelper.decode("")), 12);
    }

    @Override
    public void showMedals(List<MedalBean> medals) {
        // The list is kept for mapping grid positions back to medals; setNewData replaces whatever
        // the adapter showed before.
        this.medals = medals;
        adapter.setNewData(medals);
    }
}
