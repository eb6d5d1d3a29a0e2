/*
 * Implements the pet screen presenter: each method fires one LiveRequests call, passes the
 * response through RxUtil.handleResponseEx(), and reports to the PetView. Loading main info
 * forwards success and drops every error. Feeding maps specific error codes to a balance popup,
 * the recharge root route, a toast or no action, and closes the page for any other code. Both
 * subscribers turn off the generic error toasts, so handleException alone decides what the user
 * sees on failure.
 */
package com.dranonor.agora.business.pet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.business.pet.bean.FeedPetsRespBean;
import com.dranonor.agora.business.pet.bean.PetsMainInfoResp;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.pelvora.usermanager.constant.OriginType;

public class PetPresenterImpl extends YRBasePresenter<PetView> implements PetPresenter {
    /**
     * Built once on the first balance-shortage error, with that error's message, and reused
     * afterwards, so later shortages show the popup carrying the first message.
     */
    private ShowBalanceOutPop balanceOutPop;

    public PetPresenterImpl(Context context, PetView petView) {
        super(context, petView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPetsMainInfo(String pet_id) {
        // A failure produces no callback to the view, so the view keeps whatever it showed before.
        LiveRequests.getPetMainInfo(pet_id)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<PetsMainInfoResp>(mView, mCompositeDisposable) {
                    @Override
                    public void handleResult(PetsMainInfoResp data) {
                        ((PetView) mView).showPetsMainInfo(data);
                    }

                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // errors are ignored silently
                    }

                    // Both toast flags return false, so the base subscriber shows nothing for
                    // network or business errors here.
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void feedPet(String petId, String count, String food_id, String is_diamond_use) {
        LiveRequests.feedPet(petId, count, food_id, is_diamond_use)
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<FeedPetsRespBean>(mView, mCompositeDisposable) {
                    @Override
                    public void handleException(Throwable e, String code, String msg) {
                        // The balance popup needs a non-empty msg; a shortage error without one is
                        // ignored.
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                            if (!TextUtils.isEmpty(msg)) {
                                if (balanceOutPop == null) {
                                    balanceOutPop = new ShowBalanceOutPop(mContext, msg, OriginType.ORIGIN_BY_LiveList.getType(), 0);
                                }
                                balanceOutPop.show();
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(code)) {
                            // A first-recharge error opens the root route instead of showing a
                            // message.
                            AppNavigator.openRouteRoot(mContext);
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_REFUSED.getType().equals(code)) {
                            // nothing to do when refused
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_SHOW_MSG.getType().equals(code)) {
                            ((PetView) mView).toastMessage(msg);
                        } else {
                            ((PetView) mView).closeCurrPage();
                        }
                    }

                    // Updates the pet profile with the new balance (isSpare false), then the prize
                    // list, then the feed animation taken from the same pet_info.
                    @Override
                    public void handleResult(FeedPetsRespBean data) {
                        // 更新宠物档案信息
                        ((PetView) mView).updatePetInfo(data.getPet_info(), data.getBalance(), false);
                        ((PetView) mView).showPrizeList(data.getPrize_list());
                        ((PetView) mView).showFeedSvg(data.getPet_info().getFeed_svg_url());

                    }

                    // Generic toasts are off, so the code branches above are the only error
                    // feedback for feeding.
                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }
                });
    }


}
