/*
 * Lets the user choose an after-sale service type for one goods item. initView reads a
 * GoodsInfoBean from the intent and shows its title, attributes and image. Each of the three
 * options sets a refund type of 1, 2 or 3 on that same bean and passes it to
 * RequestRefundActivity.
 */
package com.shop.user.ui.aftersalepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.manager.UserManager;
import com.shop.user.ui.requestrefundpage.RequestRefundActivity;

    public class AfterSaleActivity extends BaseMvpActivity<AfterSalePresent> implements AfterSaleContract.View {
        @BindView(R2.id.mIvLeft)
        ImageView mIvLeft;
        @BindView(R2.id.mTvTitle)
        TextView mTvTitle;
        @BindView(R2.id.goods_pic)
        ImageView goodsPic;
        @BindView(R2.id.goods_title)
        TextView goodsTitle;
        @BindView(R2.id.goods_attr)
        TextView goodsAttr;
        @BindView(R2.id.tuikuan_stv)
        SuperTextView tuikuanStv;
        @BindView(R2.id.tkth_stv)
        SuperTextView tkthStv;
        @BindView(R2.id.huanhuo_stv)
        SuperTextView huanhuoStv;
        /**
         * The initial instance is replaced in initView by the bean read from the intent.
         */
        GoodsInfoBean mGoodsInfoBean = new GoodsInfoBean();

        @Override
        public int getLayoutId() {
            return R.layout.activity_after_sale;
        }

        @Override
        public void initView() {
            // Registers this screen with UserManager before the views are filled.
            UserManager.getInstance().addActivity(this);
            mTvTitle.setText("选择服务类型");
            // The bean must have been passed as the intent's parcelable extra; its fields fill the
            // views below.
            mGoodsInfoBean = IntentUtil.getParcelableExtra(this);
            goodsTitle.setText(mGoodsInfoBean.getGoodsTitle());
            goodsAttr.setText(mGoodsInfoBean.getGoodsAttr());
            // Glide loads the image asynchronously, tied to this activity's lifecycle.
            Glide.with(this).load(mGoodsInfoBean.getGoodsImage()).into(goodsPic);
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
        public void onError(Throwable t) {
            ToastUtil.defaultShowConnectError();
        }

        @OnClick({R2.id.mIvLeft, R2.id.tuikuan_stv, R2.id.tkth_stv, R2.id.huanhuo_stv})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.mIvLeft) {
                finish();
            } else if (id == R.id.tuikuan_stv) {
                // The same bean is changed and reused, so a later choice after returning here
                // overwrites the earlier refund type before the bean is sent again.
                mGoodsInfoBean.setRefundType(1);// 退款
                IntentUtil.get().goActivity(this,RequestRefundActivity.class,mGoodsInfoBean);
            } else if (id == R.id.tkth_stv) {
                mGoodsInfoBean.setRefundType(2);// 退款退货
                IntentUtil.get().goActivity(this,RequestRefundActivity.class,mGoodsInfoBean);
            } else if (id == R.id.huanhuo_stv) {
                mGoodsInfoBean.setRefundType(3);// 换货
                IntentUtil.get().goActivity(this,RequestRefundActivity.class,mGoodsInfoBean);
            }
        }
    }
