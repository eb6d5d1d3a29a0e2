/*
 * Presenter contract for the VIP screen, adding nothing to BasePresenter.
 */
package com.selvania.pay.bevip;

import com.mivatia.base.mvp.YRBaseContract;

public interface VipPresenter extends YRBaseContract.BasePresenter {

}
