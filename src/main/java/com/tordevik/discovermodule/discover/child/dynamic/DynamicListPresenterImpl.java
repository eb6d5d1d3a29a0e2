/*
 * Fetches pages of dynamic items from DynamicApi.getMyDynamicList2 and reports each outcome to the
 * view through its show and hide callbacks. The page field is the state shared by init,
 * refreshData and getMoreData: the first two reset it to 1, and the last advances it before each
 * request, so a load-more asks for the page after the last one shown. Each observer reacts only in
 * onNext and onError. deleteDynamic works on its own and tells the view to drop a row once the
 * delete call succeeds.
 */
package com.tordevik.discovermodule.discover.child.dynamic;

import android.content.Context;

import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.tordevik.discovermodule.api.DynamicApi;
import com.pelvirix.StringHelper;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class DynamicListPresenterImpl extends YRBasePresenter<DynamicListView> implements DynamicListPresenter {
    public DynamicListPresenterImpl(Context context, DynamicListView view) {
        super(context, view);
    }

    /**
     * Last requested page number; as a Java long field it starts at 0, so a getMoreData call
     * before init would request page 1.
     */
    private long page;

    @Override
    public void getMoreData() {
        // Advanced before the request so the call asks for the next page; onError undoes it, e.g.
        // page 3 failing sets it back to 2, and the next load-more asks for 3 again.
        page++;
        DynamicApi.getMyDynamicList2(page)
                .subscribe(new Observer<GetUserDynamicDataRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull GetUserDynamicDataRespBean bean) {
                        if (bean.getCode() == 200){
                            mView.finishRefresh();
                            List<GetUserDynamicDataRespBean.UserDynamicData> lists = bean.getLists();
                            // A null or empty list on a successful response means the end has been
                            // reached, so the adapter is told to stop offering load-more instead
                            // of appending.
                            if (lists != null && !lists.isEmpty()){

                                mView.showLoadMoreComplete();
                                mView.showByAddMoreList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) lists);
                            }else{
                                mView.showLoadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        mView.showLoadMoreFailed();
                        page--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void init() {
        // Reset to 1 so every first load starts paging over.
        page = 1;
        mView.showInitLoadingView();
        DynamicApi.getMyDynamicList2(page)
                .subscribe(new Observer<GetUserDynamicDataRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull GetUserDynamicDataRespBean bean) {
                        // Only code 200 counts as success; any other code shows the failed view
                        // with the message taken from the response.
                        if(bean.getCode() == 200){
                            mView.hideInitLoadingView();
                            List<GetUserDynamicDataRespBean.UserDynamicData> lists = bean.getLists();
                            if(lists == null || lists.isEmpty()){
                                mView.showDataEmpty();
                            }else{
                                mView.hideInitLoadingView();
                                mView.showList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) lists);
                            }
                        }else{
                            mView.showInitFailedView(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        // Transport errors show the failed view with a fixed message from
                        // StringHelper instead of a server message.
                        mView.showInitFailedView(StringHelper.decode(""));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshData() {
        // Kept so a failed refresh restores the paging position: if pages up to 4 were loaded, an
        // error puts page back to 4, and the next load-more requests 5.
        final long previousPage = page;
        page = 1;
        DynamicApi.getMyDynamicList2(page)
                .subscribe(new Observer<GetUserDynamicDataRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull GetUserDynamicDataRespBean bean) {
                        // Called before the code check so the pull-to-refresh indicator stops for
                        // every response, whatever its code.
                        mView.finishRefresh();
                        if(bean.getCode() == 200){
                            List<GetUserDynamicDataRespBean.UserDynamicData> lists = bean.getLists();
                            if(lists == null || lists.isEmpty()){
                                mView.showDataEmpty();
                            }else{
                                mView.hideInitLoadingView();
                                mView.showList((ArrayList<GetUserDynamicDataRespBean.UserDynamicData>) lists);
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        page = previousPage;
                        mView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteDynamic(int dynamicId,int position) {
        // The id is sent as a string, and position is used only to remove the matching row from
        // the view on success; handleException ignores failures, so the row stays.
        DynamicApi.deleteDynamic(String.valueOf(dynamicId))
                .map(RxUtil.<BaseRespBean>handleResponse())
                .subscribeWith(new CommObservableSubscriber<BaseRespBean>(mView) {
                    @Override
                    public void handleResult(BaseRespBean result) {
                        mView.removeItem(position);
                    }

                    @Override
                    public void handleException(Throwable e, String code, String message) {

                    }
                });
    }
}
