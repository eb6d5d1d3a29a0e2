package com.dallazo.messagecenter.business.message.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.IMChatMsgBean;
import com.dallazo.messagecenter.util.DataChangeUtil;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.DotTextView;

public class ChatMsgListAdapter extends BaseQuickAdapter<IMChatMsgBean, BaseViewHolder> {

    public ChatMsgListAdapter(Context mContext) {
        super(R.layout.msgcenter_item_msg_center_list_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatMsgBean item) {
        //头像
        ImageView image = helper.getView(R.id.iv_from_header);
        int errorImg;
        errorImg = R.mipmap.uikit_ic_default_user_header_02;

        if (item.getStatus() == 0) {
            helper.setImageResource(R.id.iv_alert, R.mipmap.msgcenter_ic_chat_sending_flag);
            helper.setGone(R.id.iv_alert, true);

        } else if (2 == item.getStatus()) {
            helper.setImageResource(R.id.iv_alert, R.drawable.nim_g_ic_failed_small);
            helper.setGone(R.id.iv_alert, true);

        } else {
            helper.setGone(R.id.iv_alert, false);
        }
        //头像
        ImageLoader.loadWithPlaceholderAndError(mContext, item.getContractHeaderImage(), image, errorImg, errorImg);
        //会员图标
        helper.setVisible(R.id.iv_vip_flag, item.isVip());
        //备注昵称
        helper.setText(R.id.tv_from_nick, item.getContractShowName());
        //内容
        helper.setText(R.id.tv_chat_content, item.getChatContent());
        //时间
        helper.setText(R.id.tv_time, item.getTimeShow());
        //红点
        int redMsgNum = item.getRedMsgNum();
        DotTextView dot_un_read_msg_num = helper.getView(R.id.dot_un_read_msg_num);
        LogUtils.log(StringHelper.decode("") + redMsgNum);
        if (redMsgNum > 0) {
            dot_un_read_msg_num.setVisibility(View.VISIBLE);
            String redMsgNumShow = DataChangeUtil.getRedMsgNumShowString(redMsgNum);
            dot_un_read_msg_num.setText(redMsgNumShow);

        } else {
            dot_un_read_msg_num.setVisibility(View.INVISIBLE);
        }
        //未开播的女神用户可编辑备注
        if (UserInfoManager.getInstance(mContext).isGoddess2()) {
            boolean waitOpeation = UserInfoManager.getInstance(mContext).getUserInfo().isLiveGoddess();
            if (!waitOpeation) {
                helper.addOnClickListener(R.id.iv_edit);
                helper.setGone(R.id.iv_edit, true);
            }
        }

        helper.addOnClickListener(R.id.btn_hide);
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnLongClickListener(R.id.rl_content);
    }

}
