/*
 * Runs a treasure-box game screen. On start it binds views, starts looping idle animations on four
 * boxes and asks the presenter to load the lottery config. The presenter answers through the view
 * callbacks: showLotteryConfig stores the config, fills in prices and balance, and cycles the
 * recent prize records every 2 seconds. showGiftResult plays the chosen box's one-shot animation,
 * then posts the prize list through the weak handler 2.5 seconds later. Dismissing that list calls
 * hideGiftLoading, which clears the opening flag and restarts the idle loops. In the config list,
 * index 0 is diamond, 1 silver, 2 gold and 3 bronze.
 */
package com.dranonor.agora.business.p2p.game.GameTreasure;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.GameTreasureLotteryBean;
import com.dranonor.agora.bean.GiftInfo;
import com.dranonor.agora.bean.TreasureGiftBean;
import com.dranonor.agora.dialog.GiftListDialog;
import com.dranonor.agora.dialog.NumberSelectPopup;
import com.dranonor.agora.dialog.RuleDialog;
import com.dranonor.agora.dialog.prop.PropExchangeDialog;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelvora.usermanager.constant.OriginType;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class GameTreasureBoxActivity extends YRBaseActivity<TreasurePresenter> implements TreasureView, IAllowCallVideoChat,
        IAllowShowNotification, IAllowShowBayWindow, IAllowShowLiveInviteWindow, View.OnClickListener {

    private RelativeLayout selectNumberLayout;
    private RelativeLayout exchangeLayout;
    private YRCircleImageView headImage;
    private TextView tipsTitleText;
    private TextView openNumberText;
    private TextView diamondPriceText;
    private TextView goldPriceText;
    private TextView silverPriceText;
    private TextView bronzePriceText;
    private SVGAImageView diamondView;
    private SVGAImageView goldView;
    private SVGAImageView silverView;
    private SVGAImageView bronzeView;
    private String targetId;
    /**
     * Set from the intent extra, falling back to 1, and passed unchanged to every send request.
     */
    private int boxType = 1;
    /**
     * How many boxes one tap opens; starts at 1 and is replaced by the popup selection.
     */
    private int selectedNumber = 1;
    private LoadingView loadingView;
    public static final String EXTRA_TARGET_ID = StringHelper.decode("");
    public static final String EXTRA_BOX_TYPE = StringHelper.decode("");
    private GameTreasureLotteryBean lotteryBean;
    /**
     * True from a box tap until hideGiftLoading runs; while set, box taps, the number popup and
     * the exchange dialog are ignored.
     */
    public boolean opening = false;
    private TextView moneyText;
    /**
     * Delivers the delayed prize list to showGiftListDialog; it holds the activity only weakly.
     */
    public WeakHandler handler;
    /**
     * Subscription of the prize-record rotation, captured in onSubscribe so that it can be
     * stopped.
     */
    private Disposable prizeDisposable;
    /**
     * Position in the last-prize list being shown; it wraps back to 0 at the end.
     */
    private int prizeIndex;

    private void showNumberPopup() {
        // Reads the count options from the loaded config, so this popup relies on
        // showLotteryConfig having run.
        List<String> countList = lotteryBean.getCount_list();
        if (countList == null || countList.isEmpty()) {
            return;
        }
        NumberSelectPopup popup = new NumberSelectPopup(mContext, countList);
        popup.setOnItemSelectListener(item -> {
            // Each option is parsed as an int, so a non-numeric option would throw here.
            selectedNumber = Integer.parseInt(item);
            openNumberText.setText(StringHelper.decode("") + item + StringHelper.decode(""));
        });
        // Offsets are converted from dp to pixels: at density 2 the popup appears 40px to the
        // right and 440px above the anchor's drop-down position, so it opens upward over the
        // selector.
        int xOffset = DensityUtil.dpToPx(mContext, 20.0f);
        int yOffset = -DensityUtil.dpToPx(mContext, 220.0f);
        popup.showAsDropDown(selectNumberLayout, xOffset, yOffset);
    }

    private void showGiftListDialog(List<GiftInfo> giftInfoList) {
        GiftListDialog dialog = new GiftListDialog(mContext, giftInfoList);
        dialog.setOnDismissListener(dialog1 -> {
            // Closing the prize list is what ends an opening: opening goes back to false and the
            // idle loops restart.
            hideGiftLoading();
        });
        dialog.show();
    }

    /**
     * Halts all four boxes so that only the result animation plays afterwards.
     */
    private void stopAnimations() {
        bronzeView.stopAnimation();
        silverView.stopAnimation();
        goldView.stopAnimation();
        diamondView.stopAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_avitivty_treasure_box_game;
    }

    @Override
    public void hideInitLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        boxType = getIntent().getIntExtra(EXTRA_BOX_TYPE, 1);
        headImage = findViewById(R.id.iv_tips_head);
        tipsTitleText = findViewById(R.id.tv_tips_title);
        openNumberText = findViewById(R.id.tv_open_number);
        RelativeLayout treasureBgLayout = findViewById(R.id.rl_treasure_game_bg);
        loadingView = findViewById(R.id.loading_init);
        selectNumberLayout = findViewById(R.id.rl_open_select_number);
        diamondView = findViewById(R.id.si_diamond);
        bronzeView = findViewById(R.id.si_bronze);
        goldView = findViewById(R.id.si_gold);
        silverView = findViewById(R.id.si_silver);
        bronzePriceText = findViewById(R.id.tv_bronze_price);
        silverPriceText = findViewById(R.id.tv_silver_price);
        goldPriceText = findViewById(R.id.tv_gold_price);
        diamondPriceText = findViewById(R.id.tv_diamond_price);
        exchangeLayout = findViewById(R.id.rl_prop_exchange_dialog);
        moneyText = findViewById(R.id.tv_money);
        handler = new WeakHandler<GameTreasureBoxActivity>(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The activity may already be gone when a delayed message arrives; in that case
                // the message is dropped.
                GameTreasureBoxActivity activity = mWeakReferenceObject.get();
                if (activity != null) {
                    activity.showGiftListDialog((List<GiftInfo>) msg.obj);
                }
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.si_bronze).setOnClickListener(this);
        findViewById(R.id.si_silver).setOnClickListener(this);
        findViewById(R.id.si_gold).setOnClickListener(this);
        findViewById(R.id.si_diamond).setOnClickListener(this);
        findViewById(R.id.rl_open_select_number).setOnClickListener(this);
        findViewById(R.id.rl_prop_exchange_dialog).setOnClickListener(this);
        // Starts the idle loops and clears opening before any config has arrived.
        hideGiftLoading();
        mPresenter.loadTreasureConfig();
    }

    public void disposeSubscription() {
        // The isDisposed check makes repeat calls do nothing, which matters because onComplete,
        // onError and onDestroy can all call this.
        if (prizeDisposable != null && !prizeDisposable.isDisposed()) {
            prizeDisposable.dispose();
        }
    }


    @Override
    public void showInitFailed(String message) {
        loadingView.setVisibility(View.VISIBLE);
        // The retry action reloads the config through the presenter.
        loadingView.showFail(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadTreasureConfig();
            }
        });
    }

    @Override
    public void showInitLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    protected TreasurePresenter initPresenter() {
        return new TreasurePresenterImpl(this, this);
    }

    @Override
    public void showLotteryConfig(GameTreasureLotteryBean lotteryBean) {
        this.lotteryBean = lotteryBean;
        List<GameTreasureLotteryBean.Last_prize_recordEntity> prizeList = lotteryBean.getLast_prize_record();
        if (!isEmptyList(prizeList)) {
            // The first record is shown at once because interval emits its first tick only after 2
            // seconds. With 3 records the display runs 0, 1, 2, 0, 1 …
            prizeIndex = 0;
            showPrizeRecord(prizeList.get(prizeIndex));
            // cycle through the latest prize records every 2 seconds
            Observable.interval(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onNext(@NotNull Long aLong) {
                            // Wraps at the list size: with size 3, index 2 becomes 3 and is reset
                            // to 0.
                            prizeIndex++;
                            if (prizeIndex >= prizeList.size()) {
                                prizeIndex = 0;
                            }
                            showPrizeRecord(prizeList.get(prizeIndex));
                        }

                        @Override
                        public void onComplete() {
                            disposeSubscription();
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            e.printStackTrace();
                            disposeSubscription();
                        }

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                            // Storing the handle lets disposeSubscription stop the rotation from
                            // onDestroy.
                            prizeDisposable = d;
                        }
                    });
        }
        if (!isEmptyList(lotteryBean.getList())) {
            // The list must hold at least four entries; each price label reads a fixed index, with
            // bronze at 3, silver at 1, gold at 2 and diamond at 0.
            bronzePriceText.setText(String.valueOf(lotteryBean.getList().get(3).getCoin()));
            silverPriceText.setText(String.valueOf(lotteryBean.getList().get(1).getCoin()));
            goldPriceText.setText(String.valueOf(lotteryBean.getList().get(2).getCoin()));
            diamondPriceText.setText(String.valueOf(lotteryBean.getList().get(0).getCoin()));
        }
        findViewById(R.id.iv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the remark from the config passed to this call when the rule icon is
                // tapped.
                new RuleDialog(mContext, lotteryBean.getConfig().getRemark()).show();

            }
        });

        // The exchange entry appears only when exchange_status is exactly 1; any other value hides
        // it.
        if (lotteryBean.getConfig().getExchange_status() == 1) {
            exchangeLayout.setVisibility(View.VISIBLE);
        } else {
            exchangeLayout.setVisibility(View.GONE);
        }

        moneyText.setText(String.valueOf(lotteryBean.getBalance()));
    }

    public void showPrizeRecord(GameTreasureLotteryBean.Last_prize_recordEntity entity) {
        ImageLoader.loadWithPlaceholderAndError(mContext, entity.getImage(), headImage, R.mipmap.agora_default_user, R.mipmap.agora_default_user);
        tipsTitleText.setText(entity.getText());
    }

    public void playAnimation(SVGAImageView imageView, String assertsName, boolean setCallBack) {
        // Parsing runs asynchronously, and the view gets its video only in the completion
        // callback. A parse failure leaves the view untouched, because onError is empty.
        SVGAParser parser = new SVGAParser(mContext);
        parser.parse(assertsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                if (imageView != null) {
                    imageView.setVideoItem(svgaVideoEntity);
                    // play once for an opening, loop forever while idle
                    if (setCallBack) {
                        imageView.setLoops(1);
                    } else {
                        imageView.setLoops(0);
                    }
                    // Jumps to frame 0 and starts playing, so both the idle loop and the one-shot
                    // result begin from the start.
                    imageView.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void hideGiftLoading() {
        // Clearing opening here re-enables box taps, so this is also the path that ends an
        // opening.
        opening = false;
        playAnimation(diamondView, StringHelper.decode(""), false);
        playAnimation(bronzeView, StringHelper.decode(""), false);
        playAnimation(goldView, StringHelper.decode(""), false);
        playAnimation(silverView, StringHelper.decode(""), false);
    }

    @Override
    public void showGiftResult(int goodIndex, TreasureGiftBean gift) {
        // Idle loops are stopped again before the won box's one-shot animation starts.
        stopAnimations();
        // goodIndex uses the same mapping as the send calls (0 diamond, 1 silver, 2 gold, 3
        // bronze). Any other value plays no animation, but the balance update and the delayed list
        // still happen.
        switch (goodIndex) {
            case 0:
                playAnimation(diamondView, StringHelper.decode(""), true);
                break;
            case 1:
                playAnimation(silverView, StringHelper.decode(""), true);
                break;
            case 2:
                playAnimation(goldView, StringHelper.decode(""), true);
                break;
            case 3:
                playAnimation(bronzeView, StringHelper.decode(""), true);
                break;
        }
        moneyText.setText(String.valueOf(gift.getBalance()));
        // show the prize list after the opening animation has played
        Message message = new Message();
        message.obj = gift.getPrize_list();
        handler.sendMessageDelayed(message, 2500L);
    }


    @Override
    public void onClick(View v) {
        // Each box branch follows the same steps: ignore the tap while opening, stop the idle
        // loops, set opening, then send. For example, tapping gold sends list entry 2's id with
        // index 2 and the selected count.
        int i = v.getId();
        if (R.id.iv_close == i) {
            finish();
        } else if (R.id.tv_recharge == i) {
            AppNavigator.openRecharge(mContext, OriginType.ORIGIN_BY_MESSAGE.getType(), 0);
        } else if (R.id.si_bronze == i) {
            if (opening) {
                return;
            }
            stopAnimations();
            opening = true;
            mPresenter.sendTreasureGift(boxType, selectedNumber, targetId, lotteryBean.getList().get(3).getId(), 3);
        } else if (R.id.si_silver == i) {
            if (opening) {
                return;
            }
            stopAnimations();
            opening = true;
            mPresenter.sendTreasureGift(boxType, selectedNumber, targetId, lotteryBean.getList().get(1).getId(), 1);
        } else if (R.id.si_gold == i) {
            if (opening) {
                return;
            }
            stopAnimations();
            opening = true;
            mPresenter.sendTreasureGift(boxType, selectedNumber, targetId, lotteryBean.getList().get(2).getId(), 2);
        } else if (R.id.si_diamond == i) {
            if (opening) {
                return;
            }
            stopAnimations();
            opening = true;
            mPresenter.sendTreasureGift(boxType, selectedNumber, targetId, lotteryBean.getList().get(0).getId(), 0);
        } else if (R.id.rl_open_select_number == i) {
            if (opening) {
                return;
            }
            showNumberPopup();
        } else if (R.id.rl_prop_exchange_dialog == i) {
            if (opening) {
                return;
            }
            // mContext is cast to FragmentActivity to reach a fragment manager for the dialog.
            new PropExchangeDialog().show(((FragmentActivity) mContext).getSupportFragmentManager(), PropExchangeDialog.class.getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops a queued prize list from arriving after destroy, and
        // disposing stops the record rotation from touching views.
        handler.removeCallbacksAndMessages(null);
        disposeSubscription();
    }

    /**
     * This screen refuses incoming video calls, message notifications and live invites, but allows
     * the bay window.
     */
    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> params) {
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> params) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> params) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> params) {
        return true;
    }
}
