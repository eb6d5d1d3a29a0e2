package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.2.x's PictureSelector, written from its callers. It does the device
 * gallery's hand-off and no more: a picker ({@link PictureSelectionModel#forResult}) is an Intent of
 * {@link #ACTION_PICK} with the chosen options, started for result from the calling activity; the
 * device answers it, and {@link #obtainMultipleResult} reads the picked media from the result Intent
 * ({@link #EXTRA_RESULT_SELECTION}: an ArrayList of LocalMedia). No gallery, camera or media player is
 * behind it: previews open nothing.
 */
public final class PictureSelector {

    /** The picker's action: what answers it picks media and sends them back as the result. */
    public static final String ACTION_PICK = "com.luck.picture.lib.action.PICK";
    /** The result Intent's extra holding the picked media (a Serializable ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final WeakReference<Activity> activity;
    private int themeStyle;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The media the result Intent carries; empty when it carries none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> picked = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return picked == null ? new ArrayList<LocalMedia>() : picked;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The theme is kept but never read. The library styles its picker screens with it, but the
     * Intent sent here carries no theme.
     */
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

    /** Starts the picker Intent for result from the activity, while it is there. */
    void startForResult(Intent intent, int requestCode) {
        if (activity.get() != null) {
            activity.get().startActivityForResult(intent, requestCode);
        }
    }
}
