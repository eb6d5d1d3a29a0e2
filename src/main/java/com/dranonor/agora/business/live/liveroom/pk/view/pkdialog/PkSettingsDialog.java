/*
 * Settings sheet for the live room with four entries: PK beauty, PK settings, anchor wish and live
 * room settings. A pkState flag is passed in through newInstance and kept across recreation in
 * saved state; it decides whether the two PK entries appear. The app's lottery draw config decides
 * the anchor-wish entry. Every tap closes the page and then hands the choice to an optional
 * SettingsListener. The base dialog receives bottom gravity, a full width factor and a zero dim
 * amount.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.pelvora.usermanager.model.LotteryDrawConfig;

/**
 * 直播间内设置
 */

public class PkSettingsDialog extends YRBaseDialogFragment implements View.OnClickListener {
    /**
     * The same key is used in the arguments bundle and in saved state, so both carry one value.
     */
    private static final String KEY_PK_STATE = StringHelper.decode("");
    private LinearLayout pkBeautyLayout, pkSettingLayout, anchorWishLayout, liveRoomSettingLayout;
    /**
     * True shows the PK beauty and PK setting entries. It stays false when no arguments or saved
     * state supply a value.
     */
    private boolean pkState = false;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_settings;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Arguments are read first, then saved state overrides them. After recreation, the value
        // saved by onSaveInstanceState wins.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pkState = arguments.getBoolean(KEY_PK_STATE);
        }
        if (savedInstanceState != null) {
            pkState = savedInstanceState.getBoolean(KEY_PK_STATE);
        }
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_PK_STATE, pkState);
    }

    private void initView() {
        pkBeautyLayout = (LinearLayout) mRootView.findViewById(R.id.ll_pk_beauty_dialog);
        anchorWishLayout = (LinearLayout) mRootView.findViewById(R.id.ll_anchor_wish);
        pkSettingLayout = (LinearLayout) mRootView.findViewById(R.id.ll_pk_setting);
        liveRoomSettingLayout = (LinearLayout) mRootView.findViewById(R.id.ll_live_room_setting);
        LotteryDrawConfig lottery_draw_config = YRBaseBizAppLike.getInstance().getAppInitDataBean().getLottery_draw_config();
        // With no config, the anchor-wish entry keeps the visibility set in the layout. Open_draw
        // 0 hides it, and any other value shows it.
        if(lottery_draw_config!=null){

            if(lottery_draw_config.getOpen_draw()==0){
                anchorWishLayout.setVisibility(View.GONE);
            }else{
                anchorWishLayout.setVisibility(View.VISIBLE);
            }
        }

        if (pkState) {
            pkBeautyLayout.setVisibility(View.VISIBLE);
            pkSettingLayout.setVisibility(View.VISIBLE);
        } else {
            pkBeautyLayout.setVisibility(View.GONE);
            pkSettingLayout.setVisibility(View.GONE);
        }
        // All entries share onClick, which tells them apart by view id.
        pkBeautyLayout.setOnClickListener(this::onClick);
        pkSettingLayout.setOnClickListener(this::onClick);
        anchorWishLayout.setOnClickListener(this::onClick);
        anchorWishLayout.setOnClickListener(this::onClick);
        liveRoomSettingLayout.setOnClickListener(this::onClick);
    }

    /**
     * Use this factory instead of the constructor so pkState travels in the arguments and is there
     * again when the fragment manager recreates the dialog.
     */
    public static PkSettingsDialog newInstance(boolean pkState) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_PK_STATE, pkState);
        PkSettingsDialog dialog = new PkSettingsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected float getDimAmount() {
        return 0.0F;
    }

    @Override
    protected float getLayoutWidth() {
        return 1.0F;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    private SettingsListener listener;

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each branch calls closeCurrPage before the listener, so it runs even when no listener is
        // set. Ids not listed here are ignored.
        if (view.getId() == R.id.ll_pk_beauty_dialog) {
            closeCurrPage();
            if (listener != null) {
                listener.onPkBeautyClick();
            }
        } else if (view.getId() == R.id.ll_pk_setting) {
            closeCurrPage();
            if (listener != null) {
                listener.onPkSettingClick();
            }
        } else if (view.getId() == R.id.ll_anchor_wish) {
            closeCurrPage();
            if (listener != null) {
                listener.onAnchorWishClick();
            }
        } else if (view.getId() == R.id.ll_live_room_setting) {
            closeCurrPage();
            if (listener != null) {
                listener.onLiveRoomSettingClick();
            }
        }
    }

    /**
     * One callback per entry. The listener is not saved with instance state, so a recreated dialog
     * calls nothing until setListener is called again.
     */
    public interface SettingsListener {
        void onPkBeautyClick();

        void onPkSettingClick();

        void onAnchorWishClick();

        void onLiveRoomSettingClick();

    }
}
