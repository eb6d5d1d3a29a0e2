/*
 * Runs a search screen: a keyword submitted from the soft keyboard or tapped from the saved list
 * makes getSearchData fetch one page of results, which is either appended to or replaces the list
 * shown by SearchReslutListAdapter. The page counter, the isRefresh flag and mSearchText are
 * shared by the keyboard, pull-to-refresh, load-more and history handlers, so each handler sets
 * them before it calls getSearchData. For type 2 or 3 the screen also shows saved keywords, read
 * from shared preferences as a JSON list, and a recommendation grid fetched from the server;
 * onDestroy writes the keyword list back, capped at 20 entries. Tapping a result or a
 * recommendation with online status 4 opens it through the router by live record id, and any other
 * status opens the user's page.
 */
package com.minetro.makefriend.business.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.api.MakeFriendApi;
import com.minetro.makefriend.bean.GetSearchDataRespBean;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.minetro.makefriend.business.home.child.focus.RecommendAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import stats.event.logger.EventLogger;
import stats.event.logger.constants.LogEventConstants;
import stats.event.logger.constants.PageEventType;

public class SearchActivity extends YRBaseActivity implements View.OnClickListener{
    private Gson mGson;
    /**
     * Current result page, counted from 1: set to 1 for a new query, raised by load-more and
     * lowered again when a load-more request fails.
     */
    private int page;
    public static final String PREF_NAME = StringHelper.decode("");
    private String mSearchText;
    private EditText etSearch;
    /**
     * Read from the intent in initView with a default of 0 and sent with every search request;
     * only 2 and 3 turn on the history and recommendation sections and the saving of history.
     */
    private int type;
    private TextView cancel;
    private ImageView close_text;
    private LoadingView mLoadingInit;
    private View ll_content;
    private View ll_recommend;
    private View ll_record;
    private RecyclerView rcv_recommend;
    private RecyclerView rv_record;
    private RecyclerView mRvUserList;
    private SearchReslutListAdapter mResultListAdapter;
    /**
     * Results gathered across pages; the whole list is handed to the adapter each time a non-empty
     * page arrives.
     */
    List<GetSearchDataRespBean.SearchData> mSearchDataList = new ArrayList<>();
    private YRRefreshLayout mRefreshView;
    private RecommendAdapter recommendAdapter;
    private BackAdapter backAdapter;
    /**
     * Keyword history, newest first; null until it is loaded or until the first search answers,
     * and written back to preferences in onDestroy.
     */
    private List<String> searchHistory;
    /**
     * True when the next response must replace mSearchDataList instead of being appended to it.
     */
    private boolean isRefresh = false;

    /**
     * Hides the soft keyboard for the field's window; the service returned for the decoded name is
     * cast to InputMethodManager, so it must be that service.
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(StringHelper.decode(""));
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_activity_search;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * No presenter is used; this activity calls the API itself.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    public void initView(){
        type = getIntent().getIntExtra(StringHelper.decode(""),0);
        EventLogger.log(PageEventType.Page, LogEventConstants.jy_ss);
        etSearch = (EditText) findViewById(R.id.et_search);
        // Only the IME search action starts a query; a blank trimmed entry starts nothing, but the
        // action is still consumed by returning true.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeybord(etSearch, SearchActivity.this);
                    mSearchText = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(mSearchText)) {
                        isRefresh = true;
                        page = 1;
                        getSearchData(page);
                    }
                    return true;
                }
                return false;
            }
        });
        cancel = (TextView) findViewById(R.id.cancel);
        close_text = (ImageView) findViewById(R.id.close_text);
        cancel.setOnClickListener(this);
        close_text.setOnClickListener(this);
        mLoadingInit = (LoadingView) findViewById(R.id.loading_init);
        ll_content = findViewById(R.id.ll_content);
        ll_recommend = findViewById(R.id.ll_recommend);
        rcv_recommend = (RecyclerView) findViewById(R.id.rv_recommend);
        rv_record = (RecyclerView) findViewById(R.id.rv_record);
        ll_record = findViewById(R.id.ll_record);
        mRvUserList = (RecyclerView) findViewById(R.id.rv_user_list);
        mResultListAdapter = new SearchReslutListAdapter(mContext, mRvUserList);
        mRefreshView = (YRRefreshLayout) findViewById(R.id.refresh_view);
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While the history and recommendation block is visible there is no result list to
                // reload, so the refresh spinner is only stopped.
                if(ll_content.getVisibility() == View.VISIBLE){
                    mRefreshView.finishRefresh();
                }else {
                    page = 1;
                    isRefresh = true;
                    getSearchData(page);
                }
            }
        });
        mResultListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits one second, then asks for the next page with isRefresh false so the new
                // rows are appended.
                SystemClock.sleep(1000);
                page++;
                isRefresh = false;
                getSearchData(page);
            }
        }, mRvUserList);
        mResultListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 4 routes with the item's live record id and FLAG_ACTIVITY_CLEAR_TOP; any
                // other status opens the personal center by user id.
                if(mResultListAdapter.getItem(position).getOnline_status() == 4){
                    RouteBuilder builder = Router.getInstance().match
                            (StringHelper.decode(""));
                    builder.withString(StringHelper.decode(""),
                            String.valueOf(mResultListAdapter.getItem(position).getLive_record_id()));
                    builder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    builder.navigation(mContext);
                }else {
                    //前往用户个人首页
                    NavigationHelper.toPersonalCenter(mContext, mResultListAdapter.getItem(position).getUser_id() + "");
                }
            }
        });
        mRvUserList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvUserList.setAdapter(mResultListAdapter);
        // Starts on the empty state; history, recommendations or results hide it later when they
        // have content.
        mLoadingInit.showEmpty();

        // Types 2 and 3 get the history and recommendation block; for every other type that block
        // is hidden at once.
        if(type == 2 || type == 3){
            searchHistory = getSearchHistory();
            if(!isEmptyList(searchHistory)){
                mLoadingInit.setVisibility(View.GONE);
                ll_record.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_btn_delete_keys).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empties only the list in memory; onDestroy then saves it as empty, so
                        // the history is gone on the next visit.
                        searchHistory.clear();
                        ll_record.setVisibility(View.GONE);
                    }
                });
                // Fewer than four keywords sit in one horizontal row and four or more wrap into
                // two rows; for example, 3 keywords give 1 row and 5 give 2 rows.
                if(searchHistory.size() < 4){
                    rv_record.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL));
                }else {
                    rv_record.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.HORIZONTAL));
                }
                createAdapter();
                rv_record.setAdapter(backAdapter);
            }
            // The recommendation request takes type minus one, so type 2 asks for 1 and type 3
            // asks for 2.
            MakeFriendApi.getSearchRecommend(type-1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseNewRespBean<List<LiveInfoBean>>>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NotNull BaseNewRespBean<List<LiveInfoBean>> mList) {
                            // The grid appears only for code 200 with a non-empty list; any other
                            // answer leaves it hidden.
                            if (mList.getCode() == 200) {
                                List<LiveInfoBean> recommand_list = mList.getData();
                                if(!isEmptyList(recommand_list)){
                                    ll_recommend.setVisibility(View.VISIBLE);
                                    mLoadingInit.setVisibility(View.GONE);
                                    rcv_recommend.setLayoutManager(new GridLayoutManager(mContext,2));
                                    recommendAdapter = new RecommendAdapter();
                                    // Only type 2 switches the recommend adapter to its type 1
                                    // display; type 3 keeps the adapter's default.
                                    if(type == 2){
                                        recommendAdapter.setType(1);
                                    }
                                    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Reads from the captured response list, the same list
                                            // given to setNewData, so positions match the grid.
                                            LiveInfoBean recommend = recommand_list.get(position);
                                            if(recommend.getOnline_status() == 4){
                                                RouteBuilder builder = Router.getInstance().match
                                                        (StringHelper.decode(""));
                                                builder.withString(StringHelper.decode(""),
                                                        String.valueOf(recommend.getLive_record_id()));
                                                builder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                builder.navigation(mContext);
                                            }else {
                                                NavigationHelper.toUserCenterHome(mContext,recommend.getUser_id());
                                            }
                                        }
                                    });
                                    recommendAdapter.setNewData(recommand_list);
                                    rcv_recommend.setAdapter(recommendAdapter);
                                }
                            }
                            // With neither saved history nor recommendations the whole block is
                            // hidden, leaving the empty state.
                            if(recommendAdapter == null && backAdapter == null){
                                ll_content.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            // A failed recommendation request is only printed; whatever is already
                            // shown stays.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            ll_content.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the keyword adapter over searchHistory; tapping a keyword copies it into the field
     * and loads page 1 for it.
     */
    private void createAdapter() {
        backAdapter = new BackAdapter(searchHistory);
        backAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                etSearch.setText(backAdapter.getItem(position));
                page = 1;
                // The tapped keyword becomes mSearchText, which getSearchData sends and also moves
                // into history.
                mSearchText = (String) adapter.getItem(position);
                getSearchData(page);
            }
        });
    }

    public class BackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BackAdapter(@Nullable List<String> listInfo) {
            super(R.layout.makefriend_item_search_key, listInfo);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String url) {
            helper.setText(R.id.tv_key,url);
        }
    }
    /******************  获取搜索数据列表 ***********************/
    private void getSearchData(int page) {
        // The response goes through RxUtil.handleResponseEx and then to either handleException or
        // handleResult. Both paths put mSearchText at the front of the history when it is not
        // already there, so a keyword is remembered even if its request fails.
        MakeFriendApi.getSearchList(page, mSearchText, type).map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetSearchDataRespBean>(this) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        toastMessage(msg);
                        mRefreshView.finishRefresh();
                        // The parameter page hides the field, so SearchActivity.this.page is the
                        // counter being lowered; for example, if page 3 fails the counter drops to
                        // 2 and the next load-more asks for 3 again.
                        if (page > 1) {
                            SearchActivity.this.page--;
                            mResultListAdapter.loadMoreFail();
                        }
                        if (!TextUtils.isEmpty(mSearchText)) {
                            if (searchHistory == null) {
                                searchHistory = new ArrayList<>();
                            }
                            if (!searchHistory.contains(mSearchText)) {
                                searchHistory.add(0, mSearchText);
                            }
                        }
                    }

                    @Override
                    public void handleResult(GetSearchDataRespBean s) {
                        // Any successful answer hides the history and recommendation block in
                        // favour of the results.
                        ll_content.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mSearchText)) {
                            if (searchHistory == null) {
                                searchHistory = new ArrayList<>();
                            }
                            if (!searchHistory.contains(mSearchText)) {
                                searchHistory.add(0, mSearchText);
                            }
                        }
                        mRefreshView.finishRefresh();
                        // A new query or a refresh starts from an empty list; a load-more appends
                        // to what is there.
                        if(isRefresh){
                            mSearchDataList.clear();
                        }
                        if (s.getSearch_lists() != null) {
                            mSearchDataList.addAll(s.getSearch_lists());
                        }
                        // The empty state shows whenever nothing has gathered, including when a
                        // refresh returns no rows.
                        if(mSearchDataList.isEmpty()){
                            mLoadingInit.showEmpty();
                            mLoadingInit.setVisibility(View.VISIBLE);
                        }else{
                            mLoadingInit.setVisibility(View.GONE);
                        }

                        // A null or empty page ends paging; otherwise the search term used for
                        // highlighting and the full gathered list are pushed to the adapter.
                        if (s.getSearch_lists() == null || s.getSearch_lists().size() == 0) {
                            // 加载完毕
                            mResultListAdapter.loadMoreEnd();
                        } else {
                            mResultListAdapter.loadMoreComplete();
                            mResultListAdapter.setSearchcontent(mSearchText);
                            mResultListAdapter.setNewData(mSearchDataList);
                            mResultListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The clear button only empties the field and leaves the results as they are; cancel
        // closes the screen.
        int id = v.getId();
        if (R.id.close_text == id) {
            etSearch.setText("");
        } else if (R.id.cancel == id) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Only types that show history save it, so other types never overwrite what is stored.
        if(type == 2 || type == 3){
            saveHistory(searchHistory);
        }
        super.onDestroy();
    }

    /**
     * A null or empty list is stored as an empty value; a longer list keeps its first 20 entries,
     * which are the newest because new keywords go in at index 0, and is stored as a JSON array.
     * For example, 25 keywords are saved as the first 20.
     */
    public void saveHistory(List<String> mTags) {
        if (mTags == null || mTags.size() <= 0) {
            set(StringHelper.decode(""), "");
        } else {
            if(mTags.size() > 20){
                mTags = mTags.subList(0,20);
            }
            String json = getGson().toJson(mTags);
            set(StringHelper.decode(""), json);
        }
    }

    /**
     * Parses the stored JSON into a list of keywords; the result may be null when nothing usable
     * was stored.
     */
    public List<String> getSearchHistory() {
        String json = get(StringHelper.decode(""), "");
        List<String> mTags = getGson().fromJson(json, new TypeToken<List<String>>() {}.getType());
        return mTags;
    }

    /**
     * Creates a single Gson on first use and reuses it for both saving and loading.
     */
    public Gson getGson() {
        if (mGson == null)
            mGson = new Gson();
        return mGson;
    }

    /**
     * get and set read and write string values in this private preferences file named PREF_NAME;
     * set uses apply, so the write finishes in the background.
     */
    public SharedPreferences getPreferences() {
        return this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void set(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }
}
