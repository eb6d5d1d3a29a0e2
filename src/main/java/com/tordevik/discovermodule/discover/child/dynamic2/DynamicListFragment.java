/*
 * Shows a list of dynamic items in a RecyclerView with pull-to-refresh and load-more, acting as
 * the DynamicListView that its presenter drives. initEventAndData binds the views, wires the
 * refresh, load-more and child-click listeners to presenter calls and item routing, and ends by
 * calling mPresenter.init(), so the adapter exists before any result arrives. Like toggles update
 * the item in place first, then call praise or cancelPraise. Between onViewCreated and
 * onDestroyView the fragment is registered on EventBus, so setBugState can apply like changes made
 * elsewhere to matching items.
 */
package com.tordevik.discovermodule.discover.child.dynamic2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.adapter.DynamicAdapter;
import com.tordevik.discovermodule.api.DynamicApi;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.VideoLikeChangeEvent;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DynamicListFragment extends YRBaseFragment<DynamicListPresenter> implements DynamicListView{

    private RecyclerView recyclerView;
    private DynamicAdapter adapter;

    private LoadingView loadingView;
    private YRRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_base_refresh_fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Ids come from discover_base_refresh_fragment; these views must be bound here, before the
        // listeners below and the view callbacks use them.
        this.loadingView = mContentView.findViewById(R.id.loading_init);
        this.refreshLayout = mContentView.findViewById(R.id.refresh_view);
        this.recyclerView = mContentView.findViewById(R.id.rv_video_list);
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner stops only when the presenter calls finishRefresh back.
                mPresenter.refreshData();
            }
        });
        adapter = new DynamicAdapter(this.mActivity,this.recyclerView);
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The presenter reports back through showLoadMoreComplete, showLoadMoreEnd or
                // showLoadMoreFailed, which end this load-more cycle on the adapter.
                mPresenter.getMoreData();
            }
        },this.recyclerView);
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                int id = view.getId();
                if(id == R.id.one_image){
                    // Detail type 1 goes to openVideoShow with a last argument of 0, and type 2
                    // goes to openDynamicListImage with this row's position; other types do
                    // nothing on this tap.
                    if(DynamicListFragment.this.adapter.getData().get(position).getDetail_type() == 1){
                        DiscoverRouter.openVideoShow(getActivity(), DynamicListFragment.this.adapter.getData().get(position),0);
                    }else if(DynamicListFragment.this.adapter.getData().get(position).getDetail_type() == 2){
                        DiscoverRouter.openDynamicListImage(getActivity(),position,0, DynamicListFragment.this.adapter.getData().get(position).getDynamic_id());
                    }
                }else if (id == R.id.iv_btn_pop){
                    // Same split as the image tap, but with a last argument of 1 and index 0; any
                    // other detail type navigates through Router with an int value of 3 and the
                    // dynamic id as extras.
                    GetUserDynamicDataRespBean.UserDynamicData data = DynamicListFragment.this.adapter.getData().get(position);

                    if(data.getDetail_type() == 1){
                        DiscoverRouter.openVideoShow(getActivity(),data,1);
                    }else if(data.getDetail_type() == 2){
                        DiscoverRouter.openDynamicListImage(getActivity(),0, 1, DynamicListFragment.this.adapter.getData().get(position).getDynamic_id());
                    }else{
                        RouteBuilder routeRequest = Router.getInstance().match(StringHelper.decode(""));
                        routeRequest.withInt(StringHelper.decode(""), 3);
                        routeRequest.withInt(StringHelper.decode(""), data.getDynamic_id());
                        routeRequest.navigation(mActivity);
                    }

                }else if (id == R.id.follow_bt){
                    final GetUserDynamicDataRespBean.UserDynamicData data = DynamicListFragment.this.adapter.getData().get(position);
                    // The stored user id is a string while getUser_id is turned into one by
                    // concatenation; a match means this is the user's own post, so only a toast is
                    // shown.
                    if(UserInfoManager.getInstance(getContext()).getUserId().equals("" + data.getUser_id())){
                        toastMessage(String.format(StringHelper.decode("")));
                        return;
                    }
                    // -1 marks a count that failed to parse, so the count text is left as is while
                    // the like state still toggles.
                    int praise_num = -1;
                    try {
                        praise_num = Integer.parseInt(data.getPraise_num());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // is_praise 1 means liked and 2 means not liked; the state flips locally
                    // first, e.g. a liked item with count 12 becomes unliked with 11 before
                    // cancelPraise is sent.
                    if(data.getIs_praise() == 1){
                        data.setIs_praise(2);
                        if(praise_num != -1){
                            --praise_num;
                        }
                        cancelPraise(data.getDynamic_id());
                    }else{
                        data.setIs_praise(1);
                        if(praise_num != -1){
                            ++praise_num;
                        }
                        praise(data.getDynamic_id());
                    }
                    // Keeps -1 from being stored: an unparsed count, or a count of 0 being
                    // unliked, leaves the text unchanged.
                    if (praise_num >= 0){
                        data.setPraise_num(String.valueOf(praise_num));
                    }

                    // The payload is handed to the adapter's partial bind for this row rather than
                    // a plain full rebind.
                    DynamicListFragment.this.adapter.notifyItemChanged(position, StringHelper.decode(""));
                }else if(id == R.id.ig_dynamic_avatar){
                    DiscoverRouter.openRouteWithString(DynamicListFragment.this.getContext(),""+ DynamicListFragment.this.adapter.getData().get(position).getUser_id());
                }else if(id == R.id.iv_say_hi){
                    // Routing with the item's getYunxin_accid value happens only when is_show_tip
                    // finds no reason to block it.
                    if(!is_show_tip(DynamicListFragment.this.adapter.getData().get(position),StringHelper.decode(""))){
                        DiscoverRouter.openRouteByName(getContext(), DynamicListFragment.this.adapter.getData().get(position).getYunxin_accid());
                    }
                }
            }
        });

        // The layout manager and adapter are set before init so the first result has somewhere to
        // go.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(adapter);
        mPresenter.init();
    }

    // Returns true after showing a toast when the action is not allowed for this item.
    private boolean is_show_tip(GetUserDynamicDataRespBean.UserDynamicData userDynamicData,String title){
        // Checks run in order: missing item, the current user's own post, then the isGoddess2
        // flag; the first match shows its toast, and the last two format title into the message.
        if(userDynamicData == null){
            toastMessage(StringHelper.decode(""));
            return true;
        }
        if(UserInfoManager.getInstance(getContext()).getUserId().equals("" + userDynamicData.getUser_id())){
            toastMessage(String.format(StringHelper.decode(""), title));
            return true;
        }
        if(UserInfoManager.getInstance(getContext()).isGoddess2()){
            toastMessage(String.format(StringHelper.decode(""), title));
            return true;
        }
        return false;
    }

    public void praise(int dynamic_id){
        // The server's message is toasted; errors are only logged, so the like state set by the
        // click stays as it is.
        DynamicApi.praiseDynamic2(dynamic_id)
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean bean) {
                        toastMessage(bean.getMessage());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void cancelPraise(int dynamic_id){
        DynamicApi.cancelPraiseDynamic2(dynamic_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean baseNewRespBean) {
                        toastMessage(baseNewRespBean.getMessage());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBugState(VideoLikeChangeEvent event){
        if(adapter != null){
            List<GetUserDynamicDataRespBean.UserDynamicData> dynamicList = adapter.getData();
            for (int i = 0; i < dynamicList.size(); i++) {
                if(adapter.getItem(i).getDynamic_id() == event.dynamicId){
                    adapter.getItem(i).setIs_praise(event.isLike ? 1 : 2);
                    int praiseNum;
                    try {
                        praiseNum = Integer.parseInt(adapter.getItem(i).getPraise_num());
                    } catch (NumberFormatException e) {
                        break;
                    }
                    if(event.isLike){
                        adapter.getItem(i).setPraise_num(String.valueOf(praiseNum + 1));
                    }else{
                        if(praiseNum < 1){
                            adapter.getItem(i).setPraise_num(StringHelper.decode(""));
                        }else{
                            adapter.getItem(i).setPraise_num(String.valueOf(praiseNum - 1));
                        }
                    }
                    break;
                }
            }
            // Rebinds every row, even when no item matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected DynamicListPresenter initPresenter() {
        return new UserDynamicPresenter(mActivity,this);
    }

    @Override
    public void finishRefresh() {
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void showByAddMoreList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> resultList) {
        // Appends to the current rows, unlike showList, which replaces them.
        adapter.addData(resultList);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public void showList(ArrayList<GetUserDynamicDataRespBean.UserDynamicData> resultList) {
        adapter.setNewData(resultList);
    }

    @Override
    public void showDataEmpty() {
        this.loadingView.showEmpty();
    }

    @Override
    public void showInitFailedView(String message) {
        // The retry click reruns the whole first load through init.
        this.loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        // Made visible first because hideInitLoadingView sets it to GONE, which would hide the
        // loading state.
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.showLoading();

    }

    @Override
    public void hideInitLoadingView() {
        this.loadingView.setVisibility(View.GONE);

    }
}
