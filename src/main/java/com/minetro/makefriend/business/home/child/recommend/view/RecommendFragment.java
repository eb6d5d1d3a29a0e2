/*
 * Shows a pull-to-refresh, pageable list of recommended users with inline video, plus a banner
 * carousel inserted as one list row. initEventAndData wires the views, adapter and listeners, then
 * calls mPresenter.init(); the remaining public methods are the contract's view callbacks that
 * drive the loading overlay, list data, paging state and refresh state. Banner data arrives
 * through showBanner(List) and is kept in mBannerListsBeans. showList reads that list to decide
 * whether to add a banner row, and showBanner(Banner) uses it for both images and click targets.
 * Video playback lives in the adapter, which the fragment pauses, resumes or asks to autoplay.
 */
package com.minetro.makefriend.business.home.child.recommend.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.DialogUtils;
import com.mivatia.base.util.RouterUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.bean.GetRecommendBannerListRespBean;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.minetro.makefriend.business.home.child.BaseChildFragment;
import com.minetro.makefriend.business.home.child.recommend.RecommendContract;
import com.minetro.makefriend.business.home.child.recommend.RecommendPresenter;
import com.minetro.makefriend.dict.SubTabTypeEnum;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evdedex.tool.DensityUtil;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐子页面
 */
public class RecommendFragment extends BaseChildFragment<RecommendContract.Presenter> implements RecommendContract.View {

    /**
     * Overlay for the first load, showing loading, empty and failure states; its failure retry
     * reruns mPresenter.init().
     */
    private LoadingView mLoadingInit;
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRvUserList;
    /**
     * Stays null until showBanner(List) runs; while null, showList adds no banner row.
     */
    private List<GetRecommendBannerListRespBean.BannerListsBean> mBannerListsBeans;
    /**
     * Only pauseVideoPlayer and resumeVideoPlayer null-check this; every other view callback
     * assumes initEventAndData has already built it.
     */
    private MultiRecommendUserListAdapter mUserListAdapter;

    @Override
    protected RecommendContract.Presenter initPresenter() {
        return new RecommendPresenter(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_fragment_home_child_recommend;
    }

    @Override
    public String getTitle() {
        return SubTabTypeEnum.RECOMMEND.getName();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // mContentView must already hold the inflated getLayoutId() layout, or these lookups
        // return null.
        mLoadingInit = mContentView.findViewById(R.id.loading_init);
        mRefreshView = mContentView.findViewById(R.id.refresh_view);
        mRvUserList = mContentView.findViewById(R.id.rv_user_list);

        // A pull gesture only asks the presenter to reload; finishRefresh() is what ends the
        // refresh state.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });


        mUserListAdapter = new MultiRecommendUserListAdapter(this,mRvUserList);
        // The adapter's loadMoreComplete, loadMoreFail and loadMoreEnd, reached through the
        // showLoadMore* callbacks, report how each page request ended.
        mUserListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        }, mRvUserList);

        mUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendUserItem item = mUserListAdapter.getItem(position);
                // Clicks act only on rows whose item type is 0; rows of any other type fall
                // through with no action.
                if (item != null && item.getItemType() == 0) {
                    int viewId = view.getId();
                    long userId = item.getIUserId();
                    // Video is paused before leaving for the profile so it does not keep playing
                    // behind the new screen; the id is passed as a decimal string.
                    if (viewId == R.id.rl_content) {
                        //停止当前播放视频
                        pauseVideoPlayer();
                        //跳转用户主页
                        NavigationHelper.toPersonalCenter(mActivity, userId + "");
                    } else if (viewId == R.id.iv_sound_play){
                        //声音静音/播放切换
                        mUserListAdapter.playOrMuteCurrentVideoSound(position);
                    } else if (viewId == R.id.rl_mizu_price_dialog){
                        //弹出蜜粥价格dialog
                        DialogUtils.showMiZuPowerDialog(mActivity);
                    }
                }
            }
        });

        mRvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvUserList.setAdapter(mUserListAdapter);

        // Runs last so the listeners and adapter exist before the presenter can call back into
        // this view.
        mPresenter.init();
    }

    @Override
    public void pauseVideoPlayer() {
        // Reads the field once into a local of the same name, so the null check and the call see
        // the same adapter.
        MultiRecommendUserListAdapter mUserListAdapter = this.mUserListAdapter;
        if (mUserListAdapter != null) {
            mUserListAdapter.pausePlayer();
        }
    }

    @Override
    public void resumeVideoPlayer() {
        MultiRecommendUserListAdapter mUserListAdapter = this.mUserListAdapter;
        if (mUserListAdapter != null) {
            mUserListAdapter.resumePlayer();
        }
    }

    @Override
    public void showByAddMoreList(ArrayList<RecommendUserItem> array) {
        // Appends a page as-is; no banner row is inserted, so only the list from showList can
        // contain one.
        mUserListAdapter.addData(array);
    }

    @Override
    public void showList(ArrayList<RecommendUserItem> array) {
        // Banner data must arrive before the list for a banner row to appear. The marker bean with
        // field type 1 goes in at index 6 when there are more than 6 users, else at the end. With
        // 10 users it becomes the 7th row and users 7 to 10 shift down one. With 3 users it lands
        // at index 3. The caller's list is modified in place.
        if (array != null && mBannerListsBeans != null) {
            GetRecommendUserListRespBean.ListsBean listsBean = new GetRecommendUserListRespBean.ListsBean();
            listsBean.setFieldType(1);
            if (array.size() > 6) {
                array.add(6, listsBean);
            } else {
                array.add(listsBean);
            }
        }
        mUserListAdapter.setNewData(array);
        // Autoplay is posted on mRvUserList with a 200 ms delay, so it runs in a later UI-thread
        // message after setNewData has returned.
        mRvUserList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mUserListAdapter.autoPlayVideo();
            }
        }, 200);
    }

    @Override
    public void showDataEmpty() {
        // Reuses the first-load overlay, so the empty state is visible only if hideInitLoadingView
        // has not set it GONE.
        mLoadingInit.showEmpty();
    }

    @Override
    public void showLoadMoreComplete() {
        mUserListAdapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreFailed() {
        mUserListAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEnd() {
        mUserListAdapter.loadMoreEnd();
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void showInitLoadingView() {
        // Visibility is restored first because hideInitLoadingView sets the overlay GONE; start
        // and stop of the animation are paired across these two methods.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    public void showInitFailedView(String error) {
        // Retry reruns the whole first-load flow rather than a refresh.
        mLoadingInit.showFail(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showBanner(List<GetRecommendBannerListRespBean.BannerListsBean> bannerListsBeans) {
        // Only stores the list; nothing is rebound here, so it takes effect at the next showList
        // and showBanner(Banner).
        mBannerListsBeans = bannerListsBeans;
    }

    /**
     * Configures a supplied Banner with the stored entries, its look and timing, and a click
     * handler that routes by jump type.
     */
    public void showBanner(Banner banner) {

        banner.setVisibility(View.VISIBLE);

        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerItemView());

        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);

        // getDeclaredField on the runtime class sees only fields declared in that exact class. A
        // subclass of Banner, a missing field, or a container that is not a LinearLayout in a
        // RelativeLayout all throw, and the catch prints the exception and skips the 15 dp right
        // margin. The rest of the setup still runs.
        Class<? extends Banner> bannerClass = banner.getClass();
        try {
            Field bannerViewContainer = bannerClass.getDeclaredField(StringHelper.decode(""));
            bannerViewContainer.setAccessible(true);

            LinearLayout bannerContainer = (LinearLayout) bannerViewContainer.get(banner);

            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
            RelativeLayout.LayoutParams bannerrl = (RelativeLayout.LayoutParams) layoutParams;
            // Converts 15 dp to pixels for the activity's screen density.
            bannerrl.rightMargin = DensityUtil.dp2px(getActivity(), 15.0F);
            bannerContainer.setLayoutParams(bannerrl);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes the same list handed to setImages, so clicks line up
                        // with images; banners of type 2 ignore clicks.
                        final GetRecommendBannerListRespBean.BannerListsBean bannerListsBean = mBannerListsBeans.get(position);
                        if (bannerListsBean.getType() == 2) {
                            return;
                        }
                        // Jump type 1 opens the URL through RouterUtil. Types 2 to 5 and 7
                        // navigate through Router, with types 4 and 5 passing the jump id. Type 8
                        // asks the presenter for an anchor recommendation. Type 6 and any other
                        // value do nothing.
                        switch (bannerListsBean.getJump_type()) {
                            case 1://1=H5
                                RouterUtil.clickMenuLink(mActivity, bannerListsBean.getUrl());
                                break;
                            case 2:
                                RouteBuilder routeSubType2 = Router.getInstance().match(StringHelper.decode(""));
                                routeSubType2.addParam(StringHelper.decode(""), 1);
                                routeSubType2.addParam(StringHelper.decode(""), 0);
                                routeSubType2.navigate(mActivity);
                                break;
                            case 3:
                                RouteBuilder routeSubType3 = Router.getInstance().match(StringHelper.decode(""));
                                routeSubType3.addParam(StringHelper.decode(""), 1);
                                routeSubType3.addParam(StringHelper.decode(""), 0);
                                routeSubType3.navigate(mActivity);
                                break;
                            case 4:
                                RouteBuilder routerAudioDetails = Router.getInstance().match(StringHelper.decode(""));
                                routerAudioDetails.addParam(StringHelper.decode(""), bannerListsBean.getJump_id());
                                routerAudioDetails.navigate(mActivity);
                                break;
                            case 5:
                                RouteBuilder routerVideoDetails = Router.getInstance().match(StringHelper.decode(""));
                                routerVideoDetails.addParam(StringHelper.decode(""), bannerListsBean.getJump_id());
                                routerVideoDetails.navigate(mActivity);
                                break;
                            case 7:
                                RouteBuilder routeBuilder7 = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder7.addParam(StringHelper.decode(""), StringHelper.decode(""));
                                routeBuilder7.navigate(getActivity());
                                break;
                            case 8:// 8=主播
                                // The numeric jump id is passed to the presenter as a string.
                                mPresenter.getAnchorRecommend(String.valueOf(bannerListsBean.getJump_id()));
                                break;
                            default:
                                break;
                        }
                    }
                }).setImages(mBannerListsBeans)
                .start();
    }


}
