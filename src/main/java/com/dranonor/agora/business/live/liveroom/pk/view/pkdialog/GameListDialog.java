/*
 * Shows live-room games in a four-column grid inside a full-width bottom dialog with no dimming.
 * initView sets up the grid and adapter and starts loadGames. loadGames fetches the list, sizes
 * the grid and a background view to the number of rows, and passes the list to the adapter.
 * Tapping an item calls the listener from setListener: one decoded type clears the current game,
 * and any other type passes the game's url and scale so it can be played.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveGameBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.DeviceUtils;

import java.util.List;

/**
 * 游戏列表
 */
public class GameListDialog extends YRBaseDialogFragment {

    private GameListAdapter gameAdapter;
    private RecyclerView gameList;

    private View bgView;
    private List<LiveGameBean> games;
    private OnGameSelectListener listener;

    private void initView() {
        gameList = mRootView.findViewById(R.id.rv_games);
        bgView = mRootView.findViewById(R.id.v_bg);
        gameList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        gameAdapter = new GameListAdapter();

        gameList.setAdapter(gameAdapter);
        // Click positions index into games, the same list given to the adapter, so the two stay in
        // step. Taps do nothing before the first load stores the list or when no listener is set.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (games != null) {
                if (games.get(position).getType().equals(StringHelper.decode(""))) {
                    if (listener != null) {
                        listener.onClearGame();
                    }
                } else {
                    if (listener != null) {
                        listener.onPlayGame(games.get(position).getUrl(), games.get(position).getScale());
                    }
                }
            }
        });

        loadGames();
    }

    private void loadGames() {
        LiveRequests.getApi().map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<LiveGameBean>>(this) {
                    @Override
                    public void handleResult(List<LiveGameBean> liveGameBeans) {
                        // The loading view is hidden before the list is applied, including when
                        // the list is empty.
                        GameListDialog.this.hideLoadingView();
                        games = liveGameBeans;

                        // Height grows in 82dp rows of four games and is capped at three rows. For
                        // example, 3 games give 82dp, 6 give 164dp and 12 or more give 246dp. An
                        // empty or null list skips resizing and keeps the layout's own sizes.
                        if (liveGameBeans != null && liveGameBeans.size() > 0) {

                            int maxHeight;
                            if (liveGameBeans.size() > 8) {
                                // three rows
                                maxHeight = DeviceUtils.dpToPx(mActivity, 82) * 3;
                            } else if (liveGameBeans.size() <= 4) {
                                maxHeight = DeviceUtils.dpToPx(mActivity, 82);
                            } else {
                                maxHeight = DeviceUtils.dpToPx(mActivity, 82) * 2;
                            }

                            // The background is 93dp shorter than the grid and clamped at 0. One
                            // row gives 82 minus 93, which becomes 0; two rows give 71dp and three
                            // rows give 153dp. Both views then get the same 20dp padding added.
                            int bgHeight = maxHeight - DeviceUtils.dpToPx(mActivity, 93);
                            if (bgHeight < 0) {
                                bgHeight = 0;
                            }
                            int padding = DeviceUtils.dpToPx(mActivity, 20);
                            // The casts expect the background view to sit in a RelativeLayout and
                            // the grid in a LinearLayout in the dialog layout. Changing either
                            // parent makes these casts throw.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
                            layoutParams.height = bgHeight + padding;
                            bgView.setLayoutParams(layoutParams);

                            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) gameList.getLayoutParams();
                            llp.height = maxHeight + padding;
                            gameList.setLayoutParams(llp);
                        }
                        // Runs for empty and null results too, so the adapter always reflects the
                        // latest successful response.
                        gameAdapter.setNewData(games);
                    }

                    @Override
                    public void handleException(Throwable e, String method, String msg) {

                    }
                });
    }

    @Override
    protected float getDimAmount() {
        return 0f;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_game_list;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The listener is held by the dialog and is only read when an item is tapped, so it can be set
     * any time before that.
     */
    public void setListener(OnGameSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host: onPlayGame receives the tapped game's url and scale unchanged, and
     * onClearGame takes no arguments.
     */
    public interface OnGameSelectListener {
        void onPlayGame(String gameUrl, String scale);

        void onClearGame();
    }
}
