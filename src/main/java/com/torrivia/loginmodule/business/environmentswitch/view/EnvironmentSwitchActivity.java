/*
 * Shows a list of server environments and lets the user switch between them. The activity binds a
 * RecyclerView to EnvironmentSwitchAdapter and forwards each row click to
 * SwitcherPresenter.switchModule with that row's module name. It then asks the presenter to init.
 * Data reaches the adapter only through the SwitcherView callbacks showList and showCurrentModule.
 */
package com.torrivia.loginmodule.business.environmentswitch.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.environment.EnvironmentBean;
import com.mivatia.base.mvp.YRBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrivia.loginmodule.environment.switcher.SwitcherPresenter;
import com.torrivia.loginmodule.environment.switcher.SwitcherPresenterImpl;
import com.torrivia.loginmodule.environment.switcher.SwitcherView;
import com.mjaa.aajm.R;

import java.util.List;

public class EnvironmentSwitchActivity extends YRBaseActivity<SwitcherPresenter> implements SwitcherView {

    private EnvironmentSwitchAdapter adapter = new EnvironmentSwitchAdapter();
    private RecyclerView recyclerView;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the listener's adapter parameter
                // hides it.
                EnvironmentBean item = EnvironmentSwitchActivity.this.adapter.getItem(position);
                mPresenter.switchModule(item.getModuleName());
            }
        });
        // Called last, so the adapter and click listener are in place before any data callback
        // arrives.
        mPresenter.init();
    }

    @Override
    public void showCurrentModule(String moduleName) {
        // Marks the row whose module name matches; an empty name falls back to marking the first
        // row.
        adapter.setCurrentModule(moduleName);
    }

    @Override
    public void showList(List<EnvironmentBean> list) {
        adapter.setNewData(list);
    }

    @Override
    protected SwitcherPresenter initPresenter() {
        return new SwitcherPresenterImpl(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loginmodule_environment_switcher_activity;
    }

}
