/*
 * Shows a package recharge page: it fetches a charge list and payment types from the server,
 * creates an order for the chosen type and hands the result to one of several payment channels.
 * requestData fills chargeList, payTypes and productId. The pay button and the close dialog both
 * reach startPay, directly when exactly one payment type exists, otherwise through a selection
 * dialog. startPay branches on the order response to a cashier SDK, a WeChat mini program, a
 * WeChat app payment, an Alipay task on a worker thread, or an H5 page. Once startPay sets
 * payInProgress, the page closes itself on its next onStart or onResume.
 */
package com.selvania.pay.luckrecharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pelvirix.StringHelper;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.firstrecharge.FirstPayDialog;
import com.selvania.pay.web.WebViewController;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetFirstChargeListRespBean;
import com.selvania.pay.bean.GetPayInfoBeanRespBean;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.bean.PayTypeInfo;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.RefreshUserInfoEvent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Answers false to each of the three allow checks, whatever map is passed in.
 */
public class LuckUserChargeActivity extends YRBaseActivity implements View.OnClickListener, IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow {

    /**
     * Filled by requestData. Only element 0 is ever read, for its bag and its product id.
     */
    List<GetFirstChargeListRespBean.ChargeInfo> chargeList;
    /**
     * sourceType and entryId come from intent extras, default to 0, and are sent to createOrder as
     * strings.
     */
    int sourceType = 0;
    int entryId = 0;
    /**
     * Copied from the first charge entry only when payment types arrived. Otherwise it stays 0,
     * which is then sent with any order.
     */
    private int productId;
    private GiftBagAdapter packageAdapter;
    private RecyclerView packageRecyclerView;
    private List<PayTypeInfo> payTypes;
    /**
     * Set by startPay for any non-null type, even when its pay URL is empty. The flag makes the
     * lifecycle callbacks close the page, for example when the user returns from an external
     * payment app.
     */
    private boolean payInProgress;
    /**
     * Created lazily by H5 open types 1 and 3, reused across orders, and destroyed in onDestroy.
     */
    private WebViewController webPayHelper;
    /**
     * Target of the Alipay result message, which the worker thread sends with what set to 1 and
     * the result map as obj.
     */
    public WeakHandler handler;


    /**
     * No presenter is used; requests go straight through PayRequests from this class.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * Requires a non-empty chargeList, which requestData checks before calling. Only the first
     * entry's bag is shown in the horizontal list.
     */
    private void initData() {

        packageAdapter = new GiftBagAdapter(chargeList.get(0).getBag());
        packageRecyclerView.setAdapter(packageAdapter);

    }

    /**
     * Builds a new dialog on every call. On a pick, the order request is started before the dialog
     * is dismissed.
     */
    private void showPayTypeDialog() {

        FirstPayDialog packageDialog = new FirstPayDialog(mContext, payTypes);
        packageDialog.setOnOkClickListener(new FirstPayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(PayTypeInfo type) {
                startPay(type);
                packageDialog.dismiss();
            }
        });
        packageDialog.show();

    }

    /**
     * An empty or null charge list finishes the activity. With no payment types the list is never
     * filled and productId stays 0, but the page stays open. On failure the server message s1 is
     * toasted.
     */
    private void requestData() {

        showLoadingView();
        PayRequests.fetchFirstChargeListByPack().map(RxUtil.<GetFirstChargeListRespBean>handleResponseEx()).subscribe(new CommObservableSubscriber<GetFirstChargeListRespBean>(this) {
            @Override
            public void handleException(Throwable throwable, String s, String s1) {
                hideLoadingView();
                toastMessage(s1);
            }

            @Override
            public void handleResult(GetFirstChargeListRespBean getFirstChargeListRespBean) {
                hideLoadingView();
                chargeList = getFirstChargeListRespBean.getCharge();
                if (chargeList == null || chargeList.size() == 0) {
                    finish();
                    return;
                }
                payTypes = getFirstChargeListRespBean.getPay();
                if (payTypes != null && payTypes.size() != 0) {
                    productId = chargeList.get(0).getProductId();
                    initData();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_luck_user_recharge_activity;
    }

    /**
     * Extras are read before the views are wired. requestData runs last, so a tap on iv_request
     * before the response arrives sees payTypes as null and only toasts.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        if (null != getIntent()) {
            sourceType = getIntent().getIntExtra(StringHelper.decode(""), 0);
            entryId = getIntent().getIntExtra(StringHelper.decode(""), 0);
        }
        findViewById(R.id.iv_request).setOnClickListener(this);
        packageRecyclerView = ((RecyclerView) findViewById(R.id.rv_luck_package));
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false));

        ImageLoader.loadResource(mContext, R.mipmap.pay_luck_user_recharge_bg, (ImageView) findViewById(R.id.iv_background));

        // The close button does not close the page directly. It opens a package dialog that either
        // closes the page or pays, using the same one-or-many choice as onClick.
        findViewById(R.id.iv_close_btn).setOnClickListener(view -> {
            LuckUserPackageDialog luckUserPackageDialog = new LuckUserPackageDialog(mContext);
            luckUserPackageDialog.setListener(new LuckUserPackageDialog.Listener() {
                @Override
                public void onCloseClick() {
                    closeCurrPage();
                }

                @Override
                public void payMoney() {
                    if (payTypes.size() == 1) {
                        startPay(payTypes.get(0));
                    } else {
                        showPayTypeDialog();
                    }
                }

            });
            luckUserPackageDialog.show();
        });

        requestData();
    }


    /**
     * Returns early on null data, whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        switch (requestCode) {
            // Request code 10 reads a status string from the extras and compares it, ignoring
            // case, against three values in order, picking the toast text for the first match.
            // Only the first match also closes the page. A null or unmatched string toasts the
            // default text.
            case 10:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String result = StringHelper.decode("");
                    String str = bundle.getString(StringHelper.decode(""));
                    if (str != null) {
                        if (str.equalsIgnoreCase(StringHelper.decode(""))) {
                            result = StringHelper.decode("");
                            closeCurrPage();
                        } else if (str.equalsIgnoreCase(StringHelper.decode(""))) {
                            result = StringHelper.decode("");
                        } else if (str.equalsIgnoreCase(StringHelper.decode(""))) {
                            result = StringHelper.decode("");
                        }

                    }
                    toastMessage(result);
                }
                break;
            // For request code 100, a non-empty token id takes precedence and launches the mini
            // program; otherwise a trade URL shows the dialog. The case then falls through to
            // default, which only breaks.
            case 100:
                if (resultCode != RESULT_OK)
                    return;
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra(StringHelper.decode(""));
                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getTokenId()))
                        launchWxMiniProgram(mContext, orderInfo);
                    else if (!TextUtils.isEmpty(orderInfo.getTradeUrl()))
                        showErrorDialog(mContext, orderInfo.getTradeUrl());
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Guards against payment types that have not arrived or came back empty, so startPay is
        // never reached without one.
        if (i == R.id.iv_request) {
            if (payTypes == null || payTypes.size() == 0) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            if (payTypes.size() == 1) {
                startPay(payTypes.get(0));
            } else {
                showPayTypeDialog();
            }
        }
    }

    /**
     * The user info refresh event is posted on every exit, paid or not, before the web helper is
     * released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        if (webPayHelper != null)
            webPayHelper.destroy();
    }

    /**
     * Handles a relaunch by URI. One query parameter is compared with a fixed value, and only a
     * match shows a toast.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String result = data.getQueryParameter(StringHelper.decode(""));
            if (StringHelper.decode("").equals(result)) {
                toastMessage(StringHelper.decode(""));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When coming back from an external app, onStart runs and then onResume. While
        // payInProgress is set, both call closeCurrPage, so it can run twice.
        if (payInProgress) closeCurrPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (payInProgress) closeCurrPage();
    }

    /**
     * A null type toasts and closes the page. An empty pay URL toasts and returns, but
     * payInProgress is already true, so the next resume still closes the page.
     */
    private void startPay(PayTypeInfo payTypeInfo) {

        if (payTypeInfo == null) {
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            closeCurrPage();
            return;
        }
        payInProgress = true;
        if (TextUtils.isEmpty(payTypeInfo.getPay_url())) {
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
        }
        showLoadingView();
        // Arguments in order: pay URL, the fixed value 4, sourceType, entryId, productId, user id,
        // and payment type as a string. The loading view is hidden on both the success and the
        // error path.
        PayRequests.createOrder(payTypeInfo.getPay_url(), 4, String.valueOf(sourceType), String.valueOf(entryId), String.valueOf(productId), UserInfoManager.getInstance(mContext).getUserId(), String.valueOf(payTypeInfo.getPayment_type())).map(RxUtil.<PayInfoResp>handleResponseEx()).subscribe(new CommObservableSubscriber<PayInfoResp>(this) {
            @Override
            public void handleException(Throwable throwable, String s, String s1) {
                hideLoadingView();
                toastMessage(s1);
            }

            @Override
            public void handleResult(PayInfoResp respBean) {
                hideLoadingView();
                final GetPayInfoBeanRespBean payInfo = respBean.getInfo();
                if (payInfo == null) {
                    ToastUtils.showToast(mContext, StringHelper.decode(""));
                    return;
                }
                // Mode 1 means a native SDK chosen by ident; any other mode opens the returned URL
                // as an H5 page.
                if (respBean.getMode() == 1) {
                    String ident = respBean.getIdent();
                    // ident is compared against four fixed values in turn. When none match,
                    // nothing happens and no message is shown.
                    if (ident.equals(StringHelper.decode(""))) {
                        payWithCashier(payInfo);
                    } else if (ident.equals(StringHelper.decode(""))) {
                        String appId = payInfo.getAppid();
                        // This API is created with the app id but not registered, unlike the app
                        // payment branch below, which registers before sending.
                        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = payInfo.getUserName();
                        req.path = payInfo.getPath();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else if (ident.equals(StringHelper.decode(""))) {
                        //微信
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                        // 将该app注册到微信
                        api.registerApp(payInfo.getAppid());
                        // Each prepay field from the server response is copied one-to-one into the
                        // WeChat request.
                        PayReq request = new PayReq();
                        request.appId = payInfo.getAppid();
                        request.partnerId = payInfo.getPartnerid();
                        request.prepayId = payInfo.getPrepayid();
                        request.nonceStr = payInfo.getNoncestr();
                        request.timeStamp = payInfo.getTimestamp();
                        request.packageValue = payInfo.getPackageValue();
                        request.sign = payInfo.getSign();

                        api.sendReq(request);
                    } else if (ident.equals(StringHelper.decode(""))) {
                        //支付宝
                        final Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until Alipay returns, which is why it runs on its
                                // own thread. Its result map goes back through the handler
                                // message.
                                PayTask alipay = new PayTask(mContext);
                                Map<String, String> result = alipay.payV2(payInfo.getPay_info(), true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {

                    // An empty URL stops every H5 open type before the switch is reached.
                    if (TextUtils.isEmpty(payInfo.getUrl())) {
                        ToastUtils.showToast(mContext, StringHelper.decode(""));
                        return;
                    }
                    // Type 1 loads the URL with its referrer, type 2 opens it through DeviceUtils,
                    // and type 3 passes the same url field to loadHtml. Other values do nothing.
                    switch (respBean.getH5OpenType()) {
                        case 1:
                            if (webPayHelper == null) {
                                webPayHelper = new WebViewController(mContext);
                            }
                            webPayHelper.loadUrl(payInfo.getUrl(), respBean.getReferrer());
                            break;
                        case 2:
                            DeviceUtils.openLink(mContext, payInfo.getUrl());
                            break;
                        case 3:
                            if (webPayHelper == null) {
                                webPayHelper = new WebViewController(mContext);
                            }
                            webPayHelper.loadHtml(payInfo.getUrl());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Copies nineteen order fields into a JSON object under fixed keys. If any put throws, the
     * remaining keys are skipped and the partly filled JSON is still passed to CashierPay.
     */
    private void payWithCashier(GetPayInfoBeanRespBean payInfo) {

        JSONObject o = new JSONObject();
        try {
            o.put(StringHelper.decode(""), payInfo.getVersion());
            o.put(StringHelper.decode(""), payInfo.getSign_type());

            o.put(StringHelper.decode(""), payInfo.getMer_no());

            o.put(StringHelper.decode(""), payInfo.getMer_key());
            o.put(StringHelper.decode(""), payInfo.getMer_order_no());
            o.put(StringHelper.decode(""), payInfo.getCreate_time());
            o.put(StringHelper.decode(""), payInfo.getExpire_time());
            o.put(StringHelper.decode(""), payInfo.getOrder_amt());
            o.put(StringHelper.decode(""), payInfo.getNotify_url());
            o.put(StringHelper.decode(""), payInfo.getReturn_url());
            o.put(StringHelper.decode(""), payInfo.getCreate_ip());
            o.put(StringHelper.decode(""), payInfo.getGoods_name());
            o.put(StringHelper.decode(""), payInfo.getStore_id());
            o.put(StringHelper.decode(""), payInfo.getProduct_code());
            o.put(StringHelper.decode(""), payInfo.getClear_cycle());
            o.put(StringHelper.decode(""), payInfo.getPay_extra());
            o.put(StringHelper.decode(""), payInfo.getAccsplit_flag());
            o.put(StringHelper.decode(""), payInfo.getJump_scheme());
            o.put(StringHelper.decode(""), payInfo.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }

        PayUtil.CashierPay(mContext, o.toString());
    }

    /**
     * The path is pathUrl, then a fixed separator, then the token id. A mini program type that is
     * not numeric makes parseInt throw NumberFormatException.
     */
    public static void launchWxMiniProgram(Context context, OrderInfo orderInfo) {
        String wxAppId = orderInfo.getWxAppId();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        iwxapi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        req.path = orderInfo.getPathUrl() + StringHelper.decode("") + orderInfo.getTokenId();
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        iwxapi.sendReq(req);
    }

    /**
     * Shows a fixed message with a single negative button that only dismisses the dialog.
     */
    public static void showErrorDialog(Context context, String link) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringHelper.decode(""));
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton(StringHelper.decode(""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> hashMap) {
        return false;
    }
}
