/*
 * Lets the user pick one of several stored guest accounts and log in as it. The account list
 * arrives as a Serializable intent extra and fills GuestAccountAdapter. Tapping a row's background
 * moves the selection, and the top bar's text menu sends the selected account's token and uid to
 * loginByToken on the presenter.
 */
package com.torrivia.loginmodule.business.guestaccount;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrivia.loginmodule.BaseLoginActivity;
import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.mjaa.aajm.R;
import com.quanevia.uikit.TopBarView;

import java.util.List;

public class SelectGuestAccountActivity extends BaseLoginActivity<GuestAccountPresenter> implements GuestAccountView {

    /**
     * The intent key under which callers put the account list.
     */
    public static final String EXTRA_ACCOUNT_LIST = StringHelper.decode("");
    RecyclerView recyclerView;
    GuestAccountAdapter adapter = new GuestAccountAdapter();
    private List<LoginAccountListRespBean.UserListEntity> accountList;
    private TopBarView topBarView;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        accountList = (List<LoginAccountListRespBean.UserListEntity>) getIntent().getSerializableExtra(EXTRA_ACCOUNT_LIST);
        // Without a list the screen binds nothing: the recycler and top bar stay unset and the
        // menu gets no listener.
        if (null == accountList) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        topBarView = (TopBarView) findViewById(R.id.top_bar_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuestAccountAdapter adapter1 = (GuestAccountAdapter) SelectGuestAccountActivity.this.adapter;
                // Selection and redraw go together because setSelectedPosition alone does not
                // refresh the indicator.
                adapter1.setSelectedPosition(position);
                adapter1.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(accountList);
        topBarView.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickImageMenu() {

            }

            @Override
            public void onClickTextMenu() {
                // Reads the list at the adapter's selected position, which starts at 0, so the
                // first account is used when nothing was tapped.
                mPresenter.loginByToken(
                        accountList.get(adapter.getSelectedPosition()).getToken(),
                        accountList.get(adapter.getSelectedPosition()).getUid()
                );
            }
        });
    }

    @Override
    protected GuestAccountPresenter initPresenter() {
        return new GuestAccountPresenterImpl(this, this);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.loginmodule_activity_select_guest_account;
    }
}
