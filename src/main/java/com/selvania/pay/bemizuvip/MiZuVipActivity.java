/*
 * Runs a membership purchase screen, from choosing a plan to starting payment. onRiceInfo takes
 * the presenter's RiceInfoBean and sets up to two payment-type tabs and a pager of MizuVipFragment
 * pages. Tapping a tab or a list item updates selectedRiceId and isSecondPayList, which submitPay
 * reads to call createOrder. onPayInfo then sends the order to a cashier SDK, a mini program, a
 * native payment request, a background PayTask or an H5 page. Results come back through
 * messageHandler, onActivityResult and onNewIntent, and onResume reloads pay info every time the
 * screen returns.
 */
package com.selvania.pay.bemizuvip;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetPayInfoBeanRespBean;
import com.selvania.pay.bean.MizuInfo;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.bean.RiceInfoBean;
import com.selvania.pay.web.WebViewController;
import com.pelvora.usermanager.UserInfoManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdedex.tool.LinkUtils;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class MiZuVipActivity extends YRBaseActivity<MizuVipPresenter> implements MizuVipView,
        IAllowShowLiveInviteWindow, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Extra keys used both for the launching Intent and for the saved-state Bundle in
     * readArguments, so the same key is read from either source.
     */
    public static final String EXTRA_TYPE_ID =
            StringHelper.decode("");
    public static final String EXTRA_CHANNEL_ID =
            StringHelper.decode("");
    public static final String EXTRA_TRADE_NO =
            StringHelper.decode("");

    /**
     * Shows the payment list of the tab currently selected; its selected position is also moved by
     * pager swipes.
     */
    private PaymentAdapter paymentAdapter;

    /**
     * 付款方式
     */
    private int payMode = 0;

    /**
     * 支付渠道
     */
    private int channel = 0;

    /**
     * Last result given to onRiceInfo; setupPager reads its level to pick the starting page.
     */
    private RiceInfoBean riceInfo;

    private LinearLayout payTypeLayout;

    private TextView firstName;
    private TextView secondName;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private RecyclerView paymentRecycler;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private PagerSlidingTabStripUser tabStrip;
    private ViewPager pageViewPager;

    private SVGAImageView submitView;

    /**
     * Zero means no plan has been picked yet, and submitPay refuses to create an order in that
     * state.
     */
    private int selectedRiceId = 0;
    private RiceInfoBean.PayList firstPayList;
    private RiceInfoBean.PayList secondPayList;
    /**
     * selectFirstLayout sets this to true and selectSecondLayout sets it to false; while it is
     * true, submitPay and onItemClick read firstPayList, otherwise secondPayList.
     */
    private boolean isSecondPayList;
    /**
     * Filled only on the first setupPager call; later calls reuse these fragments and only push
     * new MizuInfo into them.
     */
    private List<YRBaseFragment> fragments = new ArrayList<>();
    private MizuInfo mizuInfo;
    /**
     * Created lazily by the H5 branches of onPayInfo and reused by both, then released in
     * onDestroy.
     */
    private WebViewController cashierHelper;
    /**
     * Created in initHandler; the PayTask worker thread posts its result here with what set to 1.
     */
    public WeakHandler<MiZuVipActivity> messageHandler;
    /**
     * Passed unchanged to createOrder; stays null when neither the Intent nor the saved state
     * holds it.
     */
    private String tradeNo;

    /**
     * Binds the views and registers this activity as click listener for both payment-type layouts
     * and the submit button. It must run before any onRiceInfo call, which writes to these fields.
     */
    private void initView() {
        payTypeLayout = findViewById(R.id.ll_pay_type_layout);
        firstName = findViewById(R.id.tv_first_name);
        secondName = findViewById(R.id.tv_second_name);
        firstIcon = findViewById(R.id.iv_first_img);
        secondIcon = findViewById(R.id.iv_second_img);
        tabStrip = findViewById(R.id.tab_view);
        pageViewPager = findViewById(R.id.viewpager);
        paymentRecycler = findViewById(R.id.recycler);
        submitView = findViewById(R.id.submit);
        firstLayout = findViewById(R.id.ll_first_layout);
        secondLayout = findViewById(R.id.ll_second_layout);
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        initRecycler();
    }

    private void initRecycler() {
        paymentAdapter = new PaymentAdapter();
        paymentRecycler.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_mizu_vip;
    }

    /**
     * Arguments are read first so that payMode, channel and tradeNo are set before any order can
     * be submitted. The views come next, and the handler is created last, before any payment can
     * post to it.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        readArguments(savedInstanceState);
        initView();
        initHandler();
    }

    /**
     * Handles only what == 1, whose obj is the map returned by PayTask.payV2. The status entry is
     * compared with one expected code to choose which toast to show. loadPayInfo runs in both
     * cases, so the screen refreshes after success or failure alike.
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        messageHandler = new WeakHandler<MiZuVipActivity>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1:
                        // 支付宝支付结果
                        Map<String, String> resultMap = (Map<String, String>) msg.obj;
                        String resultStatus = resultMap.get(StringHelper.decode(""));
                        String resultCodeEnd = StringHelper.decode("");
                        String endText = StringHelper.decode("");
                        if (TextUtils.equals(resultStatus, resultCodeEnd)) {
                            toastMessage(endText);
                        } else {
                            toastMessage(StringHelper.decode(""));
                        }
                        mPresenter.loadPayInfo();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Intent extras are read first, and a non-null saved Bundle then overrides all three values.
     * Missing int keys fall back to 0 in both getIntExtra and Bundle.getInt.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (getIntent() != null) {
            payMode = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);
            channel = getIntent().getIntExtra(EXTRA_CHANNEL_ID, 0);
            tradeNo = getIntent().getStringExtra(EXTRA_TRADE_NO);
        }

        if (savedInstanceState != null) {
            payMode = savedInstanceState.getInt(EXTRA_TYPE_ID);
            channel = savedInstanceState.getInt(EXTRA_CHANNEL_ID);
            tradeNo = savedInstanceState.getString(EXTRA_TRADE_NO);
        }
    }

    /**
     * The concrete presenter is PaymentPresenter, given this activity both as context and as
     * MizuVipView.
     */
    @Override
    protected MizuVipPresenter initPresenter() {
        return new PaymentPresenter(this, this);
    }

    /**
     * Picks one of two SVGA assets for the submit button, depending on whether the end-time text
     * is empty. A payment type of 1 gets the wechat icon and any other type gets the ali icon;
     * with two lists, the second tab gets the opposite icon of the first.
     */
    @Override
    public void onRiceInfo(RiceInfoBean result) {
        riceInfo = result;
        mizuInfo = new MizuInfo(riceInfo.getLevel(),
                riceInfo.getRice_end_time_text(), riceInfo.getAvatar(), riceInfo.getNickname());
        if (!TextUtils.isEmpty(riceInfo.getRice_end_time_text())) {
            playSvga(submitView, StringHelper.decode(""));
        } else {
            playSvga(submitView, StringHelper.decode(""));
        }

        // When the list is null or empty, no tab, pager or selection is set up, so selectedRiceId
        // stays 0 and submitPay stops at its first guard.
        List<RiceInfoBean.PayList> payList = riceInfo.getPay_list();
        if (payList != null && payList.size() > 0) {
            if (payList.size() > 0) {
                firstPayList = payList.get(0);
                // The pager is built only from the first list's payments, even when the second tab
                // is later selected.
                setupPager();
                firstLayout.setVisibility(View.VISIBLE);
                if (firstPayList.getPayment_type() == 1) {
                    firstName.setText(StringHelper.decode(""));
                    firstIcon.setImageResource(R.mipmap.pay_ic_mizu_wechat);
                } else {
                    firstName.setText(StringHelper.decode(""));
                    firstIcon.setImageResource(R.mipmap.pay_ic_mizu_ali);
                }
                secondLayout.setVisibility(View.GONE);
            }
            if (payList.size() > 1) {
                secondPayList = payList.get(1);
                if (firstPayList.getPayment_type() == 1) {
                    firstName.setText(StringHelper.decode(""));
                    firstIcon.setImageResource(R.mipmap.pay_ic_mizu_wechat);
                    secondName.setText(StringHelper.decode(""));
                    secondIcon.setImageResource(R.mipmap.pay_ic_mizu_ali);
                } else {
                    secondName.setText(StringHelper.decode(""));
                    secondIcon.setImageResource(R.mipmap.pay_ic_mizu_wechat);
                    firstName.setText(StringHelper.decode(""));
                    firstIcon.setImageResource(R.mipmap.pay_ic_mizu_ali);
                }
                secondLayout.setVisibility(View.VISIBLE);
            }
            // performClick goes through onClick, so the default choice takes the same path as a
            // user tap. Example: two lists, first type 2, default type 1, so the first test fails,
            // size is not 1, and the second layout is clicked.
            if (riceInfo.getDefault_pay_type() == firstPayList.getPayment_type()) {
                firstLayout.performClick();
            } else if (payList.size() == 1) {
                firstLayout.performClick();
            } else {
                secondLayout.performClick();
            }
        }
        // With a single list there is nothing to switch between, so the whole tab row is hidden.
        if (payList != null && payList.size() == 1) {
            payTypeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * On the first call, one fragment is built per payment of firstPayList and the pager opens on
     * chooseFragment. When level is 0, the last recommended payment wins; otherwise the last
     * payment whose level matches the user's level wins; with no match it stays 0. Example: levels
     * [1,2,3] and user level 2 give index 1.
     */
    private void setupPager() {
        if (fragments.size() > 0) {
            for (MizuVipFragment fragment : (List<MizuVipFragment>) (Object) fragments) {
                fragment.updateInfo(mizuInfo);
            }
            return;
        }
        int chooseFragment = 0;
        List<RiceInfoBean.Payment> payments = firstPayList.getPayment_list();
        for (int i = 0; i < payments.size(); i++) {
            RiceInfoBean.Payment payment = payments.get(i);
            if (riceInfo.getLevel() == 0) {
                if (payment.getIs_recommend() == 1) {
                    chooseFragment = i;
                }
            } else {
                if (payment.getLevel() == riceInfo.getLevel()) {
                    chooseFragment = i;
                }
            }
            fragments.add(MizuVipFragment.newInstance(payment, mizuInfo, payment.getLevel()));
        }
        pageViewPager.setAdapter(new YRViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Sets the limit to the page count so every fragment stays alive and can receive
        // updateInfo.
        pageViewPager.setOffscreenPageLimit(fragments.size());
        pageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves only the adapter highlight; selectedRiceId changes only through
                // onItemClick or the tab selectors.
                paymentAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabStrip.setViewPager(pageViewPager);
        pageViewPager.setCurrentItem(chooseFragment);
    }

    /**
     * Returning false declines the live invite window for this screen, whatever the request
     * parameters are.
     */
    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> requestUrlParams) {
        return false;
    }

    /**
     * A null info object shows a toast and ends here. Mode 1 is handled natively by matching ident
     * against four decoded values, and an ident that matches none does nothing. Any other mode
     * needs a non-empty URL and is opened according to getH5OpenType, where values other than 1 to
     * 3 do nothing.
     */
    @Override
    public void onPayInfo(PayInfoResp result) {
        GetPayInfoBeanRespBean data = result.getInfo();
        if ((data == null)) {
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
        }
        if (result.getMode() == 1) {
            String ident = result.getIdent();
            if (ident.equals(StringHelper.decode(""))) {
                startCashierPay(data);
            } else if (ident.equals(StringHelper.decode(""))) {
                String wxAppId = data.getAppid();
                // The mini program request uses the app id, user name and path supplied in the
                // response and always targets the release build type.
                IWXAPI miniapi = WXAPIFactory.createWXAPI(mContext, wxAppId);
                WXLaunchMiniProgram.Req miniReq = new WXLaunchMiniProgram.Req();
                miniReq.userName = data.getUserName();
                miniReq.path = data.getPath();
                miniReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                miniapi.sendReq(miniReq);
            } else if (ident.equals(StringHelper.decode(""))) {
                // The API object is created without an app id, which is then registered from the
                // response before the signed PayReq fields are copied in and sent.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                api.registerApp(data.getAppid());
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageValue();
                req.sign = data.getSign();
                api.sendReq(req);
            } else if (ident.equals(StringHelper.decode(""))) {
                // payV2 blocks until the payment flow ends, so it runs on its own thread. Its
                // result map is handed to messageHandler under what 1, the only code the handler
                // reads.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mContext);
                        Map<String, String> result = alipay.payV2(data.getPay_info(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        messageHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            if (TextUtils.isEmpty(data.getUrl())) {
                ToastUtils.showToast(mContext, StringHelper.decode(""));
                return;
            }
            switch (result.getH5OpenType()) {
                case 1:
                    if (cashierHelper == null) {
                        cashierHelper = new WebViewController(mContext);
                    }
                    // Case 1 loads the value as a URL with the referrer, case 2 hands it to
                    // LinkUtils outside the app, and case 3 loads the same field as HTML content.
                    cashierHelper.loadUrl(data.getUrl(), result.getReferrer());
                    break;

                case 2:
                    LinkUtils.openLink(mContext, data.getUrl());
                    break;

                case 3:
                    if (cashierHelper == null) {
                        cashierHelper = new WebViewController(mContext);
                    }
                    cashierHelper.loadHtml(data.getUrl());
            }


        }
    }

    /**
     * Sends each click to a handler by view id; clicks from other views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_first_layout) {
            selectFirstLayout();
        } else if (v.getId() == R.id.ll_second_layout) {
            selectSecondLayout();
        } else if (v.getId() == R.id.submit) {
            submitPay();
        }
    }

    /**
     * Fills the adapter with the first list and takes the rice id at the adapter's current
     * selected position, so the index carries over from the other tab. That position must be a
     * valid index into this list.
     */
    private void selectFirstLayout() {
        firstLayout.setBackgroundResource(R.drawable.pay_shape_mizu_pay_left_normal);
        secondLayout.setBackgroundResource(R.drawable.pay_shape_mizu_pay_right_checked);
        paymentAdapter.setNewData(firstPayList.getPayment_list());
        selectedRiceId = firstPayList.getPayment_list().get(paymentAdapter.getSelectedPosition()).getRice_id();
        isSecondPayList = true;
    }

    /**
     * Mirror of selectFirstLayout for the second list; secondPayList must be non-null when this
     * runs.
     */
    private void selectSecondLayout() {
        firstLayout.setBackgroundResource(R.drawable.pay_shape_mizu_pay_left_checked);
        secondLayout.setBackgroundResource(R.drawable.pay_shape_mizu_pay_right_normal);
        paymentAdapter.setNewData(secondPayList.getPayment_list());
        selectedRiceId = secondPayList.getPayment_list().get(paymentAdapter.getSelectedPosition()).getRice_id();
        isSecondPayList = false;
    }

    /**
     * Checks in order that a plan is picked, that a pay list exists for the current tab and that
     * it has a pay URL. Only then is the loading view shown and the order requested. All numeric
     * arguments except the constant 3 are sent as decimal strings, together with the user id and
     * tradeNo.
     */
    public void submitPay() {
        if (selectedRiceId == 0) {
            toastMessage(StringHelper.decode(""));
            return;
        }
        final RiceInfoBean.PayList payList;
        payList = isSecondPayList ? firstPayList : secondPayList;
        if (payList == null) {
            toastMessage(StringHelper.decode(""));
            return;
        } else if (TextUtils.isEmpty(payList.getPay_url())) {
            ToastUtils.showToast(this, StringHelper.decode(""));
            return;
        }
        showLoadingView();
        mPresenter.createOrder(payList.getPay_url(), 3, String.valueOf(payMode),
                String.valueOf(channel), String.valueOf(selectedRiceId), UserInfoManager.getInstance(this).getUserId(),
                String.valueOf(payList.getPayment_type()), tradeNo);
    }

    /**
     * Results without data, or whose result code is not RESULT_OK, are ignored. Request 10 turns a
     * channel code from the extras into a toast: one of two matching codes gets its own message, a
     * third code gets the error text, and a null or unmatched code keeps the start text. Request
     * 100 reads an OrderInfo and prefers the mini program when a token id is present, falling back
     * to the trade URL dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String start = StringHelper.decode("");
                    String error = StringHelper.decode("");
                    String chanelCode = bundle.getString(StringHelper.decode(""));
                    String message = start;
                    if (chanelCode != null) {
                        if (chanelCode.equalsIgnoreCase(StringHelper.decode(""))) {
                            message = StringHelper.decode("");
                        } else if (chanelCode.equalsIgnoreCase(StringHelper.decode(""))) {
                            message = StringHelper.decode("");
                        } else if (chanelCode.equalsIgnoreCase(StringHelper.decode(""))) {
                            message = error;
                        }
                    }

                    toastMessage(message);
                    break;
                case 100:
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra(
                            StringHelper.decode(""));
                    if (orderInfo != null) {
                        if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                            launchWxMiniProgram(MiZuVipActivity.this, orderInfo);
                        } else if (!TextUtils.isEmpty(orderInfo.getTradeUrl())) {
                            showErrorDialog(MiZuVipActivity.this, orderInfo.getTradeUrl());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the response fields into a JSON object under fixed keys and passes its text to
     * PayUtil.CashierPay. The exception is not rethrown, so if a put fails, the object is still
     * sent with the fields added before it.
     */
    private void startCashierPay(GetPayInfoBeanRespBean data) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.decode(""), data.getVersion());
            object.put(StringHelper.decode(""), data.getSign_type());
            object.put(StringHelper.decode(""), data.getMer_no());
            object.put(StringHelper.decode(""), data.getMer_key());
            object.put(StringHelper.decode(""), data.getMer_order_no());
            object.put(StringHelper.decode(""), data.getCreate_time());
            object.put(StringHelper.decode(""), data.getExpire_time());
            object.put(StringHelper.decode(""), data.getOrder_amt());
            object.put(StringHelper.decode(""), data.getNotify_url());
            object.put(StringHelper.decode(""), data.getReturn_url());
            object.put(StringHelper.decode(""), data.getCreate_ip());
            object.put(StringHelper.decode(""), data.getGoods_name());
            object.put(StringHelper.decode(""), data.getStore_id());
            object.put(StringHelper.decode(""), data.getProduct_code());
            object.put(StringHelper.decode(""), data.getClear_cycle());
            object.put(StringHelper.decode(""), data.getPay_extra());
            object.put(StringHelper.decode(""), data.getAccsplit_flag());
            object.put(StringHelper.decode(""), data.getJump_scheme());
            object.put(StringHelper.decode(""), data.getSign());
        } catch (Exception e) {
            e.getStackTrace();
        }
        PayUtil.CashierPay(MiZuVipActivity.this, object.toString());// 调起收银台支付页面
    }

    /**
     * Static, so it can be called with any Context. It shows a fixed message with a single button
     * that only dismisses the dialog.
     */
    public static void showErrorDialog(Context context, String tradeUrl) {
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

    /**
     * The rice id comes from the list the adapter is showing, chosen by isSecondPayList. The pager
     * then jumps to the same index, since its pages come from firstPayList, so both lists share
     * one position space.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RiceInfoBean.Payment payment = (RiceInfoBean.Payment) adapter.getItem(position);
        if (isSecondPayList) {
            selectedRiceId = firstPayList.getPayment_list().get(position).getRice_id();
        } else {
            selectedRiceId = secondPayList.getPayment_list().get(position).getRice_id();
        }
        paymentAdapter.setSelectedPosition(position);
        pageViewPager.setCurrentItem(position);
    }

    /**
     * Builds the mini program path as pathUrl, then a fixed separator, then the token id.
     * Integer.parseInt throws NumberFormatException when getMiniProgramType is not a plain
     * integer.
     */
    public static void launchWxMiniProgram(Context context, OrderInfo orderInfo) {
        String wxAppId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        api.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        req.path = orderInfo.getPathUrl() + StringHelper.decode("") + orderInfo.getTokenId();
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        api.sendReq(req);
    }

    /**
     * Lets the lazily created web controller release its resources when the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cashierHelper != null) {
            cashierHelper.destroy();
        }
    }

    /**
     * 播放svga动画
     *
     * @param imageView 播放动画的控件
     * @param path      动画资源
     */
    public void playSvga(SVGAImageView imageView, String path) {
        // Parsing is asynchronous, and the callback checks the view for null before using it. In
        // the SVGA player, zero loops means the animation repeats endlessly, and stepToFrame(0,
        // true) starts playback from the first frame. Parse errors are ignored, so the view keeps
        // whatever it showed before.
        SVGAParser svgaParser = new SVGAParser(mContext);
        svgaParser.parse(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (imageView != null) {
                    imageView.setVideoItem(videoItem);
                    imageView.setLoops(0);
                    imageView.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * A new Intent whose data URI carries the matching status query value only shows a toast. Pay
     * info is refreshed by onResume, which follows this call.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String payStatus = uri.getQueryParameter(StringHelper.decode(""));
            if (StringHelper.decode("").equals(payStatus)) {
                toastMessage(StringHelper.decode(""));
            }
        }
    }

    /**
     * Reloads pay info every time the activity becomes visible, including on return from an
     * external payment app or browser.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadPayInfo();
    }
}
