package com.shop.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shop.base.view.image.ShowImageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 29: the image viewer opens at the tapped image and counts "i/n" as the user pages. */
@RunWith(RobolectricTestRunner.class)
public class ShowImageListActivityTest {

    @Test
    public void opensAtIndexAndCountsPages() {
        // the Intent the product page builds for its gallery
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageListActivity.class);
        intent.putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(
                "http://localhost/a.jpg", "http://localhost/b.jpg", "http://localhost/c.jpg")));
        intent.putExtra("index", 1);

        ShowImageListActivity activity = Robolectric.buildActivity(ShowImageListActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_image_count);
        ViewPager pager = activity.findViewById(R.id.view_pager_photo);

        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
    }
}
