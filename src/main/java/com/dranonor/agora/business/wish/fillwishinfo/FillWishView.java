/*
 * Callback the activity implements to receive non-empty option lists from the presenter.
 */
package com.dranonor.agora.business.wish.fillwishinfo;

import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

interface FillWishView extends YRBaseContract.BaseView {

  void onSelectInfosLoaded(List<AnchorWishSelectInfo> items);
  
}
