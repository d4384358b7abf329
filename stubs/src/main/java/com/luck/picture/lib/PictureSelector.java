// Stand-in for LuckSiege PictureSelector 2.x (com.luck.picture.lib.PictureSelector): starts a pick
// from the gallery or the camera (PictureSelectorActivity), reads its result, and previews picked
// media.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // A null Intent throws here, while the real obtainMultipleResult returns an empty list for
        // it.
        Object picked = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return picked == null ? new ArrayList<>() : (List<LocalMedia>) picked;
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // Shows only the file at position, while the real preview lets the user swipe through all
        // of medias.
        preview(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        preview(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        preview(path, "audio/*");
    }

    private void preview(String path, String type) {
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.PREVIEW, path)
                .putExtra(PictureSelectorActivity.PREVIEW_TYPE, type));
    }
}
