/*
 * A dialog fragment that shows one of two fixed text sets with two buttons: close calls
 * ActivityManage.finishAll and then ends the process, and continue navigates through
 * NavigationHelper2 with the stored target type. Its two int settings go into the arguments bundle
 * in newInstance, are read back in initEventAndData, and are written again in onSaveInstanceState.
 * initView then uses them to pick the texts and how the buttons behave.
 */
package com.miroza.userinfo.business.youngpeople.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;

public class YoungPeopleLongTimeDialog extends YRBaseDialogFragment {

    /**
     * Value 1 picks the first text set, and any other value picks the second, including 0 when
     * nothing was passed. Only 2 also makes the continue button dismiss the dialog.
     */
    private int dialogType;
    private int targetType;
    /**
     * newInstance, initEventAndData and onSaveInstanceState all use these two keys, so each value
     * is written and read under the same key.
     */
    private final static String typeKey = StringHelper.decode("");
    private final static String targetKey = StringHelper.decode("");

    private void initView() {

        TextView tv_title = (TextView) mRootView.findViewById(R.id.tip_text);
        TextView tv_content = (TextView) mRootView.findViewById(R.id.tip_content);
        TextView tv_close = (TextView) mRootView.findViewById(R.id.btn_close);
        TextView tv_ok = (TextView) mRootView.findViewById(R.id.btn_goon);

        if (dialogType == 1) {
            tv_title.setText(StringHelper.decode(""));
            tv_content.setText(StringHelper.decode(""));
            tv_close.setText(StringHelper.decode(""));
            tv_ok.setText(StringHelper.decode(""));
        } else {
            tv_title.setText(StringHelper.decode(""));
            tv_content.setText(StringHelper.decode(""));
            tv_close.setText(StringHelper.decode(""));
            tv_ok.setText(StringHelper.decode(""));
        }

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.finishAll();
                System.exit(0);
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With type 1 the dialog stays shown while navigation starts; with type 2 it is
                // dismissed first.
                if (dialogType == 2) {
                    YoungPeopleLongTimeDialog.this.dismiss();
                }
                NavigationHelper2.navigate(mActivity, targetType, "");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_dialog_youngpeople_longtime;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            dialogType = args.getInt(typeKey);
            targetType = args.getInt(targetKey);
        }
        // Checked after the arguments so that a restored value replaces the one from newInstance;
        // Bundle.getInt gives 0 for a key that is absent.
        if (savedInstanceState != null) {
            dialogType = savedInstanceState.getInt(typeKey);
            targetType = savedInstanceState.getInt(targetKey);
        }
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(typeKey, dialogType);
        outState.putInt(targetKey, targetType);
    }

    public static YoungPeopleLongTimeDialog newInstance(int type, int targetType) {
        YoungPeopleLongTimeDialog fragment = new YoungPeopleLongTimeDialog();
        Bundle args = new Bundle();
        args.putInt(typeKey, type);
        args.putInt(targetKey, targetType);
        fragment.setArguments(args);
        return fragment;
    }
}
