/*
 * Presenter for the interaction-message screen. It fetches paged message lists and reports each
 * outcome to the view as list, empty, failure or load-more state. It also marks single messages
 * read, resolves a post into a dynamic or video screen before navigating, and clears the list on
 * the server. init, refreshData and getMoreData share one page counter: init and refreshData reset
 * it to one, getMoreData advances it, and failed requests roll it back so that the next load-more
 * asks again for the page that did not arrive. Most requests go through handleResponseEx and
 * CommObservableSubscriber, while toDynamic and clenInteractionList subscribe with plain Observers
 * and check the response code themselves.
 */
package com.dallazo.messagecenter.business.interaction.view;

import android.content.Context;
import android.widget.Toast;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.resp.GetInteractionMessageItemResp;
import com.dallazo.messagecenter.util.NavigationHelper;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class InteractionMessagesPresenter extends YRBasePresenter<InteractionMesagesContract.View> implements InteractionMesagesContract.Presenter {

    /**
     * Holds only the subscriber of the most recently started request, since each method overwrites
     * it.
     */
    private Disposable mDisposable;


    /**
     * Page last requested from the server, starting at one.
     */
    private int mCurrentPageIndex = 1;


    public InteractionMessagesPresenter(Context context, InteractionMesagesContract.View view) {
        super(context, view);
    }

    @Override
    public void getMoreData() {
        // Advanced before the request is sent; on failure it goes back, so from page 2 a load-more
        // asks for 3, and if that fails it returns to 2 and the next try asks for 3 again.
        mCurrentPageIndex++;
        Observable observable = MsgApi.getInteractionList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx());
        CommObservableSubscriber<List<GetInteractionMessageItemResp.InteractionMessageItem>> observer = new CommObservableSubscriber<List<GetInteractionMessageItemResp.InteractionMessageItem>>(mView) {
            @Override
            public void handleResult(List<GetInteractionMessageItemResp.InteractionMessageItem> result) {
                mView.finishRefresh();
                // A null or empty page means the server has no more, so load-more stops instead of
                // asking again.
                if (result != null && !result.isEmpty()) {
                    mView.showLoadMoreComplete();
                    // The cast requires the parsed list to be an ArrayList; any other List type
                    // would throw ClassCastException here.
                    mView.showByAddMoreList((ArrayList<GetInteractionMessageItemResp.InteractionMessageItem>) result);
                } else {
                    mView.showLoadMoreEnd();
                }
            }

            @Override
            public void handleException(Throwable e, String type, String info) {
                mView.showLoadMoreFailed();
                --mCurrentPageIndex;

            }
        };
        observable.subscribeWith(observer);
        mDisposable = (Disposable) observer;
    }

    @Override
    public void init() {
        // Reset first so that a retry from the failure page starts from page one again.
        mCurrentPageIndex = 1;
        mView.showInitLoadingView();
        Observable observable = MsgApi.getInteractionList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx());
        CommObservableSubscriber<List<GetInteractionMessageItemResp.InteractionMessageItem>> observer = new CommObservableSubscriber<List<GetInteractionMessageItemResp.InteractionMessageItem>>(mView) {
            @Override
            public void handleResult(List<GetInteractionMessageItemResp.InteractionMessageItem> result) {
                mView.hideInitLoadingView();
                if (result != null && !result.isEmpty()) {
                    mView.showList((ArrayList<GetInteractionMessageItemResp.InteractionMessageItem>) result);
                } else {
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable e, String type, String info) {
                // Only the failure page is shown here; the full-screen loading view stays visible
                // underneath it, because it is hidden only on success.
                mView.showInitFailedView(info);
            }
        };
        observable.subscribeWith(observer);
        mDisposable = (Disposable) observer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void readInteractionById(int id, int postion) {
        Observable observable = MsgApi.readInteractionById(id)
                .map(RxUtil.handleResponseEx());
        // The response carries no data, so only success matters: the clicked row is marked read,
        // and an error leaves it unread without any message.
        CommObservableSubscriber<Void> observer = new CommObservableSubscriber<Void>(mView) {
            @Override
            public void handleResult(Void result) {
                mView.updateReadStatusByPostion(postion);
            }

            @Override
            public void handleException(Throwable e, String type, String info) {
            }
        };
        observable.subscribeWith(observer);
        mDisposable = (Disposable) observer;
    }

    @Override
    public void refreshData() {
        // Kept so that a failed refresh does not lose the pagination: at page 4, a failed refresh
        // restores 4 and the next load-more asks for 5.
        final int previousPage = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        Observable observable = MsgApi.getInteractionList(mCurrentPageIndex)
                .map(RxUtil.handleResponseEx());
        CommObservableSubscriber<List<GetInteractionMessageItemResp.InteractionMessageItem>> observer = new CommObservableSubscriber<List<GetInteractionMessageItemResp.InteractionMessageItem>>(mView) {
            @Override
            public void handleResult(List<GetInteractionMessageItemResp.InteractionMessageItem> result) {
                // On success the rows shown are replaced by page one, or by the empty view when
                // that page has nothing.
                mView.finishRefresh();
                if (result != null && !result.isEmpty()) {
                    mView.showList((ArrayList<GetInteractionMessageItemResp.InteractionMessageItem>) result);
                } else {
                    mView.showDataEmpty();
                }
            }

            @Override
            public void handleException(Throwable e, String type, String info) {
                mCurrentPageIndex = previousPage;
                mView.finishRefresh();
            }
        };
        observable.subscribeWith(observer);
        mDisposable = (Disposable) observer;
    }

    @Override
    public void toDynamic(int id) {
        mView.showLoadingView();
        // The response code is checked by hand because this call skips handleResponseEx; the
        // server message is shown as a toast whatever the code, and navigation happens only for
        // code 200 with at least one item.
        MsgApi.getMyDynamicList(id).subscribe(new Observer<GetUserDynamicDataRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NotNull GetUserDynamicDataRespBean getFollowDynamicListRespBean) {
                mView.hideLoadingView();
                Toast.makeText(mContext, getFollowDynamicListRespBean.getMessage(), Toast.LENGTH_SHORT).show();
                if (getFollowDynamicListRespBean.getCode() == 200) {
                    List<GetUserDynamicDataRespBean.UserDynamicData> data = getFollowDynamicListRespBean.getLists();
                    if (data == null || data.size() < 1) {
                        return;
                    }
                    // Only the first item decides where to go: detail_type 1 opens the video
                    // screen and 2 the image dynamic screen; other types show just the toast.
                    if (data.get(0).getDetail_type() == 1) {
                        NavigationHelper.toVideoShow(mContext, data.get(0), 0);
                    } else if (data.get(0).getDetail_type() == 2) {
                        NavigationHelper.toDynamicImageShow(mContext, 1, 0, data.get(0).getDynamic_id());
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.hideLoadingView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void toVoide(int id) {
        mView.showLoadingView();
        // An empty or missing recommendation list shows a toast and stays on this screen, and
        // otherwise the video list screen opens with the returned list.
        Observable observable = MsgApi.getRecommendVideoList(id).map(RxUtil.handleResponseEx());
        CommObservableSubscriber<List<RecommendVideo>> observer = new CommObservableSubscriber<List<RecommendVideo>>(mView) {
            @Override
            public void handleResult(List<RecommendVideo> result) {
                mView.hideLoadingView();
                if (result == null || result.size() == 0) {
                    Toast.makeText(mContext, StringHelper.decode(""), Toast.LENGTH_SHORT).show();
                } else {
                    NavigationHelper.toVideoListShow(mContext, (ArrayList<RecommendVideo>) result, 0, 0);

                }
            }

            @Override
            public void handleException(Throwable e, String type, String info) {
                mView.hideLoadingView();
            }
        };
        observable.subscribeWith(observer);
        mDisposable = (Disposable) observer;
    }

    @Override
    public void clenInteractionList() {
        // On code 200 the screen switches to the empty view, but the adapter's rows are left as
        // they were. Any other code, or a request error, shows the failure page, whose retry
        // reloads from page one.
        MsgApi.clenInteractionList().subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {


            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                if (baseRespBean.getCode() == 200) {
                    mView.showDataEmpty();
                } else {
                    mView.showInitFailedView(baseRespBean.getMessage());
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.showInitFailedView(StringHelper.decode(""));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
