/*
 * Shows a room's pet screen and handles feeding it. The presenter loads the pet data for the room
 * and returns it through showPetsMainInfo, which draws it through updatePetInfo, and the same load
 * runs again whenever a pet status event arrives. One response holds both an anchor pet and a user
 * pet, and the anchorMode flag picks which one is shown and which one changes get written back to.
 * Feed results reach showPrizeList, where they wait in a queue and then play as animated bubbles
 * in four fixed slots. When the pet is in rampage state, a countdown timer and looping SVGA
 * animations are also shown.
 */
package com.dranonor.agora.business.pet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomPetStatusBean;
import com.dranonor.agora.business.pet.bean.FeedFoodBean;
import com.dranonor.agora.business.pet.bean.PetsInfoBean;
import com.dranonor.agora.business.pet.bean.PetsMainInfoResp;
import com.dranonor.agora.business.pet.popup.FeedFoodPopup;
import com.dranonor.agora.business.pet.popup.GiftNumberPopup;
import com.dranonor.agora.utils.AppSettingsStore;
import com.dranonor.agora.utils.AppUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelvora.usermanager.constant.OriginType;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.weakhandler.WeakHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs on the PetPresenter set up in initPresenter. The three IAllow interfaces all return false,
 * so video chat calls, message notifications and live invites are all declined while this screen
 * is open.
 */
public class KeepingPetsActivity extends YRBaseActivity<PetPresenter> implements PetView, IAllowCallVideoChat, IAllowShowNotification, IAllowShowLiveInviteWindow, View.OnClickListener {

    /**
     * Bundle key for the room id, used both to read the starting Intent and to save and restore
     * instance state.
     */
    public static final String EXTRA_ROOM_ID = StringHelper.decode("");
    private ImageView ivGotoIndex;
    private TextView tvFighting;
    /**
     * Passed to every presenter load and feed call, and appended to both web page URLs.
     */
    private String roomId;
    private View viewPetLevelExp;
    private TextView tvPetLevelExpNumber;
    private TextView tvPetLevel;

    private TextView tvPetBalance;
    /**
     * Food sent with the next feed. It is reset to the pet's first feed_list entry on a full
     * refresh and replaced when the user picks from FeedFoodPopup.
     */
    private FeedFoodBean selectedFood;

    /**
     * Created only during a food-changing refresh, and only while the pet is in rampage state and
     * no timer exists yet. It is cancelled in onDestroy.
     */
    private CountDownTimer rampageTimer;

    /**
     * Last main-info response. updatePetInfo writes the shown pet and the balance back into it, so
     * switching pets later reads the updated values.
     */
    private PetsMainInfoResp petsInfo;

    /**
     * true shows the anchor pet and false shows the user pet. It also decides the feed call's
     * first argument, which way the bubbles drift, and the fighting label image.
     */
    private boolean anchorMode = true;

    private LinearLayout llSelectFoodNumber;
    private TextView tvFoodNumber;
    private TextView tvFoodName;
    private TextView tvFoodPrice;
    private ImageView ivFoodIcon;
    private LinearLayout llSelectFoodBg;
    /**
     * Stays null until the first response arrives, so every click that needs pet data returns
     * early until then.
     */
    private PetsInfoBean currentPet;
    private ImageView ivFightingText;
    private RelativeLayout rlPetRuleTip;
    private ImageView ivHidePetRuleButton; //寵物規則提示隱藏

    private RelativeLayout rlGiftBubble1;
    private RelativeLayout rlGiftBubble2;
    private RelativeLayout rlGiftBubble3;
    private RelativeLayout rlGiftBubble4;

    private ImageView ivGiftBubble1;
    private ImageView ivGiftBubble2;
    private ImageView ivGiftBubble3;
    private ImageView ivGiftBubble4;

    private ImageView ivGiftNumberDecade1;
    private ImageView ivGiftNumberDecade2;
    private ImageView ivGiftNumberDecade3;
    private ImageView ivGiftNumberDecade4;
    private ImageView ivGiftNumberUnit1;
    private ImageView ivGiftNumberUnit2;
    private ImageView ivGiftNumberUnit3;
    private ImageView ivGiftNumberUnit4;

    private TextView tvRampageNumber;
    private TextView tvRampageTime;

    private SVGAImageView svgaPetRabbit;

    private ImageView ivPetsMainBg;
    private ImageView ivFoodRampage;
    private RelativeLayout rlPetMessageBg;
    private TextView tvPetMessageTip;

    private SVGAImageView svgaPetPrizeTip;
    private SVGAImageView svgaPetRampage;

    /**
     * Used only to hide the message banner after a delay. Its handleMessage does nothing.
     */
    private WeakHandler<KeepingPetsActivity> handler;

    /**
     * Reloads the main info for this room. The result arrives through showPetsMainInfo, which
     * keeps the current food choice because firstLoad is already false by then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //注意事件开启的线程
    public void ReStartTimerEvent(LiveRoomPetStatusBean bean) {
        mPresenter.loadPetsMainInfo(roomId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_keeping_pets;
    }

    /**
     * True only until the first response has been drawn, so only that response resets the food
     * choice and the message banner.
     */
    private boolean firstLoad = true;
    /**
     * First-in, first-out queue of fed gifts waiting for a free bubble slot.
     */
    private Deque<FeedFoodBean> pendingFeeds = new LinkedList<>();
    /**
     * One flag per bubble slot. A flag is false from the moment showGiftBubble starts until that
     * bubble's animation ends.
     */
    private boolean[] slotIdle = { true, true, true, true };

    /**
     * Per-slot start values for two animated properties, both animated down to 0. For example,
     * slot 0 starts one property at 0 and the other at 170.
     */
    private int[] slotOffsets = { 0, 0, 0, 0 };
    private int[] slotStartOffsets = { 170, 50, 40, 180 };

    /**
     * Four lists indexed by slot 0–3. They are filled in the same order in initEventAndData, so a
     * slot index picks matching views from each list.
     */
    private List<RelativeLayout> giftBubbles = new ArrayList<>();
    private List<ImageView> giftBubbleIcons = new ArrayList<>();
    private List<ImageView> giftNumberDecades = new ArrayList<>();
    private List<ImageView> giftNumberUnits = new ArrayList<>();

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // When the activity is recreated, the saved room id replaces the Intent extra.
        roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        if(savedInstanceState != null) {
            roomId = savedInstanceState.getString(EXTRA_ROOM_ID);
        }
        handler = new WeakHandler<KeepingPetsActivity>(this) {
            @Override public void handleMessage(Message msg) {}
        };
        svgaParser = new SVGAParser(mContext);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ivGotoIndex = findViewById(R.id.iv_goto_index);
        ImageView ivGotoPetList = findViewById(R.id.iv_goto_pet_list);
        ImageView ivSwitchPet = findViewById(R.id.iv_switch_pet);
        tvPetBalance = findViewById(R.id.tv_pet_balance);
        viewPetLevelExp = findViewById(R.id.view_pet_level_exp);
        tvPetLevelExpNumber = findViewById(R.id.tv_pet_level_exp_number);
        tvPetLevel = findViewById(R.id.tv_pet_level);
        tvFighting = findViewById(R.id.iv_anchor_fighting);
        ivGotoIndex = findViewById(R.id.iv_goto_index);
        ImageView ivSendFood = findViewById(R.id.iv_send_food);
        llSelectFoodNumber = findViewById(R.id.ll_select_food_number);
        tvFoodNumber = findViewById(R.id.tv_food_number);
        llSelectFoodBg = findViewById(R.id.ll_select_food_bg);
        ivFoodIcon = findViewById(R.id.iv_food_icon);
        tvFoodName = findViewById(R.id.tv_food_name);
        tvFoodPrice = findViewById(R.id.tv_food_price);
        ivFightingText = findViewById(R.id.iv_fighting_text);
        rlPetRuleTip = findViewById(R.id.rl_pet_rule_tip);
        ivHidePetRuleButton = findViewById(R.id.iv_hide_pet_rule_button);
        tvRampageNumber = findViewById(R.id.tv_rampage_number);
        rlPetMessageBg = findViewById(R.id.rl_pet_message_bg);
        tvPetMessageTip = findViewById(R.id.tv_pet_message_tip);

        tvRampageTime = findViewById(R.id.tv_rampage_time);

        rlGiftBubble1 = findViewById(R.id.rl_gift_bubble_1);
        rlGiftBubble2 = findViewById(R.id.rl_gift_bubble_2);
        rlGiftBubble3 = findViewById(R.id.rl_gift_bubble_3);
        rlGiftBubble4 = findViewById(R.id.rl_gift_bubble_4);

        ivGiftBubble1 = findViewById(R.id.iv_gift_bubble_1);
        ivGiftBubble2 = findViewById(R.id.iv_gift_bubble_2);
        ivGiftBubble3 = findViewById(R.id.iv_gift_bubble_3);
        ivGiftBubble4 = findViewById(R.id.iv_gift_bubble_4);

        ivGiftNumberDecade1 = findViewById(R.id.iv_gift_number_decade_1);
        ivGiftNumberDecade2 = findViewById(R.id.iv_gift_number_decade_2);
        ivGiftNumberDecade3 = findViewById(R.id.iv_gift_number_decade_3);
        ivGiftNumberDecade4 = findViewById(R.id.iv_gift_number_decade_4);
        ivGiftNumberUnit1 = findViewById(R.id.iv_gift_number_unit_1);
        ivGiftNumberUnit2 = findViewById(R.id.iv_gift_number_unit_2);
        ivGiftNumberUnit3 = findViewById(R.id.iv_gift_number_unit_3);
        ivGiftNumberUnit4 = findViewById(R.id.iv_gift_number_unit_4);

        svgaPetRabbit = findViewById(R.id.iv_pet_rabbit);
        ivPetsMainBg = findViewById(R.id.iv_pets_main_bg);
        ivFoodRampage = findViewById(R.id.iv_food_rampage);
        svgaPetRampage = findViewById(R.id.iv_pet_rampage);

        svgaPetPrizeTip = findViewById(R.id.iv_pet_get_prize_tip);

        findViewById(R.id.fl_back_bg).setOnClickListener(this);
        findViewById(R.id.iv_goto_index).setOnClickListener(this);
        findViewById(R.id.iv_goto_pet_list).setOnClickListener(this);
        findViewById(R.id.iv_send_food).setOnClickListener(this);
        findViewById(R.id.iv_switch_pet).setOnClickListener(this);
        findViewById(R.id.ll_select_food_number).setOnClickListener(this);
        findViewById(R.id.ll_select_food_bg).setOnClickListener(this);
        findViewById(R.id.ll_goto_recharge).setOnClickListener(this);

        giftNumberDecades.add(ivGiftNumberDecade1);
        giftNumberDecades.add(ivGiftNumberDecade2);
        giftNumberDecades.add(ivGiftNumberDecade3);
        giftNumberDecades.add(ivGiftNumberDecade4);
        giftNumberUnits.add(ivGiftNumberUnit1);
        giftNumberUnits.add(ivGiftNumberUnit2);
        giftNumberUnits.add(ivGiftNumberUnit3);
        giftNumberUnits.add(ivGiftNumberUnit4);
        giftBubbles.add(rlGiftBubble1);
        giftBubbles.add(rlGiftBubble2);
        giftBubbles.add(rlGiftBubble3);
        giftBubbles.add(rlGiftBubble4);
        giftBubbleIcons.add(ivGiftBubble1);
        giftBubbleIcons.add(ivGiftBubble2);
        giftBubbleIcons.add(ivGiftBubble3);
        giftBubbleIcons.add(ivGiftBubble4);

        // First load. The screen fills in when showPetsMainInfo is called back.
        mPresenter.loadPetsMainInfo(roomId);
        // The rule tip is shown only when this settings store call returns true. Its button only
        // hides it again.
        if(AppSettingsStore.consumeSecondFlag(mContext)) {
            rlPetRuleTip.setVisibility(View.VISIBLE);
            ivHidePetRuleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlPetRuleTip.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if(R.id.fl_back_bg == v.getId()) {
            closeCurrPage();
        } else if(R.id.iv_send_food == v.getId()) {
            // No feed is sent until pet data has loaded. The count sent is whatever text the
            // number field shows, as set by a refresh or by GiftNumberPopup.
            if(currentPet == null) return;
            mPresenter.feedPet(StringHelper.decode(anchorMode ? "" : ""), roomId, selectedFood.getId(), tvFoodNumber.getText().toString());
        } else if(R.id.iv_switch_pet == v.getId()) {
            if(currentPet == null) return;
            // Switches to the other pet in the cached response and redraws it with changedFood
            // true, so the food and count reset to that pet's first entries. Queued and visible
            // bubbles are then cleared.
            anchorMode = !anchorMode;
            currentPet = anchorMode ? petsInfo.getPet_type_anchor() : petsInfo.getPet_type_user();
            updatePetInfo(currentPet, petsInfo.getBalance(), true);
            clearGiftSlots();
        } else if(R.id.ll_select_food_number == v.getId()) { //選擇投喂個數彈出框
            if(currentPet == null) return;
            GiftNumberPopup giftNumberPopup = new GiftNumberPopup(mContext, currentPet.getNum_list());
            giftNumberPopup.setOnItemSelectListener(new GiftNumberPopup.OnNumberSelectListener() {
                @Override public void onItemSelect(String number) { tvFoodNumber.setText(number); }
            });
            // The negative offsets move the popup left by 20dp and up by 205dp from below its
            // anchor, which places it above the number selector.
            int xOffset = -DensityUtil.dpToPx(mContext, 20.0F);
            int yOffset = -DensityUtil.dpToPx(mContext, 205.0F);
            giftNumberPopup.showAsDropDown(llSelectFoodNumber, xOffset, yOffset);
        } else if(R.id.ll_select_food_bg == v.getId()) { //選擇投喂食物彈出框
            if(currentPet == null) return;
            FeedFoodPopup feedFoodPopup = new FeedFoodPopup(mContext, currentPet.getFeed_list());
            feedFoodPopup.setOnItemSelectListener(new FeedFoodPopup.OnFoodSelectListener() {
                @Override public void onFoodSelect(FeedFoodBean foodBean) {
                    selectedFood = foodBean;
                    ImageLoader.loadWithOptions(mContext, selectedFood.getImage(), ivFoodIcon, new RequestOptions());
                    tvFoodName.setText(selectedFood.getTitle());
                    tvFoodPrice.setText(selectedFood.getPrice());
                    if(selectedFood.getIs_rampage() == 1) {
                        ivFoodRampage.setVisibility(View.VISIBLE);
                    } else {
                        ivFoodRampage.setVisibility(View.GONE);
                    }
                }
            });
            int xOffset = -DensityUtil.dpToPx(mContext, 20.0F);
            int yOffset = -DensityUtil.dpToPx(mContext, 5.0F);
            feedFoodPopup.showAsDropDown(llSelectFoodBg, xOffset, yOffset);
        } else if(R.id.ll_goto_recharge == v.getId()) {
            // Opens the recharge route with the live-list origin type and 0 as the second int.
            AppNavigator.openRouteWithTwoInts(mContext, OriginType.ORIGIN_BY_LiveList.getType(), 0);
        } else if(R.id.iv_goto_index == v.getId()) {
            if(currentPet == null) return;
            // Both web buttons append the room id to a URL from the cached response through
            // openWebUrl.
            openWebUrl(petsInfo.getH5_url(), roomId);
        } else if(R.id.iv_goto_pet_list == v.getId()) {
            if(currentPet == null) return;
            openWebUrl(petsInfo.getRank_h5_url(), roomId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the countdown and the pending banner hide so neither touches views after the
        // activity is destroyed.
        if(rampageTimer != null) rampageTimer.cancel();
        if(handler != null) { handler.removeCallbacksAndMessages(null); }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_ROOM_ID, roomId);
    }

    /**
     * Splits the count into a tens digit and a units digit. For example, 37 shows 3 and 7, 5 hides
     * the tens image and shows 5, and 0 shows only the 0 image. Only the last two digits are
     * shown, so 123 gives 123/10%10 = 2 and 123%10 = 3, which displays as 23.
     */
    private void showGiftDigits(int prize_num, int idx) {
        int g = 0, ge = 0;
        if (prize_num != 0) {
            if (prize_num > 9) {
                g = prize_num / 10 % 10;
                ge = prize_num % 10;
            } else {
                g = 0;
                ge = prize_num;
            }
        }
        if (g == 0) {
            giftNumberDecades.get(idx).setVisibility(View.GONE);
        } else {
            giftNumberDecades.get(idx).setVisibility(View.VISIBLE);
            giftNumberDecades.get(idx).setImageResource(digitImages[g]);
        }
        giftNumberUnits.get(idx).setImageResource(digitImages[ge]);
    }

    @Override
    protected PetPresenter initPresenter() {
        return new PetPresenterImpl(this, this);
    }

    @Override
    public void showPrizeList(List<FeedFoodBean> feedFoodBeans) {
        for(FeedFoodBean feedFoodBean : feedFoodBeans) {
            pendingFeeds.addLast(feedFoodBean);
        }
        if(!dispatching) {
            dispatchPendingFeeds();
        }
    }

    /**
     * expireTime is taken as epoch seconds and compared with the current clock. For example, an
     * expiry 90 seconds away gives a 90000 ms timer that updates the label once per second with
     * the remaining seconds formatted by AppUtils.
     */
    public void startRampageCountdown(int expireTime) {
        if(rampageTimer != null) rampageTimer.cancel();
        long seconds = expireTime - (System.currentTimeMillis() / 1000);
        rampageTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                tvRampageTime.setText(AppUtils.formatDuration(millisUntilFinished / 1000));
            }
            @Override public void onFinish() {
                tvRampageTime.setText(StringHelper.decode(""));
                rampageTimer.cancel();
            }
        };
        rampageTimer.start();
    }

    /**
     * Builds the page address by joining the URL, a constant fragment from StringHelper and the
     * room id, then opens it in a small webview.
     */
    public void openWebUrl(String url, String roomId) {
        AppNavigator.openSmallWebview(mContext, url + StringHelper.decode("") + roomId);
    }

    /**
     * Set while dispatchPendingFeeds runs so that showPrizeList does not start a second dispatch
     * loop.
     */
    private boolean dispatching = false;

    /**
     * Goes through slots 0 to 3 in order and gives each idle slot the next queued gift. It stops
     * as soon as the queue is empty. For example, with slots 1 and 3 idle and three gifts queued,
     * slot 1 gets the first gift, slot 3 the second, and the third waits for a bubble to finish.
     */
    private void dispatchPendingFeeds() {
        dispatching = true;
        for(int i = 0; i < 4; i++) {
            if(slotIdle[i]) {
                FeedFoodBean feedFoodBean = pendingFeeds.pollFirst();
                if(feedFoodBean == null) { dispatching = false; return; }
                showGiftBubble(i, feedFoodBean.getImage(), feedFoodBean.getNum());
            }
        }
        dispatching = false;
    }

    /**
     * Empties the queue, hides all four bubbles and marks every slot idle, so the next prizes
     * start in empty slots.
     */
    private void clearGiftSlots() {
        pendingFeeds.clear();
        for(int slot = 0; slot < 4; slot++) {
            giftBubbles.get(slot).clearAnimation();
            giftBubbles.get(slot).setVisibility(View.GONE);
            slotIdle[slot] = true;
        }
    }

    @Override
    public void showPetsMainInfo(PetsMainInfoResp petsMainInfoResp) {
        this.petsInfo = petsMainInfoResp;
        if(anchorMode) {
            currentPet = petsInfo.getPet_type_anchor();
        } else {
            currentPet = petsInfo.getPet_type_user();
        }
        updatePetInfo(currentPet, petsInfo.getBalance(), firstLoad);
        firstLoad = false;
    }

    @Override
    public void showFeedSvg(String svgUrl) {
        playSvgAnimation(svgaPetPrizeTip, svgUrl, true);
    }

    @Override
    public void updatePetInfo(PetsInfoBean petBean, int balance, boolean changedFood) {
        if(anchorMode) {
            petsInfo.setPet_type_anchor(petBean);
        } else {
            petsInfo.setPet_type_user(petBean);
        }
        petsInfo.setBalance(balance);
        tvFighting.setText("" + petBean.getFighting());
        tvPetLevelExpNumber.setText(petBean.getPet_exp_percent() + StringHelper.decode(""));
        tvPetLevel.setText(StringHelper.decode("") + petBean.getLevel());
        ImageLoader.loadWithOptions(mContext, petBean.getImage(), ivPetsMainBg, new RequestOptions());
        tvPetBalance.setText("" + balance);
        // The rampage count label is hidden when the response value equals a constant from
        // StringHelper.
        if(!petsInfo.getRampage_num().equals(StringHelper.decode(""))) {
            tvRampageNumber.setVisibility(View.VISIBLE);
            tvRampageNumber.setText(petsInfo.getRampage_num());
        } else {
            tvRampageNumber.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = viewPetLevelExp.getLayoutParams();
        // Bar height is 100dp scaled by the experience percent, using integer math. For example,
        // if 100dp is 300px and the percent is 45, then 300*45/100 gives 135px.
        layoutParams.height = DeviceUtils.dpToPx(mContext, 100.0F) * petBean.getPet_exp_percent() / 100;
        viewPetLevelExp.setLayoutParams(layoutParams);
        // In rampage state the index icon changes, the countdown label appears and the rampage
        // SVGA loops. Otherwise all three are turned back off.
        if(1 == petBean.getIs_rampage()) {
            ivGotoIndex.setImageResource(R.mipmap.agora_pet_rampage_index);
            tvRampageTime.setVisibility(View.VISIBLE);
            svgaPetRampage.setVisibility(View.VISIBLE);
            playSvgAnimation(svgaPetRampage, petsInfo.getRampage_svg_url(), false);
        } else {
            ivGotoIndex.setImageResource(R.mipmap.agora_pet_index);
            tvRampageTime.setVisibility(View.GONE);
            svgaPetRampage.clearAnimation();
            svgaPetRampage.setVisibility(View.GONE);
        }
        // Full refresh. It needs num_list and feed_list to be non-empty, because their first
        // entries become the shown count and the selected food.
        if(changedFood) {
            tvFoodNumber.setText("" + petBean.getNum_list().get(0).getNumber());
            selectedFood = petBean.getFeed_list().get(0);
            ImageLoader.loadWithOptions(mContext, selectedFood.getImage(), ivFoodIcon, new RequestOptions());
            tvFoodName.setText(selectedFood.getTitle());
            tvFoodPrice.setText("" + selectedFood.getPrice());
            if(selectedFood.getIs_rampage() == 1) {
                ivFoodRampage.setVisibility(View.VISIBLE);
            } else {
                ivFoodRampage.setVisibility(View.GONE);
            }
            // The countdown starts only if no timer exists yet, so later refreshes do not restart
            // it.
            if(1 == petBean.getIs_rampage() && rampageTimer == null) { //狂暴狀態下開始倒計時
                startRampageCountdown(petBean.getExpire_time());
            }
            // Removes any pending hide before posting a new one, so the banner stays up for 3
            // seconds after the latest refresh.
            handler.removeCallbacksAndMessages(null);
            // Only the anchor pet in rampage state gets the HTML tip built from its prize text and
            // gift name. The other cases set a constant text.
            if(anchorMode) { //主播模式
                if(petBean.getIs_rampage() == 1) {
                    String tips = StringHelper.decode("")
                            + petBean.getPrize_string() + StringHelper.decode("")
                            + petBean.getSend_gift_name() + StringHelper.decode("");
                    tvPetMessageTip.setText(Html.fromHtml(tips));
                } else {
                    tvPetMessageTip.setText(StringHelper.decode(""));
                }
            } else {
                tvPetMessageTip.setText(StringHelper.decode(""));
            }
            rlPetMessageBg.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    rlPetMessageBg.setVisibility(View.GONE);
                }
            }, 3000);
        }
        if(anchorMode) {
            ivFightingText.setImageResource(R.mipmap.agora_fighting_anchor_text);
        } else {
            ivFightingText.setImageResource(R.mipmap.agora_fighting_user_text);
        }
        // The pet animation loops continuously. It is reloaded on every update.
        playSvgAnimation(svgaPetRabbit, petBean.getSvg_url(), false);
    }

    /**
     * Digit images indexed by the digit value 0–9, as used by showGiftDigits.
     */
    int[] digitImages = {
            R.mipmap.agora_pet_0,
            R.mipmap.agora_pet_1,
            R.mipmap.agora_pet_2,
            R.mipmap.agora_pet_3,
            R.mipmap.agora_pet_4,
            R.mipmap.agora_pet_5,
            R.mipmap.agora_pet_6,
            R.mipmap.agora_pet_7,
            R.mipmap.agora_pet_8,
            R.mipmap.agora_pet_9,
    };

    /**
     * Marks the slot busy and resets the bubble's alpha and visibility. It then loads the icon and
     * digits and builds the timeline. Five 700ms entry animators start together. animationShow, a
     * 500ms hold at full alpha, plays after all of them. The two 1000ms exit animators, a ±200
     * drift that depends on mode and a fade from 1 to 0, play after it. The whole bubble takes
     * about 2.2 seconds.
     */
    public void showGiftBubble(int slot, String giftImg, int giftCount) {
        slotIdle[slot] = false;
        final View view = giftBubbles.get(slot);
        view.setAlpha(1f);
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        ImageView bubbleIcon = giftBubbleIcons.get(slot);
        ImageLoader.loadWithOptions(mContext, giftImg, bubbleIcon, new RequestOptions());
        showGiftDigits(giftCount, slot);
        ObjectAnimator animationX = ObjectAnimator.ofFloat(view, StringHelper.decode(""), new float[] { 0f, 1f });
        animationX.setDuration(700);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(view, StringHelper.decode(""), new float[] { 0f, 1f });
        animationY.setDuration(700);
        ObjectAnimator position0 = ObjectAnimator.ofFloat(view, StringHelper.decode(""), new float[] { slotOffsets[slot], 0f });
        position0.setDuration(700);
        position0.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator position2 = ObjectAnimator.ofFloat(view, StringHelper.decode(""), new float[] { slotStartOffsets[slot], 0 });
        position2.setDuration(700);
        position2.setInterpolator(new LinearInterpolator());
        ObjectAnimator position1 = ObjectAnimator.ofFloat(view, StringHelper.decode(""), new float[] { 0f, anchorMode ? -200f : 200f });
        position1.setDuration(1000);
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(view, StringHelper.decode(""), new float[] { 1f, 0f });
        animation1.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animationShow = ObjectAnimator.ofFloat(view, View.ALPHA, new float[] { 1f, 1f });
        animationShow.setDuration(500);
        animatorSet.play(animationShow).after(position0).after(position2).after(animationX).after(animationY).before(position1).before(animation1);
        animatorSet.start();
        // When the set ends, the slot is freed and dispatch runs again, so each finished bubble
        // pulls the next queued gift into its slot.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) { }
            @Override public void onAnimationEnd(Animator animation) {
                slotIdle[slot] = true;
                dispatchPendingFeeds();
            }
            @Override public void onAnimationCancel(Animator animation) { }
            @Override public void onAnimationRepeat(Animator animation) { }
        });
    }

    private SVGAParser svgaParser;
    /**
     * Parses the SVGA from the URL in the background. When it is ready, the drawable is set and
     * loops is 1 for a single play or 0, which the SVGA player treats as endless. A malformed URL
     * only prints the stack trace, and parse errors are ignored, so the view keeps whatever it
     * showed before.
     */
    public void playSvgAnimation(final SVGAImageView svgaImage, String url, final boolean once) {
        try {
            svgaParser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImage.setImageDrawable(drawable);
                    if(once) {
                        svgaImage.setLoops(1);
                    } else {
                        svgaImage.setLoops(0);
                    }
                    svgaImage.startAnimation();
                }
                @Override public void onError() { }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * All three return false, so this screen declines incoming video chat calls, message
     * notifications and live invite windows.
     */
    @Override public boolean isAllowCallVideoChat(HashMap<String, String> data) { return false; }
    @Override public boolean isAllowShowMsgNotification(HashMap<String, String> data) { return false; }
    @Override public boolean isAllowShowLiveInvite(HashMap<String, String> data) { return false; }
}
