package com.mivatia.base.file;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Saves a picture to the device's gallery; returns false when it could not be stored.
     */
    public static boolean savePicture(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return false;
        }
        // The current time in milliseconds is used as the picture's title.
        String name = String.valueOf(System.currentTimeMillis());
        try {
            // insertImage returns null when the picture could not be stored. A thrown error also
            // gives false.
            return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, null) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
