/*
 * A bottom-anchored, dimmed dialog lists exchangeable props in a three-column grid and lets the
 * user pick one and confirm an exchange. It is the view half of an MVP pair. initEventAndData
 * wires the grid and asks the presenter to load, and the presenter answers through the loading,
 * failure and setPropData callbacks. Submit reads the adapter's selected index, asks for
 * confirmation, and only the positive button sends the exchange. Its result comes back through
 * showTextPrice.
 */
package com.dranonor.agora.dialog.prop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.PropExchangeBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;

public class PropExchangeDialog extends YRBaseDialogFragment<PropPresenter> implements
    PropView, View.OnClickListener {

    private LoadingView loadingView;
    private RecyclerView propList;
    private PropAdapter propAdapter;

    private TextView propNumber;

    /**
     * Passed to the presenter on both the first load and a retry. Nothing in this class changes
     * it, so it stays false.
     */
    private boolean refreshOnRetry = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * Fills the loadingView, propList and propNumber fields that later callbacks use, so it has to
     * run before anything touches them.
     */
    private void initView() {
        TextView balance = mRootView.findViewById(R.id.tv_balance);
        ImageView submit = mRootView.findViewById(R.id.iv_submit);
        loadingView = mRootView.findViewById(R.id.loading);
        propList = mRootView.findViewById(R.id.rv_prop_list);
        propNumber = mRootView.findViewById(R.id.tv_prop_number);

        // Submit and close both route to this dialog's onClick, which tells them apart by view id.
        mRootView.findViewById(R.id.iv_submit).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_prop_exchange_dialog;
    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The views are looked up first, then the grid is wired, and the load is requested last.
        // This order means the presenter's callbacks find the loading view and the adapter already
        // in place.
        initView();

        propAdapter = new PropAdapter();
        propList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        propList.setAdapter(propAdapter);
        propAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only records the index. The exchange waits for submit and the
                // confirmation.
                propAdapter.setSelectedPosition(position);
            }
        });

        mPresenter.init(refreshOnRetry);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_submit == id) {

            // With no selection the user gets a toast and nothing else happens. This guard also
            // keeps getItem from being called with -1.
            if (propAdapter.getSelectedPosition() == -1) {
                toastMessage(StringHelper.decode(""));
                return;
            }

            PropExchangeBean.PropEntity item =
                propAdapter.getItem(propAdapter.getSelectedPosition());

            // The confirmation text is built from decoded fragments placed around the gift name
            // and its count.
            String message = StringHelper.decode("") + item.getGift_name()
                + StringHelper.decode("") + item.getNum()
                + StringHelper.decode("");

            CommonAlertDialog.AlertDialogBuilder dialog =
                new CommonAlertDialog.AlertDialogBuilder(getContext());
            dialog.setMessage(message);
            dialog.setGravity(Gravity.CENTER);
            dialog.setPositiveText(StringHelper.decode(""));
            dialog.setNegativeText(StringHelper.decode(""));
            dialog.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                @Override
                public void onPosClick() {
                    // Only the positive button sends a request, using the entry's id captured when
                    // submit was pressed. The negative button does nothing here.
                    int id = item.getId();
                    mPresenter.exchangeProp(id);
                }

                @Override
                public void onNegClick() {

                }
            });
            dialog.create().show();

        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }

    @Override
    public void showInitFailedView(String msg) {
        // The retry button calls loadProps directly, which shows the loading state again before
        // refetching.
        loadingView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadProps(refreshOnRetry);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.startLoadingAnimation();
    }

    /**
     * Writes into the same count view that setPropData fills, so after an exchange it shows the
     * prop_num from the server's response.
     */
    @Override
    public void showTextPrice(String s) {
        propNumber.setText(s);
    }

    @Override
    protected PropPresenter initPresenter() {
        return new PropPresenterImpl(mActivity, this);
    }

    @Override
    public void setPropData(PropExchangeBean data) {
        // Replaces the list without clearing the adapter's selected index.
        propAdapter.setNewData(data.getList());
        propNumber.setText(data.getProp_num() + "");
    }
}
