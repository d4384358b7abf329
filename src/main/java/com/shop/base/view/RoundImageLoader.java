/*
 * Banner loader that loads each path with Glide, centre-crops it to the ImageView and then rounds
 * its corners by 8dp converted to pixels.
 */
package com.shop.base.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.shop.base.util.CommonUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner images through Glide, with rounded corners.
 */
public class RoundImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The transforms run in order: cropping first means the corners are rounded on the cropped
        // bitmap that is actually shown.
        Glide.with(context).load(path)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(CommonUtil.dp2px(context, 8))))
                .into(imageView);
    }
}
