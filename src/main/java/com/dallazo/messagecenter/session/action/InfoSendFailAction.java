/*
 * Handles a message-send failure reported to the input panel by type: 2 offers a paid VIP dialog
 * and 3 shows the failure text as a toast. The dialog's origin id comes from the static
 * MessageFragment.extMap, which this action consumes. Its peer id comes from
 * MessageFragment.sessionId. Paying routes to another screen carrying the origin type and id.
 */
package com.dallazo.messagecenter.session.action;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.session.widget.MiZuVipDialogPop;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.constant.OriginType;
import com.evdedex.tool.ToastUtils;

public class InfoSendFailAction extends BaseAction {


    public InfoSendFailAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_infosendfail);
    }

    /**
     * The plain click does nothing; this action acts only through the typed failure callback.
     */
    @Override
    public void onClick() {
    }

    @Override
    public void onClick(int type, String failMsg) {
        // 2 弹出付费弹窗，3 仅提示失败信息
        if (type == 2) {
            // The id stays 0 when the map is null, empty or lacks either decoded key.
            int originId = 0;
            if (MessageFragment.extMap != null && !MessageFragment.extMap.isEmpty()) {
                if (MessageFragment.extMap.containsKey(StringHelper.decode("")) && MessageFragment.extMap.containsKey(StringHelper.decode(""))) {
                    originId = (int) MessageFragment.extMap.get(StringHelper.decode(""));
                }
                // Any non-empty map is cleared here, even one without both keys, so one stored
                // origin serves at most one failure.
                MessageFragment.extMap = null;
            }
            // The id is copied into a final local so the anonymous payMoney callback can capture
            // it.
            final int finalOriginId = originId;
            // substring(2) drops the first two characters of the session id and throws if the id
            // is shorter than two.
            new MiZuVipDialogPop(getActivity(), failMsg, StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""), false, false,
                    OriginType.ORIGIN_BY_DIALOG_MIZU, originId, MessageFragment.sessionId.substring(2), new MiZuVipDialogPop.OnCloseclick() {
                @Override
                public void onCloseclick() {

                }
                @Override
                public void payMoney() {
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.with(StringHelper.decode(""), OriginType.ORIGIN_BY_DIALOG_MIZU.getType());
                    routeBuilder.with(StringHelper.decode(""), finalOriginId);
                    routeBuilder.start(getActivity());
                }
            }).show();
        } else if (type == 3) {
            ToastUtils.showToast(getActivity(), failMsg);
        }
    }
}
