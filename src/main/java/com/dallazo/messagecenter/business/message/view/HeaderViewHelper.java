package com.dallazo.messagecenter.business.message.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.MsgCenterHeaderBean;
import com.dallazo.messagecenter.business.message.MsgCenterContract;
import com.dallazo.messagecenter.util.DataChangeUtil;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.DotTextView;

import java.util.List;

/**
 * 标题模块处理类
 */
public class HeaderViewHelper {
    private Activity mActivity;
    private MsgCenterContract.Presenter mPresenter;
    private View mRootView;
    private LinearLayout mLlHeaderList;
    private MsgCenterContract.View mView;

    public HeaderViewHelper(Activity mActivity, MsgCenterContract.View view, MsgCenterContract.Presenter presenter) {
        this.mActivity = mActivity;
        this.mView = view;
        this.mPresenter = presenter;
        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.msgcenter_item_msg_center_header, null, false);
        mLlHeaderList = (LinearLayout) mRootView.findViewById(R.id.ll_header);
    }

    /**
     * 添加小模块
     */
    public void addModule(MsgCenterHeaderBean headerBean) {
        if (headerBean == null) {
            return;
        }
        View headerListItem = LayoutInflater.from(mActivity).inflate(R.layout.msgcenter_item_msg_center_header_list_item,
                mLlHeaderList, false);
        ImageView iv_module = headerListItem.findViewById(R.id.iv_module);
        TextView tv_module = headerListItem.findViewById(R.id.tv_module);
        DotTextView dot_un_read_msg_num = headerListItem.findViewById(R.id.dot_un_read_msg_num);
        ImageLoader.load(mActivity, headerBean.getModuleAvatar(), iv_module);
        tv_module.setText(headerBean.getModuleName());
        //是否有未读消息数
        if (headerBean.getRedMsgNum() > 0) {
            dot_un_read_msg_num.setVisibility(View.VISIBLE);
        } else {
            dot_un_read_msg_num.setVisibility(View.INVISIBLE);
        }
        headerListItem.setOnClickListener(headerBean.getOnClickListener());
        headerListItem.setTag(headerBean);
        mLlHeaderList.addView(headerListItem);
    }

    /**
     * 返回标题根视图
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 更新标题小模块
     */
    public void updateModule(MsgCenterHeaderBean headerBean) {
        if (headerBean == null) {
            return;
        }
        int childCount = mLlHeaderList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mLlHeaderList.getChildAt(i);
            MsgCenterHeaderBean viewTag = (MsgCenterHeaderBean) view.getTag();
            if (viewTag == null) {
                continue;
            }
            if (viewTag.getModuleId().equals(headerBean.getModuleId())) {
                TextView tv_module = view.findViewById(R.id.tv_module);
                DotTextView dot_un_read_msg_num = view.findViewById(R.id.dot_un_read_msg_num);
                tv_module.setText(headerBean.getModuleName());
                int redMsgNum = headerBean.getRedMsgNum();
                //是否有未读消息数
                if (redMsgNum > 0) {
                    dot_un_read_msg_num.setVisibility(View.VISIBLE);
                    String redMsgNumShow = DataChangeUtil.getRedMsgNumShowString(redMsgNum);
                    dot_un_read_msg_num.setText(redMsgNumShow);

                } else {
                    dot_un_read_msg_num.setVisibility(View.INVISIBLE);
                }
                view.setOnClickListener(headerBean.getOnClickListener());
                view.setTag(viewTag);
            }

        }
    }

    public void addModule(List<MsgCenterHeaderBean> moduleBeans) {
        if (moduleBeans == null || moduleBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < moduleBeans.size(); i++) {
            MsgCenterHeaderBean headerBean = moduleBeans.get(i);
            addModule(headerBean);
        }
    }
}
