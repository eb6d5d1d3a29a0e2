/*
 * Presenter that fetches the club list and sends join requests through LiveRequests. Each response
 * is unwrapped by RxUtil.handleResponseEx, and each subscription is tracked in
 * mCompositeDisposable through CommObservableSubscriber. A loaded list goes to the view's
 * showList, while a failed load only hides the loading view. A successful join shows a toast and
 * posts a JoinLoveFansTeamEvent. A balance-shortage error opens a dialog that can route to another
 * screen, and any other join error shows the server message.
 */
package com.dranonor.agora.guard.knight.mvp;

import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.JoinClubBean;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.event.JoinLoveFansTeamEvent;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class KnightPresenterImpl extends YRBasePresenter<KnightView> implements KnightPresenter {

    public KnightPresenterImpl(Context context, KnightView view) {
        super(context, view);
    }

    @Override
    public void init(String loveNo) {
        Disposable call = LiveRequests.getJoinClubList(loveNo).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<List<JoinClubBean>>(mView, mCompositeDisposable) {

            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                mView.hideLoadingView();
            }

            @Override
            public void handleResult(List<JoinClubBean> clubsBeanList) {
                mView.showList(clubsBeanList);
            }
        });
    }

    @Override
    public void joinTeam(String loveNo, int id, int priceId) {
        Disposable disposable = LiveRequests.joinClub(loveNo, id, priceId).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(mView, mCompositeDisposable) {
            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                mView.hideLoadingView();
                // Compares with the constant first, so a null code falls to the toast branch
                // instead of throwing.
                if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                    CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mContext);
                    builder.setTitle(StringHelper.decode(""));
                    builder.setMessage(StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit() + StringHelper.decode(""));
                    builder.setMessageTextSize(17);
                    builder.setPositiveText(StringHelper.decode(""));
                    builder.setNegativeText(StringHelper.decode(""));
                    builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onNegClick() {

                        }

                        @Override
                        public void onPosClick() {
                            // The positive button builds a route with two int extras, the message
                            // origin type and 0, and navigates from the presenter's context.
                            RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                            routeBuilder.withInt(StringHelper.decode(""), OriginType.ORIGIN_BY_MESSAGE.getType());
                            routeBuilder.withInt(StringHelper.decode(""), 0);
                            routeBuilder.navigate(mContext);
                        }
                    });
                    builder.create().show();
                } else {
                    mView.toastMessage(msg);
                }
            }

            // Both toast switches return false; handleException above decides the message itself,
            // either the dialog or a toast of msg.
            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public void handleResult(Void s) {
                // Type 1 in the event is at most 1, so a receiving GuardKnightFragment only sets
                // its button label and keeps the current club selection.
                mView.toastMessage(StringHelper.decode(""));
                EventBus.getDefault().post(new JoinLoveFansTeamEvent(1,true));
            }
        });
    }
}
