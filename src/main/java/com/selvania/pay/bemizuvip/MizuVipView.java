/*
 * Callbacks through which the presenter delivers package info and payment info to this screen.
 */
package com.selvania.pay.bemizuvip;

import com.mivatia.base.mvp.YRBaseContract;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.bean.RiceInfoBean;

public interface MizuVipView extends YRBaseContract.BaseView{
    void onRiceInfo(RiceInfoBean riceInfoBean);
    void onPayInfo(PayInfoResp payInfoResp);
}
