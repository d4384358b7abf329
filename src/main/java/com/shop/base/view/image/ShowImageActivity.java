/*
 * Shows one fixed remote image in a zoomable photo view; getLayoutId supplies the layout and
 * initView finds the view and starts the image load.
 */
package com.shop.base.view.image;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.shop.base.R;
import com.shop.base.basepacket.BaseActivity;

public class ShowImageActivity extends BaseActivity {

    private PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.photoView);
        // Glide loads the image in the background and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load("https://images.example/71bacf2a27b44e3ab6660d7dd5269b5f.jpg").into(photoView);
    }
}
