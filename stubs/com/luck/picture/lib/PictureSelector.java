package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.2.x's PictureSelector, written from its callers: lets the app's
 * code run; no device gallery, camera or media player is behind it. Pickers and previews open
 * nothing, and a result never holds any media.
 */
public final class PictureSelector {

    private final WeakReference<Activity> activity;
    private int themeStyle;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The media picked on the picker page: none (the picker never opens). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return new ArrayList<>();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyle = themeStyleId;
        return this;
    }

    /** Would preview pictures full screen; opens nothing. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    /** Would play a video; opens nothing. */
    public void externalPictureVideo(String path) {
    }

    /** Would play an audio file; opens nothing. */
    public void externalPictureAudio(String path) {
    }

    Activity getActivity() {
        return activity.get();
    }
}
