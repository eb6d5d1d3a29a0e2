/*
 * Actions the prop dialog asks for: loading its prop list and exchanging one prop by id.
 */
package com.dranonor.agora.dialog.prop;

import com.mivatia.base.mvp.YRBaseContract;

public interface PropPresenter extends YRBaseContract.BasePresenter {

    void init(boolean isInit);

    void loadProps(boolean isInit);

    void exchangeProp(int propId);

}
