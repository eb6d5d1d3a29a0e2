/*
 * Callbacks the prop presenter drives: the initial-load states, the list data, and the prop count
 * text after an exchange.
 */
package com.dranonor.agora.dialog.prop;

import com.dranonor.agora.bean.PropExchangeBean;
import com.mivatia.base.mvp.YRBaseContract;

public interface PropView extends YRBaseContract.BaseView {

    void hideInitLoadingView();

    void showInitLoadingView();

    void showInitFailedView(String msg);

    void setPropData(PropExchangeBean data);

    void showTextPrice(String price);
}
