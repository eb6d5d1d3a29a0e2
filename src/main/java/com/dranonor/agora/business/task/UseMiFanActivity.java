/*
 * Loads reward data once at start and shows it as a three-column grid of reward items under a
 * header. The header holds the user's avatar, name and prop count, an optional banner that opens a
 * web page, and a button leading to the record screen UseDesActivity. The header is attached and
 * the adapter set only when the response arrives, so the grid stays empty until then. The activity
 * and UseFanAdapter share the chosen item through the adapter's public selectPosition field. It is
 * stored one higher than the tapped data index, and the exchange button subtracts one before
 * sending that item's id to exchangeProp.
 */
package com.dranonor.agora.business.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.PropExchangeBean;
import com.dranonor.agora.bean.RewardInfo;
import com.dranonor.agora.business.task.adapter.UseFanAdapter;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UseMiFanActivity extends YRBaseActivity {

    private RecyclerView rv_task_list;
    private UseFanAdapter useFanAdapter;
    private View agora_header_use_mifan;
    private ImageView avatar;
    private TextView tv_name;
    private TextView tv_fun_num;
    private ImageView iv_banner;
    private View rl_toot;
    /**
     * Stays null until the reward response arrives; the use button and the record screen depend on
     * it.
     */
    private RewardInfo rewardInfo;
    /**
     * Set in setData and read by the banner's click listener, so the banner acts only on the
     * loaded config.
     */
    private RewardInfo.TurntableInfo turntableInfo;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_use_mifan;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        rv_task_list = (RecyclerView) findViewById(R.id.rv_task_list);
        // Hidden in setData when the exchange config is missing or its status is not 1.
        rl_toot = findViewById(R.id.rl_toot);
        findViewById(R.id.iv_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        findViewById(R.id.iv_btn_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // useFanAdapter is assigned further down, which works because this listener only
                // runs on a tap, after initEventAndData has finished.
                List<RewardInfo.RewardItemInfo> data = useFanAdapter.getData();
                // The check keeps the index below the list size; for example, tapping the item at
                // data index 2 sets selectPosition to 3, and get(3 - 1) fetches that same item.
                if (data.size() > useFanAdapter.selectPosition - 1) {
                    RewardInfo.RewardItemInfo rewardItemInfo = data.get(useFanAdapter.selectPosition - 1);
                    if (rewardItemInfo != null) {
                        LiveRequests.exchangeProp(rewardItemInfo.getId())
                                .subscribe(new Observer<BaseNewRespBean<PropExchangeBean>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseNewRespBean<PropExchangeBean> bean) {
                                        // A code of 200 shows a fixed success toast; any other
                                        // code shows the server's own message.
                                        if (bean.getCode() == 200) {
                                            toastMessage(StringHelper.decode(""));
                                        } else {
                                            toastMessage(bean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // A network failure is only printed, so the user sees no
                                        // toast.
                                        throwable.printStackTrace();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header row, which takes all 3 spans; every reward item after
                // it takes one column.
                if (position == 0) {
                    return 3;
                }
                return 1;
            }
        });

        rv_task_list.setLayoutManager(gridLayoutManager);
        // This leaves the width not used by three 102dp cells and two 16dp margins. For example,
        // on a 1080px screen at 3px per dp, 1080 - 918 - 96 = 66, so fps becomes 33px.
        int screenWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 102.0F) * 3 - DeviceUtils.dpToPx(mContext, 16.0F) * 2;
        int fps = screenWidth / 2;// 计算每列之间的间距
        rv_task_list.addItemDecoration(new SpacingDecoration(fps, 0, false));
        // The adapter starts with no data; setNewData in setData fills it.
        useFanAdapter = new UseFanAdapter(null);
        // The header is inflated without a parent and attached to the adapter only in setData.
        agora_header_use_mifan = View.inflate(mContext, R.layout.agora_header_use_mifan, null);
        {
            avatar = (ImageView) agora_header_use_mifan.findViewById(R.id.avatar);
            tv_name = (TextView) agora_header_use_mifan.findViewById(R.id.tv_name);
            tv_fun_num = (TextView) agora_header_use_mifan.findViewById(R.id.tv_fun_num);
            iv_banner = (ImageView) agora_header_use_mifan.findViewById(R.id.iv_banner);
            iv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the same status check that makes the banner visible, so a hidden
                    // or unloaded banner does nothing.
                    if (turntableInfo != null && turntableInfo.getStatus() == 1) {
                        AppNavigator.openLiveRoomWebview(UseMiFanActivity.this.mContext, turntableInfo.getH5_url());
                    }
                }
            });
            agora_header_use_mifan.findViewById(R.id.iv_btn_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the reward response arrives does nothing, because rewardInfo is
                    // still null.
                    if (UseMiFanActivity.this.rewardInfo != null) {
                        Intent intent = new Intent(UseMiFanActivity.this.mContext, UseDesActivity.class);
                        intent.putExtra(StringHelper.decode(""), UseMiFanActivity.this.rewardInfo);
                        UseMiFanActivity.this.mContext.startActivity(intent);
                    }
                }
            });
        }


        useFanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored plus one, and the full rebind lets every cell redraw
                // against the new selection.
                useFanAdapter.selectPosition = position + 1;
                useFanAdapter.notifyDataSetChanged();
            }
        });

        // This runs last because setData writes to the header views and the grid, which must be
        // set up first.
        loadData();
    }

    private void loadData() {
        // Only one request is made and errors are ignored, so on failure the screen keeps an empty
        // grid with no header.
        LiveRequests.getRewardService().subscribe(new Observer<BaseNewRespBean<RewardInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNewRespBean<RewardInfo> rewardInfoBaseNewRespBean) {
                if (rewardInfoBaseNewRespBean != null) {
                    // setData also returns early when getData() is null, so neither a null
                    // response nor null data changes the screen.
                    setData(rewardInfoBaseNewRespBean.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setData(RewardInfo rewardInfo) {
        if (rewardInfo == null) {
            return;
        }
        this.rewardInfo = rewardInfo;
        UserInfo userInfo = rewardInfo.getUser_info();
        if (userInfo != null) {
            ImageLoader.loadWithPlaceholder(mContext, userInfo.getAvatar(), avatar);
            tv_name.setText(userInfo.getNickname());
            SpannableString spannableString =
                    new SpannableString(StringHelper.decode("") + userInfo.getProp_num());
            // The colour span starts at the decoded prefix's length and runs to the end, so only
            // the appended prop count is coloured; for example, a count of 25 colours just the
            // last two characters.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))),
                    StringHelper.decode("").length(), spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_fun_num.setText(spannableString);
        }
        this.turntableInfo = rewardInfo.getTurntable_config();
        if (turntableInfo != null && turntableInfo.getStatus() == 1) {
            iv_banner.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, turntableInfo.getBanner_url(), iv_banner);
        } else {
            iv_banner.setVisibility(View.GONE);
        }
        // The header is added and the adapter attached only here, so the header appears only after
        // data has loaded; this runs once because loadData is called once.
        useFanAdapter.addHeaderView(agora_header_use_mifan);
        rv_task_list.setAdapter(useFanAdapter);

        RewardInfo.TurntableInfo turntableInfo1 = rewardInfo.getExchange_config();
        // The exchange config controls only the item list: without status 1, the grid shows just
        // the header and the exchange area rl_toot is hidden.
        if (turntableInfo1!=null&&turntableInfo1.getStatus() == 1) {
            List<RewardInfo.RewardItemInfo> rewardItemInfoList = rewardInfo.getList();
            useFanAdapter.setNewData(rewardItemInfoList);
        } else {
            rl_toot.setVisibility(View.GONE);
        }
    }
}
