/*
 * Presenter contract for this screen; it adds nothing to the base contract.
 */
package com.dranonor.agora.business.wish.fillwishinfo;

import com.mivatia.base.mvp.YRBaseContract;

interface FillWishPresenterContract extends YRBaseContract.BasePresenter {
}
