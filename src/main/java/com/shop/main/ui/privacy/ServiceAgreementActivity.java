/*
 * Supplies the service-agreement layout, puts a fixed title in the bound title view, and closes
 * the screen when the left header icon is tapped.
 */
package com.shop.main.ui.privacy;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.basepacket.BaseActivity;
import com.shop.main.R;
import com.shop.main.R2;

public class ServiceAgreementActivity extends BaseActivity {


    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void initView() {
        mTvTitle.setText("示例商店用户协议");
    }

    /**
     * The generated binding class calls this from a debouncing click listener on the left icon.
     */
    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {

        finish();
    }
}
