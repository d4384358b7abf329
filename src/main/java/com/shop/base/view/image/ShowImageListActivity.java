/*
 * Pages through image URLs passed in the launching intent, starting at a given index and keeping a
 * position label such as 2/5 in step with the page shown. initView finds the views and reads the
 * extras, then initData builds the adapter, jumps to the start page and listens for page changes
 * to update the label.
 */
package com.shop.base.view.image;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shop.base.R;
import com.shop.base.basepacket.BaseActivity;

import java.util.List;

public class ShowImageListActivity extends BaseActivity {

    private PhotoViewPager mViewPager;
    private MyImageAdapter adapter;
    private List<String> imageUrls;
    private int currentPosition;
    TextView tvImageCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_list_image;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        tvImageCount = findViewById(R.id.tv_image_count);
        // The "paths" extra must be present, because initData calls size() on this list without a
        // null check.
        imageUrls = getIntent().getStringArrayListExtra("paths");
        currentPosition = getIntent().getIntExtra("index",0);
        initData();
    }

    private void initData(){
        adapter = new MyImageAdapter(imageUrls,this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition,false);

        // The label is set by hand here because the listener is added only after the first jump.
        // Positions are zero-based, so index 1 of 5 images shows as 2/5.
        tvImageCount.setText( (currentPosition + 1) + "/" + imageUrls.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvImageCount.setText( (position + 1) + "/" + imageUrls.size());
            }
        });

        mViewPager.setCurrentItem(currentPosition);
    }
}
