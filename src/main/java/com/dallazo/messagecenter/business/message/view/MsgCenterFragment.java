package com.dallazo.messagecenter.business.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.IMChatMsgBean;
import com.dallazo.messagecenter.bean.MsgCenterHeaderBean;
import com.dallazo.messagecenter.business.message.MsgCenterContract;
import com.dallazo.messagecenter.business.message.MsgCenterPresenter;
import com.dallazo.messagecenter.business.secret.EditRemarkActivity;
import com.dallazo.messagecenter.session.SessionHelper;
import com.dallazo.messagecenter.util.IMMessageUtil;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.NotificationUtils;
import com.quanevia.uikit.loading.LoadingView;

import java.util.List;

public class MsgCenterFragment extends YRBaseFragment<MsgCenterContract.Presenter> implements MsgCenterContract.View, View.OnClickListener {
    private ChatMsgListAdapter mAdapter;
    private RecyclerView mRvChatList;
    private boolean mFragmentIsShow = true;//是否可见
    private LinearLayout mLlTipOpenFloatWindow;
    private LoadingView mLoadingInit;
    private HeaderViewHelper mHeaderViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_fragment_msg_center;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {


        if (!UserInfoManager.getInstance(mActivity).isGoddess2()
                && !UserInfoManager.getInstance(mActivity).getUserInfo().getIsRecharge()) {
            View iv_floating_window = mContentView.findViewById(R.id.iv_floating_window);
            iv_floating_window.setVisibility(View.VISIBLE);
            iv_floating_window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.withInt(StringHelper.decode(""), 0);
                    builder.withInt(StringHelper.decode(""), 0);
                    builder.navigate(mActivity);

                }
            });
        }

        mLlTipOpenFloatWindow = (LinearLayout) mContentView.findViewById(R.id.ll_tips_open_float_window);
        mRvChatList = (RecyclerView) mContentView.findViewById(R.id.rv_chat_List);
        mLoadingInit = (LoadingView) mContentView.findViewById(R.id.loading_init);

        mContentView.findViewById(R.id.tv_ignore).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_open).setOnClickListener(this);

        //mAdapter初始化
        mAdapter = new ChatMsgListAdapter(mActivity);
        mHeaderViewHelper = new HeaderViewHelper(mActivity, this, mPresenter);
        mAdapter.addHeaderView(mHeaderViewHelper.getRootView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IMChatMsgBean msgBean = mAdapter.getItem(position);
                String contactId = "";
                if (R.id.rl_content == view.getId()) {
                    contactId = msgBean.getContactId();
                    SessionHelper.startP2PSession(mActivity, contactId);

                } else if (view.getId() == R.id.iv_edit) {
                    Intent intent = new Intent(mActivity, EditRemarkActivity.class);

                    contactId = msgBean.getContactId().substring(2);
                    intent.putExtra(StringHelper.decode(""), contactId);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.rl_content == view.getId()) {
                    final IMChatMsgBean chatMsgBean = mAdapter.getItem(position);
                    CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
                    alertDialog.setTitle(UserInfoHelper.getUserTitleName(chatMsgBean.getContactId(), SessionTypeEnum.P2P));
                    alertDialog.addItem(getString(com.netease.nim.uikit.R.string.main_msg_list_delete_chatting), new CustomAlertDialog.onSeparateItemClickListener() {
                        @Override
                        public void onClick() {
                            IMMessageUtil.deleteRecentContract(chatMsgBean.getContactId());
                            NIMClient.getService(MsgService.class).clearChattingHistory(chatMsgBean.getContactId(), SessionTypeEnum.P2P);
                            adapter.remove(position);
                        }
                    });
                    alertDialog.show();
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                IMChatMsgBean chatMsgBean = mAdapter.getItem(position);
                CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
                alertDialog.setTitle(UserInfoHelper.getUserTitleName(chatMsgBean.getContactId(), SessionTypeEnum.P2P));
                alertDialog.addItem(getString(com.netease.nim.uikit.R.string.main_msg_list_delete_chatting), new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.deleteItemByPosition(position);
                    }
                });
                alertDialog.show();
                return false;
            }
        });
        //设置RecyclerView
        mRvChatList.setLayoutManager(new LinearLayoutManager(mActivity));//这里用线性显示。类似ListView
        mRvChatList.setAdapter(mAdapter);
        mPresenter.init();
    }

    @Override
    protected MsgCenterContract.Presenter initPresenter() {
        return  new MsgCenterPresenter(mActivity, this);
    }

    @Override
    public CharSequence getTitle() {
        return StringHelper.decode("");
    }

    @Override
    public void showInitLoading() {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
    }

    @Override
    public void hideInitLoading() {
        mLoadingInit.setVisibility(View.GONE);
    }

    @Override
    public void showMsgList(List<IMChatMsgBean> chatMsgBeans) {
        mAdapter.setNewData(chatMsgBeans);
    }

    @Override
    public void hintWindow() {
        mContentView.findViewById(R.id.iv_floating_window).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.tv_ignore == viewId) {
            setVisibleOpenFloatWindowTip(false);

        } else if (R.id.tv_open == viewId) {
            NotificationUtils.openNotificationSettings(mActivity);
            setVisibleOpenFloatWindowTip(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mFragmentIsShow = !hidden;
        if ((mFragmentIsShow) && mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((mFragmentIsShow) && mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    public void refreshHeaderModule(MsgCenterHeaderBean headerBean) {
        mHeaderViewHelper.updateModule(headerBean);
    }

    @Override
    public void setVisibleOpenFloatWindowTip(boolean visible) {
        if (visible) {
            mLlTipOpenFloatWindow.setVisibility(View.VISIBLE);
        } else {
            mLlTipOpenFloatWindow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHeaderModule(List<MsgCenterHeaderBean> moduleBeans) {
        mHeaderViewHelper.addModule(moduleBeans);

    }
}
