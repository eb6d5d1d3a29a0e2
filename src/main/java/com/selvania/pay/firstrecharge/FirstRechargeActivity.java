/*
 * Shows a first-recharge offer: on start it fetches the charge packages and payment types, pages
 * through the packages in a ViewPager, and keeps the tip text and productId in step with the
 * visible page. The request button pays at once when there is exactly one payment type, or opens a
 * chooser dialog when there are more. startPay creates an order on the server and, depending on
 * the response mode, hands it to a native SDK (WeChat pay, Alipay, WeChat mini program, cashier)
 * or to a web page. Once a payment has been launched, the payStarted flag makes the screen close
 * itself the next time it starts or resumes. onActivityResult and onNewIntent turn results from
 * external payment screens into toasts, dialogs or a mini-program launch.
 */
package com.selvania.pay.firstrecharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.mivatia.base.util.BaseBizCacheHelper;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.selvania.pay.R;
import com.selvania.pay.api.PayRequests;
import com.selvania.pay.bean.GetFirstChargeListRespBean;
import com.selvania.pay.bean.GetPayInfoBeanRespBean;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.bean.PayTypeInfo;
import com.selvania.pay.web.WebViewController;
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
 * While this screen is showing it refuses video calls, message notifications and bay windows,
 * because each allow-check below returns false.
 */
public class FirstRechargeActivity extends YRBaseActivity implements View.OnClickListener, IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow {

    private ViewPager viewPager;
    private TextView tipView;
    private WebViewController webViewController;
    /**
     * Filled by requestData and indexed by pager position, so the pager and the tip text rely on
     * it being non-empty; requestData finishes the screen otherwise.
     */
    List<GetFirstChargeListRespBean.ChargeInfo> chargeInfos;
    private List<PayTypeInfo> payTypes;
    /**
     * Product of the currently selected package, sent with createOrder; it is seeded from the
     * first package on load and updated on each page selection.
     */
    private int productId;
    /**
     * sourceId and sourcePosition come from the launching intent, default to 0, and are forwarded
     * as strings to createOrder.
     */
    int sourceId = 0;
    int sourcePosition = 0;
    /**
     * Set true once startPay receives a non-null pay type; onStart and onResume then finish the
     * activity when the user comes back from the payment app.
     */
    private boolean payStarted;
    /**
     * Receives the Alipay result map as a message with what = 1, posted from the background
     * payment thread.
     */
    public WeakHandler payHandler;

    /**
     * Wires the page listener and the adapter; it must run only after chargeInfos is non-empty and
     * is called once, from requestData's success path.
     */
    private void initData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the tip and productId matched to the visible page, so the order is created for
            // the package shown, e.g. swiping to position 1 sets productId to
            // chargeInfos.get(1).getProductId().
            @Override
            public void onPageSelected(int position) {
                //回调当前的viewpager
                tipView.setText(chargeInfos.get(position).getRemark());
                productId = chargeInfos.get(position).getProductId();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each page is built on demand as a horizontal RecyclerView of that package's bag items,
        // and is removed again when the pager destroys it.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object o) {
                //判断 view 和 object 的对应关系
                return view == o;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the exact view returned by instantiateItem; isViewFromObject depends on
                // that view also being the page key.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //返回一个跟position相互绑定的对象（比如view），最后会作为isViewFromObject这个方法的第二个参数返回
                GetFirstChargeListRespBean.ChargeInfo chargeInfo = chargeInfos.get(position);
                // A package with an empty bag gets no view at this position, so nothing is added
                // to the container for it.
                if (chargeInfo.getBag().size() < 1) {
                    return null;
                }
                RecyclerView recyclerView = new RecyclerView(FirstRechargeActivity.this.getBaseContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FirstRechargeActivity.this.getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                FirstChargeAdapter firstChargeAdapter = new FirstChargeAdapter(mContext, chargeInfo.getBag());
                recyclerView.setAdapter(firstChargeAdapter);
                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public int getCount() {
                return chargeInfos.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The page title shown for each package is its price string.
                return chargeInfos.get(position).getPrice();
            }
        };
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * Used only when there is more than one payment type; the chosen type goes to startPay before
     * the dialog is dismissed.
     */
    private void showPayTypeDialog() {
        FirstPayDialog dialog = new FirstPayDialog(this, payTypes);
        dialog.setOnOkClickListener(new FirstPayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(PayTypeInfo payTypeInfo) {
                startPay(payTypeInfo);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The loading view stays up until either callback runs, and both callbacks hide it first.
     */
    private void requestData() {
        showLoadingView();
        PayRequests.fetchFirstChargeList()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetFirstChargeListRespBean>(this) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMessage) {
                        hideLoadingView();
                        toastMessage(errorMessage);
                    }

                    @Override
                    public void handleResult(GetFirstChargeListRespBean respBean) {
                        hideLoadingView();
                        chargeInfos = respBean.getCharge();
                        // With no packages there is nothing to offer, so the screen closes instead
                        // of showing an empty pager.
                        if (null == chargeInfos || chargeInfos.size() == 0) {
                            finish();
                            return;
                        }
                        payTypes = respBean.getPay();
                        // Returning here skips initData, so the pager gets no adapter; a later tap
                        // on the request button then only toasts, because payTypes is empty.
                        if (null == payTypes || payTypes.size() == 0) {
                            return;
                        }
                        // Seeds the tip and productId from the first package, because
                        // onPageSelected does not fire for the page shown initially.
                        tipView.setText(chargeInfos.get(0).getRemark());
                        productId = chargeInfos.get(0).getProductId();

                        initData();

                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pay_first_recharge_activity;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Reads the source extras before anything else, so both values are set before any order
        // can be created.
        if (null != getIntent()) {
            sourceId = getIntent().getIntExtra(StringHelper.decode(""), 0);
            sourcePosition = getIntent().getIntExtra(StringHelper.decode(""), 0);
        }
        viewPager = (ViewPager) findViewById(R.id.vp_viewpager);
        tipView = (TextView) findViewById(R.id.tv_tip);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_request).setOnClickListener(this);
        ImageView imageView = (ImageView) findViewById(R.id.iv_background);
        ImageLoader.loadResource(mContext, R.mipmap.pay_first_charge_bg, imageView);
        requestData(); // 请求首冲数据
        // Records today's first-show time as soon as the screen starts, regardless of whether the
        // fetch succeeds.
        BaseBizCacheHelper.updateTodayFirstShowFirstRechargeDialogTime(mContext);//记录今天首次展示首冲弹窗的时间
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that carry no data or are not RESULT_OK; requests 10 and 100 are handled
        // below and any other code does nothing.
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10:
                // Request 10 maps a result string from the extras to a toast text; one of the
                // matched values also finishes the screen.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String tip = StringHelper.decode("");
                String resultTemp = bundle.getString(StringHelper.decode(""));
                if (resultTemp != null) {
                    // The comparisons ignore case, and when the string is missing or matches
                    // nothing the default tip set above is still toasted.
                    if (resultTemp
                            .equalsIgnoreCase(StringHelper.decode(""))) {
                        tip = StringHelper.decode("");
                        finish();
                    } else if (resultTemp.equalsIgnoreCase(StringHelper.decode(""))) {
                        tip = StringHelper.decode("");
                    } else if (resultTemp.equalsIgnoreCase(StringHelper.decode(""))) {
                        tip = StringHelper.decode("");
                    }
                }
                toastMessage(tip);
                break;
            case 100:
                // Request 100 carries a serialized OrderInfo; a token id takes priority over a
                // trade URL, and when both are empty nothing happens.
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra(StringHelper.decode(""));
                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        launchWxMiniProgram(this, orderInfo);
                    } else if (!TextUtils.isEmpty(orderInfo.getTradeUrl())) {
                        showErrorDialog(this, orderInfo.getTradeUrl());
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The close button just finishes, while the request button goes to payment only when
        // payment types were loaded.
        if (R.id.iv_close == viewId) finish();
        else if (R.id.iv_request == viewId) {
            if (null == payTypes || payTypes.size() == 0) {
                toastMessage(StringHelper.decode(""));  // 无支付信息
                return;
            }
            // A single payment type skips the chooser dialog and pays with it directly.
            if (payTypes.size() == 1) {
                startPay(payTypes.get(0));
            } else showPayTypeDialog();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a user-info refresh on every destroy, whether or not a payment happened, then
        // releases the web controller if one was created.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        if(null != webViewController){
            webViewController.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checks a query parameter of the incoming URI and toasts only when it equals one fixed
        // value; a missing URI or any other value is ignored.
        Uri uri = intent.getData();
        if (uri != null) {
            String result = uri.getQueryParameter(StringHelper.decode(""));
            if (StringHelper.decode("").equals(result)) {
                toastMessage(StringHelper.decode(""));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a payment is launched, returning to this screen runs onStart and then onResume;
        // whichever runs first finishes the activity.
        if (payStarted) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (payStarted) {
            finish();
        }
    }

    /**
     * 开始发送订单请求。请求成功，则弹出系统支付窗口，
     * 支付失败则显示异常
     * 校验
     */
    private void startPay(PayTypeInfo payTypeInfo) {
        // A null pay type toasts and closes the page without marking payment as started.
        if (null == payTypeInfo) {
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            closeCurrPage();
            return;
        }
        // The flag is set before the URL check, so an empty pay URL still causes the screen to
        // close on the next start or resume.
        payStarted = true;
        if (TextUtils.isEmpty(payTypeInfo.getPay_url())) {
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
        }
        showLoadingView();

        // Orders are posted to the pay type's own URL with the constant 4, the source id and
        // position, the selected productId, the current user id and the payment type, all sent as
        // strings.
        PayRequests.createOrder(payTypeInfo.getPay_url(), 4, String.valueOf(sourceId), String.valueOf(sourcePosition),
                String.valueOf(productId), UserInfoManager.getInstance(this).getUserId(), String.valueOf(payTypeInfo.getPayment_type())
        ).map(RxUtil.handleResponseEx()).subscribe(new CommObservableSubscriber<PayInfoResp>(this) {

            @Override
            public void handleException(Throwable e, String errorCode, String errorMessage) {
                hideLoadingView();
                toastMessage(errorMessage);
            }

            @Override
            public void handleResult(PayInfoResp payInfoResp) {
                hideLoadingView();
                final GetPayInfoBeanRespBean payInfo = payInfoResp.getInfo();
                if (null == payInfo) {
                    ToastUtils.showToast(mContext, StringHelper.decode(""));
                    return;
                }
                // Mode 1 dispatches to a native SDK chosen by the ident string, and an ident that
                // matches none of the branches does nothing; any other mode opens a URL instead.
                if (payInfoResp.getMode() == 1) {
                    String type = payInfoResp.getIdent();
                    if (type.equals(StringHelper.decode(""))) {            //微信支付
                        // Registers the response's app id, then sends a PayReq copied field by
                        // field from the server response; the payment result comes back through
                        // the WeChat callback rather than through this method.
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

                    } else if (type.equals(StringHelper.decode(""))) {//支付宝支付
                        // PayTask.payV2 blocks, so it runs on a new thread, and its result map is
                        // handed back to the UI side through payHandler.
                        final Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mContext);
                                Map<String, String> result = alipay.payV2(payInfo.getPay_info(), true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();

                    } else if (type.equals(StringHelper.decode(""))) {//小程序支付
                        String appId = payInfo.getAppid();
                        // Opens the mini-program user name and path from the response, with type 0
                        // as noted.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = payInfo.getUserName();               // 下面的ghOriId;
                        req.path = payInfo.getPath();                     // 下面的pathUrl;
                        req.miniprogramType = 0;// 0-正式，1-测试，2-预览
                        iwxapi.sendReq(req);
                    } else if (type.equals(StringHelper.decode(""))) {//盒子支付
                        submitCashierPay(payInfo);
                    }
                } else {
                    // Every non-native mode needs a URL, so an empty URL only toasts.
                    if (TextUtils.isEmpty(payInfo.getUrl())) {
                        ToastUtils.showToast(mContext, StringHelper.decode(""));
                        return;
                    }
                    // Type 1 loads the URL with a referrer in an embedded web controller, type 2
                    // opens it externally, type 3 loads the payload as HTML, and any other value
                    // is ignored; the controller is created lazily, reused, and destroyed in
                    // onDestroy.
                    switch (payInfoResp.getH5OpenType()) {
                        case 1: //内置web
                            if (null == webViewController) {
                                webViewController = new WebViewController(mContext);
                            }
                            webViewController.loadUrl(payInfo.getUrl(), payInfoResp.getReferrer());

                            break;
                        case 2:
                            DeviceUtils.openLink(mContext, payInfo.getUrl());
                            break;
                        case 3:
                            if (null == webViewController) {
                                webViewController = new WebViewController(mContext);
                            }
                            webViewController.loadHtml(payInfo.getUrl());
                            break;
                    }

                }

            }
        });
    }


    private void submitCashierPay(GetPayInfoBeanRespBean payInfo) {
        // Copies 19 fields of the pay info into a JSON object under fixed keys and passes its
        // string form to PayUtil.CashierPay. If put throws, the fields after it are skipped but
        // the partial object is still sent.
        JSONObject param = new JSONObject();
        try {
            param.put(StringHelper.decode(""), payInfo.getVersion());
            param.put(StringHelper.decode(""), payInfo.getSign_type());
            param.put(StringHelper.decode(""), payInfo.getMer_no());
            param.put(StringHelper.decode(""), payInfo.getMer_key());
            param.put(StringHelper.decode(""), payInfo.getMer_order_no());
            param.put(StringHelper.decode(""), payInfo.getCreate_time());
            param.put(StringHelper.decode(""), payInfo.getExpire_time());
            param.put(StringHelper.decode(""), payInfo.getOrder_amt());
            param.put(StringHelper.decode(""), payInfo.getNotify_url());
            param.put(StringHelper.decode(""), payInfo.getReturn_url());
            param.put(StringHelper.decode(""), payInfo.getCreate_ip());
            param.put(StringHelper.decode(""), payInfo.getGoods_name());
            param.put(StringHelper.decode(""), payInfo.getStore_id());
            param.put(StringHelper.decode(""), payInfo.getProduct_code());
            param.put(StringHelper.decode(""), payInfo.getClear_cycle());
            param.put(StringHelper.decode(""), payInfo.getPay_extra());
            param.put(StringHelper.decode(""), payInfo.getAccsplit_flag());
            param.put(StringHelper.decode(""), payInfo.getJump_scheme());
            param.put(StringHelper.decode(""), payInfo.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        PayUtil.CashierPay(this, param.toString());
    }

    /**
     * 拉起小程序
     */
    public static void launchWxMiniProgram(Context context, OrderInfo orderInfo) {
        // Static, so it can be called with any Context and an OrderInfo returned from a cashier
        // screen.
        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始 id
        // The page path is pathUrl, then a fixed separator, then the token id.
        req.path = orderInfo.getPathUrl() + StringHelper.decode("") + orderInfo.getTokenId();  // 拉起小程序页面的路径
        // Integer.parseInt throws NumberFormatException if the mini-program type is not numeric.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType()); // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static void showErrorDialog(Context context, String errorMsg) {
        // The message and button text are fixed strings, and the only button just dismisses the
        // dialog.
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
    public boolean isAllowShowMsgNotification(HashMap<String, String> info) {
        return false;
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> info) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> info) {
        return false;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
