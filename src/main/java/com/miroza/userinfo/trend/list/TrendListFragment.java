/*
 * Shows one user's posts in a vertical list, requested from the presenter on start, and reacts to
 * taps on the rows' child views. The presenter answers through the TrendView callbacks with the
 * loading indicator, the empty state or the list itself. A praise tap changes the item and redraws
 * it before the server call returns, delete asks for confirmation first, and the other taps
 * navigate with parameters that depend on the post's detail type.
 */
package com.miroza.userinfo.trend.list;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;
import com.evdedex.tool.DensityUtil;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrendListFragment extends YRBaseFragment<TrendPresenter> implements TrendView {

    /**
     * Bundle key under which the caller passes the user id read in initEventAndData.
     */
    private static final String ARG_USER_ID = StringHelper.decode("");
    private RecyclerView recyclerView;
    private TrendAdapter adapter;
    private LoadingView loadingView;
    private String userId;

    /**
     * Handed to TrendAdapter at creation; showList clears it and copies each result into it.
     */
    List<GetUserDynamicDataRespBean.UserDynamicData> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_userimage;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Expects the fragment to have been created with an arguments bundle that holds the user
        // id.
        Bundle arguments = getArguments();
        userId = arguments.getString(ARG_USER_ID);
        // A 5dp corner radius converted to pixels for the current screen density.
        int radius = DensityUtil.dip2px(getActivity(), 5.0F);
        roundedCorners = new RoundedCornersTransformation(radius, 0);
        new MultiTransformation<>(new CenterCrop(), roundedCorners);

        loadingView = mContentView.findViewById(R.id.loading_init);

        recyclerView = getView().findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets the same user id so it can decide whether to show the delete controls.
        adapter = new TrendAdapter(dataList, userId);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                if (R.id.follow_bt == view.getId()) {
                    // Praising one's own posts is refused with a toast before any state changes.
                    if (UserInfoManager.getInstance(getActivity()).getUserId().equals(userId)) {
                        toastMessage(StringHelper.decode(""));
                    } else {
                        GetUserDynamicDataRespBean.UserDynamicData item = (GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position);
                        // -1 marks a praise count that could not be parsed
                        int num = -1;
                        try {
                            num = Integer.parseInt(item.getPraise_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Toggle: state 1 becomes 2 and the count drops by one, any other state
                        // becomes 1 and the count rises; for example "12" already praised becomes
                        // "11" and cancelPraise is called, while an unparsable count stays -1 and
                        // the stored text is left as it is.
                        if (item.getIs_praise() == 1) {
                            item.setIs_praise(2);
                            if (num != -1)
                                num--;
                            mPresenter.cancelPraise(item.getDynamic_id(), position);
                        } else {
                            item.setIs_praise(1);
                            if (num != -1)
                                num++;
                            mPresenter.praise(item.getDynamic_id(), position);
                        }
                        // Only a non-negative result is written back, so a praised count of "0"
                        // would become -1 and stay unchanged.
                        if (num >= 0) {
                            item.setPraise_num(String.valueOf(num));
                        }
                        // The whole list is redrawn, not only the tapped row.
                        adapter1.notifyDataSetChanged();

                    }
                } else if (R.id.iv_btn_pop == view.getId()) {
                    GetUserDynamicDataRespBean.UserDynamicData item = (GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position);
                    // The more button routes by type: video passes the whole item with 1, picture
                    // passes 0, 1 and the post id, any other type passes 3 and the post id.
                    if (item.getDetail_type() == 1) {
                        NavigationHelper2.routeWithDynamicData(getActivity(), (GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position), 1);
                    } else if (item.getDetail_type() == 2) {
                        NavigationHelper2.routeWithThreeInts(getActivity(), 0, 1, ((GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position)).getDynamic_id());
                    } else {
                        NavigationHelper2.routeWithTwoInts(mActivity, 3, ((GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position)).getDynamic_id());
                    }
                } else if (R.id.tv_delete == view.getId() || R.id.iv_delete == view.getId()) {
                    // Both delete views open the same confirmation; the delete call runs only from
                    // its positive button.
                    showDeleteDialog(getActivity(), position, ((GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position)).getDynamic_id());
                } else if (R.id.start == view.getId()) {
                    GetUserDynamicDataRespBean.UserDynamicData data = (GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position);
                    NavigationHelper2.routeWithDynamicData(getActivity(), data, 0);

                } else if (R.id.one_image == view.getId()) {
                    // A tap on the single image opens a video item the way the play icon does
                    // (flag 0) and a picture item with 0, 0 and the id; other types do nothing.
                    if (((GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position)).getDetail_type() == 1) {
                        NavigationHelper2.routeWithDynamicData(getActivity(), (GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position), 0);
                    } else if (((GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position)).getDetail_type() == 2) {
                        NavigationHelper2.routeWithThreeInts(getActivity(), 0, 0, ((GetUserDynamicDataRespBean.UserDynamicData) adapter.getItem(position)).getDynamic_id());
                    }
                }
            }
        });

        // Only page 1 is requested.
        mPresenter.loadList(1, userId);
    }

    @Override
    public void showDataEmpty() {
        loadingView.showEmpty(StringHelper.decode(""));
    }

    @Override
    public void showInitLoadingView() {
        // The view is made visible again first, because hideInitLoadingView sets it to GONE.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    @Override
    public void showList(List<GetUserDynamicDataRespBean.UserDynamicData> list) {
        dataList.clear();
        dataList.addAll(list);
        // The adapter receives the presenter's list itself, while dataList holds a copy of its
        // items.
        adapter.setNewData(list);

    }

    @Override
    protected TrendPresenter initPresenter() {
        // mActivity is the context handed to the presenter.
        return new TrendPresenterImpl(mActivity, this);
    }


    /**
     * Position and post id are kept by the dialog listener and passed to the presenter only when
     * the positive button is pressed; the negative button does nothing more.
     */
    public void showDeleteDialog(Context context, int position, int dynamicId) {
        final CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(context);
        builder.setMessage(StringHelper.decode(""));
        builder.setGravity(Gravity.CENTER);
        builder.setNegativeText(StringHelper.decode(""));
        builder.setPositiveText(StringHelper.decode(""));
        builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onPosClick() {
                mPresenter.deleteDynamic(dynamicId, position);
            }

            @Override
            public void onNegClick() {

            }
        });
        CommonAlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Set in initEventAndData from the 5dp radius.
     */
    RoundedCornersTransformation roundedCorners;
}
