/*
 * Lets an anchor configure a wish lottery: the presenter's init loads the current record and
 * showWishRecord stores it and fills five summary rows. Tapping a row opens an editor for a
 * result, passing a request code and the record as JSON. On a successful result the returned JSON
 * replaces wishRecord and applyEditResult updates that row's text and copies the edited fields.
 * refreshFeeInfo recomputes the cost line when the prize or count changes, and the submit button
 * hands wishRecord to the presenter for validation and sending.
 */
package com.dranonor.agora.business.wish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.AnchorWishRecordInfo;
import com.alibaba.fastjson.JSON;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.util.AppStringUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 主播端许愿
 */
public class AnchorWishSettingActivity extends YRBaseActivity<AnchorWishPresenter> implements AnchorWishView {


    private RelativeLayout lotteryRewardsLayout;


    private RelativeLayout numberOfRewardsLayout;


    private RelativeLayout joinWayLayout;

    private RelativeLayout participantsLayout;

    private RelativeLayout drawTimeLayout;


    private TextView lotteryRewardsText;

    private TextView numberOfRewardsText;

    private TextView joinWayText;


    private TextView participantsText;

    private TextView drawTimeText;


    private TextView submitText;

    private TextView feeInfoText;


    /**
     * Shared working copy between the click handlers, the editor results and the presenter; it is
     * null until the first load finishes, and each row click serializes whatever it holds at that
     * moment.
     */
    private AnchorWishRecordInfo wishRecord;

    static {
        StringHelper.decode("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_anchor_wish_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        this.lotteryRewardsLayout = (RelativeLayout) this.findViewById(R.id.rl_lottery_rewards);
        this.numberOfRewardsLayout = (RelativeLayout) this.findViewById(R.id.rl_number_of_rewards);
        this.joinWayLayout = (RelativeLayout) this.findViewById(R.id.rl_join_way);
        this.participantsLayout = (RelativeLayout) this.findViewById(R.id.rl_participants);
        this.drawTimeLayout = (RelativeLayout) this.findViewById(R.id.rl_draw_time);
        this.lotteryRewardsText = (TextView) this.findViewById(R.id.tv_lottery_rewards);
        this.numberOfRewardsText = (TextView) this.findViewById(R.id.tv_number_of_rewards);
        this.joinWayText = (TextView) this.findViewById(R.id.tv_join_way);
        this.participantsText = (TextView) this.findViewById(R.id.tv_participants);
        this.drawTimeText = (TextView) this.findViewById(R.id.tv_draw_time);
        this.submitText = (TextView) this.findViewById(R.id.tv_submit);
        this.feeInfoText = (TextView) this.findViewById(R.id.tv_fee_info);
        // Each row's request code (1 prize, 7 prize count, 3 join way, 4 participants, 5 draw
        // time) must match a case in applyEditResult, or the editor's result updates nothing on
        // screen.
        this.lotteryRewardsLayout.setOnClickListener(view -> AppNavigator.openWishInfoForResult(mContext, 1, JSON.toJSONString(wishRecord)));

        this.numberOfRewardsLayout.setOnClickListener(view -> AppNavigator.openWishInfoForResult(mContext, 7, JSON.toJSONString(wishRecord)));

        this.joinWayLayout.setOnClickListener(view -> AppNavigator.openWishInfoForResult(mContext, 3, JSON.toJSONString(wishRecord)));

        this.participantsLayout.setOnClickListener(view -> AppNavigator.openWishInfoForResult(mContext, 4, JSON.toJSONString(wishRecord)));

        this.drawTimeLayout.setOnClickListener(view -> AppNavigator.openWishInfoForResult(mContext, 5, JSON.toJSONString(wishRecord)));

        // Submit passes the current record unchanged; all field checks happen in the presenter.
        this.submitText.setOnClickListener(view -> mPresenter.submitWish(wishRecord));
        // Starts the load that ends in showWishRecord on success.
        this.mPresenter.init();
    }

    /**
     * Shows coin times prize count, e.g. coin "10" and count "3" give 30, after a decoded prefix
     * and followed by the app's user unit; the line is hidden when the record or either value is
     * missing. Both strings must parse as decimal ints.
     */
    public void refreshFeeInfo() {
        if (this.wishRecord != null) {
            if (!TextUtils.isEmpty(this.wishRecord.getCoin()) && !TextUtils.isEmpty(this.wishRecord.getPrize_num())) {
                int sum = Integer.parseInt(this.wishRecord.getCoin()) * Integer.parseInt(this.wishRecord.getPrize_num());
                this.feeInfoText.setText(StringHelper.decode("") + sum + AppStringUtil.getInstance().getAppUserUnit());
                this.feeInfoText.setVisibility(View.VISIBLE);
            } else {
                this.feeInfoText.setVisibility(View.GONE);
            }
        } else {
            this.feeInfoText.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; canceled or other results leave the record untouched.
        if (resultCode != -1) {
            return;
        }
        if (data != null) {
            // The parsed editor result replaces wishRecord outright before applyEditResult reads
            // from it.
            this.wishRecord  = JSON.parseObject(data.getStringExtra(StringHelper.decode("")),
                                                AnchorWishRecordInfo.class);
            if (this.wishRecord != null) {
                this.applyEditResult(requestCode, this.wishRecord);
            }
        }
    }



    @Override
    protected AnchorWishPresenter initPresenter() {
        return new AnchorWishSettingPresenterImpl(this.mContext, this);
    }

    /**
     * Called with the loaded record, which must be non-null because it is dereferenced at once; it
     * becomes the working copy for later edits and submission.
     */
    @Override
    public void showWishRecord(AnchorWishRecordInfo wishRecord) {
        this.wishRecord = wishRecord;
        if (!TextUtils.isEmpty(this.wishRecord.getDelay_time())) {
            // A delay time equal to the decoded marker shows fixed text; any other value shows the
            // hour count plus unit after a decoded prefix.
            if (this.wishRecord.getDelay_time().equals(StringHelper.decode(""))) {
                this.drawTimeText.setText(StringHelper.decode(""));
            } else {
                this.drawTimeText.setText(StringHelper.decode("") + this.wishRecord.getDelay_time_hour()
                                                  + this.wishRecord.getDelay_time_unit());
            }
        }
        this.lotteryRewardsText.setText(this.wishRecord.getPrize_name());
        this.numberOfRewardsText.setText(this.wishRecord.getPrize_num());
        if (!TextUtils.isEmpty(this.wishRecord.getJoin_type_name())) {
            // The join gift type picks the third part of the join-way text: the second gift's name
            // when it equals the decoded value, otherwise the number of gifts to open.
            if (wishRecord.getJoin_gift_type().equals(StringHelper.decode(""))) {
                joinWayText.setText(this.wishRecord.getJoin_type_name() + StringHelper.decode("")
                               + this.wishRecord.getGift_name() + StringHelper.decode("") + this.wishRecord
                                       .getSecond_gift_name());
            } else {
                joinWayText.setText(this.wishRecord.getJoin_type_name() + StringHelper.decode("")
                               + this.wishRecord.getGift_name() + StringHelper.decode("") + this.wishRecord
                                       .getOpen_gift_num());
            }
        }
        this.participantsText.setText(this.wishRecord.getScope_name());

        // Recomputed last so the fee reflects the just-loaded coin and prize count.
        this.refreshFeeInfo();
    }

    /**
     * Updates only the row matching requestCode and copies that editor's fields into wishRecord;
     * codes other than 1, 3, 4, 5 and 7 change nothing.
     */
    public void applyEditResult(int requestCode, AnchorWishRecordInfo result) {
        switch (requestCode) {
            case 1:
                this.lotteryRewardsText.setText(result.getPrize_name());
                this.wishRecord.setPrize_id(result.getPrize_id());
                this.wishRecord.setCoin(result.getCoin());
                // Picking a prize changes the coin value, so the fee is recomputed.
                this.refreshFeeInfo();
                break;
            case 3:
                // The text is rewritten only when a gift name came back, but the join fields below
                // are copied regardless, so empty values replace earlier choices.
                if (!TextUtils.isEmpty(result.getGift_name())) {
                    if (result.getJoin_gift_type().equals(StringHelper.decode(""))) {
                        this.joinWayText.setText(result.getJoin_type_name() + StringHelper.decode("")
                                           + result.getGift_name() + StringHelper.decode("")
                                           + result.getSecond_gift_name());
                    } else {
                        this.joinWayText.setText(result.getJoin_type_name() + StringHelper.decode("")
                                           + result.getGift_name() + StringHelper.decode("")
                                           + result.getOpen_gift_num());
                    }
                }
                this.wishRecord.setJoin_type(result.getJoin_type());
                this.wishRecord.setJoin_gift_id(result.getJoin_gift_id());
                this.wishRecord.setOpen_gift_num(result.getOpen_gift_num());
                this.wishRecord.setGift_name(result.getGift_name());
                this.wishRecord.setJoin_second_gift_id(result.getJoin_second_gift_id());
                this.wishRecord.setSecond_gift_name(result.getSecond_gift_name());
                break;
            case 4:
                this.participantsText.setText(result.getScope_name());
                // Scope is stored as a string whatever type the editor returns.
                this.wishRecord.setScope(String.valueOf(result.getScope()));
                break;
            case 5:
                this.wishRecord.setDelay_time(String.valueOf(result.getDelay_time()));
                // The decoded-marker comparison mirrors showWishRecord, so both paths render the
                // draw time the same way.
                if (!StringHelper.decode("").equals(result.getDelay_time())) {
                    this.drawTimeText.setText(StringHelper.decode("") + result.getDelay_time_hour()
                                        + result.getDelay_time_unit());
                } else {
                    this.drawTimeText.setText(StringHelper.decode(""));
                }
                break;
            case 7:
                this.numberOfRewardsText.setText(result.getPrize_num());
                this.wishRecord.setPrize_num(result.getPrize_num());
                // The new count feeds the fee; this is the last case, so it needs no break.
                this.refreshFeeInfo();
        }

    }
}
