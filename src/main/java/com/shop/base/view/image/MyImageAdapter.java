/*
 * A PagerAdapter that inflates one page per image URL and loads the image into the page's
 * PhotoView with Glide. It returns the page view itself as the page key, which isViewFromObject
 * and destroyItem rely on.
 */
package com.shop.base.view.image;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.shop.base.R;

import java.util.List;

/**
 * One zoomable page per image URL.
 */
public class MyImageAdapter extends PagerAdapter {

    private final List<String> imageUrls;
    private final Activity activity;

    public MyImageAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated with attachToRoot false so that it can be added exactly once, by
        // the call below.
        View page = activity.getLayoutInflater().inflate(R.layout.base_item_photo, container, false);
        PhotoView photoView = page.findViewById(R.id.photo_view);
        Glide.with(activity).load(imageUrls.get(position)).into(photoView);
        // The pager only shows views that instantiateItem adds to the container, and destroyItem
        // removes the same view later.
        container.addView(page);
        return page;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison is enough because the key object returned for a page is its own
        // view.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
