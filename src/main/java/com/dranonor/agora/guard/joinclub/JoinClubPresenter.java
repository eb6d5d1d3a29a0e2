/*
 * Presenter for the join-guard screen: it loads the join options for a target and submits a join
 * for one of them. Both requests come from LiveRequests, are unwrapped by RxUtil.handleResponseEx
 * and are subscribed with a CommObservableSubscriber tied to the view and the shared composite
 * disposable. A loaded list goes back through JoinClubView.showList. A successful join is not
 * returned to the view; it is broadcast on the EventBus as a JoinLoveFansTeamEvent.
 */
package com.dranonor.agora.guard.joinclub;

import android.content.Context;
import android.view.Gravity;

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

import org.greenrobot.eventbus.EventBus;

public class JoinClubPresenter extends YRBasePresenter<JoinClubView> implements JoinClubPresenterContract {

    public JoinClubPresenter(Context context, JoinClubView view) {
        super(context, view);
    }

    @Override
    public void init(String targetId) {
        // Fetches the options for targetId. On failure only the loading view is hidden, so
        // whatever list was shown stays. On success the whole list is handed to the view.
        CommObservableSubscriber<List<JoinClubBean>> subscriber = LiveRequests.getJoinClubList(targetId)
                .map(RxUtil.<List<JoinClubBean>>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<JoinClubBean>>(mView, mCompositeDisposable) {

                    @Override
                    public void handleException(Throwable throwable, String errCode, String errMsg) {
                        mView.hideLoadingView();
                    }

                    @Override
                    public void handleResult(List<JoinClubBean> joinClubBeans) {
                        mView.showList(joinClubBeans);
                    }

                });
    }


    @Override
    public void joinClub(String targetId, int priceID, int month, final int type) {
        // Submits priceID for the given number of months. The type argument is not sent with the
        // request and only travels into the success event.
        CommObservableSubscriber<Void> subscriber = LiveRequests.joinClub(targetId, priceID, month)
                .map(RxUtil.<Void>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(mView, mCompositeDisposable) {
                    // Both toast hooks return false, and handleException below picks what the user
                    // sees for each error code.
                    @Override public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override public boolean isToastCommError() {
                        return false;
                    }

                    @Override public void handleException(Throwable e, String code, String msg) {
                        // An insufficient-balance code opens a centered confirm dialog whose
                        // message includes the text from AppStringUtil.getAppUserUnit. Any other
                        // code is shown as a toast of the server's message.
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(code)) {
                            CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mContext);
                            builder.setTitle(StringHelper.decode(""));
                            builder.setMessage(StringHelper.decode("")
                                    + AppStringUtil.getInstance().getAppUserUnit()
                                    + StringHelper.decode(""));
                            builder.setGravity(Gravity.CENTER);
                            builder.setPositiveText(StringHelper.decode(""));
                            builder.setNegativeText(StringHelper.decode(""));
                            builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                                @Override public void onPosClick() {
                                    // The positive button routes to another page, passing
                                    // OriginType.ORIGIN_BY_MESSAGE's value and a 0 as int extras.
                                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                                    routeBuilder.withInt(StringHelper.decode(""), OriginType.ORIGIN_BY_MESSAGE.getType());
                                    routeBuilder.withInt(StringHelper.decode(""), 0);
                                    routeBuilder.navigate(mContext);
                                }

                                @Override public void onNegClick() {

                                }
                            });
                            builder.create().show();
                        } else {
                            mView.toastMessage(msg);
                        }
                    }

                    @Override
                    public void handleResult(Void aVoid) {
                        // Posts the caller's type together with true. JoinTeamFragment listens for
                        // this event to decide whether to switch to its guard tab.
                        EventBus.getDefault().post(new JoinLoveFansTeamEvent(type, true));
                    }
                });
    }
}
