/*
 * Shows medals passed in through the launching intent as an auto-scrolling horizontal gallery with
 * previous and next arrows, a close button and a wear button. initEventAndData reads the
 * serialized CustomMedalListBean. If it is null or holds no medals, the page closes without
 * building any views, so initView and every click handler can rely on a non-empty list. The
 * gallery's current position is the shared state: the arrows move it one step within bounds, and
 * the wear button sends the id of the medal at that position to the server, closing the page once
 * the request succeeds.
 */
package com.dranonor.agora.dialog.medal.globaldialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.medal.list.adapter.GlobalMedalAdapter;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.CustomMedalListBean;
import com.quanevia.uikit.banner.GalleryRecyclerView;

public class GlobalMedalDialogActivity extends YRBaseActivity implements View.OnClickListener {

    /**
     * 勋章列表
     */
    private GalleryRecyclerView galleryView;

    /**
     * 左箭头
     */
    private ImageView leftArrow;

    /**
     * 右箭头
     */
    private ImageView rightArrow;

    private GlobalMedalAdapter medalGalleryAdapter;

    /**
     * Read once from the intent; its data list backs the adapter and bounds every arrow and wear
     * action.
     */
    private CustomMedalListBean medalListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_global_medal_dialog;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The extra key comes from StringHelper.decode. A missing extra yields null and takes the
        // early close below.
        medalListBean= (CustomMedalListBean) getIntent().getSerializableExtra(StringHelper.decode(""));

        if (medalListBean==null||medalListBean.getData_list()==null||medalListBean.getData_list().size()==0){
            //如果没有数据，直接关闭activity
            closeCurrPage();

            return;
        }

        initView();
    }

    public void initView(){
        rightArrow = findViewById(R.id.iv_medal_right);
        leftArrow = findViewById(R.id.iv_medal_left);

        galleryView = findViewById(R.id.rv_medal_list);

        // With a single medal there is nothing to step to, so both arrows are hidden.
        if (medalListBean.getData_list().size()>1){
            //多于一个勋章时，显示左右箭头
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
        }else {
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);
        }

        //勋章的横滑列表
        medalGalleryAdapter = new GlobalMedalAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryView.setLayoutManager(layoutManager);
        galleryView.setAdapter(medalGalleryAdapter);

        //设置轮播时间间隔
        galleryView.setAutoPlayInterval(5000)
                .setPadding(0, 0)
                .setScaleFactor(0.15f)
                .setInitPosition(0);

        //关闭页面按钮
        findViewById(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeCurrPage();
                    }
                });

        //勋章列表左
        findViewById(R.id.iv_medal_left)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Steps back one item but clamps at 0, so a tap at position 0 scrolls to 0
                        // again.
                        galleryView.scrollToItem(galleryView.getScrolledPosition() > 0 ? galleryView.getScrolledPosition() - 1 : 0);
                    }
                });

        //勋章列表右
        findViewById(R.id.iv_medal_right)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Steps forward but clamps at the last index; with 3 medals, a tap at
                        // position 2 stays at 2.
                        galleryView.scrollToItem(galleryView.getScrolledPosition() < medalListBean.getData_list().size() - 1 ? galleryView.getScrolledPosition() + 1 : medalListBean.getData_list().size() - 1);
                    }
                });

        //佩戴按钮
        findViewById(R.id.iv_medal_use)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wears the medal at the gallery's scrolled position, looked up in the
                        // same list the adapter shows.
                        useMedal(medalListBean.getData_list().get(galleryView.getScrolledPosition()).getId());
                    }
                });

        medalGalleryAdapter.setNewData(medalListBean.getData_list());

        // The gallery ends on the last medal, because this scroll runs after setInitPosition(0)
        // and after the data is set.
        galleryView.scrollToItem(medalListBean.getData_list().size() - 1);
    }

    // 佩戴
    public void useMedal(int medalId) {
        // Shows a loading view that both callbacks hide. On success a toast appears and the page
        // closes; on failure the page stays open.
        showLoadingView();
        LiveRequests.wearMedal(String.valueOf(medalId))
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(this) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        hideLoadingView();
                    }

                    @Override
                    public void handleResult(Void result) {
                        toastMessage(StringHelper.decode(""));
                        hideLoadingView();

                        closeCurrPage();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only the title_back view finishes the activity; other ids are ignored.
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
