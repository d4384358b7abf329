// Stand-in for wildma PictureSelector 1.1.x (com.wildma.pictureselector.PictureSelector): starts
// PictureSelectActivity for the caller's request code; the result Intent holds the picked
// picture's file path under "image_Path".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    static final String PICTURE_PATH = "image_Path";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** With cropEnabled the picture is cut to ratioWidth:ratioHeight around its centre and scaled to cropWidth x cropHeight. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class)
                .putExtra("crop", cropEnabled).putExtra("cropWidth", cropWidth).putExtra("cropHeight", cropHeight)
                .putExtra("ratioWidth", ratioWidth).putExtra("ratioHeight", ratioHeight), requestCode);
    }
}
