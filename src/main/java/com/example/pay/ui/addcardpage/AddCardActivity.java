/*
 * Screen where the user enters a cardholder name, card number and ID number before moving on to
 * card details. On start it attaches its presenter and asks the server for the account's stored
 * name and ID; any value returned fills its field and locks it. Three text watchers restyle the
 * next button on every edit. Tapping next rechecks the fields and the ID format, then requests
 * bank info; only a successful reply opens CardInfoActivity with the typed values.
 */
package com.example.pay.ui.addcardpage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pay.R;
import com.example.pay.R2;
import com.example.pay.bean.BankListBean;
import com.example.pay.bean.CardInfoBean;
import com.example.pay.bean.UserBankInfoBean;
import com.example.pay.manager.AppManager;
import com.example.pay.request.BankReq;
import com.example.pay.ui.cardinfopage.CardInfoActivity;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.util.Utils;

public class AddCardActivity extends BaseMvpActivity<AddCardPresent> implements AddCardContract.View {
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.name_tv)
    EditText nameTv;
    @BindView(R2.id.card_num_et)
    EditText cardNumEt;
    @BindView(R2.id.next_tv)
    TextView nextTv;
    @BindView(R2.id.id_card_et)
    EditText idCardEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initView() {
        // The presenter must be attached before the first request, because its callbacks report
        // back through the attached view.
        mPresenter = new AddCardPresent();
        mPresenter.attachView(this);
        AppManager.getInstance().addActivity(this);
        mTvTitle.setText(R.string.add_bank_card);
       // The lookup is keyed by the logged-in account's uuid; the reply arrives later through
       // getUserName.
       BankReq bankReq = new BankReq();
       bankReq.setUserId(AccountManager.getAccountInfo().getUuid());
       mPresenter.getUserName(bankReq);
        // The watchers call isEnable only to restyle the button; its return value is dropped here.
        nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEnable();
            }
        });
        cardNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEnable();
            }
        });
        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEnable();
            }
        });
    }


    @Override
    public void getUserName(BaseNetModel<UserBankInfoBean> userBankInfoBeanBaseNetModel) {
        if(userBankInfoBeanBaseNetModel.getData().getUserName()!=null){
            nameTv.setText(userBankInfoBeanBaseNetModel.getData().getUserName());
            nameTv.setEnabled(false);
        }
        if(userBankInfoBeanBaseNetModel.getData().getIdNo()!=null){
            idCardEt.setText(userBankInfoBeanBaseNetModel.getData().getIdNo());
            idCardEt.setEnabled(false);
        }
    }

    @Override
    public void getBankAndUser(BaseNetModel<BankListBean> bankListBeanBaseNetModel) {
        CardInfoBean cardInfoBean = new CardInfoBean();
        cardInfoBean.setUserName(nameTv.getText().toString());
        cardInfoBean.setCardNum(cardNumEt.getText().toString());
        cardInfoBean.setIdNum(idCardEt.getText().toString());
        IntentUtil.get().goActivity(AddCardActivity.this, CardInfoActivity.class,cardInfoBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtil.defaultShowConnectError();
    }

    @OnClick({R2.id.mIvLeft, R2.id.next_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        } else if (id == R.id.next_tv) {
            // The button is only restyled, never disabled, so emptiness is checked again here; an
            // empty field makes the tap do nothing.
            if(!isEnable())return;
            if(!Utils.isIdCard(idCardEt.getText().toString())){
                ToastUtil.show("请输入有效身份证！");
                return;
            }
           // Only the card number and user id are sent; name and ID number stay local until the
           // next screen.
           BankReq bankReq = new BankReq();
           bankReq.setUserId(AccountManager.getAccountInfo().getUuid());
           bankReq.setBankNo(cardNumEt.getText().toString());
           mPresenter.getBankAndUser(bankReq);
        }
    }

    /**
     * Returns true only when all three fields are non-empty, setting the matching background: name
     * "A", empty card number and ID "1" give false and the gray style.
     */
    private boolean isEnable() {
        boolean enable;
        if (nameTv.getText().toString().length()>0&&cardNumEt.getText().toString().length()>0&&idCardEt.getText().toString().length()>0) {
            enable = true;
            nextTv.setBackgroundResource(R.drawable.bg_confirm);
        } else {
            enable = false;
            nextTv.setBackgroundResource(R.drawable.bg_gray_confirm);
        }
        return enable;
    }
}
