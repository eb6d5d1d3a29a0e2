/*
 * View contract adding showWishRecord, which the presenter calls only with a non-null loaded
 * record.
 */
package com.dranonor.agora.business.wish;

import com.dranonor.agora.bean.AnchorWishRecordInfo;
import com.mivatia.base.mvp.YRBaseContract;

interface AnchorWishView extends YRBaseContract.BaseView {

    /**
     * 显示许愿设置
     */
    void showWishRecord(AnchorWishRecordInfo data);

}
