package com.torrivia.loginmodule.business.sexchoose;

import com.mivatia.base.mvp.YRBaseContract;
import com.torrivia.loginmodule.bean.SelectLoginGenderRespBean;

/**
 * View contract for that screen: onSexSaved receives the gender save response bean.
 */
public interface SexChooseView extends YRBaseContract.BaseView {

    void onSexSaved(SelectLoginGenderRespBean bean);

}
