/*
 * Shows one user's videos in a three-column grid and keeps their paid state current.
 * initEventAndData reads the user id and builds the adapter over videoList. onResume requests page
 * 1, showing the loading animation until a callback hides it, and the response refills videoList.
 * Between onViewCreated and onDestroyView the fragment is registered with EventBus. During that
 * time a VideoBuyEvent marks the video at its position as paid, so its cover redraws without blur.
 * Tapping a cell routes elsewhere with the whole list and the tapped position.
 */
package com.miroza.userinfo.business.personalcenter.video;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.DensityUtil;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.event.VideoBuyEvent;
import com.pelvora.usermanager.model.RecommendVideo;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户视频
 */
public class UserVideoFragment extends YRBaseFragment {
    /**
     * Argument key for the owner's user id read in initEventAndData; the creator of the fragment
     * must use the same key.
     */
    private static final String ARG_KEY = StringHelper.decode("");

    private UserVideoAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter, sent to the routed screen on a tap and indexed by
     * VideoBuyEvent positions.
     */
    List<RecommendVideo> videoList = new ArrayList<>();
    RoundedCornersTransformation transformation;
    private String userId;
    private LoadingView loadingView;
    private int page;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the album layout, so this fragment looks up the same recyclerView and
        // loading_init ids.
        return R.layout.userinfo_fragment_userimage;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        userId = getArguments().getString(ARG_KEY);
        int dp2px = DensityUtil.dp2px(getActivity(), 5.0f);
        transformation = new RoundedCornersTransformation(dp2px, 0);
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(), transformation);
        loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager1);
        // userId must already be read here, because the adapter keeps its own copy for the owner
        // check.
        adapter = new UserVideoAdapter(videoList, userId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                // The route receives a fixed int, the tapped position and the list. The cast to
                // Serializable holds because videoList is the ArrayList created by its field
                // initializer.
                builder.withInt(StringHelper.decode(""), -10);
                builder.withInt(StringHelper.decode(""), position);
                builder.withSerializable(StringHelper.decode(""), (Serializable) videoList);
                builder.navigate(getContext());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadVideos(page);
    }

    public void loadVideos(final int page) {
        // The loading animation covers the grid until either callback calls hideInitLoadingView.
        showInitLoadingView();
        UserInfoApi.getRecommendVideos(page,userId)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<RecommendVideo>>(this) {
                    @Override
                    public void handleException(Throwable throwable, String code, String message) {
                        hideInitLoadingView();

                        // Only a first-page failure shows the empty state. Since onResume always
                        // passes 1 and 1 < 2 holds, every failure from it shows the empty state
                        // and a toast with the server message.
                        if (page < 2) {
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.showEmpty(StringHelper.decode(""));
                        }
                        toastMessage(message);
                    }

                    @Override
                    public void handleResult(final List<RecommendVideo> responseData) {
                        hideInitLoadingView();
                        videoList.clear();
                        videoList.addAll(responseData);
                        // An empty result shows the empty view and only notifies the adapter,
                        // returning before setNewData.
                        if (videoList.isEmpty()) {
                            loadingView.showEmpty(StringHelper.decode(""));
                            adapter.notifyDataSetChanged();
                            return;
                        } else if (videoList.isEmpty() && page < 2) {
                            loadingView.setVisibility(View.VISIBLE);
                        } else {
                            // A non-empty result hides the loading view and hands the refilled
                            // list to the adapter.
                            loadingView.setVisibility(View.GONE);
                        }
                        adapter.setNewData(videoList);

                    }

                });

    }

    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // This pairs with the register call in onViewCreated, so events stop once the view is
        // gone. It also keeps a recreated view from registering twice, which EventBus rejects with
        // an exception.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches the adapter. The size check ignores positions
     * past the end: with 3 videos, position 3 is dropped, while position 2 gets pay_status 1 and
     * the grid rebinds without that cover's blur.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBugState(VideoBuyEvent videoBuyEvent) {
        if (videoList != null && videoList.size() > videoBuyEvent.position && adapter != null) {
            videoList.get(videoBuyEvent.position).setPay_status(1);
            adapter.notifyDataSetChanged();
        }

    }
}
