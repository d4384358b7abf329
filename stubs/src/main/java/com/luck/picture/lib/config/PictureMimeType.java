// Stand-in for LuckSiege PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config):
// media kinds 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The media kind of a MIME type such as "video/mp4": 2 video, 3 audio, else 1 image. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        return pictureType != null && pictureType.startsWith("audio") ? 3 : 1;
    }
}
