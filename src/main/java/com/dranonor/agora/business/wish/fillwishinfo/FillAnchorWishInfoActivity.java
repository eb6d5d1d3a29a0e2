/*
 * Lets the user set one field of a wish record by choosing from a loaded option list, or by typing
 * a number for type 7, then returns the updated record. The record arrives as JSON in the intent
 * and goes back the same way. initEventAndData reads the type and the record, wires the list, and
 * calls updateHeader to show either the list or the number input. For every type except 7 it asks
 * FillWishPresenter for options; they arrive in onSelectInfosLoaded, which preselects the item
 * matching the record's current value. The text menu copies the chosen option's fields into
 * wishRecord and finishes with RESULT_OK.
 */
package com.dranonor.agora.business.wish.fillwishinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class FillAnchorWishInfoActivity extends YRBaseActivity<FillWishPresenter>
    implements FillWishView {
  /**
   * Intent extra key for the wish type; when it is absent the type reads as 0, which matches no
   * case here and is skipped by the presenter.
   */
  public static final String EXTRA_TYPE = StringHelper.decode("");

  /**
   * Chooses which record field this screen edits; the switches handle 1, 2, 4, 5, 6 and 7.
   */
  private int wishType;
  /**
   * Parsed from the intent, changed in place by the confirm handler, and serialised back as the
   * result, so it must be present in the intent.
   */
  private AnchorWishRecordInfo wishRecord;

  private TopBarView topBar;
  private TextView userInfoText;
  private RecyclerView selectRecycler;
  private WishConditionAdapter selectAdapter;
  private FrameLayout giftNumLayout;
  private EditText giftNumEdit;

  /**
   * Null until the presenter delivers options; the same list is handed to the adapter, so select
   * flags set here show up in the rows.
   */
  private List<AnchorWishSelectInfo> selectList;

  @Override
  protected int getLayoutId() {
    return R.layout.agora_activity_anchor_fill_info;
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    wishType = getIntent().getIntExtra(EXTRA_TYPE, 0);
    wishRecord = JSON.parseObject(
        getIntent().getStringExtra(StringHelper.decode("")),
        AnchorWishRecordInfo.class);

    topBar = findViewById(R.id.tbv_top);
    userInfoText = findViewById(R.id.tv_user_info);
    selectRecycler = findViewById(R.id.rv_select);
    giftNumLayout = findViewById(R.id.fl_gift_num);
    giftNumEdit = findViewById(R.id.et_gift_num);

    selectRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    selectAdapter = new WishConditionAdapter();
    selectRecycler.setAdapter(selectAdapter);
    selectAdapter.setType(wishType);
    // Single choice: all flags are cleared before the tapped one is set, and the whole list is
    // redrawn because the previously selected row is not tracked.
    selectAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (selectList != null && selectList.size() > 0) {
        for (int i = 0; i < selectList.size(); i++) selectList.get(i).setSelect(false);
        selectList.get(position).setSelect(true);
      }
      selectAdapter.notifyDataSetChanged();
    });

    // Runs before loading starts so the correct input mode is visible while options load.
    updateHeader();

    if (wishType != 7) {
      if (wishType == 6) {
        //副礼物
        mPresenter.loadSelectInfos(wishType, wishRecord.getJoin_gift_id());
      } else {
        // Types other than 6 send a fixed compare id instead of one taken from the record.
        mPresenter.loadSelectInfos(wishType, StringHelper.decode(""));
      }
    }

    topBar.setOnMenuClickListener(new TopBarView.OnMenuClickListener() {
      @Override
      public void onClickTextMenu() {
        Intent intent = new Intent();
        // Type 7 reads the typed number; every other type needs a selected option.
        if (wishType != 7) {
          AnchorWishSelectInfo info = null;
          if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
              if (selectList.get(i).isSelect()) {
                info = selectList.get(i);
                break;
              }
            }
          }
          // Reached when the options never loaded or nothing is flagged; the screen stays open and
          // no result is set.
          if (info == null) {
            ToastUtils.showToast(mContext, StringHelper.decode(""));
            return;
          }
          // Each type writes different record fields; for example, type 5 with an option whose min
          // is 30 stores "30" as delay_time, plus the option's name and unit.
          switch (wishType) {
            case 1:
              wishRecord.setPrize_id(String.valueOf(info.getId()));
              wishRecord.setPrize_name(info.getName());
              wishRecord.setCoin(info.getCoin());
              break;
            case 2:
              wishRecord.setJoin_gift_type(info.getGift_type());
              wishRecord.setGift_name(info.getName());
              wishRecord.setJoin_gift_id(String.valueOf(info.getId()));
              break;
            case 4:
              wishRecord.setScope(String.valueOf(info.getId()));
              wishRecord.setScope_name(info.getName());
              break;
            case 5:
              wishRecord.setDelay_time(String.valueOf(info.getMin()));
              wishRecord.setDelay_time_hour(info.getName());
              wishRecord.setDelay_time_unit(info.getUnit());
              break;
            case 6:
              wishRecord.setJoin_second_gift_id(String.valueOf(info.getId()));
              wishRecord.setSecond_gift_name(info.getName());
              break;
            default:
              break;
          }
        } else {
          // Blank or whitespace-only input is rejected, but the untrimmed text is what gets
          // stored.
          if (TextUtils.isEmpty(giftNumEdit.getText().toString().trim())) {
            ToastUtils.showToast(mContext,
                StringHelper.decode(""));
            return;
          }
          wishRecord.setPrize_num(giftNumEdit.getText().toString());
        }
        // The record goes back under a decoded key as JSON, so the caller must parse it the same
        // way it was sent.
        intent.putExtra(StringHelper.decode(""),
            JSON.toJSONString(wishRecord));
        setResult(RESULT_OK, intent);
        finish();
      }

      @Override
      public void onClickImageMenu() {

      }
    });
  }

  /**
   * Sets the title, the hint and the visible input mode for the type; unknown types keep both
   * texts empty and leave visibility unchanged.
   */
  public void updateHeader() {
    String title = "";
    String hint = "";
    switch (wishType) {
      case 1:
        title = StringHelper.decode("");
        hint = StringHelper.decode("");
        showSelectList();
        break;
      case 2:
        title = StringHelper.decode("");
        hint = StringHelper.decode("");
        showSelectList();
        break;
      case 4:
        title = StringHelper.decode("");
        hint = StringHelper.decode("");
        showSelectList();
        break;
      case 5:
        title = StringHelper.decode("");
        hint = StringHelper.decode("");
        showSelectList();
        break;
      case 6:
        title = StringHelper.decode("");
        hint = StringHelper.decode("");
        showSelectList();
        break;
      case 7:
        title = StringHelper.decode("");
        hint = StringHelper.decode("");
        // Prefills the input with the record's existing prize_num so confirming without edits
        // keeps it.
        giftNumEdit.setText(wishRecord.getPrize_num());
        showGiftNumInput();
        break;
      default:
        break;
    }
    userInfoText.setText(hint);
    topBar.setTitle(title);
  }

  /**
   * This and showSelectList toggle the list and the number input so that only one is visible at a
   * time.
   */
  public void showGiftNumInput() {
    selectRecycler.setVisibility(View.GONE);
    giftNumLayout.setVisibility(View.VISIBLE);
  }

  public void showSelectList() {
    selectRecycler.setVisibility(View.VISIBLE);
    giftNumLayout.setVisibility(View.GONE);
  }

  @Override
  protected FillWishPresenter initPresenter() {
    return new FillWishPresenter(mContext, this);
  }

  @Override
  public void onSelectInfosLoaded(List<AnchorWishSelectInfo> items) {
    // Flags are set on the items before setNewData, so the first draw already shows the
    // preselection.
    selectList = items;
    switch (wishType) {
      case 1:
        selectById(wishRecord.getPrize_id());
        break;
      case 2:
        selectById(wishRecord.getJoin_gift_id());
        break;
      case 4:
        selectById(wishRecord.getScope());
        break;
      case 5:
        // Delay options match on min rather than id, so a delay_time of "30" selects the option
        // whose min is 30; otherwise the first option is used.
        if (!TextUtils.isEmpty(wishRecord.getDelay_time())) {
          boolean isFound = false;
          for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getMin() == Integer.parseInt(wishRecord.getDelay_time())) {
              isFound = true;
              selectList.get(i).setSelect(true);
              break;
            }
          }
          if (!isFound) selectList.get(0).setSelect(true);
        } else
          selectList.get(0).setSelect(true);
        break;
      case 6:
        selectById(wishRecord.getJoin_second_gift_id());
        break;
      default:
        break;
    }

    selectAdapter.setNewData(selectList);
  }

  // Marks the item with the given id as selected, or the first item when none matches.
  private void selectById(String id) {
    // An empty or null id also falls back to the first item; get(0) depends on the presenter
    // passing only non-empty lists. Ids compare numerically, so "12" matches id 12.
    if (!TextUtils.isEmpty(id)) {
      boolean isFound = false;
      for (int i = 0; i < selectList.size(); i++) {
        if (selectList.get(i).getId() == Integer.parseInt(id)) {
          isFound = true;
          selectList.get(i).setSelect(true);
          break;
        }
      }
      if (!isFound) selectList.get(0).setSelect(true);
    } else
      selectList.get(0).setSelect(true);
  }
}
