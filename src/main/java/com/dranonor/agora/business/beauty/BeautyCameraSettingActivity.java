/*
 * Shows a live camera preview with beauty processing and lets the user toggle the effect, switch
 * camera, open the options dialog and save settings. It is the view half of a presenter pair:
 * clicks go to the presenter, which calls back setBeautyEnabled, setBeautyOptionValue and
 * setFilterValue to drive the preprocessor attached to the camera manager. initEventAndData must
 * run initView and initCamera before loadBeautyState, because those callbacks use switchBeautyText
 * and preprocessor. Capture starts in onStart and stops in onStop or finish, and the finishing
 * flag keeps onStop from stopping it a second time.
 */
package com.dranonor.agora.business.beauty;

import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import beauty.sdk.core.option.BeautyOption;
import beauty.sdk.core.ui.dialog.BeautyOptionsDialog;

import com.dranonor.agora.R;
import com.dranonor.agora.preprocessor.BeautyPreprocessor;
import com.prireren.agora.bean.BeautyFilterItem;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import io.agora.capture.video.camera.CameraVideoManager;

public class BeautyCameraSettingActivity extends YRBaseActivity<BeautyPresenter> implements BeautyView, View.OnClickListener {

    private CameraVideoManager cameraManager;
    private BeautyPreprocessor preprocessor;
    private TextView switchBeautyText;
    /**
     * Created on first request and reused for later requests.
     */
    private BeautyOptionsDialog optionsDialog;
    /**
     * Set once finish has already stopped capture, so onStop skips a repeat stopCapture.
     */
    private boolean finishing;

    private void initView() {
        switchBeautyText = findViewById(R.id.tv_switch_beauty_on_off);
        findViewById(R.id.tv_switch_beauty_on_off).setOnClickListener(this);
        findViewById(R.id.tv_switch_camera).setOnClickListener(this);
        findViewById(R.id.tv_switch_beauty_options).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
    }

    private void initCamera() {
        // The preprocessor passed in here is read back through getPreprocessor below, so beauty
        // calls reach the object attached to the capture pipeline.
        cameraManager = new CameraVideoManager(mContext, new BeautyPreprocessor(mContext));
        // Picture size and frame rate are set before startCapture at the end of this method.
        cameraManager.setPictureSize(1280, 720);
        cameraManager.setFrameRate(24);
        preprocessor = (BeautyPreprocessor) cameraManager.getPreprocessor();
        FrameLayout videoViewContainer = findViewById(R.id.fl_video_view);
        TextureView localPreview = new TextureView(this);
        videoViewContainer.addView(localPreview);
        cameraManager.setLocalPreview(localPreview);
        cameraManager.startCapture();
    }

    private void startPreview() {
        if (cameraManager != null) {
            cameraManager.startCapture();
        }
    }

    private void stopPreview() {
        if (cameraManager != null) {
            cameraManager.stopCapture();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The flag is set before stopPreview so the onStop that follows finishing leaves capture
        // alone.
        finishing = true;
        stopPreview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_beauty_activity_set_beauty_camera_options;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        initCamera();
        mPresenter.loadBeautyState();
    }

    @Override
    public void setBeautyOptionValue(BeautyOption option, float value) {
        preprocessor.setBeautyOption(option.getType(), value);
    }

    @Override
    public void setFilterValue(BeautyFilterItem model, float value) {
        preprocessor.setFilter(model.getModel(), value);
    }

    @Override
    public void setBeautyEnabled(boolean beautyEnabled) {
        // The selected state marks the toggle as on, and the label is swapped to match.
        switchBeautyText.setSelected(beautyEnabled);
        if (beautyEnabled) {
            switchBeautyText.setText(StringHelper.decode(""));
        } else {
            switchBeautyText.setText(StringHelper.decode(""));
        }
        // This changes only the live preview; resetBeauty in the presenter is what writes the
        // switch to BeautySettings.
        preprocessor.enablePreProcess(beautyEnabled);
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked only while the presenter reports unsaved changes, and then a confirm
        // dialog asks first.
        if (mPresenter.isExitAllowed()) {
            super.onBackPressed();
        } else {
            CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mContext);
            builder.setMessage(StringHelper.decode(""));
            builder.setGravity(Gravity.CENTER);
            builder.setPositiveText(StringHelper.decode(""));
            builder.setNegativeText(StringHelper.decode(""));
            builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                @Override
                public void onPosClick() {
                    // Confirming calls finish directly, so changes not written through iv_save are
                    // dropped.
                    finish();
                }

                @Override
                public void onNegClick() {
                    // no-op
                }
            });
            CommonAlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_switch_beauty_on_off
        if (R.id.tv_switch_beauty_on_off == id) {
            mPresenter.toggleBeauty();
            // tv_switch_camera
        } else if (R.id.tv_switch_camera == id) {
            // Camera switching goes straight to the camera manager and never passes through the
            // presenter.
            cameraManager.switchCamera();
            // tv_switch_beauty_options
        } else if (R.id.tv_switch_beauty_options == id) {
            showBeautyOptions();
            // iv_save
        } else if (R.id.iv_save == id) {
            // The save button calls resetBeauty, which writes the current values to BeautySettings
            // and allows exit again.
            mPresenter.resetBeauty();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When finish already ran, capture is stopped, so stopping it again is skipped.
        if (!finishing) {
            stopPreview();
        }
    }

    @Override
    protected BeautyPresenter initPresenter() {
        // The presenter registers itself on EventBus in its constructor.
        return new BeautyPresenterImpl(mContext,this);
    }

    private void showBeautyOptions() {
        if (optionsDialog == null) {
            optionsDialog = BeautyOptionsDialog.newInstance();
        }
        // The dialog's simple class name serves as the fragment tag.
        optionsDialog.show(getSupportFragmentManager(), BeautyOptionsDialog.class.getSimpleName());
    }
}
