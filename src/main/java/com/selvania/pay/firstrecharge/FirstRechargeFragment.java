/*
 * Runs the first-recharge purchase screen: it loads the offer packages and the payment types,
 * shows one pager page per package, and places an order for the package on the selected page.
 * loadFirstChargeList fills the shared chargeList and payTypes, and only then wires the pager
 * through setupViewPager; page changes keep productId and the tip text in step with the visible
 * page. A click on the request button goes straight to startPay when one payment type exists, or
 * through FirstPayDialog when there are more. startPay creates a server order and sends the reply
 * to a native SDK, a cashier, a web view or an external link. Results come back through
 * payResultHandler or onActivityResult, and the payStarted flag closes the activity once the user
 * returns.
 */
package com.selvania.pay.firstrecharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.selvania.pay.api.PayRequests;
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
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FirstRechargeFragment extends YRBaseFragment implements View.OnClickListener {
    private WebViewController webViewController;
    private ViewPager viewPager;
    private TextView tipView;
    /**
     * Product id of the package now on screen. It is set from the first package after loading and
     * again on every page change, and is sent as a string to createOrder.
     */
    private int productId;
    /**
     * Both source values stay 0 unless the launching intent carries the matching extras. They are
     * passed to createOrder as decimal strings, so a missing extra is sent as "0".
     */
    int sourceId = 0;
    int sourceType = 0;

    /**
     * Receives the message that the payment thread posts when it finishes; handleMessage only acts
     * on what == 1.
     */
    public WeakHandler payResultHandler;

    /**
     * Stays null until the list request succeeds. The pager adapter and the page listener index it
     * directly, so it must not be replaced or resized after setupViewPager without notifying the
     * adapter.
     */
    List<GetFirstChargeListRespBean.ChargeInfo> chargeList;
    private List<PayTypeInfo> payTypes;
    /**
     * Set by startPay. From then on the next onStart or onResume finishes the host activity.
     */
    private boolean payStarted;

    /**
     * Must run only after chargeList has been filled, because both the listener and the adapter
     * read it by pager position. It is called once, from the list callback.
     */
    private void setupViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position maps one-to-one to chargeList, so selecting page 2 shows the remark of
                // chargeList[2] and makes its product the one that gets ordered.
                tipView.setText(chargeList.get(position).getRemark());
                productId = chargeList.get(position).getProductId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Page count is the number of packages; a list of 3 packages gives 3 pages.
                return chargeList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The package price is used as the page title.
                return chargeList.get(position).getPrice();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                GetFirstChargeListRespBean.ChargeInfo chargeInfo= chargeList.get(position);
                // A package whose bag has no items adds no view to the container, and the method
                // returns null for that page.
                if (chargeInfo.getBag().size() < 1) {
                    return null;
                }

                // Each page is a horizontal RecyclerView that lists the items of one package's bag
                // through FirstChargeAdapter.
                RecyclerView recyclerView = new RecyclerView(mActivity);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                FirstChargeAdapter adapter = new FirstChargeAdapter(mActivity, chargeInfo.getBag());
                recyclerView.setAdapter(adapter);
                // The view is added to the container and also returned, so that isViewFromObject
                // can match the page to its view by identity and destroyItem can remove it later.
                container.addView(recyclerView);
                return recyclerView;
            }
        });
    }

    /**
     * Each call builds a new dialog over the current payTypes. Choosing a type starts the payment
     * first and then dismisses the dialog.
     */
    private void showPayTypeDialog() {
        FirstPayDialog fpd = new FirstPayDialog(mActivity, payTypes);
        fpd.setOnOkClickListener(new FirstPayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(PayTypeInfo payTypeInfo) {
                startPay(payTypeInfo);
                fpd.dismiss();
            }
        });
        fpd.show();
    }

    @SuppressLint("CheckResult")
    private void loadFirstChargeList() {
        // The loading view is hidden on both the error path and the success path of the request.
        showLoadingView();
        PayRequests.fetchFirstChargeList()
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<GetFirstChargeListRespBean>(this) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        hideLoadingView();
                        toastMessage(msg);
                    }
                    @Override
                    public void handleResult(GetFirstChargeListRespBean data) {
                        hideLoadingView();
                        chargeList = data.getCharge();
                        // With no packages the screen has nothing to offer, so the host activity
                        // is closed and nothing else is set up.
                        if (chargeList == null || chargeList.size() == 0) {
                            getActivity().finish();
                            return;
                        }
                        payTypes = data.getPay();
                        // If the server sends no payment types, the tip and the pager are left
                        // unset and the request button only shows a toast.
                        if (payTypes != null && payTypes.size() != 0) {
                            tipView.setText(chargeList.get(0).getRemark());
                            productId = chargeList.get(0).getProductId();
                            setupViewPager();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_first_recharge_fragment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Extras that are absent fall back to 0 through the default argument of getIntExtra.
        if (getActivity().getIntent() != null) {
            sourceId = getActivity().getIntent().getIntExtra(StringHelper.decode(""), 0);
            sourceType = getActivity().getIntent().getIntExtra(StringHelper.decode(""), 0);
        }
        viewPager = mContentView.findViewById(R.id.vp_viewpager);
        tipView = mContentView.findViewById(R.id.tv_tip);
        mContentView.findViewById(R.id.iv_request).setOnClickListener(this);
        // Payment results from the worker thread arrive here as messages. The handler keeps only a
        // weak link to the fragment, so it does not hold the fragment in memory.
        payResultHandler = new WeakHandler<FirstRechargeFragment>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // One entry of the result map is compared with a fixed value, and this picks
                    // which of two toasts is shown.
                    if (TextUtils.equals(result.get(StringHelper.decode("")), StringHelper.decode(""))) {
                        toastMessage(StringHelper.decode(""));
                    } else {
                        toastMessage(StringHelper.decode(""));
                    }
                }
            }
        };

        // The background image is loaded before the list request. Loading the list last ensures
        // that the pager and tip views it uses have already been looked up.
        ImageLoader.loadResource(mActivity, R.mipmap.pay_first_charge_bg, (ImageView) mContentView.findViewById(R.id.iv_background));
        loadFirstChargeList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored, whatever the request and result codes are.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // For request 100, a non-empty token id takes priority and launches the mini
                // program. Otherwise a non-empty trade URL shows the message dialog. If both are
                // empty, nothing happens.
                case 100:
                    OrderInfo mOrderInfo = (OrderInfo) data.getSerializableExtra(StringHelper.decode(""));
                    if (mOrderInfo != null) {
                        if (!TextUtils.isEmpty(mOrderInfo.getTokenId())) {
                            launchWxMiniProgram(mActivity, mOrderInfo);
                        } else if (!TextUtils.isEmpty(mOrderInfo.getTradeUrl())) {
                            showMessageDialog(mActivity, mOrderInfo.getTradeUrl());
                        }
                    }
                    break;
                // For request 10, the payment state string is compared without regard to case
                // against three values. If the state is null or matches none of them, the default
                // text set just below is shown.
                case 10:
                    Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    String warnString = StringHelper.decode("");
                    String payResultState = bundle.getString(StringHelper.decode(""));
                    if (payResultState != null) {
                        if (payResultState.equalsIgnoreCase(StringHelper.decode(""))) {
                            warnString = StringHelper.decode("");
                        } else if (payResultState.equalsIgnoreCase(StringHelper.decode(""))) {
                            warnString = StringHelper.decode("");
                        } else if (payResultState.equalsIgnoreCase(StringHelper.decode(""))) {
                            warnString = StringHelper.decode("");
                        }
                    }
                    toastMessage(warnString);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With exactly one payment type there is nothing to choose, so the dialog is skipped and
        // that type is used directly.
        if (v.getId() == R.id.iv_request) {
            if(payTypes == null || payTypes.size() == 0) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The user-info refresh event is posted on every destroy, whether or not a payment was
        // made.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // The controller is created only when an H5 payment of type 1 or 3 was started, so it can
        // still be null here.
        if(webViewController != null)
        webViewController.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a payment has been handed off, coming back to the fragment closes the page. The
        // same check is made in onStart and onResume.
        if (payStarted) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (payStarted) {
            getActivity().finish();
        }
    }

    @Override
    public String getTitle() {
        return StringHelper.decode("");
    }

    /**
     * Places an order for productId with the chosen payment type and sends the server reply to the
     * handler that matches it. A null type shows a toast and closes the page without placing an
     * order.
     */
    private void startPay(PayTypeInfo payType) {
        if(payType == null) {
            ToastUtils.showToast(mActivity, StringHelper.decode(""));
            closeCurrPage();

            return;
        }
        // The flag is set before the URL check. Even when the method returns early because of an
        // empty pay_url, the next onStart or onResume still closes the page.
        payStarted = true;
        if (TextUtils.isEmpty(payType.getPay_url())) {
            ToastUtils.showToast(mActivity, StringHelper.decode(""));
            return;
        }
        showLoadingView();
        // The pay_url from the payment type is used as the request endpoint. The payment type
        // number and the ids go in as strings, together with the current user's id.
        PayRequests.createOrder(
                payType.getPay_url(),
                4,
                String.valueOf(sourceId),
                String.valueOf(sourceType),
                String.valueOf(productId),
                UserInfoManager.getInstance(mActivity).getUserId(),
                String.valueOf(payType.getPayment_type())
        )
                .map(RxUtil.handleResponseEx())
                .subscribe(new CommObservableSubscriber<PayInfoResp>(this) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        hideLoadingView();
                        toastMessage(msg);
                    }

                    @Override
                    public void handleResult(PayInfoResp resp) {
                        hideLoadingView();
                        final GetPayInfoBeanRespBean payInfo = resp.getInfo();
                        if (payInfo == null) {
                            ToastUtils.showToast(mActivity, StringHelper.decode(""));
                            return;
                        }
                        // Mode 1 means a native payment, chosen by the ident string. Any other
                        // mode means an H5 payment, chosen by h5OpenType.
                        if (resp.getMode() == 1) {
                            String ident = resp.getIdent();
                            // ident is checked against four fixed values in order. A value that
                            // matches none of them starts nothing, and the loading view has
                            // already been hidden.
                            if (ident.equals(StringHelper.decode(""))) {
                                // The app id is registered before the request is sent. All fields
                                // of the pay request are copied one by one from the server's
                                // payInfo.
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
                                api.registerApp(payInfo.getAppid());
                                PayReq req = new PayReq();
                                req.appId = payInfo.getAppid();
                                req.partnerId = payInfo.getPartnerid();
                                req.prepayId = payInfo.getPrepayid();
                                req.nonceStr = payInfo.getNoncestr();
                                req.timeStamp = payInfo.getTimestamp();
                                req.packageValue = payInfo.getPackageValue();
                                req.sign = payInfo.getSign();
                                api.sendReq(req);
                            } else if (ident.equals(StringHelper.decode(""))) {
                                // payV2 blocks until the payment flow ends, so it runs on a new
                                // thread. Its result map is sent back to payResultHandler as
                                // message 1.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(mActivity);
                                        Map<String, String> result = alipay.payV2(payInfo.getPay_info(), true);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        payResultHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (ident.equals(StringHelper.decode(""))) {
                                // Opens the release build of the mini program named by payInfo, at
                                // the path it gives.
                                String appid = payInfo.getAppid();
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
                                WXLaunchMiniProgram.Req gz = new WXLaunchMiniProgram.Req();
                                gz.userName = payInfo.getUserName();
                                gz.path = payInfo.getPath();
                                gz.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(gz);
                            } else if (ident.equals(StringHelper.decode(""))) {
                                cashierPay(payInfo);
                            }
                        } else {
                            if (!TextUtils.isEmpty(payInfo.getUrl())) {
                                int h5OpenType = resp.getH5OpenType();
                                // Type 3 renders the URL value as HTML in the web view, type 1
                                // loads it as a URL with the server's referrer, and type 2 hands
                                // it to an external link opener. Any other type does nothing.
                                switch (h5OpenType) {
                                    case 3:
                                        if (webViewController == null) {
                                            webViewController = new WebViewController(mActivity);
                                        }
                                        webViewController.loadHtml(payInfo.getUrl());
                                        break;
                                    case 1:
                                        if (webViewController == null) {
                                            webViewController = new WebViewController(mActivity);
                                        }
                                        webViewController.loadUrl(payInfo.getUrl(), resp.getReferrer());
                                        break;
                                    case 2:
                                        DeviceUtils.openLink(mActivity, payInfo.getUrl());
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // An H5 reply with an empty URL only shows a toast.
                                ToastUtils.showToast(mActivity, StringHelper.decode(""));
                            }
                        }
                    }
                });
    }

    /**
     * Copies nineteen order fields from payInfo into one JSON object and passes it as a string to
     * PayUtil.CashierPay. If any put throws, the later fields are skipped and the partly filled
     * object is still sent.
     */
    private void cashierPay(GetPayInfoBeanRespBean payInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.decode(""), payInfo.getVersion());
            jsonObject.put(StringHelper.decode(""), payInfo.getSign_type());
            jsonObject.put(StringHelper.decode(""), payInfo.getMer_no());
            jsonObject.put(StringHelper.decode(""), payInfo.getMer_key());
            jsonObject.put(StringHelper.decode(""), payInfo.getMer_order_no());
            jsonObject.put(StringHelper.decode(""), payInfo.getCreate_time());
            jsonObject.put(StringHelper.decode(""), payInfo.getExpire_time());
            jsonObject.put(StringHelper.decode(""), payInfo.getOrder_amt());
            jsonObject.put(StringHelper.decode(""), payInfo.getNotify_url());
            jsonObject.put(StringHelper.decode(""), payInfo.getReturn_url());
            jsonObject.put(StringHelper.decode(""), payInfo.getCreate_ip());
            jsonObject.put(StringHelper.decode(""), payInfo.getGoods_name());
            jsonObject.put(StringHelper.decode(""), payInfo.getStore_id());
            jsonObject.put(StringHelper.decode(""), payInfo.getProduct_code());
            jsonObject.put(StringHelper.decode(""), payInfo.getClear_cycle());
            jsonObject.put(StringHelper.decode(""), payInfo.getPay_extra());
            jsonObject.put(StringHelper.decode(""), payInfo.getAccsplit_flag());
            jsonObject.put(StringHelper.decode(""), payInfo.getJump_scheme());
            jsonObject.put(StringHelper.decode(""), payInfo.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        PayUtil.CashierPay(mActivity, jsonObject.toString());
    }

    /**
     * 直接唤起微信小程序
     *
     * @param mContext  Context
     * @param mOrderInfo 支付服务器返回的orderInfo Bean
     */
    public static void launchWxMiniProgram(Context mContext, OrderInfo mOrderInfo) {
        // Builds the mini-program request from the order info returned by the payment activity.
        // The path is the order's path URL, then a fixed separator, then the token id.
        String appid = mOrderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid);
        api.registerApp(appid);
        WXLaunchMiniProgram.Req gz = new WXLaunchMiniProgram.Req();
        //获取的原始id
        gz.userName = mOrderInfo.getGhOriId();
        gz.path = mOrderInfo.getPathUrl() + StringHelper.decode("") + mOrderInfo.getTokenId();
        // The mini-program type arrives as a string. A value that is not numeric makes parseInt
        // throw a NumberFormatException here.
        gz.miniprogramType = Integer.parseInt(mOrderInfo.getMiniProgramType());
        api.sendReq(gz);
    }


    /**
     * 显示提示对话框，path 未使用
     */
    public static void showMessageDialog(Context context, String path) {

        // Shows a fixed message. Its only button is a negative button that just dismisses the
        // dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(StringHelper.decode(""));
        dialog.setInverseBackgroundForced(true);

        dialog.setNegativeButton(StringHelper.decode(""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog1 = dialog.create();
        dialog1.show();
    }
}
