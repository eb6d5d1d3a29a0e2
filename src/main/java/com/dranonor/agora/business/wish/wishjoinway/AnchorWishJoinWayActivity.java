/*
 * Lets the user choose how viewers join a wish and returns the edited record to the caller as
 * JSON. The incoming record decides between two layouts: a second-gift row with the gift's name,
 * or a count field for the gift. The presenter loads the join conditions asynchronously into a
 * single-select list. Request codes 2 and 6 open gift pickers, and their returned records replace
 * the one held here. The text menu checks the input, writes the count and the chosen condition
 * into the record, and finishes with RESULT_OK.
 */
package com.dranonor.agora.business.wish.wishjoinway;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.AnchorWishRecordInfo;
import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.dranonor.agora.business.wish.adapter.WishConditionAdapter;
import com.alibaba.fastjson.JSON;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.TopBarView;

import java.util.List;

public class AnchorWishJoinWayActivity extends YRBaseActivity<WishJoinPresenterInterface> implements WishJoinView {

    /**
     * Compared with the record's join gift type to choose between the second-gift layout and the
     * count-input layout, both here and in the menu check.
     */
    public static final String SECOND_GIFT_TYPE = StringHelper.decode("");

    private TopBarView topBar;
    private RelativeLayout sendGiftLayout;
    private RecyclerView lotteryWayList;
    private EditText giftNumInput;
    private TextView sendGiftText;
    private FrameLayout editLayout;
    private RelativeLayout giftSettingLayout;
    private TextView giftSettingText;
    /**
     * Replaced wholesale whenever a gift picker returns, and serialized back to the caller on
     * confirm.
     */
    private AnchorWishRecordInfo wishRecord;
    private WishConditionAdapter conditionAdapter;
    /**
     * Stays null until the presenter delivers conditions; both click handlers check for null
     * before using it.
     */
    private List<AnchorWishSelectInfo> selectInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_anchor_wish_join_way;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Every later step dereferences wishRecord without a check, so the starting intent must
        // carry a parsable record.
        wishRecord = JSON
                .parseObject(getIntent().getStringExtra(StringHelper.decode("")), AnchorWishRecordInfo.class);

        topBar = findViewById(R.id.tbv_top);
        sendGiftLayout = findViewById(R.id.rl_send_gift);
        lotteryWayList = findViewById(R.id.rv_lottery_way);
        giftNumInput = findViewById(R.id.et_gift_num);
        sendGiftText = findViewById(R.id.tv_send_gift);
        editLayout = findViewById(R.id.fl_edit);
        giftSettingLayout = findViewById(R.id.rl_gift_setting);
        giftSettingText = findViewById(R.id.tv_gift_setting);

        // Must run after the views are looked up, because updateGiftArea writes into them.
        updateGiftArea(wishRecord.getJoin_gift_type(),wishRecord.getSecond_gift_name(),wishRecord.getOpen_gift_num());

        lotteryWayList.setLayoutManager(new LinearLayoutManager(mContext));
        lotteryWayList.setNestedScrollingEnabled(false);
        conditionAdapter = new WishConditionAdapter();
        lotteryWayList.setAdapter(conditionAdapter);
        // Type 3 makes the adapter show only each condition's name, with the unit label hidden.
        conditionAdapter.setType(3);

        sendGiftText.setText(wishRecord.getGift_name());

        // Returns at once; the list is filled later when the presenter calls showSelectInfos.
        mPresenter.loadSelectInfo();

        // Keeps exactly one item selected by clearing every flag and then marking the tapped row.
        // Tapping position 2 of four leaves only item 2 flagged.
        conditionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != selectInfoList) {
                for (int i = 0; i < selectInfoList.size(); i++) {
                    selectInfoList.get(i).setSelect(false);
                }

                selectInfoList.get(position).setSelect(true);
                conditionAdapter.notifyDataSetChanged();
            }
        });

        sendGiftLayout.setOnClickListener(v -> {
            // Request code 2 matches the first case in onActivityResult; the whole record goes out
            // so the picker can send back an updated copy.
            AppNavigator.openWishInfoForResult(mContext, 2, JSON.toJSONString(wishRecord));
        });
        giftSettingLayout.setOnClickListener(v -> {
            // Request code 6 matches the second-gift case in onActivityResult.
            AppNavigator.openWishInfoForResult(mContext, 6, JSON.toJSONString(wishRecord));
        });

        topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
            @Override
            public void onClickTextMenu() {
                // In count mode, the trimmed input must be non-empty and must not equal one
                // rejected fixed value. It then becomes the open gift number, and the second gift
                // id is overwritten.
                if(!wishRecord.getJoin_gift_type().equals(SECOND_GIFT_TYPE)){

                    if (TextUtils.isEmpty(giftNumInput.getText().toString().trim())) {
                        ToastUtils.showToast(mContext, StringHelper.decode(""));
                        return;
                    }

                    if (StringHelper.decode("").equals(giftNumInput.getText().toString().trim())) {
                        ToastUtils.showToast(mContext, StringHelper.decode(""));
                        return;
                    }
                    wishRecord.setJoin_second_gift_id(StringHelper.decode(""));
                    //礼物数量
                    wishRecord.setOpen_gift_num(giftNumInput.getText().toString().trim());
                } else {
                    // In second-gift mode, a gift must have been chosen, and the count is copied
                    // from the prize number rather than typed in.
                    if (TextUtils.isEmpty(wishRecord.getSecond_gift_name())) {
                        ToastUtils.showToast(mContext, StringHelper.decode(""));
                        return;
                    }
                    //二次赠送礼物数量跟中奖属性的数量保持一致
                    wishRecord.setOpen_gift_num(wishRecord.getPrize_num());
                }
                // Takes the first selected condition; if none is flagged, nothing is saved and the
                // screen stays open.
                if (null != selectInfoList) {
                    AnchorWishSelectInfo info = null;
                    for (int i = 0; i < selectInfoList.size(); i++) {
                        if (selectInfoList.get(i).isSelect()) {
                            info = selectInfoList.get(i);
                            break;
                        }
                    }
                    if (null != info) {
                        wishRecord.setJoin_type_name(info.getName());
                        wishRecord.setJoin_type(String.valueOf(info.getId()));

                        // The edited record is returned to the caller as JSON under a fixed extra
                        // key.
                        Intent intent = new Intent();
                        intent.putExtra(StringHelper.decode(""), JSON.toJSONString(wishRecord));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {
                    ToastUtils.showToast(mContext, StringHelper.decode(""));
                }
            }

            @Override
            public void onClickImageMenu() {

            }
        });

    }

    /**
     * 礼物选择界面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the current record and views as
        // they were.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 2:
                if (null != data) {
                    // The picker's record replaces the current one, and the gift name label and
                    // gift area are redrawn from its fields.
                    wishRecord = JSON.parseObject(data.getStringExtra(StringHelper.decode("")), AnchorWishRecordInfo.class);
                    if (null ==wishRecord)return;
                    sendGiftText.setText(wishRecord.getGift_name());
                    wishRecord.setJoin_gift_id(wishRecord.getJoin_gift_id());
                    wishRecord.setGift_name(wishRecord.getGift_name());
                    updateGiftArea(wishRecord.getJoin_gift_type(),wishRecord.getSecond_gift_name(),wishRecord.getOpen_gift_num());

                     }
                     break;
                case 6:
                    // Unlike case 2, the area is always forced into second-gift mode, because
                    // updateGiftArea writes SECOND_GIFT_TYPE into the record.
                    wishRecord = JSON.parseObject(data.getStringExtra(StringHelper.decode("")),AnchorWishRecordInfo.class);
                    wishRecord.setJoin_second_gift_id(wishRecord.getJoin_second_gift_id());
                    giftSettingText.setText(wishRecord.getSecond_gift_name());
                    updateGiftArea(SECOND_GIFT_TYPE,wishRecord.getSecond_gift_name(),wishRecord.getOpen_gift_num());
                    break;
            }
    }

    @Override
    protected WishJoinPresenterInterface initPresenter() {
        // Passes this activity as the view, so the presenter's callbacks come back into
        // showSelectInfos and the loading methods.
        return new WishJoinPresenter(mContext, this);
    }

    @Override
    public void showSelectInfos(List<AnchorWishSelectInfo> selectInfos) {
        this.selectInfoList = selectInfos;
        // Preselects the condition whose id equals the record's join type; Integer.parseInt throws
        // NumberFormatException if that string is not numeric. With join type "5" and ids 3, 5, 7,
        // the second item is flagged. If nothing matches or no type is set, the first item is
        // flagged. This is safe because the presenter never delivers an empty list.
        if (!TextUtils.isEmpty(wishRecord.getJoin_type())) {
            boolean ishaveSelect = false;
            for (int i = 0; i < selectInfoList.size(); i++) {
                if (selectInfoList.get(i).getId() == Integer.parseInt(wishRecord.getJoin_type())) {
                    selectInfoList.get(i).setSelect(true);
                    ishaveSelect = true;
                    break;
                }
            }
            if(!ishaveSelect){
                selectInfoList.get(0).setSelect(true);
            }
        } else {
            selectInfoList.get(0).setSelect(true);
        }

        // The adapter is given this list, so flag changes made through selectInfoList appear after
        // notifyDataSetChanged.
        conditionAdapter.setNewData(selectInfoList);
    }


    /**
     * Stores joinType in the record first, so the menu check reads the mode shown here. It then
     * shows either the second-gift row with its name or the count editor filled with
     * open_gift_num. joinType must not be null, because equals is called on it.
     */
    private void updateGiftArea(String joinType,String secondGiftName,String open_gift_num){
        wishRecord.setJoin_gift_type(joinType);
        if(joinType.equals(SECOND_GIFT_TYPE)){
            giftSettingLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            giftSettingText.setText(secondGiftName);
            return;
        }
        giftSettingLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        giftNumInput.setText(open_gift_num);

    }

}
