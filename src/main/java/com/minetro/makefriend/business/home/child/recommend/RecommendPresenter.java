/*
 * Loads the recommend tab through MakeFriendApi and pushes the results into the contract's View.
 * init and refreshData both fetch the banner list first and only then, via flatMap, request
 * user-list page one, so a banner failure also fails the list. getMoreData requests the next page.
 * All three list requests share mCurrentPageIndex, moving it before the call and winding it back
 * on failure, and each stores its subscriber in mDisposable. getAnchorRecommend is separate: it
 * looks up an anchor's status and opens a routed screen whatever the outcome.
 */
package com.minetro.makefriend.business.home.child.recommend;

import android.content.Context;
import android.content.Intent;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.GetRecommendBannerListRespBean;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendUserItem;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public class RecommendPresenter extends YRBasePresenter<RecommendContract.View> implements
		RecommendContract.Presenter {
	/**
	 * Page number of the list last requested. It is 1 after init or refresh, goes one higher per
	 * load-more, and is restored when a request fails.
	 */
	private long mCurrentPageIndex;
	/**
	 * Subscriber of the most recent list request, replaced by each call to init, refreshData or
	 * getMoreData.
	 */
	private Disposable mDisposable;

	public RecommendPresenter(Context context, RecommendContract.View view) {
		super(context, view);
	}

	@Override
	public void getAnchorRecommend(String uid) {
		// Both outcomes navigate. Success opens a route with the record id from the response and
		// FLAG_ACTIVITY_CLEAR_TOP; failure opens a route with the given uid and no flags. Toasts
		// are off, so a failure shows the user nothing.
		MakeFriendApi.getAnchorRecommend(uid)
				.map(RxUtil.<GetAnchorStatusRespBean>handleResponseEx())
				.subscribe(new CommObservableSubscriber<GetAnchorStatusRespBean>(mView, mCompositeDisposable) {
					@Override
					public void handleResult(GetAnchorStatusRespBean bean) {
						RouteBuilder builder = Router.getInstance().
								match(StringHelper.decode(""));
						builder.withString(StringHelper.decode(""),String.valueOf(bean.getRecord_id()));
						builder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						builder.navigate(mContext);
					}

					@Override
					public void handleException(Throwable throwable, String businessCode, String businessMsg) {
						RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
						builder.withString(StringHelper.decode(""),uid);
						builder.navigate(mContext);
					}

					@Override
					public boolean isToastBusinessError() {
						return false;
					}

					@Override
					public boolean isToastCommError() {
						return false;
					}
				});
	}

	@Override
	public void getMoreData() {
		// The index is incremented before the request, so from page 2 the call asks for page 3.
		// The failure handler below decrements it back to 2, so a retry requests page 3 again.
		mCurrentPageIndex++;
		Observable<GetRecommendUserListRespBean> responseBeanApiObservable = MakeFriendApi.getRecommendUserList
				(mCurrentPageIndex).map
				(RxUtil.<GetRecommendUserListRespBean>handleResponseEx());
		CommObservableSubscriber<GetRecommendUserListRespBean> subscriber = new
				CommObservableSubscriber<GetRecommendUserListRespBean>(mView) {
					@Override
					public void handleResult(GetRecommendUserListRespBean bean) {
						mView.finishRefresh();
						List<RecommendUserItem> list = bean.getLists();
						// A null or empty page means there is no more data, so the view ends
						// load-more instead of appending.
						if (list != null && !list.isEmpty()) {
							mView.showLoadMoreComplete();
							mView.showByAddMoreList((ArrayList<RecommendUserItem>) list);
						} else {
							mView.showLoadMoreEnd();
						}
					}

					@Override
					public boolean isToastBusinessError() {
						return false;
					}

					@Override
					public void handleException(Throwable throwable, String
							businessCode, String businessMsg) {
						mView.showLoadMoreFailed();
						mCurrentPageIndex--;
					}

					@Override
					public boolean isToastCommError() {
						return false;
					}
				};
		responseBeanApiObservable.subscribeWith(subscriber);
		mDisposable = subscriber;
	}

	@Override
	public void init() {
		mCurrentPageIndex=1;
		mView.showInitLoadingView();
		Observable<GetRecommendUserListRespBean> responseBeanApiObservable = MakeFriendApi.getRecommendBannerList().map
				(RxUtil.<GetRecommendBannerListRespBean>handleResponseEx())
				.flatMap(new Function<GetRecommendBannerListRespBean,
						ObservableSource<BaseNewRespBean<GetRecommendUserListRespBean>>>() {
					@Override
					public ObservableSource<BaseNewRespBean<GetRecommendUserListRespBean>> apply(@NotNull GetRecommendBannerListRespBean getRecommendBannerListRespBean) throws Exception {
						List<GetRecommendBannerListRespBean.BannerListsBean> bannerList = getRecommendBannerListRespBean
								.getFocus_lists();
						// The banner is shown only when the response has entries. An empty list
						// leaves the banner untouched, and the user list is still fetched.
						if (bannerList != null && !bannerList.isEmpty()) {
							mView.showBanner(bannerList);
						}
						return MakeFriendApi.getRecommendUserList(mCurrentPageIndex);
					}
				}).map(RxUtil.<GetRecommendUserListRespBean>handleResponseEx());
		CommObservableSubscriber<GetRecommendUserListRespBean> subscriber = new
				CommObservableSubscriber<GetRecommendUserListRespBean>(mView){
			@Override
			public void handleResult(GetRecommendUserListRespBean bean) {
				mView.hideInitLoadingView();
				List<RecommendUserItem> itemList = bean.getLists();
				if (itemList != null && !itemList.isEmpty()) {
					mView.showList((ArrayList<RecommendUserItem>) itemList);
				} else {
					mView.showDataEmpty();
				}
			}

			@Override
			public boolean isToastBusinessError() {
				return false;
			}

			@Override
			public void handleException(Throwable throwable, String
					businessCode, String businessMsg) {
				// A failure in either the banner call or the user-list call ends here, because the
				// two form one chain; the init failure view then shows businessMsg.
				mView.showInitFailedView(businessMsg);
			}

			@Override
			public boolean isToastCommError() {
				return false;
			}
		};
		responseBeanApiObservable.subscribeWith(subscriber);
		mDisposable = subscriber;
	}

	@Override
	public void refreshData() {
		// Kept so a failed refresh can restore paging. If the user had loaded up to page 3, a
		// failure puts the index back to 3, and the next load-more asks for page 4 rather than
		// page 2.
		final long previousPage = mCurrentPageIndex;
		mCurrentPageIndex=1;
		Observable<GetRecommendUserListRespBean> responseBeanApiObservable = MakeFriendApi.getRecommendBannerList().map
				(RxUtil.<GetRecommendBannerListRespBean>handleResponseEx())
				.flatMap(new Function<GetRecommendBannerListRespBean,
						ObservableSource<BaseNewRespBean<GetRecommendUserListRespBean>>>() {
					@Override
					public ObservableSource<BaseNewRespBean<GetRecommendUserListRespBean>> apply(@NotNull GetRecommendBannerListRespBean getRecommendBannerListRespBean) throws Exception {
						List<GetRecommendBannerListRespBean.BannerListsBean> bannerList = getRecommendBannerListRespBean
								.getFocus_lists();
						if (bannerList != null && !bannerList.isEmpty()) {
							mView.showBanner(bannerList);
						}
						return MakeFriendApi.getRecommendUserList(mCurrentPageIndex);
					}
				}).map(RxUtil.<GetRecommendUserListRespBean>handleResponseEx());
		CommObservableSubscriber<GetRecommendUserListRespBean> subscriber = new
				CommObservableSubscriber<GetRecommendUserListRespBean>(mView){
			@Override
			public void handleResult(GetRecommendUserListRespBean bean) {
				// Success replaces the list with page one via showList, or shows the empty state,
				// dropping any pages appended before.
				mView.finishRefresh();
				List<RecommendUserItem> itemList = bean.getLists();
				if (itemList != null && !itemList.isEmpty()) {
					mView.showList((ArrayList<RecommendUserItem>) itemList);
				} else {
					mView.showDataEmpty();
				}
			}

			// Only the refresh indicator is stopped, and the current list stays on screen. No
			// toast methods are overridden here, so CommObservableSubscriber's own toast handling
			// applies.
			@Override
			public void handleException(Throwable throwable, String
					businessCode, String businessMsg) {
				mCurrentPageIndex = previousPage;
				mView.finishRefresh();
			}
		};
		responseBeanApiObservable.subscribeWith(subscriber);
		mDisposable = subscriber;
	}
}
