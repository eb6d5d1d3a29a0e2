/*
 * Shows a dialog describing one privilege, chosen by an integer type from 1 to 9. newInstance
 * stores the type in the arguments, and initEventAndData reads it back, letting a saved instance
 * state override it. initView then fills the icon, title and content for that type and wires the
 * single button. onSaveInstanceState writes the type under the same key so it survives recreation.
 * A ConfirmListener must be set through setOnClickListener, or a tap on the button does nothing.
 */
package com.selvania.pay.bemizuvip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.util.AppStringUtil;
import com.selvania.pay.R;

public class MizuVipDialogFragment extends YRBaseDialogFragment {

    /**
     * One key serves both the arguments bundle and the saved-state bundle, so both paths restore
     * the same value.
     */
    private static final String KEY_TYPE = StringHelper.decode("");


    /**
     * Holds 0 if neither bundle supplies a value. Any value outside 1 to 9 leaves the layout's own
     * icon and text in place, but the button is still wired.
     */
    private int type;
    private ConfirmListener listener;


    private void initView() {
        ImageView flagView = mRootView.findViewById(R.id.im_mizu_dialog_flag);
        TextView titleView = mRootView.findViewById(R.id.im_mizu_dialog_title);
        TextView contentView = mRootView.findViewById(R.id.im_mizu_dialog_content);
        TextView buttonView = mRootView.findViewById(R.id.tv_mizu_dialog_button);
        // Each case sets a large icon and builds text from decoded fragments plus app-specific
        // names from AppStringUtil. Case 1, for example, uses the clan name in both the title and
        // the content, and case 3 adds the user unit to both.
        switch (type) {
            case 1:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_vip_big);
                titleView.setText(AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));
                contentView.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));

                break;
            case 2:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_about_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));

                break;
            case 3:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_mi_big);
                titleView.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit());
                contentView.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit()
                        + StringHelper.decode(""));
                break;
            case 4:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_video_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));
                break;
            case 5:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_call_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));

                break;
            case 6:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_notice_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(StringHelper.decode(""));
                break;
            case 7:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_up_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit() + StringHelper.decode(""));
                break;
            case 8:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_gift_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(StringHelper.decode(""));
                break;
            case 9:
                flagView.setImageResource(R.mipmap.pay_ic_mz_power_online_big);
                titleView.setText(StringHelper.decode(""));
                contentView.setText(StringHelper.decode(""));
                break;
            default:
                break;
        }
        // The listener field is read when the click happens, not when it is wired, so
        // setOnClickListener still takes effect if it is called after the view is built.
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored and the dialog stays open. With one, the
                // dialog dismisses first so it is closing before the confirm action starts.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * The type goes through the arguments instead of a constructor, so the framework can recreate
     * the fragment with the same type.
     */
    public static MizuVipDialogFragment newInstance(int type) {
        MizuVipDialogFragment fragment = new MizuVipDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is attached, because the dialog only renders content picked by type.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_dialog_mizupower;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE);
        }

        // Saved state takes priority over the arguments. Normally both hold the same value,
        // because onSaveInstanceState writes the current type.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(KEY_TYPE);
        }

        // This must run after type is set, since the switch in initView depends on it.
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, type);
    }

    public void setOnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the dialog's button, invoked after dismiss.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

}
