/*
 * Shows the signed-in user's saved addresses and lets them add or edit one, or pick one when
 * opened from an order. Each onResume builds a UserReq from the account's uuid and asks
 * AddressPresent for the list. The presenter calls back into getAllAddress, which switches between
 * the empty view and the list and rebuilds the adapter. Tapping an item opens AddAddressActivity
 * with that address. When the ADDRESS_FROM extra is "order", choosing an item instead returns it
 * to the caller as ADDRESS_CHOOSE and finishes.
 */
package com.shop.user.ui.addresspage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.AccountManager;
import com.shop.base.data.AddressBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.AddressAdapter;
import com.shop.user.request.UserReq;
import com.shop.user.ui.addaddresspage.AddAddressActivity;

import java.util.List;

/**
 * 地址列表
 */
public class AddressActivity extends BaseMvpActivity<AddressPresent> implements AddressContract.View {
    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mTvRight)
    TextView mTvRight;
    @BindView(R2.id.address_rv)
    RecyclerView addressRv;
    @BindView(R2.id.empty_ll)
    LinearLayout emptyLl;
    private AddressAdapter mAddressAdapter;
    /**
     * Reused for every load; only its user id is set, just before each request.
     */
    private UserReq mUserReq =  new UserReq();
    /**
     * Replaced in initView by the ADDRESS_FROM extra, which is null when the caller sent none.
     */
    private String pageFrom ="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.goods_address);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextSize(14);
        mTvRight.setText(R.string.add_address);
        // The presenter is attached here; its requests return without doing anything while no view
        // is attached.
        mPresenter = new AddressPresent();
        mPresenter.attachView(this);
        pageFrom = getIntent().getStringExtra("ADDRESS_FROM");
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from AddAddressActivity,
        // where an address may have been added or edited.
        initData();
        super.onResume();
    }

    private void initData() {
        mUserReq.setUserId(AccountManager.getAccountInfo().getUuid());
        mPresenter.getAllAddress(mUserReq);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void getAllAddress(BaseNetModel<List<AddressBean>> mDatas) {
        // A null list and an empty list both show the empty view; the adapter still receives the
        // list as it came.
        if (mDatas.getData() == null || mDatas.getData().size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
            addressRv.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            addressRv.setVisibility(View.VISIBLE);
        }

        // A new adapter and listener replace the old ones on each load, so positions index into
        // this response's list.
        mAddressAdapter = new AddressAdapter(this, mDatas.getData());
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        addressRv.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {

            @Override
            public void editAddress(int position) {
                IntentUtil.get().goActivity(AddressActivity.this, AddAddressActivity.class, mDatas.getData().get(position));
            }

            @Override
            public void chooseAddress(int position) {
                // Outside the order flow, choosing an item does nothing; pageFrom is checked for
                // null because the extra may be absent.
                if (pageFrom != null && pageFrom.equals("order")) {
                    Intent intent = getIntent();
                    intent.putExtra("ADDRESS_CHOOSE", mDatas.getData().get(position));
                    setResult(BaseConstant.ADDRESS_RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void defaultAddress(BaseNetModel model) {
        initData();
    }

    @OnClick({R2.id.mIvLeft, R2.id.mTvRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        } else if (id == R.id.mTvRight) {
            IntentUtil.get().goActivity(this, AddAddressActivity.class);
        }
    }
}
