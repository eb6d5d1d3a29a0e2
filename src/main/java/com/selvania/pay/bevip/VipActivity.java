/*
 * Runs the VIP purchase screen: it shows the user's membership card, one or two payment-channel
 * tabs, each with its own list of VIP plans, and starts an order for the chosen plan. Data is
 * fetched through the presenter on every onResume and arrives in showVipData, which fills the
 * header, picks the default tab by simulated click and builds the plan list with a preselected
 * plan. The submit button sends the selected plan and channel to the presenter; showPayInfo then
 * dispatches the returned order either to an SDK flow or to an H5 page. SDK results come back
 * through the weak handler, onActivityResult or onNewIntent and end in a toast, a mini-program
 * launch or a dialog.
 */
package com.selvania.pay.bevip;

import static com.pelvirix.StringHelper.decode;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.pop.PaySuccessPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetPayInfoBeanRespBean;
import com.selvania.pay.bean.GetVipDataRespBean;
import com.selvania.pay.bean.PayInfoResp;
import com.selvania.pay.web.WebViewController;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.TopBarView;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements VipView so the presenter can push data and order results back, and handles clicks for
 * both channel tabs and the submit button.
 */
public class VipActivity extends YRBaseActivity<VipPresenterImpl> implements VipView, View.OnClickListener {

    private YRCircleImageView avatarImage;
    private TextView nicknameView;
    private ImageView vipTagImage;
    private FrameLayout vipBgLayout;
    private TextView vipInfoView;
    private ImageView firstImage;
    private ImageView secondImage;
    private TextView firstNameView;
    private TextView secondNameView;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private RecyclerView recyclerView;
    private TextView submitButton;
    private TextView priceView;
    public TopBarView topBarView;
    public NestedScrollView scrollView;
    private ImageView hyczImage;

    private WebViewController h5Launcher;

    private VipAdapter vipAdapter;

    /**
     * Set from the first and second entries of the payment list in showVipData; secondPaymentItem
     * stays null when only one channel is returned, so code that touches the second tab checks it
     * first.
     */
    private GetVipDataRespBean.PaymentItem firstPaymentItem;
    private GetVipDataRespBean.PaymentItem secondPaymentItem;

    /**
     * True when the first channel tab is active; submitPayment uses it to choose between
     * firstPaymentItem and secondPaymentItem.
     */
    private boolean firstSelected;

    /**
     * Both source values default to 0 when the intent lacks the extras and are sent to
     * createVipOrder as strings.
     */
    private int sourceType = 0;//来源类型
    private int sourceId = 0;//来源id
    /**
     * Holds the expiry text from the most recent showVipData call; it is used in the
     * payment-success popup condition.
     */
    private String expireTimeText;
    private PaySuccessPop paySuccessPop;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_vip;
    }

    /**
     * Reads the source extras before initView so they are ready before any order can be submitted;
     * initHandler must run before an Alipay payment posts its result.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if(getIntent() != null){
            sourceType = getIntent().getIntExtra(decode(""),0);
            sourceId = getIntent().getIntExtra(decode(""),0);
        }
        initView();
        initHandler();
    }


    private void initView() {
        avatarImage = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_nickname);
        vipTagImage = findViewById(R.id.iv_vip);
        vipBgLayout = findViewById(R.id.fl_vip_bg);
        vipInfoView = findViewById(R.id.tv_vip_info);

        firstImage = findViewById(R.id.iv_first_img);
        secondImage = findViewById(R.id.iv_second_img);

        firstNameView = findViewById(R.id.tv_first_name);
        secondNameView = findViewById(R.id.tv_second_name);

        firstLayout = findViewById(R.id.ll_first_layout);
        secondLayout = findViewById(R.id.ll_second_layout);

        recyclerView = findViewById(R.id.recycler);
        submitButton = findViewById(R.id.tv_submit);
        priceView = findViewById(R.id.tv_price);

        topBarView = findViewById(R.id.title_float);

        scrollView = findViewById(R.id.scroll_bg);

        hyczImage = findViewById(R.id.iv_hycz);

        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * The handler is the bridge from the Alipay background thread to the UI thread: only message 1
     * is handled, and its obj must be the Map returned by PayTask.payV2.
     */
    @SuppressLint("HandlerLeak")
    public void initHandler(){
        handler = new WeakHandler<VipActivity>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 is posted by the Alipay runnable in showPayInfo; the result status
                // string is compared with one constant to choose between two toasts.
                switch (msg.what) {
                    case 1:
                        Map<String,String> map = (Map<String, String>) msg.obj;
                        String resultStatus = map.get(decode(""));
                        if (TextUtils.equals(resultStatus, decode(""))) {
                            toastMessage(decode(""));
                        } else {
                            toastMessage(decode(""));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 选择vip(点击)
     */
    public void selectVip(int position) {
        // Reads the plan from the adapter's current data, so the position must index the list last
        // given to vipAdapter; selectedVipId is what submitPayment checks and sends.
        selectedVipId = vipAdapter.getItem(position).getVip_id();
        priceView.setText(vipAdapter.getItem(position).getPrice());
        vipAdapter.setSelectedPosition(position);
    }

    /**
     * Handles results for two request codes; a null intent or a result other than RESULT_OK is
     * ignored without any message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        if (resultCode == RESULT_OK) {
            // For request 10 the message starts as a default and is replaced only when the result
            // extra matches one of three constants, ignoring case; a missing result still shows
            // the default toast.
            if(requestCode == 10){
                Bundle extras = data.getExtras();
                if(extras == null){
                    return;
                }
                String message = decode("");
                String result = extras.getString(decode(""));
                if (result != null) {
                    if (result.equalsIgnoreCase(decode(""))) {
                        message = decode("");
                    }
                    else if (result.equalsIgnoreCase(decode(""))) {
                        message = decode("");
                    }
                    else if (result.equalsIgnoreCase(decode(""))) {
                        message = decode("");
                    }
                }
                toastMessage(message);
            }else if(requestCode == 100){
                // For request 100 a non-empty token id takes priority and opens the mini program;
                // only when it is empty is the trade URL used for the dialog; an order with
                // neither does nothing.
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra(decode(""));
                if (orderInfo != null) {
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        launchWxMiniProgram(this, orderInfo);
                    } else if (!TextUtils.isEmpty(orderInfo.getTradeUrl())) {
                        showMessageDialog(this, orderInfo.getTradeUrl());
                    }
                }
            }
        }
    }

    /**
     * Tab clicks restyle both tabs and swap the adapter's data to that channel's plan list; they
     * are also triggered by performClick from showVipData.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_first_layout) {
            // Both tabs use the same guard, which only requires at least one channel, so the
            // second tab relies on secondLayout being hidden when there is only one.
            if (vipData == null || vipData.getPayment_lists().size() < 1) {
                toastMessage(decode(""));
                return;
            }
            firstNameView.setTextColor(Color.parseColor(decode("")));
            firstLayout.setBackgroundResource(R.drawable.pay_shape_vip_pay_left_checked);
            if (secondPaymentItem != null) {
                secondNameView.setTextColor(Color.parseColor(decode("")));
                secondLayout.setBackgroundResource(R.drawable.pay_shape_vip_pay_right_normal);
            }
            if (vipAdapter != null) {
                // When this runs from showVipData on the first load, vipAdapter is still null, so
                // only the styling and firstSelected change and the list is supplied when the
                // adapter is built afterwards.
                List<GetVipDataRespBean.VipItem> vipItemBeanList = vipData.getPayment_lists().get(0).getVip_lists();
                vipAdapter.setNewData(vipItemBeanList);
                vipAdapter.notifyDataSetChanged();
            }
            firstSelected = true;
        } else if (v.getId() == R.id.ll_second_layout) {
            if (vipData == null || vipData.getPayment_lists().size() < 1) {
                toastMessage(decode(""));
                return;
            }
            firstNameView.setTextColor(Color.parseColor(decode("")));
            firstLayout.setBackgroundResource(R.drawable.pay_shape_vip_pay_left_normal);
            if (secondPaymentItem != null) {
                secondNameView.setTextColor(Color.parseColor(decode("")));
                secondLayout.setBackgroundResource(R.drawable.pay_shape_vip_pay_right_checked);
            }
            if (vipAdapter != null) {
                // Index 1 matches secondPaymentItem; selection is not reset here, so selectedVipId
                // keeps whatever was chosen on the previous list until selectVip runs again.
                List<GetVipDataRespBean.VipItem> vipItemBeanList = vipData.getPayment_lists().get(1).getVip_lists();
                vipAdapter.setNewData(vipItemBeanList);
                vipAdapter.notifyDataSetChanged();
            }
            firstSelected = false;
        } else if (v.getId() == R.id.tv_submit) {
            submitPayment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(h5Launcher != null){
            h5Launcher.destroy();
        }
    }

    /**
     * Handles an intent delivered to this existing activity with a data URI: a single query
     * parameter is read and a toast appears only when it equals one constant; other values are
     * ignored silently.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String pay_status = data.getQueryParameter(decode(""));
            if (decode("").equals(pay_status)) {
                toastMessage(decode(""));
            }
        }
    }

    /**
     * Validates in order (plan chosen, channel present, channel has a pay URL) and stops at the
     * first failure with a toast; only then is the order created.
     */
    private void submitPayment() {
        // selectedVipId is an int field with default 0, so 0 means no plan has been picked yet.
        if (selectedVipId == 0) {
            toastMessage(decode(""));
            return;
        }
        // The channel follows the active tab, e.g. after tapping the second tab firstSelected is
        // false and secondPaymentItem is used.
        GetVipDataRespBean.PaymentItem paymentItem = firstSelected ? firstPaymentItem : secondPaymentItem;
        if (paymentItem == null) {
            toastMessage(decode(""));
            return;
        }
        String payUrl = paymentItem.getPay_url();
        if(TextUtils.isEmpty(payUrl)){
            ToastUtils.showToast(VipActivity.this,decode(""));
            return;
        }
        // Sends the channel's pay URL, the fixed value 2, source type and id, plan id, current
        // user id and the channel's payment type, all but the URL and 2 as strings.
        mPresenter.createVipOrder(payUrl,2,String.valueOf(sourceType),String.valueOf(sourceId),String.valueOf(selectedVipId), UserInfoManager.getInstance(VipActivity.this).getUserId(), String.valueOf(paymentItem.getPayment_type()));
    }

    /**
     * Assigned in initHandler; the Alipay thread posts to it from showPayInfo.
     */
    public WeakHandler handler;

    private int selectedVipId;
    private GetVipDataRespBean vipData;

    /**
     * Reloads VIP data each time the screen returns to the foreground, so showVipData can run many
     * times and rebuilds the adapter on each call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadVipData();
    }

    @Override
    protected VipPresenterImpl initPresenter() {
        return new VipPresenterImpl(this,this);
    }

    /**
     * A null response only toasts and keeps the previous vipData; otherwise the header is filled,
     * then either the channel tabs and plan list are built or, when the payment list is null, the
     * success popup condition is checked.
     */
    @Override
    public void showVipData(GetVipDataRespBean vipData) {
        if(vipData == null){
            toastMessage(decode(""));
            return;
        }
        this.vipData = vipData;

        ImageLoader.loadWithPlaceholder(this,vipData.getAvatar(),avatarImage);
        AppImageInfoBean appImageInfoBean = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        if(appImageInfoBean != null){
            if(appImageInfoBean.getRecharge() != null){
                ImageLoader.loadWithPlaceholder(VipActivity.this,appImageInfoBean.getRecharge().getHycz(),hyczImage);
            }
        }
        nicknameView.setText(this.vipData.getNickname());
        this.expireTimeText = this.vipData.getExpire_time_text();

        // Level 1 gets the grey tag and one card style, any other level the coloured tag and the
        // expiry text appended to the info line.
        if(this.vipData.getVip_level() == 1){
            vipTagImage.setImageResource(R.mipmap.pay_ic_vip_tag_grey);
            vipBgLayout.setBackgroundResource(R.mipmap.pay_ic_vip_card_wkt);
            vipInfoView.setText(decode(""));
            vipInfoView.setTextColor(Color.parseColor(decode("")));
            submitButton.setText(decode(""));
        }else{
            vipTagImage.setImageResource(R.mipmap.pay_ic_vip_tag);
            vipBgLayout.setBackgroundResource(R.mipmap.pay_ic_vip_card_ykt);
            vipInfoView.setText(decode("") + vipData.getExpire_time_text());
            vipInfoView.setTextColor(Color.parseColor(decode("")));
            submitButton.setText(decode(""));
        }
        List<GetVipDataRespBean.PaymentItem> paymentItemList = vipData.getPayment_lists();
        if(paymentItemList != null){
            List<GetVipDataRespBean.VipItem> vipItemBeanList = null;
            // The first channel always fills the left tab; the right tab is shown only when a
            // second channel exists and is hidden otherwise.
            if(paymentItemList.size() > 0){
                firstPaymentItem = paymentItemList.get(0);
                firstNameView.setText(firstPaymentItem.getName());
                ImageLoader.loadWithPlaceholder(mContext,firstPaymentItem.getIcon(),firstImage);
                if(paymentItemList.size() > 1){
                    secondPaymentItem = paymentItemList.get(1);
                    secondLayout.setVisibility(View.VISIBLE);
                    secondNameView.setText(secondPaymentItem.getName());
                    ImageLoader.loadWithPlaceholder(mContext,secondPaymentItem.getIcon(),secondImage);
                }else{
                    secondLayout.setVisibility(View.GONE);
                }
            }

            // Picks the tab whose payment type equals the default pay type, checking the first
            // channel, then the second; if neither matches, the first channel is used.
            if(paymentItemList.get(0).getPayment_type().equals(vipData.getDefault_pay_type())){
                vipItemBeanList = paymentItemList.get(0).getVip_lists();
                firstLayout.performClick();
            }else if(paymentItemList.size() > 1
                    && paymentItemList.get(1).getPayment_type().equals(vipData.getDefault_pay_type())){
                vipItemBeanList = paymentItemList.get(1).getVip_lists();
                secondLayout.performClick();
            } else{
                vipItemBeanList = paymentItemList.get(0).getVip_lists();
                firstLayout.performClick();
            }

            // The adapter is created after the tab click, starting with the list chosen above.
            vipAdapter = new VipAdapter(R.layout.pay_item_vip, vipItemBeanList);
            recyclerView.setAdapter(vipAdapter);

            // Fades the top bar in as the page scrolls: alpha is min(scrollY, barHeight) /
            // barHeight, e.g. a bar 120 px high at scrollY 60 gives 0.5 and at 300 is clamped to
            // 1.0; a zero height is skipped to avoid dividing by zero.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int bHeight = topBarView.getHeight();
                    if(scrollY > bHeight){
                        scrollY = bHeight;
                    }
                    if(bHeight > 0){
                        float v1 = (float) scrollY / bHeight;
                        topBarView.setAlpha(v1);
                    }
                }
            });

            vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectVip(position);
                }
            });

            // Starts on plan 0, then scans in order: a plan flagged is_first is selected and ends
            // the scan, while each is_recommend plan is selected and the scan continues; e.g.
            // flags recommend at 1 and 3 and first at 4 end on plan 4, and without the first flag
            // on plan 3.
            selectVip(0);
            for (int i = 0; i < vipItemBeanList.size(); i++) {
                GetVipDataRespBean.VipItem vipItemBean = vipItemBeanList.get(i);
                if (vipItemBean.getIs_first() == 1) {
                    selectVip(i);
                    break;
                }
                if (vipItemBean.getIs_recommend() == 1) {
                    selectVip(i);
                }
            }
        }else{
            //这里用来弹【支付成功提示】
            if(vipData.getVip_level() == 2
                    && TextUtils.isEmpty(UserInfoManager.getInstance(mContext).getPhoneNumber2())
                    && (TextUtils.isEmpty(expireTimeText) || !expireTimeText.equals(vipData.getExpire_time_text()))
            ){
                // The popup is created once and reused on later loads instead of building a new
                // one each time.
                if(paySuccessPop == null){
                    paySuccessPop = new PaySuccessPop(mContext);
                }
                paySuccessPop.show();
            }
        }
    }

    /**
     * Mode 1 means an in-app SDK payment chosen by the ident string; any other mode needs a
     * non-empty URL and opens it in a way chosen by the H5 open type.
     */
    @Override
    public void showPayInfo(PayInfoResp resp) {
        GetPayInfoBeanRespBean payInfo = resp.getInfo();
        if(payInfo == null){
            ToastUtils.showToast(mContext,decode(""));
            return;
        }
        if(resp.getMode() == 1){
            String ident = resp.getIdent();
            int identIndex = -1;
            // The ident is matched by its hash code first and then confirmed with equals, mapping
            // it to index 0 to 3; an ident that matches none stays -1 and the default branch does
            // nothing.
            switch (ident.hashCode()) {
                case -1903027586:
                    if (ident.equals(decode(""))) {
                        identIndex = 0;
                    }
                    break;
                case -1414960566:
                    if (ident.equals(decode(""))) {
                        identIndex = 3;
                    }
                    break;
                case -791770330:
                    if (ident.equals(decode(""))) {
                        identIndex = 2;
                    }
                    break;
                case 1518412814:
                    if (ident.equals(decode(""))) {
                        identIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (identIndex){
                case 2:
                {
                    // 将该app注册到微信
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null);
                    iwxapi.registerApp(payInfo.getAppid());
                    // The prepay fields from the order response are copied one to one into the
                    // WeChat payment request before it is sent.
                    PayReq request = new PayReq();
                    request.appId = payInfo.getAppid();
                    request.partnerId = payInfo.getPartnerid();
                    request.prepayId = payInfo.getPrepayid();
                    request.nonceStr = payInfo.getNoncestr();
                    request.timeStamp = payInfo.getTimestamp();
                    request.packageValue = payInfo.getPackageValue();
                    request.sign =  payInfo.getSign();
                    iwxapi.sendReq(request);
                }
                break;
                case 1:
                {
                    final String appId = payInfo.getAppid();
                    // Opens a released WeChat mini program using the user name and path from the
                    // order response.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = payInfo.getUserName();
                    req.path = payInfo.getPath();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                }
                break;
                case 3:
                {
                    // payV2 blocks until the Alipay flow finishes, so it runs on a new thread, and
                    // its result map is posted to the handler as message 1 to be shown on the UI
                    // thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(mContext);
                            Map<String,String> result = alipay.payV2(payInfo.getPay_info(), true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
                case 0:
                {
                    startCashierPay(payInfo);
                }
                break;
                default:
                    break;
            }
        } else {
            // Every H5 mode needs the URL, so an empty URL stops here with a toast before any page
            // opens.
            if(TextUtils.isEmpty(payInfo.getUrl())){
                ToastUtils.showToast(mContext,decode(""));
                return;
            }
            // Type 1 loads the URL with the referrer in the reusable WebViewController, type 2
            // hands it to DeviceUtils.openLink, and type 3 passes the same field to loadHtml; the
            // controller is created lazily and destroyed in onDestroy.
            switch (resp.getH5OpenType()){
                case 1:
                {
                    if(h5Launcher == null){
                        h5Launcher = new WebViewController(mContext);
                    }
                    h5Launcher.loadUrl(payInfo.getUrl(),resp.getReferrer());
                }
                break;
                case 2:
                {
                    DeviceUtils.openLink(mContext,payInfo.getUrl());
                }
                break;
                case 3:
                {
                    if(h5Launcher == null){
                        h5Launcher = new WebViewController(mContext);
                    }
                    h5Launcher.loadHtml(payInfo.getUrl());
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the order fields into a flat JSON object under fixed keys and passes its string form
     * to PayUtil.CashierPay together with this activity.
     */
    private void startCashierPay(GetPayInfoBeanRespBean payInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(""), payInfo.getVersion());
            json.put(decode(""), payInfo.getSign_type());
            json.put(decode(""), payInfo.getMer_no());
            json.put(decode(""), payInfo.getMer_key());
            json.put(decode(""), payInfo.getMer_order_no());
            json.put(decode(""), payInfo.getCreate_time());
            json.put(decode(""), payInfo.getExpire_time());
            json.put(decode(""), payInfo.getOrder_amt());
            json.put(decode(""), payInfo.getNotify_url());
            json.put(decode(""), payInfo.getReturn_url());
            json.put(decode(""), payInfo.getCreate_ip());
            json.put(decode(""), payInfo.getGoods_name());
            json.put(decode(""), payInfo.getStore_id());
            json.put(decode(""), payInfo.getProduct_code());
            json.put(decode(""), payInfo.getClear_cycle());
            json.put(decode(""), payInfo.getPay_extra());
            json.put(decode(""), payInfo.getAccsplit_flag());
            json.put(decode(""), payInfo.getJump_scheme());
            json.put(decode(""), payInfo.getSign());
        } catch (Exception e) {
            // An exception here only stops further puts; the JSON built so far is still sent to
            // the cashier below.
            e.getStackTrace();
        }
        String bizJson = json.toString();
        PayUtil.CashierPay(VipActivity.this,bizJson);
    }

    /**
     * Registers the order's WeChat app id, then launches the mini program named by the order's
     * original id.
     */
    public static void launchWxMiniProgram(Context context,OrderInfo orderInfo) {
        String appId = orderInfo.getWxAppId();
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        // The page path is the order's path URL followed by a constant separator and the token id,
        // so the mini program receives the token as part of the path.
        req.path = orderInfo.getPathUrl() +decode("") + orderInfo.getTokenId(); //拉起小程序页面的可带参路径
        // The mini-program type comes as a string and is parsed with Integer.parseInt, which
        // throws NumberFormatException if it is not a whole number.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        api.sendReq(req);
    }

    /**
     * Builds a dialog with a fixed message and a single negative button that only dismisses it.
     */
    public static void showMessageDialog(Context context,String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(decode(""));
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton(decode(""), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
