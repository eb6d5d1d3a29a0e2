/*
 * Screen with image switches that hide the user's online, recharge and gift notices. On start it
 * wires the switches and fetches the current settings into noticeData, marking a switch selected
 * when its value is 2. A click is acted on only for users whose stored info reports isMiZuVip, and
 * only after noticeData has loaded. It then sends the opposite value for that setting and, when
 * the server answers code 200, reloads the settings, so the switches show what the server holds
 * rather than a local guess. Clicks from users who are not VIP open HideSettingDialog instead.
 */
package com.miroza.userinfo.business.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.MiZuNoticeDataBean;
import com.miroza.userinfo.bean.RiceInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class HideSettingActivity extends YRBaseActivity implements View.OnClickListener {


     /**
      * Last settings received from the server; it is null until the first load succeeds, and
      * onClick ignores clicks while it stays null.
      */
     private MiZuNoticeDataBean noticeData;

     /**
      * For the online, recharge and gift switches, the selected state means the matching notice
      * value is 2.
      */
     private ImageView onlineSwitch, rechargeSwitch, billboardSwitch, giftSwitch;

     /**
      * Created on first need and reused for later clicks.
      */
     private HideSettingDialog hideSettingDialog;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_hide_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        giftSwitch = (ImageView) findViewById(R.id.if_hide_gift);
        giftSwitch.setOnClickListener(this);

        billboardSwitch = (ImageView) findViewById(R.id.if_hide_billboard);
        billboardSwitch.setOnClickListener(this);

        onlineSwitch = (ImageView) findViewById(R.id.if_hiden_room);
        rechargeSwitch = (ImageView) findViewById(R.id.if_hide_recherge);
        onlineSwitch.setOnClickListener(this);
        rechargeSwitch.setOnClickListener(this);

        // The switches stay unselected until this load returns; clicks made before then do nothing
        // because noticeData is still null.
        loadNoticeSettings();

    }


    private void loadNoticeSettings() {
        showLoadingView();
        Observable<RiceInfo> Apiobservable = UserInfoApi.getRiceInfo().map(RxUtil.<RiceInfo>handleResponseEx());
        CommObservableSubscriber<RiceInfo> subscriber = new CommObservableSubscriber<RiceInfo>(this) {
            @Override
            public void handleException(Throwable e, String code, String message) {
                // On failure only the loading view is hidden; noticeData keeps its previous value,
                // so the switches stay as they were.
                hideLoadingView();
            }

            @Override
            public void handleResult(RiceInfo riceInfo) {
                hideLoadingView();
                // Replaces the cached settings; onClick works out the next value to send from this
                // copy.
                noticeData = riceInfo.getRice();
                // Any value other than 2, including 1, leaves the switch unselected.
                if (noticeData.getOnline_notice() == 2) {
                    onlineSwitch.setSelected(true);
                } else {
                    onlineSwitch.setSelected(false);
                }
                if (noticeData.getRecharge_notice() == 2) {
                    rechargeSwitch.setSelected(true);
                } else {
                    rechargeSwitch.setSelected(false);
                }

                if (noticeData.getGift_notice() == 2) {
                    giftSwitch.setSelected(true);
                } else {
                    giftSwitch.setSelected(false);
                }

            }
        };
        Apiobservable.subscribeWith(subscriber);

    }

    private void showToBeMiZuDialog() {
        if (hideSettingDialog == null)
            hideSettingDialog = new HideSettingDialog();
        // The simple class name is used as the fragment tag.
        hideSettingDialog.show(getSupportFragmentManager(), HideSettingDialog.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        //如果不是觅足用户
        if (UserInfoManager.getInstance(this).getUserInfo().isMiZuVip() == false) {
            showToBeMiZuDialog();
            return;
        }
        // The settings have not loaded yet, or the load failed, so there is no current value to
        // flip.
        if (noticeData == null) {
            return;
        }


        int id = v.getId();
        // Each branch sends the opposite of the cached value. For example, online_notice 1 becomes
        // updateNotice(1, 2), and any other value becomes updateNotice(1, 1), so a value of 2 goes
        // back to 1.
        if (id == R.id.if_hiden_room) {
            if (noticeData.getOnline_notice() == 1) {
                updateNotice(1, 2);
            } else {
                updateNotice(1, 1);
            }

        } else if (id == R.id.if_hide_recherge) {

            if (noticeData.getRecharge_notice() == 1) {
                updateNotice(3, 2);
            } else {
                updateNotice(3, 1);
            }
        } else if (id == R.id.if_hide_gift) {
            if (noticeData.getGift_notice() == 1) {
                updateNotice(2, 2);
            } else {
                updateNotice(2, 1);
            }
        }

    }

    // mode: 1 = online, 2 = gift, 3 = recharge; mode_value toggles between 1 and 2
    private void updateNotice(int mode, int mode_value) {

        UserInfoApi.postFollowPair(mode, mode_value).subscribe(new Observer<BaseRespBean>() {

            @Override
            public void onSubscribe(@NotNull final Disposable d) {
            }

            @Override
            public void onNext(@NotNull BaseRespBean result) {
                // The server message is toasted for every response, whether or not it succeeded;
                // only code 200 triggers a full reload, which shows the loading view again and
                // redraws the switches from fresh data.
                toastMessage(result.getMessage());
                if (result.getCode() == 200) {
                    loadNoticeSettings();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NotNull Throwable e) {
                // On a network error, noticeData and the switches are left unchanged.
                hideLoadingView();
            }
        });
    }
}
