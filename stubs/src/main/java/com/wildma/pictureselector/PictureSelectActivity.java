// Stand-in for wildma PictureSelector's picking screen (com.wildma.pictureselector): offers the
// system gallery or camera, crops the picture if asked, saves it as a JPEG in the app's cache and
// returns its path under PictureSelector.PICTURE_PATH (no data when nothing was picked).
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A camera shot reaches this stub only as the small thumbnail bitmap in the result extras, which
 * is what ACTION_IMAGE_CAPTURE returns without EXTRA_OUTPUT; the library instead has the camera
 * save a full-size photo to a file.
 */
public class PictureSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap picture = null;
        try {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    picture = BitmapFactory.decodeStream(in);
                }
            } else if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                picture = (Bitmap) data.getExtras().get("data"); // camera thumbnail
            }
            Intent in = getIntent();
            if (picture != null && in.getBooleanExtra("crop", false)) {
                // Cropping here cuts the centre to the ratio with no user input, whereas the
                // library opens the system crop screen.
                picture = crop(picture, in.getIntExtra("ratioWidth", 1), in.getIntExtra("ratioHeight", 1),
                        in.getIntExtra("cropWidth", picture.getWidth()), in.getIntExtra("cropHeight", picture.getHeight()));
            }
            if (picture != null) {
                File file = new File(getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, file.getPath()));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static Bitmap crop(Bitmap picture, int ratioWidth, int ratioHeight, int outWidth, int outHeight) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int cw = Math.min(w, h * ratioWidth / Math.max(1, ratioHeight));
        int ch = Math.min(h, cw * ratioHeight / Math.max(1, ratioWidth));
        Bitmap centre = Bitmap.createBitmap(picture, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        return Bitmap.createScaledBitmap(centre, Math.max(1, outWidth), Math.max(1, outHeight), true);
    }
}
