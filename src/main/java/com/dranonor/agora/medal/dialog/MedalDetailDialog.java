/*
 * Shows a user's medals in a horizontal list inside a dialog anchored to the bottom of the screen.
 * newInstance puts the two user ids into the arguments, and initEventAndData reads them back,
 * preferring saved state after recreation. It then builds the views, requests the medal list and
 * hands the result to the adapter. onSaveInstanceState writes the ids again so that a recreated
 * dialog loads the same list. The adapter is told whether the viewed user is the signed-in user.
 */
package com.dranonor.agora.medal.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.medal.list.adapter.MedalDetailsAdapter;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.MedalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章详情Dialog
 */
@SuppressLint("CheckResult")
public class MedalDetailDialog extends YRBaseDialogFragment<YRBaseContract.BasePresenter> implements View.OnClickListener {

    private String userId;
    public static final String KEY_USER_ID = StringHelper.decode("");
    private String targetUserId;
    public static final String KEY_TARGET_USER_ID = StringHelper.decode("");


    private RecyclerView medalList;
    private MedalDetailsAdapter medalAdapter;
    private List<MedalBean> medals = new ArrayList<>();

    /**
     * Requests medals for both ids and unwraps the response with the shared handler. On success it
     * replaces the field and the adapter data. Failures are ignored, so the list stays as it was.
     * The callback uses medalAdapter, so initView must have run first.
     */
    private void loadMedals(String uId,String targetUid){
        LiveRequests.getMedalList(uId,targetUid)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<List<MedalBean>>(null) {
                    @Override
                    public void handleResult(List<MedalBean> data) {
                        // The field is replaced by the response list rather than filled, so the
                        // initial empty list is dropped.
                        medals = data;
                        medalAdapter.setNewData(medals);
                    }

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * The ids travel in the arguments bundle because the framework rebuilds fragments through the
     * no-argument constructor and restores only the arguments.
     */
    public static MedalDetailDialog newInstance(String userId,String targetUserId) {
        Bundle bundle = new Bundle();

        MedalDetailDialog fragment = new MedalDetailDialog();
        bundle.putString(KEY_USER_ID,userId);
        bundle.putString(KEY_TARGET_USER_ID,targetUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_medal_details;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUserId = bundle.getString(KEY_TARGET_USER_ID);
            userId =  bundle.getString(KEY_USER_ID);
        }
        // Saved state is read after the arguments, so on recreation its values win. A key missing
        // from saved state makes getString return null and overwrites the value taken from the
        // arguments.
        if (savedInstanceState != null) {
            targetUserId = savedInstanceState.getString(KEY_TARGET_USER_ID);
            userId = savedInstanceState.getString(KEY_USER_ID);
        }

        // initView must come before loadMedals because the success callback writes to
        // medalAdapter, which initView creates.
        initView();
        //加载勋章数据
        loadMedals(userId,targetUserId);

    }

    public void initView(){
        //返回键
        mRootView.findViewById(R.id.iv_medal_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrPage();
            }
        });
        medalList = mRootView.findViewById(R.id.rv_medal_list);
        medalList.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        // The flag is true only when the signed-in id equals userId. Because equals is called on
        // the signed-in id, a null userId yields false instead of throwing.
        medalAdapter = new MedalDetailsAdapter(UserInfoManager.getInstance(mActivity).getUserId().equals(userId));
        medalList.setAdapter(medalAdapter);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * No presenter is used; the dialog calls the request layer directly.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected float getDimAmount() {
        return 0.5F;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_USER_ID, userId);
        outState.putString(KEY_TARGET_USER_ID, targetUserId);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getLayoutWidth() {
        return 1F;
    }


}
