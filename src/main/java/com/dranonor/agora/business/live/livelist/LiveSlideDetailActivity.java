/*
 * Hosts a vertically sliding pager of live rooms and moves a single live view, owned by LiveProxy,
 * onto whichever page settles into view. Each enterRoom answer arrives in onLiveSlideLoaded with
 * the current room and its neighbours, which are merged into liveItems at the list's ends. The
 * page transformer detects a settled page, leaves the room that was playing, re-attaches the live
 * view and enters the new room. Lifecycle, result, back and configuration events are forwarded to
 * the proxy. The record id and pet-dialog flag survive recreation through the saved state.
 */
package com.dranonor.agora.business.live.livelist;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveSlideBean;
import com.dranonor.agora.bean.LiveTaskBean;
import com.dranonor.agora.business.live.livebase.LiveProxy;
import com.dranonor.agora.business.live.livebase.VerticalViewPager;
import com.dranonor.agora.widget.LiveLoadingView;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播详情页，上下滑动切换直播间
 */
public class LiveSlideDetailActivity extends YRBaseActivity<LiveSlidePresenter> implements LiveSlideView, View.OnClickListener, IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow, IAllowShowLiveInviteWindow {

    //View
    private LiveLoadingView loadingView;
    /**
     * Pager whose scrolling is turned off outside portrait orientation.
     */
    private VerticalViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Created after initView; the transformer only touches it once liveItems is non-empty, which
     * cannot happen before initData runs.
     */
    private LiveProxy liveProxy;
    /**
     * True until the first non-empty merge; while true, pre and next are always added and the
     * pager jumps to the requested record.
     */
    private boolean firstLoad = true;
    /**
     * Consumed once: cleared when the pet dialog is shown on the first load.
     */
    private boolean showPetOnLoad = false;
    private String recordId = "";
    private List<LiveItemBean> liveItems = new ArrayList<>();
    public static final String KEY_APP_INIT_DATA = StringHelper.decode("");
    public static final String KEY_SHOW_PET_DIALOG = StringHelper.decode("");
    public static final String KEY_RECORD_ID = StringHelper.decode("");
    /**
     * Index of the page the pager is on, updated by the scroll listener unless suppressed.
     */
    private int currentPosition;
    /**
     * Index of the page that currently hosts the live view; it names the room to leave when the
     * view moves.
     */
    private int playingPosition;
    /**
     * Set around notifyDataSetChanged so rebuilt pages don't update currentPosition or trigger
     * room switches.
     */
    private boolean suppressPageCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_live;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        recordId = getIntent().getStringExtra(KEY_RECORD_ID);
        showPetOnLoad = getIntent().getBooleanExtra(KEY_SHOW_PET_DIALOG, false);

        // Saved state overrides the intent, and the app-wide init data is put back into the
        // application singleton.
        if (savedInstanceState != null) {
            recordId = savedInstanceState.getString(KEY_RECORD_ID);
            showPetOnLoad = savedInstanceState.getBoolean(KEY_SHOW_PET_DIALOG, false);
            AppInitDataBean appInitDataBean = (AppInitDataBean) savedInstanceState.getSerializable(KEY_APP_INIT_DATA);
            YRBaseBizAppLike.getInstance().setAppInitDataBean(appInitDataBean);
        }
        // Without a record id there is no room to enter, so the activity closes before any view or
        // proxy exists.
        if (TextUtils.isEmpty(recordId)) {
            finish();
            return;
        }
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveProxy = new LiveProxy(this);
        initData();

    }

    /**
     * Resetting the list and firstLoad makes the next onLiveSlideLoaded build the pager from
     * scratch.
     */
    private void initData() {
        firstLoad = true;
        liveItems.clear();
        mPresenter.enterRoom(recordId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        liveProxy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super is not called, so whether the screen closes is left to the proxy's manager.
     */
    @Override
    public void onBackPressed() {
        liveProxy.onBackPressed();
    }

    private void initView() {
        loadingView = (LiveLoadingView) findViewById(R.id.activity_view_loading);
        loadingView.start();
        viewPager = (VerticalViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Ignored while pages are rebuilt, so the shifted indices of rebuilt pages don't
                // overwrite the real position.
                if (suppressPageCallback) {
                    return;
                }
                currentPosition = position;
            }
        });
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Before the first load there are no rooms, and the indexing below would fail.
                if (liveItems.size() == 0) {
                    return;
                }
                if (suppressPageCallback) {
                    return;
                }
                ViewGroup vGroup = (ViewGroup) page;
                // A page that has scrolled away (negative position) and is not the current one
                // loses its room container, and the proxy is told the view was removed; at index 0
                // this also applies to the current page.
                if (position < 0 && (vGroup.getId() != currentPosition || (currentPosition == 0))) {
                    View liveContainer = vGroup.findViewById(R.id.room_container);
                    if (liveContainer != null && liveContainer.getParent() != null && liveContainer.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) liveContainer.getParent();
                        parent.removeView(liveContainer);
                        liveProxy.onRemove();
                    }
                }
                // A page counts as arrived when it sits exactly at the centre, is the current
                // index and is not already playing; at index 0 these index checks are skipped.
                if ((vGroup.getId() == currentPosition || currentPosition == 0) && position == 0 &&
                        (playingPosition != currentPosition || currentPosition == 0)) {
                    View rootView = liveProxy.getRootView();
                    if (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) rootView.getParent();
                        parent.removeView(rootView);
                        liveProxy.onRemove();
                        // The previous room is left using playingPosition before attachLiveView
                        // moves it to the new page.
                        mPresenter.leaveRoom(liveItems.get(playingPosition).getRecord_id());
                    }
                    // Attached with init false, so the page keeps its cover and loading views and
                    // the proxy shows the new room's cover.
                    attachLiveView(vGroup, currentPosition, false);
                    LiveItemBean liveItemBean = liveItems.get(currentPosition);
                    mPresenter.enterRoom(liveItemBean.getRecord_id());

                }
            }
        });
    }

    /**
     * The record id is compared as a string against each item's id; if nothing matches, 0 is
     * returned and the first page is shown.
     */
    private int findRecordPosition(List<LiveItemBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            LiveItemBean itemBean = datas.get(i);
            if (recordId.equals(String.valueOf(itemBean.getRecord_id()))) {
                return i;
            }
        }
        return 0;
    }

    private class SlidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return liveItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // On index 0 every page reports as changed, so the pager rebuilds pages after a room
            // is inserted at the front and the indices shift; otherwise pages keep their
            // positions.
            if (currentPosition == 0) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page starts with the room's cover and a running loading animation until the
            // live view is attached over it.
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.agora_layout_portrait_live_item, null);
            itemView.findViewById(R.id.iv_back).setOnClickListener(LiveSlideDetailActivity.this);
            LiveItemBean itemData = liveItems.get(position);
            ImageView imgBg = itemView.findViewById(R.id.iv_bg);
            ImageLoader.loadWithPlaceholderCached(mContext, itemData.getLive_cover(), imgBg, R.mipmap.agora_liveroom_pk_bg);
            ImageView imgLoading = itemView.findViewById(R.id.iv_loading);
            AnimationDrawable drawable = (AnimationDrawable) imgLoading.getDrawable();
            drawable.start();
            // The page's view id is its index; the transformer compares it with currentPosition,
            // and destroyItem uses it to find the page.
            itemView.setId(position);
            container.addView(itemView);
            LogUtils.logInfo(StringHelper.decode("") + position);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(container.findViewById(position));
            LogUtils.logInfo(StringHelper.decode("") + position);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Vertical sliding works only in portrait, so a landscape room cannot be swiped away.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewPager.setEnableScroll(true);
        } else {
            viewPager.setEnableScroll(false);
        }

        liveProxy.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxy exists only if initEventAndData got past the record-id check; the room at
        // currentPosition is left only if the index is still in range.
        if (liveProxy != null) {
            liveProxy.onDestroy();
            if (liveItems != null && liveItems.size() > currentPosition && liveItems.get(currentPosition) != null) {
                mPresenter.leaveRoom(liveItems.get(currentPosition).getRecord_id());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The room playing before the new intent is left first, while liveItems still holds it.
        if (liveItems != null && liveItems.size() > playingPosition && liveItems.get(playingPosition) != null) {
            liveProxy.onRemove();

            mPresenter.leaveRoom(liveItems.get(playingPosition).getRecord_id());
        }
        recordId = intent.getStringExtra(KEY_RECORD_ID);
        showPetOnLoad = intent.getBooleanExtra(KEY_SHOW_PET_DIALOG, false);
        firstLoad = true;
        // The shared live view is detached from its old page before the list is cleared and the
        // pages are dropped.
        ViewGroup rootView = liveProxy.getRootView();
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        liveItems.clear();
        pagerAdapter.notifyDataSetChanged();
        mPresenter.enterRoom(recordId);
        liveProxy.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        liveProxy.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        liveProxy.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        liveProxy.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in initEventAndData when the activity is recreated.
        outState.putString(KEY_RECORD_ID, recordId);
        outState.putBoolean(KEY_SHOW_PET_DIALOG, showPetOnLoad);
        outState.putSerializable(KEY_APP_INIT_DATA, YRBaseBizAppLike.getInstance().getAppInitDataBean());
        liveProxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        liveProxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveProxy.onStop();
    }


    @Override
    protected LiveSlidePresenter initPresenter() {
        // LiveListPresenter is the concrete presenter; it receives this activity both as context
        // and as the view.
        return new LiveListPresenter(this, this);
    }

    @Override
    public void onLiveTaskLoaded(List<LiveTaskBean> liveTasks) {
        liveProxy.getLiveRoomTask(liveTasks);
    }

    /**
     * 把直播视图挂到指定页面上，并记录正在播放的位置
     */
    private void attachLiveView(ViewGroup container, int position, boolean init) {
        LiveItemBean itemBean = liveItems.get(position);
        liveProxy.setPortrait(true);
        // On the first attach the page's own children (cover, loading animation) are cleared and
        // no cover is shown; later attaches keep them and show the cover.
        if (init) {
            container.removeAllViews();
        }
        container.addView(liveProxy.getRootView());
        if (!init) {
            liveProxy.showLiveCover(itemBean);
        }
        playingPosition = position;
    }

    @Override
    public void onLiveSlideLoaded(LiveSlideBean data) {
        // Answers can arrive after the screen closes; they are dropped then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Without a current room there is nothing to show or merge.
        if (data == null || data.getCurrent() == null) {
            return;
        }
        LiveItemBean current = data.getCurrent();
        LiveItemBean next = data.getNext();
        LiveItemBean pre = data.getPre();
        //预加载
        if (next != null) {
            // Neighbour covers are preloaded so the next swipe in either direction shows its
            // background at once.
            ImageLoader.preload2(this, next.getLive_cover());
        }
        if (pre != null) {
            ImageLoader.preload2(this, pre.getLive_cover());
        }

        // The proxy gets the room data on every answer, even when the merge below is skipped.
        liveProxy.onAdd(current);

        if (firstLoad) {
            if (showPetOnLoad) {
                showPetOnLoad = false;
                liveProxy.showPetDialog();
            }
        }
        mPresenter.loadRoomTasks(current.getRoom_id());
        // An answer whose room is not the one at currentPosition is stale (the user has swiped
        // on), so the list is left unchanged.
        if (liveItems.size() > 0) {
            if (!current.equals(liveItems.get(currentPosition))) {
                return;
            }
        }

        /**
         * 加载数据
         */
        boolean preAdd = false;
        //如果“pre”不为空，且为首次加载或当前在第一位，则把“pre”放到第一位
        if (pre != null && pre.getRecord_id() != null && (firstLoad || currentPosition == 0)) {
            // Pre goes in front only on the first load or while on index 0, so the list grows
            // upward only at its top edge.
            liveItems.add(0, pre);
            preAdd = true;
        }
        boolean currentAdd = false;
        //如果列表中没有当前数据，则添加
        if (!liveItems.contains(current)) {
            liveItems.add(current);
            currentAdd = true;
        } else {
            //设置为最新一个数据
            for (int i = 0; i < liveItems.size(); i++) {
                if (current.equals(liveItems.get(i))) {
                    // Replacing the equal entry keeps the list holding the latest data for that
                    // room.
                    liveItems.set(i, current);
                }
            }
        }
        //如果next不为空，则添加
        boolean nextAdd = false;
        if (next != null && next.getRecord_id() != null) {
            // Next is appended only on the first load or when the user is on the last page. For
            // example, with 3 rooms and currentPosition 2, 2 + 1 == 3, so it is added.
            if (firstLoad || (currentPosition + 1 == liveItems.size())) {
                liveItems.add(next);
                nextAdd = true;
            }
        }

        // With no insertion the pages already match the list, so the pager is not refreshed.
        if (!currentAdd && !preAdd && !nextAdd) {
            return;
        }

        // The callbacks stay suppressed only for the synchronous refresh; flags set after it are
        // live again.
        suppressPageCallback = true; //抑制刷新过程中的该回调
        pagerAdapter.notifyDataSetChanged();
        suppressPageCallback = false;
        if (firstLoad) {
            firstLoad = false;
            // On the first load with pre, current and next all present, the list is [pre, current,
            // next]; if the record id is current's, the pager jumps to index 1.
            int position = findRecordPosition(liveItems);
            viewPager.setCurrentItem(position, false);
            // The first attach goes to the page now shown and clears its placeholder children.
            attachLiveView((ViewGroup) viewPager.getCurrentView(), currentPosition, true);
            loadingView.stop();
        } else {
            if (preAdd) {
                // Inserting pre shifts every index by one; for example, [A, B] on index 0 becomes
                // [Z, A, B], so moving to 1 keeps room A on screen.
                viewPager.setCurrentItem(currentPosition + 1, false);

                // The live view is moved onto the rebuilt page now at the current index; no room
                // is left or entered because the room hasn't changed.
                View liveContainer = liveProxy.getRootView();
                if (liveContainer.getParent() != null && liveContainer.getParent() instanceof ViewGroup) {

                    ViewGroup parent = (ViewGroup) liveContainer.getParent();
                    parent.removeView(liveContainer);
                }
                ViewGroup itemContainer = (ViewGroup) viewPager.getCurrentView();
                itemContainer.addView(liveProxy.getRootView());
            }

        }
    }


    /**
     * Video-chat calls, message notifications and live invites are blocked on this screen; only
     * the floating window is allowed.
     */
    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> data) {
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> data) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> data) {
        return true;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> data) {
        return false;
    }

}
