/*
 * Callbacks the beauty presenter uses to apply option values, filter strength and the beauty
 * switch to the screen.
 */
package com.dranonor.agora.business.beauty;

import beauty.sdk.core.option.BeautyOption;

import com.prireren.agora.bean.BeautyFilterItem;
import com.mivatia.base.mvp.YRBaseContract;

public interface BeautyView extends YRBaseContract.BaseView {
    void setBeautyOptionValue(BeautyOption option, float value);

    void setFilterValue(BeautyFilterItem model, float value);

    void setBeautyEnabled(boolean beautyEnabled);
}
