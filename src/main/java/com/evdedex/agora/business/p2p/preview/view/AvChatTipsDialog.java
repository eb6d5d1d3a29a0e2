/*
 * Shows a dialog with a tip text and, when users are given, a three-column grid of them; tapping
 * an avatar opens a routed page for that user. Values passed to newInstance become fragment
 * arguments and are read in initEventAndData. Saved state replaces them when it is present, and
 * onSaveInstanceState writes them back. The cancel button and an avatar tap both dismiss the
 * dialog and then notify the listener set through setOnClickListener; P2PAVChatPreviewActivity
 * uses that listener to finish itself.
 */
package com.evdedex.agora.business.p2p.preview.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;

import java.util.ArrayList;

public class AvChatTipsDialog extends YRBaseDialogFragment {

    private static final String ARG_TIP_TEXT = StringHelper.decode("");
    private static final String ARG_GODDESS_LIST = StringHelper.decode("");
    /**
     * Kept in fields so that onSaveInstanceState can write the values currently shown.
     */
    private String tipText;
    private ArrayList<CheckCanAvChatResBean.GoddessInfo> goddessList;

    /**
     * Puts the text and the list into fragment arguments so they survive when the framework
     * re-creates the fragment through its no-argument constructor.
     */
    public static AvChatTipsDialog newInstance(final String tipText, final ArrayList<CheckCanAvChatResBean.GoddessInfo> list) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TIP_TEXT, tipText);
        bundle.putSerializable(ARG_GODDESS_LIST, list);
        AvChatTipsDialog avChatTipsDialog = new AvChatTipsDialog();
        avChatTipsDialog.setArguments(bundle);
        return avChatTipsDialog;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Returning false means a touch outside the dialog does not close it.
        return false;
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_avchat_status_tips_dialog;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            tipText = arguments.getString(ARG_TIP_TEXT);
            // This is an unchecked cast; a different type stored under this key would fail here
            // with ClassCastException.
            goddessList = (ArrayList<CheckCanAvChatResBean.GoddessInfo>) arguments.getSerializable(ARG_GODDESS_LIST);
        }
        // On recreation, saved state overrides the arguments; it holds the same values that
        // onSaveInstanceState wrote.
        if (null != savedInstanceState) {
            tipText = savedInstanceState.getString(ARG_TIP_TEXT);
            goddessList = (ArrayList<CheckCanAvChatResBean.GoddessInfo>) savedInstanceState.getSerializable(ARG_GODDESS_LIST);
        }
        TextView tipTextView = mRootView.findViewById(R.id.tip_text);
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        tipTextView.setText(tipText);
        // A null or empty list leaves the grid unconfigured with the visibility set by the layout,
        // so only the tip text and the cancel button are shown.
        if (null != goddessList && goddessList.size() > 0) {
            // The span count is 3, so five users fill two rows: three cells, then two.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            GoddessAdapter goddessAdapter = new GoddessAdapter();
            goddessAdapter.setNewData(goddessList);
            recyclerView.setAdapter(goddessAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            // Child clicks reach this listener only for views registered in
            // GoddessAdapter.convert, which registers the avatar.
            goddessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (R.id.avatar == view.getId()) {
                        // Open the tapped user's page
                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                        // The user id is read from the item at the tapped position and passed to
                        // the route as a string.
                        routeBuilder.withString(StringHelper.decode(""), "" + ((CheckCanAvChatResBean.GoddessInfo) goddessAdapter.getItem(position)).getUser_id());
                        routeBuilder.navigate(getContext());
                        dismiss();
                        // The listener is optional; without one the dialog only dismisses.
                        if (null != actionListener) {
                            actionListener.onAction();
                        }
                    }
                }
            });
        }
        mRootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != actionListener) {
                    actionListener.onAction();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_TIP_TEXT, tipText);
        outState.putSerializable(ARG_GODDESS_LIST, goddessList);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    public interface OnTipActionListener {
        void onAction();

    }

    /**
     * Not saved in instance state, so after recreation it stays null until setOnClickListener is
     * called again.
     */
    OnTipActionListener actionListener;

    public void setOnClickListener(final OnTipActionListener actionListener) {
        this.actionListener = actionListener;
    }

}
