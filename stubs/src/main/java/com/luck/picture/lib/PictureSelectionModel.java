// Stand-in for LuckSiege PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): the
// options of one pick, started by forResult. Taking effect: gallery or camera, single or multiple
// selection, max/min count, compression above minimumCompressSize KB; the media kind is always
// images (the app asks for PictureMimeType.ofImage() only). The rest (imageSpanCount, enableCrop,
// isDragFrame, previewEggs, rotateEnabled, scaleEnabled) shape the library's own picker screens,
// which the system picker replaces here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.CAMERA, camera)
                .putExtra(PictureSelectorActivity.MAX, 9)
                .putExtra(PictureSelectorActivity.MULTIPLE, true);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(PictureSelectorActivity.MIN, min);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.MULTIPLE, mode == PictureConfig.MULTIPLE);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        intent.putExtra(PictureSelectorActivity.COMPRESS_MIN_KB, kb);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean eggs) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scale) {
        return this;
    }

    /** Starts the pick; the caller's onActivityResult gets the files (see obtainMultipleResult). */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
