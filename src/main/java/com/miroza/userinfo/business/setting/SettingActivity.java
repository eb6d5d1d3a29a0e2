/*
 * Settings screen that binds its views and fills in the version, cache size, update row and
 * small-window switch from local sources. It then asks the presenter to load the user's data,
 * which comes back through showUserData and is kept in userData for the click handlers. Taps on
 * the rows registered in initView go through the single onClick, which opens another page, flips a
 * locally stored switch, or hands server work (contact status, version check, logout) to the
 * presenter. onResume forwards to the presenter so it can reload data after a refresh event.
 */
package com.miroza.userinfo.business.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.network.network.ServiceManager;
import com.evdedex.tool.ChannelUtil;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.dialog.InputDialog;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.UserDataBean;
import com.miroza.userinfo.utils.SettingStore;

/**
 * Serves as both the SettingView the presenter calls back and the click listener for the rows
 * wired in initView.
 */
public class SettingActivity extends YRBaseActivity<SettingPresenter> implements SettingView, View.OnClickListener {

    TextView     versionText;
    LinearLayout contactLayout;
    TextView     weiBindState;
    TextView     qqBindState;
    TextView     mobileText;
    TextView     crashDisplay;
    LinearLayout newVersionLayout;
    private ImageView imWindowSwitch;
    private ImageView contactSwitch;
    private ImageView shockSwitch;
    
    /**
     * Shown only when the app reports debug mode; see initView.
     */
    LinearLayout managerUrlSetting;
    
    /**
     * Set by showUserData and kept in step by setSwitchState; the click handlers read it.
     */
    private UserDataBean userData;
    
    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_setting;
    }
    
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Views must be bound before loading starts, since the result arrives in showUserData,
        // which writes to them.
        initView();
        mPresenter.loadUserData();
    }
    
    private void initView() {
        contactSwitch = (ImageView) findViewById(R.id.switch_im);
        shockSwitch = (ImageView) findViewById(R.id.shock_switch_im);
        versionText = (TextView) findViewById(R.id.version_text);
        contactLayout = (LinearLayout) findViewById(R.id.contact_layout);
        weiBindState = (TextView) findViewById(R.id.wei_bind_state);
        qqBindState = (TextView) findViewById(R.id.qq_bind_state);
        mobileText = (TextView) findViewById(R.id.mobile_text);
        crashDisplay = (TextView) findViewById(R.id.crash_display);
        newVersionLayout = (LinearLayout) findViewById(R.id.ll_new_version);
        imWindowSwitch = (ImageView) findViewById(R.id.im_window_switch);
        managerUrlSetting = (LinearLayout) findViewById(R.id.manager_url_setting);
        
        contactSwitch.setOnClickListener(this);
        shockSwitch.setOnClickListener(this);
        imWindowSwitch.setOnClickListener(this);
        findViewById(R.id.setting_password).setOnClickListener(this);
        findViewById(R.id.setting_crash).setOnClickListener(this);
        findViewById(R.id.setting_about).setOnClickListener(this);
        findViewById(R.id.check_version).setOnClickListener(this);
        findViewById(R.id.setting_exit_current).setOnClickListener(this);
        findViewById(R.id.youngmodule_ll).setOnClickListener(this);
        findViewById(R.id.qq_number_bind).setOnClickListener(this);
        findViewById(R.id.wei_number_bind).setOnClickListener(this);
        findViewById(R.id.blacklist_ll).setOnClickListener(this);
        findViewById(R.id.manager_url_setting).setOnClickListener(this);
        
        String versionName = ChannelUtil.getVersionName(this);
        versionText.setText(versionName);
        
        // If the size calculation throws, the label still gets set, with this initial value.
        String mTotalCacheSize = "";
        try {
            mTotalCacheSize = CacheUtil.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        crashDisplay.setText(mTotalCacheSize);
        
        // When a newer version is flagged, the update row takes the place of the version text.
        if (YRBaseBizAppLike.getInstance().isHasNewVersion()) {
            newVersionLayout.setVisibility(View.VISIBLE);
            versionText.setVisibility(View.GONE);
        }
        
        // Every switch here shows on and off through its selected state; this one mirrors the
        // stored small-window preference.
        imWindowSwitch.setSelected(BaseBizCacheHelper.getLiveWindowOnOff(mContext));
        
        if (YRBaseBizAppLike.getInstance().isDebug()) {
            managerUrlSetting.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected SettingPresenter initPresenter() {
        
        // The activity is passed both as the context and as the view the presenter calls back.
        return new SettingPresenterImpl(this, this);
    }
    
    /**
     * 显示用户数据
     *
     * @param userData
     */
    @Override
    public void showUserData(UserDataBean userData) {
        this.userData = userData;
        // The shockSwitch state comes from SettingStore, not from the server data.
        if (SettingStore.getFlag(mContext)) {
            shockSwitch.setSelected(true);
        } else {
            shockSwitch.setSelected(false);
        }
        
        // Only a gender value of 2 shows the contact block. For other values it is hidden, and the
        // contact switch and bind rows are left untouched.
        if (userData.getGender() == 2) {
            contactLayout.setVisibility(View.VISIBLE);
            // 加微信
            if (userData.getContact_status() == 1) {
                contactSwitch.setSelected(true);// 开
            } else {
                contactSwitch.setSelected(false);// 关
            }
            // 绑定微信
            if (TextUtils.isEmpty(userData.getWechat())) {
                weiBindState.setText(StringHelper.decode(""));
                weiBindState.setSelected(false);// 未绑定
            } else {
                weiBindState.setText(StringHelper.decode(""));
                weiBindState.setSelected(true);// 已绑定
            }
            // 绑定qq
            if (TextUtils.isEmpty(userData.getQq())) {
                qqBindState.setText(StringHelper.decode(""));
                qqBindState.setSelected(false);// 未绑定
            } else {
                qqBindState.setText(StringHelper.decode(""));
                qqBindState.setSelected(true);// 已绑定
            }
        } else {
            contactLayout.setVisibility(View.GONE);
        }
        
        // A bound mobile shows the number itself; otherwise the row shows a decoded placeholder.
        if (TextUtils.isEmpty(userData.getMobile())) {
            mobileText.setText(StringHelper.decode(""));
            mobileText.setSelected(false);// 未绑定
        } else {
            mobileText.setText(userData.getMobile());
            mobileText.setSelected(true);// 已绑定
        }
    }
    
    /**
     * 设置是否加微信的模式
     */
    @Override
    public void setSwitchState(boolean isChecked) {
        // Uses the same encoding the presenter sends (1 on, 2 off). This runs only after the
        // server accepted the change, so the cached userData matches what was saved.
        int contact_status = isChecked ? 1 : 2;
        userData.setContact_status(contact_status);
        contactSwitch.setSelected(isChecked);
    }
    
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.setting_password) {
    
            // These fall back to empty values when user data has not loaded. A bind status of 1
            // passes a decoded label rather than an account name.
            String phone = "";
            String weixinName = "";
            String qqName = "";
            if (userData != null) {
                phone = userData.getMobile();
                
                if (userData.getWechat_bind_status() == 1) {
                    weixinName = StringHelper.decode("");
                }
                if (userData.getQq_bind_status() == 1) {
                    qqName = StringHelper.decode("");;
                }
            }
            
            NavigationHelper2.openAccountSafePage(mContext, phone, weixinName, qqName);
        }
        
        else if (i == R.id.switch_im) {
            // Asks for the opposite of the current status. The switch changes only when the
            // presenter confirms it through setSwitchState.
            boolean selected = (userData.getContact_status() == 1);
            mPresenter.setContactStatus(!selected);
        }
        
        else if (i == R.id.wei_number_bind) {
            // The last argument tells the input page which value it edits: 1 here, 2 for the QQ
            // row.
            NavigationHelper2.openInputWXOrQQPage(mContext, userData.getWechat(), 1);
        }
        
        else if (i == R.id.qq_number_bind) {
            NavigationHelper2.openInputWXOrQQPage(mContext, userData.getQq(), 2);
        }
        
        else if (i == R.id.shock_switch_im) {
            // NIM notifications, the switch and the stored flag change together, so showUserData
            // later restores the same state.
            if (shockSwitch.isSelected() == true) {
                NIMClient.toggleNotification(false);
                shockSwitch.setSelected(false);
                SettingStore.putFlag(mContext, false);
            } else {
                NIMClient.toggleNotification(true);
                shockSwitch.setSelected(true);
                SettingStore.putFlag(mContext, true);
            }
        }
        
        else if (i == R.id.im_window_switch) {
            // 是否开启小窗口
            if (imWindowSwitch.isSelected()) {
                imWindowSwitch.setSelected(false);
                BaseBizCacheHelper.setLiveWindowOnOff(mContext, false);
            } else {
                imWindowSwitch.setSelected(true);
                BaseBizCacheHelper.setLiveWindowOnOff(mContext, true);
            }
        }
        
        else if (i == R.id.youngmodule_ll) {
            NavigationHelper2.openYoungPeoplePage(mContext);
        }
        
        else if (i == R.id.blacklist_ll) {
            NavigationHelper2.openIdBlacklistPage(mContext);
        }
        
        else if (i == R.id.check_version) {
            mPresenter.checkVersion();
        }
        else if (i == R.id.setting_crash) {
            // The cache is cleared only on the positive button. Afterwards the label gets a
            // decoded text instead of being measured again.
            CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mContext);
            builder.setMessage(StringHelper.decode(""));
            builder.setGravity(Gravity.CENTER);
            builder.setPositiveText(StringHelper.decode(""));
            builder.setNegativeText(StringHelper.decode(""));
            builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                @Override
                public void onPosClick() {
                    CacheUtil.clearCache(SettingActivity.this);
                    crashDisplay.setText(StringHelper.decode(""));
                    com.umeng.analytics.MobclickAgent.onEvent(mContext, "");
                }
                
                @Override
                public void onNegClick() {
                
                }
            });
            builder.create().show();
            
        } else if (i == R.id.setting_about) {
            NavigationHelper2.openAboutPage(mContext);
            
        } else if (i == R.id.setting_exit_current) {
            mPresenter.logout();

        } else if (i == R.id.manager_url_setting) {
            // The text entered here replaces the service URLs through ServiceManager; the row is
            // reachable only in debug mode.
            InputDialog.InputDialogBuilder inputBuilder = new InputDialog.InputDialogBuilder(mContext);
            inputBuilder.setMessage(StringHelper.decode( ""));
            inputBuilder.setInputText(StringHelper.decode(""));
            inputBuilder.setHtml(true);
            inputBuilder.setHideLeftButton(true);
            inputBuilder.setRightText(StringHelper.decode(""));
            inputBuilder.setListener(new InputDialog.InputDialogListener() {
                @Override
                public void OnRightClickListener(String managerUrl) {
                    ServiceManager.getInstance().updateUrls(managerUrl, StringHelper.decode(""));
                }

                @Override
                public void OnLeftClickListener() {

                }
            });

            inputBuilder.create().show();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter reload user data if a refresh event arrived since the last resume.
        mPresenter.onResume();
    }
}
