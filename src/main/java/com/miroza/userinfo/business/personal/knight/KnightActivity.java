/*
 * Screen listing the guards of the user whose id arrives in the launching intent. initEventAndData
 * restores that id, closes the screen if it is empty, wires the views and asks the presenter for
 * the list. The presenter answers through the KnightView methods, which toggle the loading view,
 * show a failure with a retry, or hand over the data. showGuardList stores the guard count that
 * the be_knight button passes to BeKnightDialog; confirming in that dialog asks the presenter to
 * join for the same user id. Tapping a row routes to a page for that row's user id.
 */
package com.miroza.userinfo.business.personal.knight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetGuardListRespBean;

public class KnightActivity extends YRBaseActivity<KnightPresenterContract> implements KnightView {

    public static final String userIdKey = StringHelper.decode("");

    private RecyclerView knightList;
    /**
     * Created with the activity so that it exists before initView attaches it; showGuardList later
     * replaces its items.
     */
    private KnightAdapter knightAdapter = new KnightAdapter();
    private LoadingView loadingView;
    private TextView beKnightButton;

    private String targetUserId;
    /**
     * Set only by showGuardList, so it is 0 if the button is tapped before the first list arrives.
     */
    private int knightCount;

    private void initView() {
        knightList = findViewById(R.id.rv_knight_list);
        loadingView = findViewById(R.id.loading_init);
        beKnightButton = findViewById(R.id.be_knight);
        beKnightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is passed as text because the dialog keeps both of its values as
                // strings.
                BeKnightDialog dialog = BeKnightDialog.newInstance(String.valueOf(knightCount), StringHelper.decode(""));
                dialog.setOnClickListener(new BeKnightDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Uses the same user id that the screen was opened with and that the list
                        // was loaded for.
                        mPresenter.joinKnight(targetUserId);
                    }
                });
                dialog.show(getSupportFragmentManager(),BeKnightDialog.class.getSimpleName());
            }
        });
        TextView numberText = findViewById(R.id.number_text);
        ImageView selfAvatar = findViewById(R.id.self_avatar);
        ImageView topAvatar = findViewById(R.id.top_avatar);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        knightList.setLayoutManager(manager);

        View knightEmptyView = LayoutInflater.from(mContext).inflate(R.layout.userinfo_knight_list_item_empty, null, false);
        // The empty view is inflated without a parent, so layout parameters on the root element of
        // that XML are not applied.
        loadingView.setEmptyView(knightEmptyView);
        knightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetGuardListRespBean.GuardBean bean = knightAdapter.getItem(position);
                // Skips a click whose position has no item.
                if (bean == null) {
                    return;
                }

                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                // The numeric user id becomes a string by appending an empty string.
                builder.withString(StringHelper.decode(""), bean.getUser_id() + "");
                builder.navigate(mContext);
            }
        });
        knightList.setAdapter(knightAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_knight;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        targetUserId = getIntent().getStringExtra(userIdKey);
        // When saved state exists, its id replaces the intent extra.
        if (null != savedInstanceState) {
            targetUserId = savedInstanceState.getString(userIdKey);
        }
        // Without an id there is nothing to load, so the activity finishes before initView runs
        // and no views or listeners are set up.
        if (TextUtils.isEmpty(targetUserId)) {
            finish();
            return;
        }
        initView();
        mPresenter.loadGuardList(targetUserId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity can reload the same list.
        outState.putString(userIdKey, targetUserId);
    }

    @Override
    public void showInitFailedView(String message) {
        loadingView.setVisibility(View.VISIBLE);
        // The retry handler reruns the initial load, which shows the loading state again.
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadGuardList(targetUserId);
            }
        });
    }

    @Override
    public void showGuardList(GetGuardListRespBean data) {
        knightCount = data.getGuard_num();
        // Replaces the adapter's items instead of appending, so a reload after joining shows the
        // fresh list.
        knightAdapter.setNewData(data.getGuard_lists());
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    protected KnightPresenterContract initPresenter() {
        return new KnightPresenter(mContext, this);
    }
}
