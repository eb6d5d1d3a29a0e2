/*
 * Declares the presenter actions for this screen: loading payment info and creating an order.
 */
package com.selvania.pay.bemizuvip;

import com.mivatia.base.mvp.YRBaseContract;

public interface MizuVipPresenter extends YRBaseContract.BasePresenter {
    void loadPayInfo();
    void createOrder(String id, int orderSource, String packageId, String touid, String ruid, String name, String icon, String token);
}
