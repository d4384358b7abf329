/*
 * Shows the signed-in user's profile page. The name and avatar come from the locally stored
 * account, while the collection, coupon, score, history and order-state counters come from a
 * myInfo request sent through MinePresent. initView creates and attaches the presenter, then runs
 * initData. initData runs again on every onStart and whenever the fragment is shown after being
 * hidden, so each of those sends the request again. The presenter answers through myInfo on
 * success or onError on failure, and taps on the bound views go through onViewClicked to JumpUtil
 * navigation.
 */
package com.shop.main.ui.minepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.orhanobut.logger.Logger;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;
import com.uber.autodispose.AutoDisposeConverter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseMvpFragment<MinePresent> implements MineContract.View {

    @BindView(R2.id.head_bg_view)
    View headBgView;
    @BindView(R2.id.setting_iv)
    ImageView settingIv;
    @BindView(R2.id.user_pic)
    CircleImageView userPic;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.mTvMyOrder)
    SuperTextView mTvMyOrder;
    @BindView(R2.id.order_rll)
    RoundLinearLayout orderRll;
    @BindView(R2.id.mTvCollection)
    TextView mTvCollection;
    @BindView(R2.id.my_address_tv)
    TextView myAddressTv;
    @BindView(R2.id.collect_ll)
    LinearLayout collectLl;
    @BindView(R2.id.collect_num_tv)
    TextView collectNumTv;
    @BindView(R2.id.coupon_num_tv)
    TextView couponNumTv;
    @BindView(R2.id.score_num_tv)
    TextView scoreNumTv;
    @BindView(R2.id.history_num_tv)
    TextView historyNumTv;
    /**
     * Badge counters on the order-state row; myInfo hides each one when its count is 0.
     */
    @BindView(R2.id.dfk_count_tv)
    TextView dfkCountTv;
    @BindView(R2.id.dsh_count_tv)
    TextView dshCountTv;
    @BindView(R2.id.dfh_count_tv)
    TextView dfhCountTv;
    @BindView(R2.id.dpj_count_tv)
    TextView dpjCountTv;
    @BindView(R2.id.tk_count_tv)
    TextView tkCountTv;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View mView) {
        // The presenter must be attached before initData calls mPresenter.myInfo, because the
        // response is delivered to mView.
        mPresenter = new MinePresent();
        mPresenter.attachView(this);
        initData();
    }

    private void initData(){
        // Each block checks getAccountInfo for null and then its own field, so a partly filled
        // account still updates what it can; with no uuid no request is sent and the counters keep
        // what they last showed.
        if (AccountManager.getAccountInfo() != null && AccountManager.getAccountInfo().getNickName() != null)
        userName.setText(AccountManager.getAccountInfo().getNickName());
        if (AccountManager.getAccountInfo() != null && AccountManager.getAccountInfo().getTxUrl() != null)
        Glide.with(getContext()).load(AccountManager.getAccountInfo().getTxUrl())
                .into(userPic);
        if (AccountManager.getAccountInfo() != null && AccountManager.getAccountInfo().getUuid() != null){
            UserReq mUserReq = new UserReq();
            mUserReq.setUserId(AccountManager.getAccountInfo().getUuid());
            mPresenter.myInfo(mUserReq);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is false when a hide/show transaction shows this fragment again, so the page
        // refreshes then; hiding it triggers nothing extra.
        if(!hidden){
           initData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onError(Throwable e) {
        // Reached from MinePresent's onFailure; the throwable is logged and the user sees only a
        // generic connection toast.
        Logger.d(e);
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void myInfo(BaseNetModel<UserInfoBean> mBaseNetModel) {
        // Counters are shown as plain decimal strings, e.g. a collect count of 12 shows "12";
        // getData() is dereferenced directly, so this depends on the presenter passing only
        // STATUS_OK bodies.
        collectNumTv.setText(Integer.toString(mBaseNetModel.getData().getCollect()));
        couponNumTv.setText(Integer.toString(mBaseNetModel.getData().getCoupon()));
        scoreNumTv.setText(Integer.toString(mBaseNetModel.getData().getScore()));
        historyNumTv.setText(Integer.toString(mBaseNetModel.getData().getHistory()));
        // Badge rule: a count of 0 sets GONE, anything else sets VISIBLE with the number as text,
        // e.g. waitPay 3 shows a badge reading "3".
        dfkCountTv.setVisibility(mBaseNetModel.getData().getWaitPay() == 0 ? View.GONE : View.VISIBLE);
        dfkCountTv.setText(Integer.toString(mBaseNetModel.getData().getWaitPay()));
        dshCountTv.setVisibility(mBaseNetModel.getData().getWaitReceiving() == 0 ? View.GONE : View.VISIBLE);
        dshCountTv.setText(Integer.toString(mBaseNetModel.getData().getWaitReceiving()));
        dfhCountTv.setVisibility(mBaseNetModel.getData().getWaitReceiving() == 0 ? View.GONE : View.VISIBLE);
        dfhCountTv.setText(Integer.toString(mBaseNetModel.getData().getWaitReceiving()));
        dpjCountTv.setVisibility(mBaseNetModel.getData().getWaitComment() == 0 ? View.GONE : View.VISIBLE);
        dpjCountTv.setText(Integer.toString(mBaseNetModel.getData().getWaitComment()));
        tkCountTv.setVisibility(mBaseNetModel.getData().getWaitAfter() == 0 ? View.GONE : View.VISIBLE);
        tkCountTv.setText(Integer.toString(mBaseNetModel.getData().getWaitAfter()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // initData runs before super.onStart, so stored name and avatar are applied and the
        // request is enqueued on every start, including returns from the pages opened below.
        initData();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    /**
     * No loading indicator exists for this page; MinePresent calls neither loading method.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The annotation needs R2 ids because annotation values must be compile-time constants; the
     * body compares against R.id with an if/else chain because R.id fields in a library module
     * aren't final and can't be switch cases.
     */
    @OnClick({R2.id.setting_iv, R2.id.mTvMyOrder, R2.id.order_rll, R2.id.mTvCollection, R2.id.my_address_tv, R2.id.collect_ll,
            R2.id.wite_pay_cl, R2.id.wite_receipt_cl, R2.id.wite_ship_cl, R2.id.wite_evaluation_cl, R2.id.refund_cl,
            R2.id.evaluation_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.my_address_tv) {
            JumpUtil.jumpToAddressPage(getContext());
        } else if (id == R.id.mTvCollection) {
            JumpUtil.jumpToCollectPage(getContext());
        }else if (id == R.id.setting_iv) {
            JumpUtil.jumpToSettingPage(getContext());
        }else if (id == R.id.mTvMyOrder) {
            // jumpToOrderPage takes an index as its second argument (0, 1 or 2 here), chosen by
            // which entry was tapped.
            JumpUtil.jumpToOrderPage(getContext(), 0);
        }else if (id == R.id.collect_ll){
            JumpUtil.jumpToCollectPage(getContext());
        }else if (id == R.id.wite_pay_cl){
            JumpUtil.jumpToOrderPage(getContext(), 1);
        }else if (id == R.id.wite_receipt_cl){
            JumpUtil.jumpToOrderPage(getContext(), 2);
        }else if (id == R.id.wite_ship_cl){
            JumpUtil.jumpToOrderPage(getContext(), 0);
        }else if (id == R.id.wite_evaluation_cl){
            JumpUtil.jumpToEvaluationPage(getContext());
        }else if (id == R.id.refund_cl){
            JumpUtil.jumpToRefundPage(getContext());
        }else if (id == R.id.evaluation_tv){
            JumpUtil.jumpToEvaluationPage(getContext());
        }
    }
}
