/*
 * Runs an eight-slot prize wheel screen: it reads a lottery id and type from the launching intent,
 * fetches the gift list, turns each gift image into a bitmap and builds the wheel from them, then
 * lets the user buy draws or send a gift for extra free draws. A draw response carries a queue of
 * won prizes. rotateToNextPrize takes one prize at a time and spins the wheel to its slot, and the
 * wheel's status callback calls it again until the queue is empty, then shows the prize dialog and
 * the new balance. giftsResp is the shared state: loaded once, then its free count and balance are
 * overwritten by draw and gift responses and read back when labels refresh. A two-second timer
 * cycles recent winner tips until the activity is destroyed.
 */
package com.dranonor.agora.business.p2p.game;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.GameGiftsResp;
import com.dranonor.agora.bean.GiftInfo;
import com.dranonor.agora.bean.RewardGiftResp;
import com.dranonor.agora.dialog.GiftListDialog;
import com.dranonor.agora.dialog.Logger;
import com.dranonor.agora.widget.image.callback.ImageCallback;
import com.dranonor.agora.widget.wheel.view.WheelSurfView;
import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.AppStringUtil;
import com.bumptech.glide.Glide;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * 幸运大转盘抽奖界面
 */
public class GameLotteryActivity extends YRBaseActivity implements IAllowCallVideoChat, IAllowShowNotification,IAllowShowBayWindow, IAllowShowLiveInviteWindow {
    /**
     * Intent extra key for the lottery id, which is read into lotteryId and sent with draw and
     * gift requests.
     */
    public static final String EXTRA_ID = StringHelper.decode("");
    /**
     * Intent extra key for the lottery type; a missing extra gives 1, and type 3 hides the
     * send-gift entry.
     */
    public static final String EXTRA_TYPE = StringHelper.decode("");

    private String lotteryId;
    /**
     * Passed to both the gift-list and draw requests; stays 1 unless the intent supplies another
     * value.
     */
    private int lotteryType = 1;
    /**
     * One bitmap per gift in gift-list order, filled while loading and rotated by WheelSurfView
     * before being used as wheel icons.
     */
    private List<Bitmap> giftBitmaps;
    /**
     * Titles at the same indices as giftBitmaps and giftIds, so index i in all three describes the
     * same gift.
     */
    private String[] giftTitles;
    /**
     * Slot order of the wheel; rotateToNextPrize searches it for a won gift id to find which slot
     * to spin to.
     */
    private List<Integer> giftIds = new ArrayList<>();    //奖品ID列表

    /**
     * Subscription of the tips timer, kept so disposeSubscription can stop it.
     */
    private Disposable disposable;
    /**
     * Set by loadData and read by the click handlers and the wheel callback, which assume it is
     * non-null; draw and gift responses overwrite its free count and balance.
     */
    private GameGiftsResp giftsResp;
    /**
     * Position in the recent-winner list, wrapped back to 0 after the last entry.
     */
    private int tipsIndex;  //提示框的 index

    /**
     * Created lazily on the first balance error and reused afterwards, so it keeps the message it
     * was first built with.
     */
    private ShowBalanceOutPop balanceOutPop;

    private LinearLayout sendGiftLayout;

    TextView balanceText;
    TextView draw1Text;
    TextView draw10Text;
    TextView draw1FreeText;
    TextView draw10FreeText;
    TextView sendTitleText;
    TextView sendPriceText;
    TextView sendFreeText;
    TextView raffleText;
    TextView freeNumText;
    YRCircleImageView tipsHeadView;
    TextView tipsTitleText;

    WheelSurfView wheelView;

    private LoadingView loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_avitivty_lottery_game;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        lotteryId = getIntent().getStringExtra(EXTRA_ID);
        lotteryType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        balanceText = findViewById(R.id.tv_money);
        draw1Text = findViewById(R.id.tv_draw1);
        draw10Text = findViewById(R.id.tv_draw10);
        draw1FreeText = findViewById(R.id.tv_draw1_free);
        draw10FreeText = findViewById(R.id.tv_draw10_free);
        loadingView = findViewById(R.id.loading_init);

        sendTitleText = findViewById(R.id.tv_send_title);
        sendPriceText = findViewById(R.id.tv_send_price);
        sendFreeText = findViewById(R.id.tv_send_free);

        wheelView = findViewById(R.id.wheelSurfView);
        raffleText = findViewById(R.id.tv_raffle);
        freeNumText = findViewById(R.id.tv_free_num);

        tipsHeadView = findViewById(R.id.iv_tips_head);
        tipsTitleText = findViewById(R.id.tv_tips_title);

        // The loading overlay is shown after the wheel's first layout pass; the listener removes
        // itself first so this runs only once.
        wheelView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                wheelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showInitLoading();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Logger(mContext).show();
            }
        });
        sendGiftLayout = findViewById(R.id.ll_send_gift);
        sendGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        // Type 3 lotteries offer no gift-for-free-draws option.
        if (lotteryType == 3) {
            sendGiftLayout.setVisibility(View.GONE);
        }

        // The fetch starts right away; the overlay is shown separately by the layout listener
        // above.
        loadData();
    }

    private void showInitLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoadingAnimation();
    }

    private void hideInitLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    /**
     * No presenter; every request is made directly in this activity.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * 展示初始化失败的布局
     *
     * @param msg 失败原因
     */
    private void showInitFailed(String msg) {
        // The retry button reruns loadData, and the overlay stays visible until a load succeeds
        // and hideInitLoading hides it.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Both toast flags below return false, so a failed load is reported only through the
        // failure overlay, not through a toast.
        LiveRequests.getLotteryGifts(lotteryType)
                .map(RxUtil.<GameGiftsResp>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GameGiftsResp>(this) {

                    @Override
                    public void handleException(Throwable e, String errorCode, final String friendlyMessage) {
                        // View changes are posted with runOnUiThread so they run on the main
                        // thread whichever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInitFailed(friendlyMessage);
                            }
                        });
                    }

                    @Override
                    public void handleResult(GameGiftsResp result) {
                        giftsResp = result;
                        // A null body is treated as a failure with an empty message.
                        if (giftsResp == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showInitFailed("");
                                }
                            });
                        } else {
                            List<GiftInfo> giftList = giftsResp.getList();
                            //清除奖品ID列表
                            giftIds.clear();
                            // The wheel is configured for exactly eight slots, so any other gift
                            // count fails the load instead of building a partial wheel.
                            if (isEmptyList(giftList) || giftList.size() != 8) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showInitFailed("");
                                    }
                                });
                            } else {
                                giftBitmaps = new ArrayList<>();
                                giftTitles = new String[giftList.size()];
                                //建立奖品转盘
                                for (int i = 0; i < giftList.size(); i++) {
                                    //记录所有礼物的id
                                    giftIds.add(giftList.get(i).getId());
                                    //用 glide 提取礼物图片
                                    try {
                                        giftTitles[i] = giftList.get(i).getTitle();
                                        // submit().get() blocks until each image is decoded, so
                                        // the loop waits for all eight. Any exception, including
                                        // interruption, adds the bundled wheel drawable instead,
                                        // which keeps giftBitmaps aligned with giftIds.
                                        Bitmap bitmap = Glide.with((Activity) mContext)
                                                .asBitmap()
                                                .load(ImageLoader.toGlideModel(giftList.get(i).getImage()))
                                                .submit()
                                                .get();
                                        giftBitmaps.add(bitmap);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        giftBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.agora_ic_zhuanpan));
                                    }

                                }
                                // Views are touched only after every bitmap is collected, and on
                                // the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideInitLoading();
                                        refreshViews();
                                    }
                                });
                            }
                        }
                    }

                    // No toasts for load errors; handleException shows the failure overlay
                    // instead.
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                });
    }

    /**
     * 刷新控件状态
     */
    private void refreshViews() {
        final List<GameGiftsResp.TipsInfo> prizeRecords = giftsResp.getLast_prize_record();
        // With no records, no timer starts and the tips view keeps its layout content.
        if (!isEmptyList(prizeRecords)) {
            tipsIndex = 0;
            showTips(prizeRecords.get(tipsIndex));
            // interval first emits after two seconds, so the first tip shown just above stays up
            // for that long. With three records the order runs 0, 1, 2, 0, 1 and so on.
            Observable.interval(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so onDestroy can stop the ticks.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            tipsIndex++;
                            if (tipsIndex >= prizeRecords.size()) {
                                tipsIndex = 0;
                            }
                            showTips(prizeRecords.get(tipsIndex));
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            disposeSubscription();
                        }

                        @Override
                        public void onComplete() {
                            disposeSubscription();
                        }
                    });
        }
        //余额
        balanceText.setText("" + giftsResp.getBalance());
        // Opens recharge with the message origin type and 0 as the last argument.
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openRecharge(mContext, OriginType.ORIGIN_BY_MESSAGE.getType(), 0);
            }
        });

        //免费次数
        int freeNum = giftsResp.getFree_num();
        // A positive free count shows the count label; otherwise it is hidden. The wheel callback
        // and sendGift repeat this same branch after counts change.
        if (freeNum > 0) {
            raffleText.setText(StringHelper.decode(""));
            freeNumText.setText(StringHelper.decode("") + freeNum + StringHelper.decode(""));
        } else {
            freeNumText.setVisibility(View.GONE);
            raffleText.setText(StringHelper.decode(""));
        }

        //送礼物
        final GameGiftsResp.GiveInfo give = giftsResp.getGive();
        // Without give info the send-gift texts keep their layout defaults, and sendGift returns
        // early on click.
        if (give != null) {
            sendTitleText.setText(give.getGift_name());
            sendPriceText.setText(give.getGift_price() + AppStringUtil.getInstance().getAppUserUnit());
            sendFreeText.setText(StringHelper.decode("") + give.getGive_free_num() + StringHelper.decode(""));
        }

        //抽奖-1次
        final GameGiftsResp.DrawInfo draw1 = giftsResp.getDraw1();
        // The click handler is registered only when draw1 exists, and the count sent is the
        // server's draw_num, not a fixed value.
        if (draw1 != null) {
            draw1Text.setText(StringHelper.decode("") + draw1.getDraw_num() + StringHelper.decode("") );
            draw1FreeText.setText(draw1.getPrice_text());
            findViewById(R.id.ll_draw1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawLottery(draw1.getDraw_num());
                }
            });
        }

        //抽奖-10次
        final GameGiftsResp.DrawInfo draw10 = giftsResp.getDraw10();
        // Same as the single draw, but with the server's count for the larger draw.
        if (draw10 != null) {
            draw10Text.setText(StringHelper.decode("") + draw10.getDraw_num() + StringHelper.decode(""));
            draw10FreeText.setText(draw10.getPrice_text());
            findViewById(R.id.ll_draw10).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawLottery(draw10.getDraw_num());
                }
            });
        }

        //初始化转盘
        Integer[] ints = {
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode("")),
                Color.parseColor(StringHelper.decode(""))
        };
        // Titles, eight colours and icons share indices, and setTypeNum(8) matches the eight-gift
        // check in loadData.
        WheelSurfView.WheelConfigBuilder config = new WheelSurfView.WheelConfigBuilder();
        config.setDeses(giftTitles);
        config.setColors(ints);
        config.setIcons(WheelSurfView.rotateBitmaps(giftBitmaps));
        config.setType(1);
        config.setHuanImgRes(Integer.valueOf(R.mipmap.agora_zp_bigbg));
        //奖品数量
        config.setTypeNum(8);
        //奖品标题的字体大小
        config.setTextSize((float) DeviceUtils.dpToPx(mContext, 12.0F));
        config.build();
        // build() is called before the builder is handed to the wheel.
        wheelView.setConfig(config);
        wheelView.setRotateListener(new ImageCallback() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }

            @Override
            public void onImageReady(ImageView rotatingIv) {
                // When the rotating image reports ready, a single draw is requested through the
                // same path as the draw buttons, with a count of 1.
                drawLottery(1);
            }

            @Override
            public void onStatusChanged(int status, String record) {
                // Nothing is updated once the activity is finishing.
                if (mContext != null && !mContext.isFinishing()) {
                    // Each finished spin takes the next queued prize. Only when the queue is empty
                    // are the labels, dialog and balance refreshed, so a ten-prize result spins
                    // ten times before the dialog appears.
                    boolean hasMore = rotateToNextPrize();  //获取后台返回的多次抽奖的奖品
                    if (!hasMore) {
                        int freeNum = giftsResp.getFree_num();
                        if (freeNum > 0) {
                            raffleText.setText(StringHelper.decode(""));
                            freeNumText.setVisibility(View.VISIBLE);
                            freeNumText.setText(StringHelper.decode("") + freeNum + StringHelper.decode(""));
                        } else {
                            freeNumText.setVisibility(View.GONE);
                            raffleText.setText(StringHelper.decode(""));
                        }

                        // pendingPrizes is cleared after showing, so a later status change with an
                        // empty queue opens no second dialog.
                        if (pendingPrizes != null) {
                            //显示奖品弹窗
                            new GiftListDialog(mContext, pendingPrizes).show();
                        }
                        //余额
                        balanceText.setText("" + giftsResp.getBalance());
                        pendingPrizes = null;
                    }
                }
            }
        });
    }

    /**
     * Prizes still to be shown on the wheel, in spin order; one entry is removed per spin.
     */
    private List<GiftInfo> pendingPrizeRecords;
    /**
     * The full prize list for the summary dialog, shown once the spin queue runs out.
     */
    private List<GiftInfo> pendingPrizes;

    /**
     * 滚动到下一个奖品
     *
     * @return 是否还有待转的奖品
     */
    private boolean rotateToNextPrize() {
        // 0 means no matching slot, so no spin starts.
        int targetIndex = 0;
        if (pendingPrizeRecords != null && pendingPrizeRecords.size() > 0) {
            GiftInfo giftInfo = pendingPrizeRecords.remove(0);
            int id = giftInfo.getId();
            for (int i = 0; i < giftIds.size(); i++) {
                if (giftIds.get(i) == id) {
                    // Turns the list index into the wheel's 1-based target, counted the other way
                    // round: i=0 gives 9%8=1, i=1 gives 8%8=0 which becomes 8, i=2 gives 7, and
                    // i=7 gives 2.
                    targetIndex = (9 - i) % 8;
                    if (targetIndex == 0) {
                        targetIndex = 8;
                    }
                    break;
                }
            }
            if (targetIndex > 0) {
                raffleText.setText(StringHelper.decode(""));
                freeNumText.setVisibility(View.GONE);
                wheelView.rotate(targetIndex);
            }
            // Returns true whenever an entry was removed, whether or not a spin started.
            return true;
        }
        return false;
    }

    /**
     * 送礼物
     */
    private void sendGift() {
        // Nothing to send until the gift list has loaded with give info.
        if (giftsResp == null || giftsResp.getGive() == null) {
            return;
        }
        showLoadingView();
        // The Disposable is ignored in onSubscribe, and no scheduler is set here.
        LiveRequests.giveGift(giftsResp.getGive().getGift_id(), lotteryId, StringHelper.decode(""))
                .subscribe(new Observer<BaseNewRespBean>() {
                    @Override
                    public void onNext(@NotNull BaseNewRespBean baseNewRespBean) {
                        hideLoadingView();
                        // Code 200 counts as success; the gift's free-draw bonus is added to the
                        // stored free count.
                        if (baseNewRespBean.getCode() == 200) {
                            int giveFreeNum = giftsResp.getGive().getGive_free_num();
                            if (giveFreeNum > 0) {
                                //免费次数更新
                                giftsResp.setFree_num(giftsResp.getFree_num() + giveFreeNum);
                                // Labels change only when the raffle label is not showing the text
                                // checked here. Otherwise they are left as they are, and the wheel
                                // callback later redraws them from the updated giftsResp.
                                if (!raffleText.getText().equals(StringHelper.decode(""))) {
                                    if (giftsResp.getFree_num() > 0) {
                                        raffleText.setText(StringHelper.decode(""));
                                        freeNumText.setVisibility(View.VISIBLE);
                                        freeNumText.setText(StringHelper.decode("") + giftsResp.getFree_num() + StringHelper.decode(""));
                                    } else {
                                        freeNumText.setVisibility(View.GONE);
                                        raffleText.setText(StringHelper.decode(""));
                                    }
                                }
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals("" + baseNewRespBean.getCode())) {
                            // The recharge popup appears only when the response carries a
                            // non-empty message.
                            if (!TextUtils.isEmpty(baseNewRespBean.getMessage())) {
                                if (balanceOutPop == null) {
                                    //没有余额  去充值
                                    balanceOutPop = new ShowBalanceOutPop(mContext, baseNewRespBean.getMessage(), 6, 0);
                                }
                                balanceOutPop.show();
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals("" + baseNewRespBean.getCode())) {
                            // The first-recharge error code opens the first-recharge screen
                            // instead of the popup.
                            AppNavigator.showFirstRecharge(mContext);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Failures only hide the loader and print the trace; the user gets no
                        // message.
                        hideLoadingView();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }
                });
    }

    /**
     * 抽奖
     */
    public void drawLottery(final int chanceNum) {
        // The request is skipped when the raffle label holds the text checked here, which is the
        // same decode call rotateToNextPrize uses when it starts a spin.
        if (raffleText.getText().equals(StringHelper.decode(""))) {
            return;
        }
        showLoadingView();
        // Multi-prize draws pass 20 to setTime and single draws pass 125, so a batch of spins uses
        // a different setting than one spin.
        if (chanceNum > 1) {
            wheelView.setTime(20);
        } else {
            wheelView.setTime(125);
        }
        LiveRequests.drawLottery(lotteryType, chanceNum, lotteryId)
                .map(RxUtil.<RewardGiftResp>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<RewardGiftResp>(this) {
                    @Override
                    public void handleException(Throwable e, String errorCode, String friendlyMessage) {
                        hideLoadingView();
                        // Balance and first-recharge codes get their own screens; any other error
                        // only hides the loader, since both toast flags are false.
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(errorCode)) {
                            if (!TextUtils.isEmpty(friendlyMessage)) {
                                if (balanceOutPop == null) {
                                    //没有余额  去充值
                                    balanceOutPop = new ShowBalanceOutPop(mContext, friendlyMessage, 6, 0);
                                }
                                balanceOutPop.show();
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(errorCode)) {
                            AppNavigator.showFirstRecharge(mContext);
                        }
                    }

                    @Override
                    public void handleResult(RewardGiftResp result) {
                        hideLoadingView();
                        pendingPrizeRecords = null;
                        pendingPrizes = null;
                        // The new result replaces any earlier queue and prize list.
                        pendingPrizeRecords = result.getPrize_record_list();
                        pendingPrizes = result.getPrize_list();
                        // The free count and balance are stored now, but their labels refresh only
                        // when the spin queue empties in the wheel callback.
                        giftsResp.setFree_num(result.getFree_num());
                        giftsResp.setBalance(result.getBalance());
                        // Starts the first spin; the rest are driven from onStatusChanged.
                        rotateToNextPrize();
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }
                });
    }

    /**
     * 显示提示信息
     */
    private void showTips(final GameGiftsResp.TipsInfo tipsInfo) {
        // The default user image is used both while loading and on failure.
        ImageLoader.loadImage(mContext
                , tipsInfo.getImage()
                , tipsHeadView
                , R.mipmap.agora_default_user
                , R.mipmap.agora_default_user
        );
        tipsTitleText.setText(tipsInfo.getText());
    }

    /**
     * Can be called more than once; a null or already disposed subscription is skipped.
     */
    public void disposeSubscription(){
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tips timer so it no longer updates this activity's views.
        disposeSubscription();
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> chatTimeMap) {
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> msgTimeMap) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> msgTimeMap) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> stringStringHashMap) {
        return true;
    }
}
