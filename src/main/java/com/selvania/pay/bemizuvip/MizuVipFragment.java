/*
 * Renders one VIP package page. newInstance packs a payment, the user's VIP info and this page's
 * level into the arguments. initEventAndData reads them, binds the views, builds the privilege
 * list and level badge, then calls updateInfo. The list always has nine entries. For entries 6 to
 * 9, the payment's notice flags decide whether the entry is marked not clickable with one icon
 * (flag 2) or counted in powerCount with another icon. Confirming a privilege dialog calls
 * submitPay on the host, which must be a MiZuVipActivity.
 */
package com.selvania.pay.bemizuvip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvania.pay.R;
import com.selvania.pay.bean.MizuInfo;
import com.selvania.pay.bean.RiceInfoBean;
import com.selvania.pay.bean.VipPowerBean;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MizuVipFragment extends YRBaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These three keys tie newInstance to readArguments. Changing one side alone loses that value.
     */
    public static final String KEY_PAYMENT = StringHelper.decode("");
    public static final String KEY_MIZU_INFO = StringHelper.decode("");
    public static final String KEY_LEVEL = StringHelper.decode("");

    private RecyclerView powerRecycler;
    private VipPowerAdapter powerAdapter;
    private RiceInfoBean.Payment payment;
    private MizuInfo mizuInfo;
    private int level;
    private YRCircleImageView avatarView;
    private TextView endTimeView;
    private TextView nicknameView;
    private ImageView levelImage;
    private TextView powerNumView;
    private ConstraintLayout levelLayout;
    private LinearLayout tipLayout;
    private TextView tipPowerNumView;
    private TextView tipSaveView;
    private ImageView packageImage;
    private ImageView rechargeImage;

    /**
     * Ranges from 5 to 9: the five fixed entries, plus one for each notice flag that is not 2.
     */
    private int powerCount;
    private List<VipPowerBean> powerList;


    private void initView(){
        // payment is dereferenced here, so readArguments must already have run.
        setTitle(payment.getName());
        powerRecycler = mContentView.findViewById(R.id.recycler_power);
        avatarView = mContentView.findViewById(R.id.iv_avatar);
        endTimeView = mContentView.findViewById(R.id.tv_end_time);
        nicknameView = mContentView.findViewById(R.id.tv_nickname);
        levelImage = mContentView.findViewById(R.id.iv_level);
        powerNumView = mContentView.findViewById(R.id.tv_power_num);
        levelLayout = mContentView.findViewById(R.id.cl_level_layout);
        tipLayout = mContentView.findViewById(R.id.ll_tip_layout);
        tipPowerNumView = mContentView.findViewById(R.id.tv_tip_power_num);
        tipSaveView = mContentView.findViewById(R.id.tv_tip_save);
        packageImage = mContentView.findViewById(R.id.iv_package);
        rechargeImage = mContentView.findViewById(R.id.im_mzcz);
        // The adapter is created here, and buildPowerList fills it later, so initView must precede
        // initLevel.
        powerAdapter = new VipPowerAdapter();
        powerRecycler.setAdapter(powerAdapter);
        AppImageInfoBean appImageInfoBean = YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        // The recharge image loads only when the app init data carries a recharge section.
        if(appImageInfoBean!=null&&appImageInfoBean.getRecharge()!=null){
            ImageLoader.loadWithPlaceholder(getActivity(),appImageInfoBean.getRecharge().getMzcz(),rechargeImage);
        }
    }

    private void readArguments(){
        Bundle bundle = getArguments();
        payment = bundle.getParcelable(KEY_PAYMENT);
        mizuInfo = bundle.getParcelable(KEY_MIZU_INFO);
        // level falls back to 0 when absent. Level 0 gets the default badge (level 1) and sets no
        // package image.
        level = bundle.getInt(KEY_LEVEL,0);
    }

    private void buildPowerList(){
        // The count starts at 5 for entries 1 to 5, which are always added without a flag check.
        powerCount = 5;
        powerList  = new ArrayList<>();
        powerList.add(new VipPowerBean(1,AppStringUtil.getInstance().getAppClan()+ StringHelper.decode(""),R.mipmap.pay_ic_mz_power_vip));
        powerList.add(new VipPowerBean(2, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_about));
        powerList.add(new VipPowerBean(3, StringHelper.decode("")+AppStringUtil.getInstance().getAppUserUnit(),R.mipmap.pay_ic_mz_power_mi));
        powerList.add(new VipPowerBean(4, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_video));
        powerList.add(new VipPowerBean(5, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_call));
        // A flag of 2 adds a non-clickable entry and leaves it out of the count. For example,
        // online_notice 2 with the other three flags at 1 gives powerCount 8.
        if(payment.getOnline_notice() == 2){
            powerList.add(new VipPowerBean(6, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_notice,false));
        } else {
            powerCount++;
            powerList.add(new VipPowerBean(6, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_notice_normal));
        }

        if(payment.getRecharge_notice() == 2){
            powerList.add(new VipPowerBean(7, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_up,false));
        } else {
            powerCount++;
            powerList.add(new VipPowerBean(7, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_up_normal));
        }

        if(payment.getGift_notice() == 2){
            powerList.add(new VipPowerBean(8, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_gift,false));
        } else {
            powerCount++;
            powerList.add(new VipPowerBean(8, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_gift_normal));
        }

        if(payment.getHide_notice() == 2){
            powerList.add(new VipPowerBean(9, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_online,false));
        } else {
            powerCount++;
            powerList.add(new VipPowerBean(9, StringHelper.decode(""),R.mipmap.pay_ic_mz_power_online_normal));
        }
        // The full list replaces the adapter data at once. The fragment itself handles taps, so
        // only clickable items open a dialog.
        powerAdapter.setNewData(powerList);
        powerAdapter.setOnItemClickListener(this);
        // Shows the final count, after all four flags have been checked.
        powerNumView.setText(StringHelper.decode("")+powerCount+ StringHelper.decode(""));
    }

    private void initLevel(){
        // This must run before updateInfo, because the tip branch there displays powerCount.
        buildPowerList();
        // Levels 1 to 4 each get their own badge; any other value reuses the level 1 badge.
        switch (level){
            case 1:
                ImageLoader.loadResource(getActivity(),R.mipmap.uikit_ic_mizu_level_1,levelImage);
                break;
            case 2:
                ImageLoader.loadResource(getActivity(),R.mipmap.uikit_ic_mizu_level_2,levelImage);
                break;
            case 3:
                ImageLoader.loadResource(getActivity(),R.mipmap.uikit_ic_mizu_level_3,levelImage);

                break;
            case 4:
                ImageLoader.loadResource(getActivity(),R.mipmap.uikit_ic_mizu_level_4,levelImage);

                break;
            default:
                ImageLoader.loadResource(getActivity(),R.mipmap.uikit_ic_mizu_level_1,levelImage);
                break;
        }
        // The first render uses the MizuInfo passed in the arguments. Later calls can pass fresher
        // info.
        updateInfo(mizuInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_fragment_mizu_vip;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The order matters: arguments feed the views, and the views must exist before the list
        // and info are bound.
        readArguments();
        initView();
        initLevel();
    }

    public void showPowerDialog(int type){
        // The dialog's type is the privilege entry's type (1 to 9), which picks its icon and text.
        MizuVipDialogFragment mizuVipDialogFragment = MizuVipDialogFragment.newInstance(type);
        mizuVipDialogFragment.setOnClickListener(new MizuVipDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                ((MiZuVipActivity)mActivity).submitPay();
            }
        });
        // Showing through the child fragment manager ties the dialog to this fragment's lifecycle.
        mizuVipDialogFragment.show(getChildFragmentManager(), MizuVipDialogFragment.class.getSimpleName());
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    public static MizuVipFragment newInstance(RiceInfoBean.Payment payment, MizuInfo mizuInfo, int level) {
        MizuVipFragment mizuVipFragment = new MizuVipFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PAYMENT,payment);
        bundle.putParcelable(KEY_MIZU_INFO,mizuInfo);
        bundle.putInt(KEY_LEVEL,level);
        mizuVipFragment.setArguments(bundle);
        return mizuVipFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VipPowerBean item = powerAdapter.getItem(position);
        // Entries built with false, which are those whose payment flag is 2, do not open a dialog.
        if(item.isClickable()){
            showPowerDialog(item.getType());
        }
    }

    /**
     * Chooses between the member card and the promotional tip. Besides the argument, it uses this
     * fragment's level, powerCount and payment.
     */
    public void updateInfo(MizuInfo mizuInfo){
        // The card appears only when the user's current level equals this page's level and an end
        // time is present. A matching level with an empty end time still shows the tip.
        if(level == mizuInfo.getLevel()&& !TextUtils.isEmpty(mizuInfo.getEndTime())){
            levelLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            ImageLoader.loadWithPlaceholder(getActivity(),mizuInfo.getAvatar(),avatarView);
            nicknameView.setText(mizuInfo.getNickname());
            endTimeView.setText(StringHelper.decode("")+mizuInfo.getEndTime());
        } else {
            levelLayout.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            tipPowerNumView.setText(String.valueOf(powerCount));
            // The savings amount is original_price minus price, both parsed as doubles. For
            // example, "30" and "25" give 5.0, shown between two decoded fragments.
            tipSaveView.setText(StringHelper.decode("") + (Double.parseDouble(payment.getOriginal_price()) - Double.parseDouble(payment.getPrice())) + StringHelper.decode(""));
            // Levels 1 to 4 map to the month, quarter, half-year and year package images. Other
            // levels keep whatever image is already set.
            switch (level){
                case 1:
                    packageImage.setImageResource(R.mipmap.pay_ic_mizu_package_month);
                    break;
                case 2:
                    packageImage.setImageResource(R.mipmap.pay_ic_mizu_package_quarter);
                    break;
                case 3:
                    packageImage.setImageResource(R.mipmap.pay_ic_mizu_package_half_year);
                    break;
                case 4:
                    packageImage.setImageResource(R.mipmap.pay_ic_mizu_package_year);
                    break;
                default:

                    break;
            }
        }
    }
}
