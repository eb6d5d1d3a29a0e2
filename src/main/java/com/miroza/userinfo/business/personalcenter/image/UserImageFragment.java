/*
 * Shows one user's album as a three-column grid. initEventAndData reads the user id from the
 * fragment arguments and builds the adapter over imageList. Each onResume resets page to 1 and
 * requests that page. The response refills imageList in place before the same list is handed back
 * to the adapter. A LoadingView shows an empty state when the request fails or returns nothing.
 * Tapping a cell opens ImageListShowActivity with the whole list, the tapped position and the user
 * id.
 */
package com.miroza.userinfo.business.personalcenter.image;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.DensityUtil;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.ImageInfo;
import com.miroza.userinfo.business.personal.ImageListShowActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 用户相册
 */
public class UserImageFragment extends YRBaseFragment {
    /**
     * Argument key under which the album owner's user id is read, so whoever creates this fragment
     * must store the id under the same key.
     */
    private static final String ARG_KEY = StringHelper.decode("");

    private UserImageAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The same list object goes to the adapter and to ImageListShowActivity, and handleResult
     * refills it in place rather than replacing it.
     */
    List<ImageInfo> imageList = new ArrayList<>();
    RoundedCornersTransformation transformation;
    private String userId;
    private int page;
    private LoadingView loadingView;
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the network call is made directly from loadImages.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_userimage;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, otherwise getArguments() returns
        // null and this line throws.
        userId = getArguments().getString(ARG_KEY);
        int dp2px = DensityUtil.dp2px(getActivity(), 5.0f);
        transformation=new RoundedCornersTransformation(dp2px,0);
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(), transformation);
        loadingView=(LoadingView)mContentView.findViewById(R.id.loading_init);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager1);
        adapter = new UserImageAdapter(getActivity(), imageList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageInfo imageInfo = (ImageInfo) UserImageFragment.this.adapter.getItem(position);
                ImageListShowActivity.start(getContext(),  imageList,position,UserImageFragment.this.userId);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the album after returning from another screen; page
        // 1 is the only page ever requested here.
        page = 1;
        loadImages(page);
    }
    private void loadImages(final int page) {
        UserInfoApi.getImageList(page,userId)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<ImageInfo>>(this) {
                    @Override
                    public void handleException(Throwable throwable, String code, String message) {

                        // Any failure shows the empty state instead of an error message, and
                        // imageList keeps what it held before.
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.showEmpty();
                    }

                    @Override
                    public void handleResult(final List<ImageInfo> responseData) {
                        // Clearing before adding replaces the earlier contents, so repeated
                        // resumes do not duplicate images.
                        imageList.clear();
                        imageList.addAll(responseData);
                        if(imageList.isEmpty()){
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.showEmpty(StringHelper.decode(""));
                        }else {
                            loadingView.setVisibility(View.GONE);
                        }
                        adapter.setNewData(imageList);
                    }
                });
    }

}
