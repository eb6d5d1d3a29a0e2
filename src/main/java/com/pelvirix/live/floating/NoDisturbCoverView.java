/*
 * Wraps an inflated cover layout with two controls: a button that asks the HomePresenter to show
 * the login dialog, and a close icon that hides the cover. showCover and hideCover pair the base
 * helper's show and hide with the cover container's own visibility. coverView is assigned in
 * initView, so both methods need initView to have run first.
 */
package com.pelvirix.live.floating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelvirix.main.contract.HomePresenter;
import com.pelvirix.main.contract.MainView;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mjaa.aajm.R;

public class NoDisturbCoverView extends YRBaseViewHelper<YRBaseActivity> {

    private RelativeLayout  coverView;
    private HomePresenter host;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_cover_view;
    }

    /**
     * host is the only constructor argument kept beyond what is passed to the base class; its
     * showLoginDialog runs on the button click.
     */
    public NoDisturbCoverView(YRBaseActivity activity,
                              ViewGroup parentLayout,
                              MainView callback,
                              HomePresenter host) {
        super(activity, parentLayout);
        this.host = host;
    }

    @Override
    protected void initView() {
        coverView = (RelativeLayout) mRootView.findViewById(R.id.ll_close_no_disturb);
        View btnToLogin = mRootView.findViewById(R.id.btn_close_no_disturb);
        btnToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.showLoginDialog();
            }
        });
        mRootView.findViewById(R.id.iv_close_no_disturb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏遮盖
                hideCover();
            }
        });
    }

    /***********************************
     * 显示遮盖
     **********************************/
    public void showCover() {
        show();
        // The helper is shown before the container is made visible, and hideCover undoes the two
        // steps in reverse order.
        coverView.setVisibility(View.VISIBLE);
    }

    /***********************************
     * 隐藏遮盖
     **********************************/
    public void hideCover() {
        coverView.setVisibility(View.INVISIBLE);
        hide();
    }

}
