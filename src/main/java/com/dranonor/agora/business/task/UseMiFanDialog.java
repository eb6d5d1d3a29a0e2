/*
 * Full-width dialog pinned to the bottom that loads the user's reward info once and shows it as a
 * header plus a three-column grid of exchangeable items. The header holds the avatar, nickname,
 * prop count and an optional turntable banner. initEventAndData calls initView, which builds the
 * views and listeners and then calls loadData. The response goes into setData, which fills the
 * header, attaches it and the adapter to the RecyclerView, and loads the items only when the
 * exchange config is enabled. Picking a grid item stores a one-based selectPosition on the
 * adapter, and the exchange button later reads it to request that item; rewardInfo and
 * turntableInfo are shared between setData and the header's click handlers.
 */
package com.dranonor.agora.business.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.AgoraApi;
import com.dranonor.agora.bean.PropExchangeBean;
import com.dranonor.agora.bean.RewardInfo;
import com.dranonor.agora.business.task.adapter.UseFanAdapter;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 使用米粉
 */
public class UseMiFanDialog extends YRBaseDialogFragment {

    private ImageView avatar, iv_banner;
    private TextView tv_name, tv_fun_num;
    private RecyclerView rv_task_list;
    private UseFanAdapter useFanAdapter;
    /**
     * Turntable config from the last response, read by the banner click so the web page opens only
     * while its status is 1.
     */
    private RewardInfo.TurntableInfo turntableInfo;
    /**
     * Header view, inflated once in initView and attached to the adapter in setData.
     */
    private View agora_header_use_mifan;
    private View rl_toot;
    /**
     * Last loaded response, null until setData runs; the use button does nothing while it is null
     * and otherwise passes it to UseDesPopActivity as an extra.
     */
    private RewardInfo rewardInfo;

    @Override
    protected float getLayoutWidth() {
        return 1.0f;
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_use_mifan;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter: data is fetched directly through AgoraApi.
        return null;
    }

    private void initView() {
        // getView() is only non-null after the fragment's layout is inflated, which is why this
        // runs from initEventAndData.
        rv_task_list = getView().findViewById(R.id.rv_task_list);
        rl_toot = getView().findViewById(R.id.rl_toot);
        getView().findViewById(R.id.iv_btn_back).setOnClickListener(v -> dismiss());

        getView().findViewById(R.id.iv_btn_exchange).setOnClickListener(v -> {
            List<RewardInfo.RewardItemInfo> list = useFanAdapter.getData();
            // selectPosition is one-based (the item click stores 1 + position), so subtracting 1
            // gives the list index; for example, tapping the third item stores 3 and this reads
            // list.get(2).
            if (list.size() > useFanAdapter.selectPosition - 1) {
                RewardInfo.RewardItemInfo rewardItemInfo = list.get(useFanAdapter.selectPosition - 1);
                if (rewardItemInfo != null) {
                    // The result is only reported by toast; the grid and the prop count are not
                    // reloaded after an exchange.
                    AgoraApi.exchangeProp(rewardItemInfo.getId()).subscribe(new Observer<BaseNewRespBean<PropExchangeBean>>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only printed, so the user sees no message.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(BaseNewRespBean<PropExchangeBean> baseRespBean) {
                            // A 200 code shows a fixed message; any other code shows the server's
                            // own message.
                            if (baseRespBean.getCode() == 200) {
                                toastMessage(StringHelper.decode(""));
                            } else {
                                toastMessage(baseRespBean.getMessage());
                            }
                        }

                    });
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // the header spans the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 3;
                }
                return 1;
            }
        });
        rv_task_list.setLayoutManager(gridLayoutManager);
        // Splits the width left after three 102dp cells and two 16dp margins into gaps; for
        // example, 1080px at 3px per dp gives (1080 - 918 - 96) / 2 = 33px.
        int padding = (DeviceUtils.getScreenWidth(mActivity) - DeviceUtils.dpToPx(mActivity, 102.0F) * 3 - DeviceUtils.dpToPx(mActivity, 16.0F) * 2) / 2;

        rv_task_list.addItemDecoration(new SpacingDecoration(padding, 0, false));
        // Starts with no data; the header and items arrive in setData.
        useFanAdapter = new UseFanAdapter(null);
        agora_header_use_mifan = View.inflate(mActivity, R.layout.agora_header_use_mifan, null);
        avatar = agora_header_use_mifan.findViewById(R.id.avatar);
        tv_name = agora_header_use_mifan.findViewById(R.id.tv_name);
        tv_fun_num = agora_header_use_mifan.findViewById(R.id.tv_fun_num);
        iv_banner = agora_header_use_mifan.findViewById(R.id.iv_banner);

        iv_banner.setOnClickListener(v -> {
            if (turntableInfo != null && turntableInfo.getStatus() == 1) {
                AppNavigator.openLiveRoomWebview(mActivity, turntableInfo.getH5_url());
            }
        });

        agora_header_use_mifan.findViewById(R.id.iv_btn_use).setOnClickListener(v -> {
            if (rewardInfo != null) {
                Intent intent = new Intent(mActivity, UseDesPopActivity.class);
                intent.putExtra(StringHelper.decode(""), rewardInfo);
                mActivity.startActivity(intent);
            }
        });

        useFanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored one-based, matching the minus one in the exchange handler; the full
                // refresh redraws both the old and the new selection.
                useFanAdapter.selectPosition = 1 + position;
                useFanAdapter.notifyDataSetChanged();
            }
        });

        // Runs last because setData writes into the header views and listeners created above.
        loadData();

    }

    private void loadData() {
        AgoraApi.getRewardInfo().subscribe(new Observer<BaseNewRespBean<RewardInfo>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            // A failed request leaves the dialog with neither a header nor an adapter, since
            // setData never runs.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseNewRespBean<RewardInfo> rewardInfoBaseRespBean) {
                // Only the wrapper is checked here; setData itself returns early on null data.
                if (rewardInfoBaseRespBean != null) {
                    setData(rewardInfoBaseRespBean.getData());
                }
            }

        });
    }

    private void setData(RewardInfo data) {
        if (data == null) {
            return;
        }
        rewardInfo = data;
        UserInfo info = data.getUser_info();

        if (info != null) {
            ImageLoader.loadWithPlaceholder(mActivity, info.getAvatar(), avatar);
            tv_name.setText(info.getNickname());
            // The text is the decoded prefix followed by prop_num, and the span starts at the
            // prefix length so that only the number is coloured.
            SpannableString propNum = new SpannableString(StringHelper.decode("") + info.getProp_num());
            propNum.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))), StringHelper.decode("").length(),
                    propNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fun_num.setText(propNum);

        }
        turntableInfo = data.getTurntable_config();
        if (turntableInfo != null && turntableInfo.getStatus() == 1) {
            iv_banner.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mActivity, turntableInfo.getBanner_url(), iv_banner);
        } else {
            iv_banner.setVisibility(View.GONE);
        }
        // The header is added before the adapter is set; this runs once per loadData, and loadData
        // is only called from initView.
        useFanAdapter.addHeaderView(agora_header_use_mifan);
        rv_task_list.setAdapter(useFanAdapter);
        // This local shadows the turntableInfo field, so the field keeps the turntable config for
        // the banner click while this holds the exchange config.
        RewardInfo.TurntableInfo turntableInfo = data.getExchange_config();
        if (turntableInfo != null && turntableInfo.getStatus() == 1) {
            List<RewardInfo.RewardItemInfo> list = data.getList();
            useFanAdapter.setNewData(list);
        } else {
            // With exchange disabled, rl_toot is hidden and the grid shows only the header,
            // because the adapter never gets data.
            rl_toot.setVisibility(View.GONE);
        }
    }

}
