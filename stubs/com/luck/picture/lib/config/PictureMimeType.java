package com.luck.picture.lib.config;

/**
 * Working replacement of PictureSelector 2.2.x's PictureMimeType, written from its callers: the
 * media kinds (all 0, image 1, video 2, audio 3) and the mapping of a MIME type such as
 * "image/jpeg" to its kind.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a MIME type: video 2, audio 3, anything else (images) 1. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return ofVideo();
            }
            if (pictureType.startsWith("audio")) {
                return ofAudio();
            }
        }
        return ofImage();
    }

    /** Same mapping as {@link #isPictureType(String)}; callers switch on 1 image, 2 video, 3 audio. */
    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }
}
