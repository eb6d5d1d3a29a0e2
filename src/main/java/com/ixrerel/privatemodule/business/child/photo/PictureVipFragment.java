/*
 * Shows a vertically scrolling, paged list of picture entries with pull-to-refresh and load-more,
 * acting as the view half of PictureVipContract. The fragment keeps the page counter mCurrentPage
 * and passes it to the presenter's getImageList. The presenter answers by calling showList for
 * page 1, showByAddMoreList for later pages, or showDataEmpty on failure. The adapter is created
 * on the first showList call and reused afterwards, and tapping a row opens PictureDetailActivity
 * for that row's movie id.
 */
package com.ixrerel.privatemodule.business.child.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.ImageListResp;
import com.ixrerel.privatemodule.business.activity.PictureDetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PictureVipFragment extends YRBaseFragment<PictureVipContract.Presenter> implements PictureVipContract.View {
    private YRRefreshLayout mRefreshView;
    private RecyclerView mRcyContent;
    private LoadingView mLoadingInit;
    private MovieItemAdapter mAdapter;
    /**
     * Page last requested: set to 1 on first load and on refresh, raised by one per load-more
     * request, and lowered again by showDataEmpty when a later page fails, so the next load-more
     * retries the same page.
     */
    private int mCurrentPage;
    /**
     * Cover image pipeline built in initEventAndData: Glide applies CenterCrop first and then the
     * rounded corners, so the corners are cut on the already cropped bitmap.
     */
    MultiTransformation<Bitmap> multiTransformation;
    RoundedCornersTransformation transformation;

    public int setLayout(){return R.layout.private_fg_privacy_list;}

    @Override
    protected int getLayoutId() {
        return R.layout.private_fg_privacy_list;
    }

    @Override
    protected PictureVipContract.Presenter initPresenter() {
        return new PictureVipPresenter(mActivity,this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Corner radius of 5 dp converted to pixels; the second argument to
        // RoundedCornersTransformation is the margin, here 0.
        int right = DeviceUtils.dpToPx(getActivity() ,5 );
        transformation = new RoundedCornersTransformation(right, 0);
        multiTransformation = new MultiTransformation<>(new CenterCrop(), transformation);
        mLoadingInit = getView().findViewById(R.id.loading_init);
        mRefreshView = getView().findViewById(R.id.refresh_view);
        mRcyContent = getView().findViewById(R.id.rcy_content);
        mRcyContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Pull-to-refresh restarts at page 1; the presenter then calls showList, which replaces
        // the adapter's data instead of appending to it.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                mPresenter.getImageList(mCurrentPage);
            }
        });
        // The first load shows the full-screen loading view and requests page 1; mPresenter must
        // already be non-null at this point.
        showInitLoadingView();
        mCurrentPage = 1;
        mPresenter.getImageList(1);
    }

    @Override
    public void showList(List<ImageListResp.MovieListItemData> list) {
        // The adapter is built on the first showList call, so until then showByAddMoreList,
        // showLoadMoreComplete and showLoadMoreEnd do nothing, and showDataEmpty shows the empty
        // state instead of a load-more failure.
        if (mAdapter == null){

            mAdapter = new MovieItemAdapter(list);

            // Registered once and bound to mRcyContent; each trigger advances the page before
            // asking for it, and a failure undoes that step through showDataEmpty.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mCurrentPage++;
                    mPresenter.getImageList(mCurrentPage);
                }
            },mRcyContent);
            mRcyContent.setAdapter(mAdapter);
        }else{
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void showInitLoadingView() {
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
    public void showByAddMoreList(List<ImageListResp.MovieListItemData> list) {
        if (mAdapter != null){
            mAdapter.addData(list);
        }
    }

    /**
     * Called by the presenter for any failed request. Example: a load-more for page 3 fails,
     * mCurrentPage drops back to 2 and the adapter shows its load-more failure, so the next
     * trigger asks for page 3 again. A failed refresh leaves mCurrentPage at 1 and still marks
     * load-more as failed.
     */
    @Override
    public void showDataEmpty() {
        finishRefresh();
        // No adapter means the first page never arrived, so the loading view is reused to show the
        // empty state.
        if (mAdapter == null){
            mLoadingInit.setVisibility(View.VISIBLE);
            mLoadingInit.showEmpty();
        }else{
            if (mCurrentPage > 1){
                mCurrentPage--;
            }
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshView.finishRefresh();
    }

    @Override
    public void showLoadMoreComplete() {
        if (mAdapter!=null){
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreEnd() {
        if (mAdapter!=null){
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Binds one picture entry per row with the private_picture_vip_recy_item layout and the
     * fragment's shared cover transformation.
     */
    public class MovieItemAdapter extends BaseQuickAdapter<ImageListResp.MovieListItemData, BaseViewHolder> {
        public MovieItemAdapter(List<ImageListResp.MovieListItemData> list){
            super(R.layout.private_picture_vip_recy_item, list);
        }
        @Override
        protected void convert(BaseViewHolder helper, final ImageListResp.MovieListItemData item) {
            // The click listener is set on every bind, so a recycled row opens the entry it
            // currently shows, not the one it showed before.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PictureDetailActivity.actionStart(PictureVipFragment.this.getContext(), item.getMovie_id());
                }
            });
            // Ratings 1 to 6 each pick a star drawable; any other value sets nothing, leaving
            // iv_star with whatever image the view already had.
            switch (item.getStar_rating()){
                case 1:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_one_star);

                    break;
                case 2:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_two_star);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_three_star);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_four_star);
                    break;
                case 5:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_five_star);
                    break;
                case 6:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_six_star);
                    break;
            }
            helper.setText(R.id.movie_title,item.getTitle());
            helper.setText(R.id.tv_name,item.getUser_nickname());
            // The view and image counts are shown with text from StringHelper.decode placed around
            // the numbers.
            helper.setText(R.id.tv_watch_num,item.getView_num()+ StringHelper.decode(""));
            helper.setText(R.id.tv_picture_num,StringHelper.decode("")+item.getImage_num()+ StringHelper.decode(""));
            String cover=item.getCover();
            // The cover is center-cropped with rounded corners, and the loading logo is shown
            // while it loads and on error.
            ImageLoader.loadWithOptions(mContext,cover,helper.getView(R.id.my_img_a), RequestOptions.bitmapTransform(multiTransformation)
                    .placeholder(R.drawable.private_loading_logo01)
                    .error(R.drawable.private_loading_logo01));

            String user_avatar=item.getUser_avatar();
            // The avatar uses plain options without the crop or the corners, and shows the default
            // user header as placeholder and on error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.uikit_ic_default_user_header_01)
                    .error(R.mipmap.uikit_ic_default_user_header_01);
            ImageLoader.loadWithOptions(mContext,user_avatar,helper.getView(R.id.rim_user_portrait),options);
        }
    }
}
