/*
 * Wraps Glide loads into ImageViews, optionally resizing the view first so the image is laid out
 * at the requested pixel size.
 */
package com.shop.base.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide image loading.
 */
public class ImageHelperUtil {

    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // The corner radius is 4dp converted to pixels, for example 12 px at density 3.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dp2px(context, 4))))
                .into(imageView);
    }

    /** Sizes the view to the given width (px), then loads the image into it. */
    public static void loadSizeImage(Context context, String url, ImageView imageView, int width) {
        // The view must already have layout params, as an inflated view does; otherwise
        // getLayoutParams returns null and this line fails.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        // setLayoutParams is what requests a new layout; changing the fields alone would not
        // resize the view.
        imageView.setLayoutParams(params);
        Glide.with(context).load(url).into(imageView);
    }

    /** Sizes the view to the given width and height (px), then loads the image into it. */
    public static void loadSizeImage(Context context, String url, ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        Glide.with(context).load(url).into(imageView);
    }

    /** Fills the given width (px); the height follows the image's proportions. */
    public static void loadImage(Context context, String url, ImageView imageView, int width) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(params);
        // With WRAP_CONTENT height, this lets the height follow the image's aspect ratio; an
        // 800x400 image at width 600 gets height 300.
        imageView.setAdjustViewBounds(true);
        Glide.with(context).load(url).into(imageView);
    }
}
