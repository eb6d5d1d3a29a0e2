/*
 * Shows the backpack's gift entries in a three-column grid, fetched with
 * UserInfoApi.getBackpackList(6) and reloaded on pull-to-refresh and after every exchange attempt.
 * Tapping a cell marks it selected and opens a BackpackItemDialog for that entry. The dialog calls
 * back into this fragment either to preview the entry's SVGA animation over the list or to
 * exchange it. The gifts list belongs to the fragment and is shared with MyGiftAdapter, so it is
 * refilled in place. The playing flag and the SVGA background view together hold off new previews
 * while an animation is running.
 */
package com.miroza.userinfo.business.child.backpack.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.loading.YRRefreshLayout;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.BackpackBean;
import com.miroza.userinfo.business.child.backpack.adapter.MyGiftAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝背包 - 礼物列表fragment
 */
public class BackpackGiftFragment extends YRBaseFragment {
    private YRRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private SVGAImageView svgaImage;
    private SVGAParser parser;
    private RecyclerView recyclerView;
    private RelativeLayout svgaBackground;
    private BackpackItemDialog itemDialog;
    /**
     * This same instance is handed to MyGiftAdapter in initEventAndData and loadData refills it in
     * place, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<BackpackBean> gifts = new ArrayList<>();
    private MyGiftAdapter giftAdapter;

    //防止多次点击，准备下一个特效的播放
    private boolean playing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_giftlist;
    }

    /**
     * Ends every loading state after a request: the first-load spinner, the base loading view
     * started by showLoadingView, and the pull-to-refresh indicator. Both the success and failure
     * paths call it so none is left spinning.
     */
    public void hideInitLoadingView() {

        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();

        hideLoadingView();
        refreshLayout.finishRefresh();

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Views must be bound before the listeners and adapter below use them; the adapter wraps
        // gifts, which stays empty until loadData returns.
        loadingView = mContentView.findViewById(R.id.loading_init);
        refreshLayout = mContentView.findViewById(R.id.refresh_view);
        recyclerView = mContentView.findViewById(R.id.rv_list);
        svgaImage = mContentView.findViewById(R.id.svga_gift_image);
        svgaBackground = mContentView.findViewById(R.id.rl_svga_bg);
        giftAdapter = new MyGiftAdapter(gifts);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // One parser is created per view setup and reused for every preview.
        parser = new SVGAParser(this.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Highlights the tapped cell; the dismiss listener below resets the selection to
                // -1 when the dialog closes.
                giftAdapter.setSelectedPosition(position);

                // Closes any dialog left open from an earlier tap before building a new one for
                // this position.
                if (itemDialog != null) {
                    itemDialog.dismiss();
                }

                itemDialog = new BackpackItemDialog(getContext(), giftAdapter.getItem(position));
                itemDialog.setOnOkClickListener(new BackpackItemDialog.ItemActionListener() {
                    @Override
                    public void onPreview(BackpackBean item) {
                        try {
                            // Taps that arrive while an animation plays are ignored. The flag is
                            // only set to true in onComplete, once parsing has finished, and back
                            // to false in onFinished.
                            if(playing){ //在播放svga，不读取新的svga
                                return;
                            }

                            // The overlay is shown before parsing starts. Each outcome hides it
                            // again: onFinished after playback, and onError or the
                            // MalformedURLException catch on failure.
                            svgaBackground.setVisibility(View.VISIBLE);
                            // The animation string must be an absolute URL; a value such as
                            // "gift.svga" with no scheme throws MalformedURLException and falls
                            // into the catch below.
                            parser.parse(new URL(item.getAnimation()), new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svgaImage.setImageDrawable(drawable);
                                    svgaImage.startAnimation();
                                    playing = true;

                                    // Resetting the background and the flag in onFinished is what
                                    // lets the next preview tap through the check above.
                                    svgaImage.setCallback(new SVGACallback() {
                                        @Override
                                        public void onFinished() {
                                            svgaBackground.setVisibility(View.INVISIBLE);
                                            playing = false;
                                        }

                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onRepeat() {

                                        }

                                        @Override
                                        public void onStep(int frame, double percentage) {

                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    svgaBackground.setVisibility(View.INVISIBLE);
                                }
                            });
                        } catch (MalformedURLException e) {
                            svgaBackground.setVisibility(View.INVISIBLE);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onToggleUse(BackpackBean item) {
                        // Exchanges, then closes the dialog. exchangeItem reloads the list whether
                        // the request succeeds or fails, so the grid follows the server state
                        // either way.
                        exchangeItem(item.getId());
                        itemDialog.dismiss();
                    }
                });
                itemDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        giftAdapter.setSelectedPosition(-1);
                    }
                });
                itemDialog.show();
            }
        });

        loadData();
    }

    /**
     * Shows the base loading view and sends the id through UserInfoApi.getAuthRealName, with
     * RxUtil.handleResponseEx applied before the subscriber. On failure it clears loading, toasts
     * the server message and reloads. On success it only reloads, and loadData's
     * hideInitLoadingView clears the loading view.
     */
    public void exchangeItem(int itemId) {
        showLoadingView();
        UserInfoApi.getAuthRealName(itemId).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String message) {
                hideInitLoadingView();
                toastMessage(message);
                loadData();
            }

            @Override
            public void handleResult(Void aVoid) {
                loadData();
            }
        });
    }

    public void loadData() {
        // Requests the list with the argument 6, where BackpackListFragment passes 7. Both results
        // pass through RxUtil.handleResponseEx before reaching the subscriber.
        UserInfoApi.getBackpackList(6).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<BackpackBean>>(this) {

            @Override
            public void handleException(Throwable throwable, String code, String message) {
                // A failed load keeps the current grid contents and shows no message.
                hideInitLoadingView();
            }

            @Override
            public void handleResult(List<BackpackBean> items) {

                hideInitLoadingView();
                // The contents are replaced in place, so an empty response leaves an empty grid.
                gifts.clear();
                gifts.addAll(items);
                giftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置页面标题
     */
    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // There is no presenter; every request is made directly from this fragment.
        return null;
    }
}
