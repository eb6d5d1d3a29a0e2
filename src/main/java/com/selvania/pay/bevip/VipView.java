/*
 * View callbacks that VipPresenterImpl invokes once VIP data loads or an order reply arrives.
 */
package com.selvania.pay.bevip;

import com.mivatia.base.mvp.YRBaseContract;
import com.selvania.pay.bean.GetVipDataRespBean;
import com.selvania.pay.bean.PayInfoResp;

public interface VipView extends YRBaseContract.BaseView {

    void showVipData(GetVipDataRespBean vipData);

    /**
     * Called only when the reply's info is non-null.
     */
    void showPayInfo(PayInfoResp payInfoResp);
}
