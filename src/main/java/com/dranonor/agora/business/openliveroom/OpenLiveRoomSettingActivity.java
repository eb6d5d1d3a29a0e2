/*
 * Runs the setup screen shown before going live: a local camera preview with beauty processing, a
 * title field, a cover picker, and the button that starts the live through the presenter.
 * initEventAndData wires the clicks, builds the preview through CameraVideoManager with a
 * BeautyPreprocessor, and shows a one-time intro tip. It then asks the presenter to load beauty
 * options and room info. Room info and beauty changes arrive through the OpenLiveRoomView
 * callbacks; the beauty callbacks write into the shared preprocessor before asking the presenter
 * to apply the settings. Capture restarts in onStart and stops in onStop, unless finish has
 * already stopped it.
 */
package com.dranonor.agora.business.openliveroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveProjectBean;
import com.dranonor.agora.preprocessor.BeautyPreprocessor;
import com.dranonor.agora.utils.AppSettingsStore;
import com.prireren.agora.bean.BeautyFilterItem;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.util.RouterUtil;
import com.evdedex.tool.ImageLoader;

import beauty.sdk.core.option.BeautyOption;
import beauty.sdk.core.ui.dialog.BeautyOptionsDialog;
import io.agora.capture.video.camera.CameraVideoManager;

/**
 * 开启直播间页面
 */
public class OpenLiveRoomSettingActivity
        extends YRBaseActivity<OpenLiveRoomPresenter>
        implements OpenLiveRoomView, View.OnClickListener {

    private RelativeLayout tipLayout;
    private EditText titleInput;
    private ImageView coverImage;

    /**
     * Set from the cover page's result; before any pick, the displayed cover comes from
     * showRoomInfo instead.
     */
    private String coverPath = "";
    /**
     * Title loaded with the room. It stays empty if the server title is empty, and then starting
     * the live needs a typed title.
     */
    private String defaultTitle = "";

    /**
     * Created in startPreview together with preprocessor. The camera switch and beauty callbacks
     * use both without null checks, so those must not run before initEventAndData.
     */
    private CameraVideoManager cameraManager;
    private BeautyPreprocessor preprocessor;
    private BeautyOptionsDialog beautyDialog;

    /**
     * Set by finish so that onStop does not stop capture a second time.
     */
    private boolean finishedByUser;

    private void startPreview() {
        // Capture runs at 1280x720 and 24 fps. The preprocessor handed to the manager is read back
        // through getPreprocessor and kept, so beauty values set later reach the frames being
        // captured.
        cameraManager = new CameraVideoManager(mContext, new BeautyPreprocessor(mContext));
        cameraManager.setPictureSize(1280, 720);
        cameraManager.setFrameRate(24);
        preprocessor = (BeautyPreprocessor) cameraManager.getPreprocessor();
        preprocessor.setBeautyFilter(null);
        // The TextureView is added to fl_video_view before it becomes the local preview, so frames
        // render into the on-screen layout.
        TextureView textureView = new TextureView(this);
        FrameLayout videoLayout = findViewById(R.id.fl_video_view);
        videoLayout.addView(textureView);
        cameraManager.setLocalPreview(textureView);
        cameraManager.startCapture();
    }

    /**
     * The null checks make resumeCapture and stopCapture do nothing before startPreview has built
     * the manager.
     */
    private void resumeCapture() {
        if (cameraManager != null) {
            cameraManager.startCapture();
        }
    }

    private void stopCapture() {
        if (cameraManager != null) {
            cameraManager.stopCapture();
        }
    }

    @Override
    public void finish() {
        // Capture is stopped right away instead of waiting for onStop, and the flag tells onStop
        // to skip its own stop.
        super.finish();
        finishedByUser = true;
        stopCapture();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_activity_openliveroom_setting;
    }

    @Override
    protected OpenLiveRoomPresenter initPresenter() {
        return new OpenLiveRoomPresenter2(this, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        findViewById(R.id.tv_switch_beauty_options).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_switch_camera).setOnClickListener(this);
        findViewById(R.id.tv_bt_finish).setOnClickListener(this);
        findViewById(R.id.im_open_liveroom).setOnClickListener(this);
        tipLayout = findViewById(R.id.rl_open_live_tip);
        tipLayout.setOnClickListener(this);
        coverImage = findViewById(R.id.im_update_cover);
        titleInput = findViewById(R.id.et_liveroom_title);
        coverImage.setOnClickListener(this);
        startPreview();
        // The intro flag is cleared as soon as the tip is shown, so the tip appears on at most one
        // opening; tapping it hides it.
        if (AppSettingsStore.isIntroPending(mContext)) {
            tipLayout.setVisibility(View.VISIBLE);
            AppSettingsStore.markIntroDone(mContext);
        }
        // Called after startPreview, so the preprocessor exists before any beauty callback writes
        // into it.
        mPresenter.loadBeautyOptions();
        mPresenter.loadLiveRoomInfo();
    }

    @Override
    public void onBeautyOptionChanged(BeautyOption option, float value) {
        // The option's type keys the value in the preprocessor. applyBeautySettings then runs
        // after every single change, not once per batch.
        preprocessor.setBeautyValue(option.getType(), value);
        mPresenter.applyBeautySettings();
    }

    @Override
    public void onBeautyFilterChanged(BeautyFilterItem filter, float value) {
        // Filters use their model as the key in the same setBeautyValue call that options use.
        preprocessor.setBeautyValue(filter.getModel(), value);
        mPresenter.applyBeautySettings();
    }

    public void showBeautyDialog() {
        // Built once; the same dialog instance is shown on every later tap.
        if (beautyDialog == null) {
            beautyDialog = BeautyOptionsDialog.newInstance();
        }
        beautyDialog.show(getSupportFragmentManager(), BeautyOptionsDialog.class.getSimpleName());
    }

    @Override
    public void showRoomInfo(LiveProjectBean bean) {
        // Falls back to the avatar when the room has no cover, so an empty cover string loads the
        // avatar URL instead.
        if (TextUtils.isEmpty(bean.getCover())) {
            ImageLoader.loadWithPlaceholder(mContext, bean.getAvatar(), coverImage);
        } else {
            ImageLoader.loadWithPlaceholder(mContext, bean.getCover(), coverImage);

        }
        // A non-empty server title becomes both the input hint and the fallback title. An empty
        // one leaves defaultTitle unchanged.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            defaultTitle = bean.getTitle();
            titleInput.setHint(bean.getTitle());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cover page is started for a result here, so the request code is not checked. A
        // successful result with data replaces coverPath with its string extra and displays it.
        if (resultCode == RESULT_OK && data != null) {
            coverPath = data.getStringExtra(StringHelper.decode(""));
            ImageLoader.loadWithPlaceholder(mContext, coverPath, coverImage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_switch_camera == id) {
            cameraManager.switchCamera();
        } else if (R.id.tv_switch_beauty_options == id) {
            showBeautyDialog();
        } else if (R.id.im_update_cover == id) {
            // Request code 0. The cover page returns its upload result through setResult, and
            // onActivityResult handles it.
            startActivityForResult(new Intent(mContext, UpdateLiveRoomCoverActivity.class), 0);
        } else if (R.id.im_open_liveroom == id) {
            // the typed title wins; otherwise fall back to the room's existing title
            if (!TextUtils.isEmpty(titleInput.getText().toString()) || !TextUtils.isEmpty(defaultTitle)) {
                // Input is passed untrimmed. TextUtils.isEmpty counts spaces as text, so a title
                // of only spaces is sent as typed.
                if (!TextUtils.isEmpty(titleInput.getText().toString())) {
                    mPresenter.startLive(titleInput.getText().toString());
                } else {
                    mPresenter.startLive(defaultTitle);
                }
            } else {
                // Reached only when both the input and defaultTitle are empty, so no live is
                // started.
                toastMessage(StringHelper.decode(""));
            }
        } else if (R.id.tv_bt_finish == id) {
            finish();
        } else if (R.id.rl_open_live_tip == id) {
            tipLayout.setVisibility(View.GONE);
        } else if ((id == R.id.tv_agreement)) {
            // The agreement page address is the app's H5 server base plus a decoded path, opened
            // through RouterUtil.
            RouterUtil.clickMenuLink(mContext, YRBaseBizAppLike.getInstance().getH5Server() + StringHelper.decode(""));

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts capture each time the screen becomes visible again after onStop has stopped it.
        resumeCapture();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Skipped after finish, which has already stopped capture.
        if (!finishedByUser) {
            stopCapture();
        }
    }
}
