/*
 * Shows a scrolling recommendation list with a rotating banner header and a loading/empty/failure
 * overlay, acting as the view half of a presenter pair. Setup finds the views, wires the adapter
 * and pull-to-refresh, inflates the banner header, then asks the presenter to load. The presenter
 * answers through the show/hide callbacks below. The first page arrives via showList, and later
 * pages via showByAddMoreList followed by one of the load-more completion calls. Taps on list
 * items and banner pages open detail screens or routes, except banner action 8, which goes back to
 * the presenter.
 */
package com.ixrerel.privatemodule.business.child.recommend.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.util.RouterUtil;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.RecommendInfoResp;
import com.ixrerel.privatemodule.business.activity.PictureDetailActivity;
import com.ixrerel.privatemodule.business.activity.VideoDetailActivity;
import com.ixrerel.privatemodule.business.child.recommend.RecommendContract;
import com.ixrerel.privatemodule.business.child.recommend.RecommendPresenter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends YRBaseFragment<RecommendContract.Presenter> implements RecommendContract.View {
    /**
     * Overlay for the first load; the same view shows the spinner, the empty state and the failure
     * state with its retry button.
     */
    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvContent;

    private RecommendAdapter mAdapter;
    /**
     * Created in initHeaderView from the header layout, so it is null until that method has run.
     */
    private Banner mBanner;


    @Override
    protected int getLayoutId() {
        return R.layout.private_fg_privacy_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLoadingInit = (LoadingView) mContentView.findViewById(R.id.loading_init);
        mRefreshView = (YRRefreshLayout) mContentView.findViewById(R.id.refresh_view);
        mRvContent = (RecyclerView) mContentView.findViewById(R.id.rcy_content);

        mRvContent.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new RecommendAdapter(mActivity, new ArrayList<>());
        // Branches on which child view was tapped; a tap whose item lacks the matching movie or
        // album data does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                RecommendInfoResp.ResourceInfo item = mAdapter.getItem(position);
                if (R.id.rl_item_video == id) {
                    if(item.movie ==null){
                        return;
                    }
                    VideoDetailActivity.actionStart(mActivity, item.movie.movie_id);
                }else if(R.id.rl_content == id && item.album != null){
                    PictureDetailActivity.actionStart(mActivity, item.album.album_id);
                }else if(R.id.iv_see_more_goddess==id){
                   Router.getInstance().match(StringHelper.decode("")).navigate(mActivity);
                }
            }
        });
        mRvContent.setAdapter(mAdapter);

        // Pull-to-refresh only asks the presenter for fresh data; the spinner stays until the
        // presenter calls finishRefresh.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        // The header must exist before init, because the presenter may call showBanner, which
        // dereferences mBanner.
        initHeaderView();
        mPresenter.init();
    }

    private void initHeaderView() {
        // Passing the adapter's header layout as parent with attachToRoot false gives the inflated
        // view proper layout params without attaching it; addHeaderView does the attaching.
        View views = LayoutInflater.from(getContext()).inflate(R.layout.private_item_recommend_header_view, mAdapter.getHeaderLayout(), false);
        mAdapter.addHeaderView(views);
        mBanner = (Banner) views.findViewById(R.id.banner_advertisement);
        mBanner.setBannerStyle(1);
        // Each page is a rounded image with 8 dp corners. displayImage expects every object handed
        // to setImages to be a FocusInfo, which showBanner ensures by passing its own list.
        mBanner.setImageLoader(new ImageLoader() {

            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setCornerRadius(DeviceUtils.dpToPx(context, 8.0F));
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                RecommendInfoResp.FocusInfo data = (RecommendInfoResp.FocusInfo) path;
                // The same drawable is shown while loading and when the image fails.
                RequestOptions options = new RequestOptions().error(R.drawable.private_loading_logo02)
                        .placeholder(R.drawable.private_loading_logo02);
                com.evdedex.tool.ImageLoader.loadWithOptions(getActivity(), data.images, imageView, options);
            }
        });
        mBanner.setBannerAnimation(Transformer.Default);
        // Pages advance automatically after a 3000 ms delay.
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        // 反射取出 Banner 内部的 LinearLayout，调整其右边距
        Class<? extends Banner> bannerClass = mBanner.getClass();
        try {
            // Any failure here is caught and only logged, leaving the banner with its default
            // margin: a missing field, a value that is not a LinearLayout, or params that are not
            // RelativeLayout params.
            Field viewPager = bannerClass.getDeclaredField(StringHelper.decode(""));
            viewPager.setAccessible(true);
            LinearLayout group = (LinearLayout) viewPager.get(mBanner);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group.getLayoutParams();
            // 15 dp converted to pixels for the screen density, e.g. 45 px at a density of 3.
            layoutParams.rightMargin = DensityUtil.dpToPx(getActivity(), 15.0F);
            group.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected RecommendContract.Presenter initPresenter() {
        // Called by the base fragment to create mPresenter; the presenter receives this fragment
        // as its view.
        return new RecommendPresenter(mActivity, this);
    }

    @Override
    public void showList(List<RecommendInfoResp.ResourceInfo> data) {
        // The load-more listener is registered again each time a first page arrives. When the list
        // reaches its end the adapter calls getMoreData, and the presenter must answer with
        // showByAddMoreList and a completion call so further loads can start.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvContent);
        // Replaces the whole list, so a refresh discards pages appended earlier.
        mAdapter.setNewData(data);
    }

    @Override
    public void showByAddMoreList(List<RecommendInfoResp.ResourceInfo> data) {
        // Appends after the existing items, keeping the current scroll position.
        mAdapter.addData(data);
    }

    @Override
    public void showLoadMoreFailed() {
        // Marks the pending page as failed so the footer shows the failure state.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        // Tells the adapter no more pages exist, so reaching the end stops requesting them.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        // Ends the current page load so the next one can be requested.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showInitLoadingView() {
        mLoadingInit.setVisibility(View.VISIBLE);
        // Made visible first, then switched to its loading state and animated; hideInitLoadingView
        // undoes both steps.
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        // Also stops the animation started in showInitLoadingView, not just the visibility.
        mLoadingInit.stopLoadingAnimation();
    }


    @Override
    public void showDataEmpty() {
        // Shown again because an earlier hideInitLoadingView may have hidden it.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailed(String apiException) {
        mLoadingInit.setVisibility(View.VISIBLE);
        // The retry button reruns the full initial load rather than a refresh.
        mLoadingInit.showFail(apiException, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void finishRefresh() {
        // Ends the pull-to-refresh animation started in onRefresh.
        mRefreshView.finishRefresh();
    }

    /**
     * 显示banner
     */
    @Override
    public void showBanner(final List<RecommendInfoResp.FocusInfo> list) {
        // The same list is captured by the click listener and passed to setImages, so a click
        // position indexes the list whose images are shown; start() applies the settings and
        // begins playback.
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        RecommendInfoResp.FocusInfo bannerModel = list.get(position);
                        // Pages of type 2 ignore taps entirely.
                        if (bannerModel.type == 2) {
                            return;
                        }
                        // jump_type picks the action; values outside 1 to 8 leave the switch with
                        // no effect.
                        switch (bannerModel.jump_type) {
                            case 1:
                                // Type 1 opens the page's URL through the shared menu-link helper.
                                RouterUtil.clickMenuLink(getActivity(), bannerModel.getUrl());
                                break;
                            case 2:
                                // Cases 2 to 7 each match a route, add fixed or page-specific
                                // extras, then navigate from the hosting activity.
                                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder.putInt(StringHelper.decode(""), 3);
                                routeBuilder.putInt(StringHelper.decode(""), 0);
                                routeBuilder.navigate(getActivity());
                                break;
                            case 3:
                                RouteBuilder routeBuilder1 = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder1.putInt(StringHelper.decode(""), 3);
                                routeBuilder1.putInt(StringHelper.decode(""), 0);
                                routeBuilder1.navigate(getActivity());
                                break;
                            case 4:
                                RouteBuilder routeBuilder2 = Router.getInstance().match(StringHelper.decode(""));
                                // Routes for 4 and 5 carry the page's jump id as an int extra.
                                routeBuilder2.putInt(StringHelper.decode(""), bannerModel.getJump_id());
                                routeBuilder2.navigate(getActivity());
                                break;
                            case 5:
                                RouteBuilder routeBuilder3 = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder3.putInt(StringHelper.decode(""), bannerModel.getJump_id());
                                routeBuilder3.navigate(getActivity());
                                break;
                            case 6:
                                RouteBuilder routeBuilder4 = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder4.putString(StringHelper.decode(""), StringHelper.decode(""));
                                routeBuilder4.navigate(getActivity());
                                break;
                            case 7:
                                RouteBuilder routeBuilder5 = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder5.putString(StringHelper.decode(""), StringHelper.decode(""));
                                routeBuilder5.navigate(getActivity());
                                break;
                            //主播推荐列表
                            case 8:
                                // The jump id goes to the presenter as a string instead of a
                                // route, e.g. 42 becomes "42".
                                mPresenter.getAnchorRecommend(String.valueOf(bannerModel.getJump_id()));
                                break;
                        }
                    }
                })
                .setImages(list)
                .start();
    }
}
