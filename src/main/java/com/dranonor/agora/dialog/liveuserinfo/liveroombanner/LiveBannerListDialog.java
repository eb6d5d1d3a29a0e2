/*
 * Bottom-anchored dialog listing a room's banners. newInstance stores the room and user ids in
 * arguments. initEventAndData restores the ids, wires the RecyclerView and BannerAdapter, then
 * asks the presenter to load. The presenter calls back through the BannerView methods to switch
 * the LoadingView and hand over the list. Tapping a banner image opens its URL, with both ids
 * added as query parameters, in the live-room webview and closes the dialog.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.loading.LoadingView;

import java.util.List;

public class LiveBannerListDialog extends YRBaseDialogFragment<BannerPresenter> implements BannerView {

    private static final String ARG_ROOM_ID_KEY = StringHelper.decode("");
    private static final String ARG_USER_ID_KEY = StringHelper.decode("");

    private RecyclerView bannerList;
    private LoadingView loadingView;
    private String roomId;
    private String userId;

    private BannerAdapter bannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_banner_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString(ARG_ROOM_ID_KEY);
            userId = arguments.getString(ARG_USER_ID_KEY);
        }

        // Saved state is read after arguments, so on recreation the values from
        // onSaveInstanceState win.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString(ARG_ROOM_ID_KEY);
            userId = savedInstanceState.getString(ARG_USER_ID_KEY);
        }

        // initView must run first, because init immediately calls showInitLoadingView, which uses
        // loadingView.
        initView();
        mPresenter.init(roomId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys as newInstance are used, so initEventAndData finds the ids whichever
        // bundle it reads.
        outState.putString(ARG_ROOM_ID_KEY, roomId);
        outState.putString(ARG_USER_ID_KEY, userId);
    }


    private void initView() {
        bannerList = mRootView.findViewById(R.id.rl_banner_list);
        loadingView = mRootView.findViewById(R.id.loading_init);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        bannerList.setLayoutManager(layoutManager);
        bannerAdapter = new BannerAdapter();
        bannerList.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does nothing unless the host activity is a FragmentActivity.
                if (mActivity instanceof FragmentActivity){
                    LiveRoomBannerBean bean = bannerAdapter.getItem(position);
                    // Uri.Builder keeps any query already in the banner URL and appends the room
                    // and user id parameters after it, encoded.
                    Uri.Builder builder = Uri.parse(bean.getUrl()).buildUpon();
                    builder.appendQueryParameter(StringHelper.decode(""),roomId);
                    builder.appendQueryParameter(StringHelper.decode(""),userId);
                    Uri uriRoute = builder.build();
                    AppNavigator.openLiveRoomWebviewWithTitle(mActivity,uriRoute.toString(),bean.getScale());
                    // The dialog closes right after starting navigation, so it does not remain in
                    // front of the webview.
                    closeCurrPage();
                }
            }
        });
    }


    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showInitFailedView(String errMsg) {
        loadingView.setVisibility(View.VISIBLE);
        // Retry reruns the whole init, which shows the loading state again and repeats the
        // request.
        loadingView.showFail(errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init(roomId);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }


    /**
     * These three overrides feed the base dialog's window setup: dim 0.5, width factor 1 and
     * bottom gravity.
     */
    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected float getLayoutWidth() {
        return 1f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    public static LiveBannerListDialog newInstance(String roomId, String userId) {
        Bundle args = new Bundle();
        LiveBannerListDialog fragment = new LiveBannerListDialog();
        args.putString(ARG_ROOM_ID_KEY, roomId);
        args.putString(ARG_USER_ID_KEY, userId);
        fragment.setArguments(args);
        fragment.setDefaultDimAmount(R.style.AnimLeft2Right);
        return fragment;
    }

    @Override
    protected BannerPresenter initPresenter() {
        // The presenter gets mActivity as its context and this dialog as its BannerView.
        return new BannerPresenterImpl(mActivity, this);
    }

    @Override
    public void showBannerList(List<LiveRoomBannerBean> recommendList) {
        // setNewData replaces the adapter's list and redraws, so each 5 second rotation rebinds
        // every row with its new current rank item.
        bannerAdapter.setNewData(recommendList);
    }
}
