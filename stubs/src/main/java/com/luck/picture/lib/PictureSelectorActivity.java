// Stand-in for LuckSiege PictureSelector 2.x's picker screen (com.luck.picture.lib): asks the
// system gallery (or camera) for images, copies what comes back into the app's cache (with a JPEG-
// compressed copy of images above the size limit when asked) and returns them as LocalMedia under
// PictureConfig.EXTRA_RESULT_SELECTION. Started with PREVIEW it shows one picked file instead.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String CAMERA = "camera", MAX = "max", MIN = "min", MULTIPLE = "multiple",
            COMPRESS = "compress", COMPRESS_MIN_KB = "compressMinKb", PREVIEW = "preview", PREVIEW_TYPE = "previewType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String preview = in.getStringExtra(PREVIEW);
        if (preview != null) {
            if (in.getStringExtra(PREVIEW_TYPE).startsWith("image")) {
                ImageView image = new ImageView(this);
                image.setImageBitmap(BitmapFactory.decodeFile(preview));
                image.setOnClickListener(v -> finish());
                setContentView(image);
            } else {
                VideoView player = new VideoView(this); // plays audio files too
                setContentView(player);
                player.setVideoPath(preview);
                player.start();
            }
        } else if (savedInstanceState == null) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap, so a
            // camera pick here is low-resolution, unlike the real library's full-size photo.
            Intent pick = in.getBooleanExtra(CAMERA, false) ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getBooleanExtra(MULTIPLE, true) && in.getIntExtra(MAX, 9) > 1);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        picked.add(save(clip.getItemAt(i).getUri(), null));
                    }
                } else if (data.getData() != null) {
                    picked.add(save(data.getData(), null));
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    picked.add(save(null, (Bitmap) data.getExtras().get("data"))); // camera thumbnail
                }
            }
        } catch (IOException e) {
            picked.clear();
        }
        // Items past MAX are dropped from the end; the real picker stops the user from selecting
        // more than the maximum.
        while (picked.size() > getIntent().getIntExtra(MAX, 9)) {
            picked.remove(picked.size() - 1);
        }
        // A pick below MIN comes back as cancelled; the real picker keeps its screen open and
        // shows a hint instead.
        if (picked.isEmpty() || picked.size() < getIntent().getIntExtra(MIN, 0)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }

    private LocalMedia save(Uri uri, Bitmap bitmap) throws IOException {
        String type = uri == null ? null : getContentResolver().getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        File file = new File(getCacheDir(), "picture_" + System.nanoTime() + "." + type.substring(type.indexOf('/') + 1));
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        LocalMedia media = new LocalMedia(file.getPath(), type);
        if (getIntent().getBooleanExtra(COMPRESS, false) && type.startsWith("image")
                && file.length() > getIntent().getIntExtra(COMPRESS_MIN_KB, 100) * 1024L) {
            Bitmap big = BitmapFactory.decodeFile(file.getPath());
            if (big != null) {
                File small = new File(getCacheDir(), "compressed_" + System.nanoTime() + ".jpeg");
                try (OutputStream out = new FileOutputStream(small)) {
                    big.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                media.setCompressPath(small.getPath());
            }
        }
        return media;
    }
}
