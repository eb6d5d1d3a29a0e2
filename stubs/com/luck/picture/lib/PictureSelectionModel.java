/*
 * Collects the picker options through chained setters and, in forResult, sends them as extras of
 * an Intent with PictureSelector.ACTION_PICK, so whatever app answers that action does the
 * picking; the library instead starts its own picker activity.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.2.x's PictureSelectionModel, written from its callers: keeps the
 * picker options it is given; forResult hands them to the device in an Intent of the picker's action
 * ({@link PictureSelector#ACTION_PICK}), started for result from the caller. What answers it (the
 * device's gallery or camera) sends the picked media back to the caller's onActivityResult.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int minimumCompressSize;
    private int imageSpanCount = 4;
    private int recordVideoSecond;
    private int videoMaxSecond;
    private int videoMinSecond;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean compress;
    private boolean enableCrop;
    private boolean previewVideo;
    private String outputCameraPath;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        this.videoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        this.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : selectionMedia;
        return this;
    }

    /** Starts the picker's Intent, carrying the options above under their names, for result. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(PictureSelector.ACTION_PICK)
                .putExtra("mimeType", mimeType)
                .putExtra("camera", camera)
                .putExtra("selectionMode", selectionMode)
                .putExtra("maxSelectNum", maxSelectNum)
                .putExtra("minSelectNum", minSelectNum)
                .putExtra("minimumCompressSize", minimumCompressSize)
                .putExtra("imageSpanCount", imageSpanCount)
                .putExtra("recordVideoSecond", recordVideoSecond)
                .putExtra("videoMaxSecond", videoMaxSecond)
                .putExtra("videoMinSecond", videoMinSecond)
                .putExtra("aspectRatioX", aspectRatioX)
                .putExtra("aspectRatioY", aspectRatioY)
                .putExtra("compress", compress)
                .putExtra("enableCrop", enableCrop)
                .putExtra("previewVideo", previewVideo)
                .putExtra("outputCameraPath", outputCameraPath)
                .putExtra("selectionMedia", new ArrayList<>(selectionMedia));
        selector.startForResult(intent, requestCode);
    }
}
