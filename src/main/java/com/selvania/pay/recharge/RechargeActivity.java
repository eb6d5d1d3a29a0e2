/*
 * Lets the user pick one of up to two payment channels and a recharge amount, asks the presenter
 * for payment parameters, then starts whichever payment route the server response names. Each
 * onResume asks the presenter for recharge info. showRechargeInfo stores it, builds the amount
 * adapter, fills the channel tiles and programmatically clicks one, which loads that channel's
 * amounts and preselects one. The submit button sends the current selection to the presenter, and
 * showPayInfo then either launches a native SDK flow or opens a web page. Payment results come
 * back through onActivityResult, onNewIntent and the handler as toasts, dialogs or a follow-up
 * mini-program launch.
 */
package com.selvania.pay.recharge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.pop.PaySuccessPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.selvania.pay.R;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.ErCodeInfo;
import com.selvania.pay.bean.GetPayInfoBeanRespBean;
import com.selvania.pay.bean.GetRechargeInfoRespBean;
import com.selvania.pay.bean.GetRechargeInfoRespBean.PaymentData;
import com.selvania.pay.bean.GetRechargeInfoRespBean.RechargeAmountData;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.web.WebViewController;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.H5WebConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.TopBarView;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.sensors.track.SensorsTracker;
import analytics.sensors.track.constant.SensorsDataPageName;
import analytics.sensors.track.constant.SensorsDataScreenName;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class RechargeActivity extends YRBaseActivity<RechargePresenterContract> implements RechargeView,
        View.OnClickListener, IAllowCallVideoChat, IAllowShowLiveInviteWindow {

    private FrameLayout flFirstLayout;//支付方式1 父布局
    private FrameLayout flSecondLayout;//支付方式2 父布局
    private TextView tvFirstName;//支付方式1 名称
    private TextView tvFirstOffer;//支付方式1 优惠描述
    private TextView tvSecondName;//支付方式2 名称
    private TextView tvSecondOffer;//支付方式2 优惠描述

    private ImageView ivFirstImg;//支付方式1 图片
    private ImageView ivSecondImg;//支付方式2 图片
    private TextView tvBalance;
    private ImageView ivMbcz;
    private View line;
    private RecyclerView rechargeRecycle;
    private LinearLayout llOtherRecharge;//其他充值方式

    private RechargeAmountAdapter rechargeAdapter;
    private List<RechargeAmountData> rechargeAmountList;
    private TopBarView titleBar;
    /**
     * Zero means no amount is chosen, and submitRecharge refuses to proceed while it stays zero.
     * selectAmount and the adapter's item listener both write it.
     */
    private int selectedRechargeId = 0;//充值ID
    private PaymentData firstPayment;//第一个支付方式数据
    private PaymentData secondPayment;//第二个支付方式数据
    /**
     * Read from intent extras in initEventAndData, defaulting to 0, and sent to requestPay as
     * decimal strings.
     */
    int payMode = 0;
    int payChannel = 0;
    /**
     * Chooses which of firstPayment and secondPayment submitRecharge uses. The two tile click
     * branches set it.
     */
    boolean firstPaymentSelected = true;// 是否是第一个支付
    /**
     * Receives the Alipay result map that the worker thread in showPayInfo posts with what 1.
     */
    public WeakHandler handler;

    /**
     * The balance from the previous response. It is null until the first response arrives and is
     * compared against the next one when the payment list is empty.
     */
    private String balance;//账户余额
    private PaySuccessPop paySuccessPop;//余额变化弹出框
    /**
     * Created lazily in showPayInfo, reused for later web payments and destroyed in onDestroy.
     */
    private WebViewController h5Popup;
    /**
     * The last recharge-info response. It stays null until the first one arrives, and the tile
     * clicks and the pop button check it.
     */
    private GetRechargeInfoRespBean rechargeInfo;
    /**
     * 充值
     */
    private void submitRecharge() {

        // The checks run in order: amount chosen, channel data present, pay URL present. Each
        // failure shows a toast and stops.
        if (selectedRechargeId == 0) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        // Uses the channel whose tile was last clicked.
        PaymentData paymentData = firstPaymentSelected ? firstPayment : secondPayment;
        if (paymentData == null) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        if (TextUtils.isEmpty(paymentData.getPay_url())) {
            ToastUtils.showToast(this, StringHelper.decode(""));
            return;
        }

        // The pay URL comes from the chosen channel. The recharge id, mode, channel and payment
        // type are turned into strings, and the user id is taken from the cached user manager.
        mPresenter.requestPay(paymentData.getPay_url(), 1, String.valueOf(payMode), String.valueOf(payChannel),
                String.valueOf(selectedRechargeId), UserInfoManager.getInstance(this).getUserId(),
                String.valueOf(paymentData.getPayment_type()));
    }

    private void setData() {
        // Called from onResume, so the info and balance reload every time the screen comes back to
        // the front, including after returning from an external payment app.
        mPresenter.getRechargeInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_recharge;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Missing extras leave both values at 0.
            payMode = getIntent().getIntExtra(StringHelper.decode(""), 0);
            payChannel = getIntent().getIntExtra(StringHelper.decode(""), 0);
        }

        initView();
        // The handler exists before any payment can start, because showPayInfo only runs after a
        // submit click.
        initHandler();
    }

    @SuppressLint("HandlerLeak")
    public void initHandler() {
        // Only what 1 is handled. The map's value for one fixed key is compared to a fixed string
        // to choose between two toasts, and any other message is ignored.
        handler = new WeakHandler<RechargeActivity>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        if (TextUtils.equals(result.get(StringHelper.decode("")),
                                StringHelper.decode(""))) {
                            toastMessage(StringHelper.decode(""));
                        } else {
                            toastMessage(StringHelper.decode(""));
                        }
                        break;
                }
            }
        };
    }


    public void initView() {

        // Records a page-view event for this screen.
        SensorsTracker.track(SensorsDataScreenName.Page,
                SensorsDataPageName.mbcc_ym);

        titleBar = findViewById(R.id.title);
        tvBalance = findViewById(R.id.tv_balance);

        flFirstLayout = findViewById(R.id.fl_first_layout);
        flSecondLayout = findViewById(R.id.fl_second_layout);
        tvFirstName = findViewById(R.id.tv_first_name);
        tvFirstOffer = findViewById(R.id.tv_first_offer);
        tvSecondName = findViewById(R.id.tv_second_name);
        tvSecondOffer = findViewById(R.id.tv_second_offer);
        ivFirstImg = findViewById(R.id.iv_first_img);
        ivSecondImg = findViewById(R.id.iv_second_img);
        ivMbcz = findViewById(R.id.iv_mbcz);
        line = findViewById(R.id.line);
        llOtherRecharge = findViewById(R.id.ll_other_recharge);

        flFirstLayout.setOnClickListener(this);
        flSecondLayout.setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);

        // The banner image is loaded only when the app init data carries recharge images.
        AppImageInfoBean imageInfoBean = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        if (imageInfoBean != null && imageInfoBean.getRecharge() != null) {
            ImageLoader.loadWithPlaceholder(mContext, imageInfoBean.getRecharge().getMbcz(), ivMbcz);
        }

        rechargeRecycle = findViewById(R.id.recharge_recycle);
        // Amounts are shown three per row.
        rechargeRecycle.setLayoutManager(new GridLayoutManager(this, 3));

        H5WebConfig h5web = YRBaseBizAppLike.getInstance().getAppInitDataBean().getH5web();
        // The other-recharge row appears only when the init config flag equals exactly 1.
        if (h5web != null && h5web.getOpen_wechat_officialAccounts() == 1) {
            llOtherRecharge.setVisibility(View.VISIBLE);
        } else {
            llOtherRecharge.setVisibility(View.GONE);
        }
        // The image menu opens a routed page with one fixed extra. The text menu does nothing.
        titleBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickImageMenu() {
                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.putExtra(StringHelper.decode(""), StringHelper.decode(""));
                builder.open(mContext);
            }

            @Override
            public void onClickTextMenu() {
            }
        });

        // Shows loading, fetches the official-account QR data, and hides loading on both success
        // and error.
        findViewById(R.id.ll_gzh_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                PayRequests.fetchOfficialAccount().subscribe(new Observer<BaseNewRespBean<ErCodeInfo>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean<ErCodeInfo> resp) {
                        hideLoadingView();

                        // Only code 200 with non-null data shows the QR dialog. Any other response
                        // toasts the server's message.
                        if (resp.getCode() == 200 && resp.getData() != null) {
                            new QrCodeDialog(mContext, resp.getData().getCode_img()).show();
                        } else {
                            toastMessage(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        hideLoadingView();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


            }
        });

        findViewById(R.id.ll_charge_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until recharge info has loaded. Otherwise it passes the response's
                // wechat_quota_solve value to the routed page.
                if (rechargeInfo != null) {
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.putExtra(StringHelper.decode(""),
                            rechargeInfo.getWechat_quota_solve());
                    builder.putExtra(StringHelper.decode(""),
                            StringHelper.decode(""));
                    builder.open(mContext);
                }
            }
        });
    }

    /**
     * 选中充值金额
     */
    public void selectAmount(int position) {
        // The adapter must already exist and the position must be inside its current list. Both
        // the id and the highlight come from the same position, so they stay in step.
        selectedRechargeId = rechargeAdapter.getItem(position).getRecharge_id();
        rechargeAdapter.setSelectedPosition(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored before the request code is examined. Non-OK results and
        // unknown request codes are also ignored.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    Bundle bundle = data.getExtras();
                    if (bundle == null)
                        return;
                    // Starts from a default message. The extra string is compared
                    // case-insensitively against three values, and an unmatched or missing value
                    // keeps the default.
                    String msg = StringHelper.decode("");
                    String str = bundle.getString(StringHelper.decode(""));
                    if (str != null) {
                        if (str.equalsIgnoreCase(StringHelper.decode(""))) {
                            msg = StringHelper.decode("");
                        } else if (str.equalsIgnoreCase(StringHelper.decode(""))) {
                            msg = StringHelper.decode("");
                        } else if (str.equalsIgnoreCase(StringHelper.decode(""))) {
                            msg = StringHelper.decode("");
                        }
                    }

                    toastMessage(msg);
                    break;
                case 100:
                    // A non-empty token id takes priority and launches the mini program. Otherwise
                    // a non-empty trade URL shows the dialog, and with neither nothing happens.
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra(StringHelper.decode(""));
                    if (orderInfo == null)
                        return;
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        launchWeChatMiniProgram(this, orderInfo);
                    } else if (!TextUtils.isEmpty(orderInfo.getTradeUrl())) {
                        showDialog(this, orderInfo.getTradeUrl());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.fl_first_layout == view.getId()) {
            // Needs at least one channel in the loaded response.
            if (rechargeInfo == null || rechargeInfo.getPayment_lists().size() < 1) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            rechargeAdapter.setNewData(firstPayment.getRecharge_amount_lists());
            tvFirstName.setTextColor(Color.parseColor(StringHelper.decode("")));
            ImageLoader.loadWithPlaceholder(mContext, firstPayment.getIcon(), ivFirstImg);

            if (secondPayment != null) {
                ImageLoader.loadWithPlaceholder(mContext, secondPayment.getIcon_gray(), ivSecondImg);
                tvSecondName.setTextColor(Color.parseColor(StringHelper.decode("")));
            }

            // Set before the selection loop, because the return inside the loop would skip any
            // statement after it.
            firstPaymentSelected = true;
            rechargeAmountList = rechargeInfo.getPayment_lists().get(0).getRecharge_amount_lists();
            rechargeAdapter.setNewData(rechargeAmountList);

            // Preselection rule: start at index 0, then scan. The first item with is_first 1 wins
            // and ends the scan; otherwise the last recommended item wins. Flags [recommend, none,
            // first] end on index 2, and [none, recommend, none, recommend] end on index 3.
            selectAmount(0);
            for (int i = 0; i < rechargeAmountList.size(); i++) {
                if (rechargeAmountList.get(i).getIs_first() == 1) {
                    selectAmount(i);
                    return;
                } else if (rechargeAmountList.get(i).getIs_recommend() == 1) {
                    selectAmount(i);
                }
            }

        } else if (R.id.fl_second_layout == view.getId()) {

            // Needs at least two channels in the loaded response.
            if (rechargeInfo == null || rechargeInfo.getPayment_lists().size() < 2) {
                toastMessage(StringHelper.decode(""));
                return;
            }

            rechargeAdapter.setNewData(secondPayment.getRecharge_amount_lists());

            ImageLoader.loadWithPlaceholder(mContext, secondPayment.getIcon(), ivSecondImg);
            tvSecondName.setTextColor(Color.parseColor(StringHelper.decode("")));

            if (firstPayment != null) {
                ImageLoader.loadWithPlaceholder(mContext, firstPayment.getIcon_gray(), ivFirstImg);
                tvFirstName.setTextColor(Color.parseColor(StringHelper.decode("")));
            }

            rechargeAmountList = rechargeInfo.getPayment_lists().get(1).getRecharge_amount_lists();
            rechargeAdapter.setNewData(rechargeAmountList);

            selectAmount(0);
            // Same preselection rule as the first tile, but it uses break so the flag assignment
            // below still runs.
            for (int i = 0; i < rechargeAmountList.size(); i++) {
                if (rechargeAmountList.get(i).getIs_first() == 1) {
                    selectAmount(i);
                    break;
                } else if (rechargeAmountList.get(i).getIs_recommend() == 1) {
                    selectAmount(i);
                }
            }
            firstPaymentSelected = false;

        } else if (R.id.iv_submit == view.getId()) {
            submitRecharge();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web controller only if a web payment created it.
        if (h5Popup != null) {
            h5Popup.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles the screen being reopened with a URI. When one query parameter equals a fixed
        // value, a toast is shown; otherwise nothing happens.
        Uri drumpData = intent.getData();
        if (drumpData != null) {
            String result = drumpData.getQueryParameter(StringHelper.decode(""));
            if (StringHelper.decode("").equals(result)) {
                toastMessage(StringHelper.decode(""));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first start, so the balance and the lists reflect
        // any payment just made.
        setData();
    }

    @Override
    protected RechargePresenterContract initPresenter() {
        return new RechargePresenter(this, this);
    }

    @Override
    public void showPayInfo(PayInfoResp data) {

        // A response without an info object shows a toast and starts nothing.
        GetPayInfoBeanRespBean payInfo = data.getInfo();
        if (payInfo == null) {
            ToastUtils.showToast(this, StringHelper.decode(""));
            return;
        }

        // Mode 1 means a native SDK flow chosen by ident among four fixed values, and an unmatched
        // ident does nothing. Any other mode opens a web page.
        if (data.getMode() == 1) {
            String ident = data.getIdent();
            if (ident.equals(StringHelper.decode(""))) {
                launchCashierPay(payInfo);
            } else if (ident.equals(StringHelper.decode(""))) {
                // Launches a WeChat mini program using the app id, user name and path from the
                // server, with program type 0.
                String wxAppId = payInfo.getAppid();
                IWXAPI weChatApi = WXAPIFactory.createWXAPI(mContext, wxAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                //拉起小程序的id
                req.userName = payInfo.getUserName();
                //拉起小程序的路径
                req.path = payInfo.getPath();
                req.miniprogramType = 0;
                // 调起小程序
                weChatApi.sendReq(req);
            } else if (ident.equals(StringHelper.decode(""))) {
                // The API is created without an app id and then registered with the server's app
                // id. Every PayReq field is copied one-to-one from payInfo.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(payInfo.getAppid());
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
                // payV2 blocks until the payment ends, so it runs on a new thread. Its result map
                // is posted to handler as what 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mContext);
                        Map<String, String> result = alipay.payV2(payInfo.getPay_info(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
            }

        } else {
            // Web flows need a non-empty url field; otherwise a toast is shown and nothing opens.
            if (TextUtils.isEmpty(payInfo.getUrl())) {
                ToastUtils.showToast(mContext, StringHelper.decode(""));
                return;
            }
            // Type 1 loads the URL with the server's referrer, type 2 opens it outside the app,
            // and type 3 passes the same field to loadHtml. Types 1 and 3 share one controller,
            // and other types do nothing.
            switch (data.getH5OpenType()) {
                case 1:
                    if (h5Popup == null) {
                        h5Popup = new WebViewController(mContext);
                    }
                    h5Popup.loadUrl(payInfo.getUrl(), data.getReferrer());
                    break;
                case 2:
                    DeviceUtils.openLink(mContext, payInfo.getUrl());
                    break;
                case 3:
                    if (h5Popup == null) {
                        h5Popup = new WebViewController(mContext);
                    }
                    h5Popup.loadHtml(payInfo.getUrl());
                    break;
            }
        }
    }

    private void launchCashierPay(GetPayInfoBeanRespBean payInfo) {
        // Copies each payment field from payInfo into a JSON object under fixed keys. The object
        // is then passed as a string to the cashier SDK.
        JSONObject cashInfo = new JSONObject();
        try {
            cashInfo.put(StringHelper.decode(""), payInfo.getVersion());
            cashInfo.put(StringHelper.decode(""), payInfo.getSign_type());
            cashInfo.put(StringHelper.decode(""), payInfo.getMer_no());
            cashInfo.put(StringHelper.decode(""), payInfo.getMer_key());
            cashInfo.put(StringHelper.decode(""), payInfo.getMer_order_no());
            cashInfo.put(StringHelper.decode(""), payInfo.getCreate_time());
            cashInfo.put(StringHelper.decode(""), payInfo.getExpire_time());
            cashInfo.put(StringHelper.decode(""), payInfo.getOrder_amt());
            cashInfo.put(StringHelper.decode(""), payInfo.getNotify_url());
            cashInfo.put(StringHelper.decode(""), payInfo.getReturn_url());
            cashInfo.put(StringHelper.decode(""), payInfo.getCreate_ip());
            cashInfo.put(StringHelper.decode(""), payInfo.getGoods_name());
            cashInfo.put(StringHelper.decode(""), payInfo.getStore_id());
            cashInfo.put(StringHelper.decode(""), payInfo.getProduct_code());
            cashInfo.put(StringHelper.decode(""), payInfo.getClear_cycle());
            cashInfo.put(StringHelper.decode(""), payInfo.getPay_extra());
            cashInfo.put(StringHelper.decode(""), payInfo.getAccsplit_flag());
            cashInfo.put(StringHelper.decode(""), payInfo.getJump_scheme());
            cashInfo.put(StringHelper.decode(""), payInfo.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        PayUtil.CashierPay(this, cashInfo.toString());
    }

    /**
     * Static so onActivityResult can call it with an OrderInfo. The path is the order's path URL,
     * a fixed separator and the token id. A non-numeric mini-program type throws
     * NumberFormatException from parseInt.
     */
    public static void launchWeChatMiniProgram(Context context, OrderInfo info) {
        String wxAppId = info.getWxAppId();
        IWXAPI weChatApi = WXAPIFactory.createWXAPI(context, wxAppId);
        weChatApi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = info.getGhOriId();
        req.path = info.getPathUrl() + StringHelper.decode("") + info.getTokenId();
        req.miniprogramType = Integer.parseInt(info.getMiniProgramType());
        weChatApi.sendReq(req);
    }


    /**
     * Shows an alert with a fixed message and a single negative button that only dismisses it.
     */
    public static void showDialog(Context mContext, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
    public void showRechargeInfo(GetRechargeInfoRespBean data) {
        // Stored before use so the tile clicks triggered below can read the new lists.
        rechargeInfo = data;
        List<PaymentData> paymentList = rechargeInfo.getPayment_lists();
        if (paymentList != null && !paymentList.isEmpty()) {
            if (paymentList.size() >= 1) {

                firstPayment = paymentList.get(0);
                // The adapter is rebuilt on every response from the first channel's amounts. The
                // programmatic click below then replaces the list shown.
                rechargeAdapter = new RechargeAmountAdapter(mContext, firstPayment.getRecharge_amount_lists());
                rechargeRecycle.setAdapter(rechargeAdapter);

                ImageLoader.loadWithPlaceholder(mContext, firstPayment.getIcon(), ivFirstImg);
                tvFirstName.setText(firstPayment.getName());
                // The offer label appears only on the tile whose payment_type equals the
                // response's offer pay type, and only when the offer text is non-empty.
                if (paymentList.get(0).getPayment_type().equals(rechargeInfo.getRecharge_offer_pay_type()) && !TextUtils.isEmpty(rechargeInfo.getRecharge_offer_flag_text())) {
                    tvFirstOffer.setVisibility(View.VISIBLE);
                    tvFirstOffer.setText(rechargeInfo.getRecharge_offer_flag_text());
                } else {
                    tvFirstOffer.setVisibility(View.GONE);
                }

                // Resets to the single-tile layout. The second tile and the divider are revealed
                // below only when the list has exactly two entries.
                flFirstLayout.setVisibility(View.VISIBLE);
                flSecondLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }

            // With three or more channels only the first tile is shown, and secondPayment keeps
            // its earlier value.
            if (paymentList.size() == 2) {
                secondPayment = paymentList.get(1);

                ImageLoader.loadWithPlaceholder(mContext, secondPayment.getIcon_gray(), ivSecondImg);
                tvSecondName.setText(secondPayment.getName());
                if (paymentList.get(1).getPayment_type().equals(rechargeInfo.getRecharge_offer_pay_type()) && !TextUtils.isEmpty(rechargeInfo.getRecharge_offer_flag_text())) {
                    tvSecondOffer.setVisibility(View.VISIBLE);
                    tvSecondOffer.setText(rechargeInfo.getRecharge_offer_flag_text());
                } else {
                    tvSecondOffer.setVisibility(View.GONE);
                }
                flSecondLayout.setVisibility(View.VISIBLE);
                flSecondLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

            //默认第一个支付方式
            if (paymentList.get(0).getPayment_type().equals(rechargeInfo.getDefault_pay_type())) {
                flFirstLayout.performClick();
            } else {
                if (paymentList.size() == 1) {
                    flFirstLayout.performClick();
                } else {
                    flSecondLayout.performClick();
                }
            }

            // Registered after the programmatic click. Item taps update the same selection state
            // as selectAmount.
            rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedRechargeId = ((RechargeAmountData) rechargeAdapter.getItem(position)).getRecharge_id();
                    rechargeAdapter.setSelectedPosition(position);
                }
            });

        } else {
            // With no channels at all, the success pop shows only when no second phone number is
            // stored, a previous balance exists and it differs from the new one. For example, a
            // balance of "10" followed by a response of "30" shows it. The first response never
            // does, because balance is still null.
            if (TextUtils.isEmpty(UserInfoManager.getInstance(mContext).getPhoneNumber2()) && balance != null && !balance.equals(rechargeInfo.getBalance())) {
                if (paySuccessPop == null) {
                    // Built once and reused on later responses.
                    paySuccessPop = new PaySuccessPop(mContext, StringHelper.decode(""));
                    paySuccessPop.show();
                } else {
                    paySuccessPop.show();
                }
            }

        }

        // Copies the response's flag into the cached user info for other screens.
        UserInfoManager.getInstance(mContext).getUserInfo().setIsFistCalls(rechargeInfo.getIsFistCalls());

        // Updated after the comparison above, so the next response is compared against this one.
        balance = rechargeInfo.getBalance();
        tvBalance.setText(balance);

    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> extraMap) {
        // Returns false for any extra map.
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> params) {
        // Returns false for any parameters.
        return false;
    }
}
