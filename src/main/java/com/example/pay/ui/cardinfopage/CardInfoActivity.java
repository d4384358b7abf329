/*
 * Collects the remaining card-binding details for a card whose holder name, number and ID arrive
 * in the launching intent, then submits them and moves on to SMS verification. initView asks the
 * presenter for bank data keyed by the card number, and getBankAndUser fills the bank label, the
 * card type and the bank names offered by the picker. The bank and date pickers report back
 * through bankPick and datePick, which set bankName, bankType and date. isEnable gates the submit
 * tap on the fields the chosen card type needs, and a successful bindCardApply stores the returned
 * data on the shared bankReq before opening SmsActivity.
 */
package com.example.pay.ui.cardinfopage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pay.R;
import com.example.pay.bean.BankListBean;
import com.example.pay.bean.CardInfoBean;
import com.example.pay.manager.AppManager;
import com.example.pay.request.BankReq;
import com.example.pay.ui.smspage.SmsActivity;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class CardInfoActivity extends BaseMvpActivity<CardInfoPresent> implements CardInfoContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.card_name_tv)
    TextView cardNameTv;
    @BindView(R.id.card_num_tv)
    TextView cardNumTv;
    @BindView(R.id.card_date_tv)
    TextView cardDateTv;
    @BindView(R.id.card_cvv_et)
    TextView cardCvvEt;
    @BindView(R.id.card_phone_et)
    EditText cardPhoneEt;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.credit_card_ll)
    LinearLayout creditCardLl;
    @BindView(R.id.khh_ll)
    LinearLayout khhLl;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.id_card_tv)
    TextView idCardTv;
    @BindView(R.id.back_info_tv)
    TextView backInfoTv;
    //保存银行列表
    private ArrayList<String> bankNameList = new ArrayList<>();
    /**
     * A position in this list doubles as the card type: bankPick stores the picker's second index
     * directly as bankType, so 0 is debit and 1 is credit.
     */
    private ArrayList<String> bankTypeList = new ArrayList<>();
    private ArrayList<String> dateMonthList = new ArrayList<>();
    private ArrayList<String> dateYearList = new ArrayList<>();
    /**
     * 0 means debit and 1 credit, and only 1 shows the CVV and expiry block; it stays 0 until the
     * server response or the picker sets it, so isEnable treats the card as debit before then.
     */
    private int bankType;
    private String bankName;
    /**
     * Expiry sent to the server: the month entry followed directly by the year's last two digits,
     * with no separator.
     */
    private String date;
    /**
     * Reused across submits; bindCardApply adds thpinfo to this same object before handing it to
     * SmsActivity.
     */
    BankReq bankReq = new BankReq();
    private CardInfoBean cardInfoBean;
    private String thpinfo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info;
    }

    @Override
    public void initView() {
        mPresenter = new CardInfoPresent(this);
        mPresenter.attachView(this);
        AppManager.getInstance().addActivity(this);
        mTvTitle.setText(R.string.yzyhkxx);
        bankTypeList.add(getString(R.string.debit_card));
        bankTypeList.add(getString(R.string.credit_card));
        // The intent must carry this bean, because the next three lines read from it without a
        // null check.
        cardInfoBean = IntentUtil.getParcelableExtra(this);
        cardNameTv.setText(cardInfoBean.getUserName());
        cardNumTv.setText(cardInfoBean.getCardNum());
        idCardTv.setText(cardInfoBean.getIdNum());
        //获取银行信息
        BankReq bankReq = new BankReq();
        bankReq.setUserId(AccountManager.getAccountInfo().getUuid());
        bankReq.setBankNo(cardNumTv.getText().toString());
        mPresenter.getBankAndUser(bankReq);

        // Re-evaluates the submit button's state after every phone edit.
        cardPhoneEt.addTextChangedListener(new TextWatcher() {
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

        cardCvvEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The CVV only matters for credit cards, so edits re-check the button only when
                // bankType is 1.
                if (bankType == 1) {
                    isEnable();
                }
            }
        });

        // Builds 31 entries, from the current year through the current year plus 30, because the
        // loop runs while i <= 30.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 30; i++) {
            dateYearList.add(Integer.toString(year));
            year++;
        }
        String[] stringArray = getResources().getStringArray(R.array.data_month);
        for (int i = 0; i < stringArray.length; i++) {
            dateMonthList.add(stringArray[i]);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void getBankAndUser(BaseNetModel<BankListBean> bankAndUser) {
        // The label is set only when both name and type arrive; a type of "0" reads as debit and
        // any other value as credit.
        if (bankAndUser.getData().getBankName() != null && bankAndUser.getData().getBankType() != null) {
            backInfoTv.setText(bankAndUser.getData().getBankName() + " " + getString(bankAndUser.getData().getBankType().equals("0") ? R.string.debit_card : R.string.credit_card));
            bankName = bankAndUser.getData().getBankName();
            bankNameTv.setText("");
        }
        if (bankAndUser.getData().getBankType() != null) {
            // parseInt throws if the server sends a non-numeric type.
            bankType = Integer.parseInt(bankAndUser.getData().getBankType());
            creditCardLl.setVisibility(bankType == 1 ? View.VISIBLE : View.GONE);
        }
        // Appends without clearing first; this list is what the khh_ll picker shows.
        for (BankListBean.BankDataListBean bankData : bankAndUser.getData().getBankDataList()) {
            bankNameList.add(bankData.getItemName());
        }
    }

    @Override
    public void bankPick(int option1, int option2) {
        // option1 indexes the bank names and option2 indexes bankTypeList, which is also why
        // option2 becomes bankType.
        backInfoTv.setText(bankNameList.get(option1) + " " + bankTypeList.get(option2));
        bankName = bankNameList.get(option1);
        bankNameTv.setText("");
        bankType = option2;
        if (option2 == 1) {
            creditCardLl.setVisibility(View.VISIBLE);
        } else {
            creditCardLl.setVisibility(View.GONE);
        }
        // Switching the type changes which fields are required, so the button state is recomputed.
        isEnable();
    }

    @Override
    public void datePick(int option1, int option2) {
        // option1 is the month index and option2 the year index, in the order datePick(months,
        // years) passed them. For example, year "2031" gives substring(2, 4) = "31", so the label
        // shows month/31 and date holds month followed by 31.
        String s = dateYearList.get(option2);
        cardDateTv.setText(dateMonthList.get(option1) + "/" + s.substring(s.length() - 2, s.length()));
        date = dateMonthList.get(option1) + s.substring(s.length() - 2, s.length());
    }

    @Override
    public void bindCardApply(BaseNetModel bindCardApply) {
        // The response data's string form becomes thpinfo on the same request that SmsActivity
        // receives, along with every field set at submit.
        bankReq.setThpinfo(bindCardApply.getData().toString());
        IntentUtil.get().goActivity(this, SmsActivity.class, bankReq);
    }

    @OnClick({R.id.mIvLeft, R.id.agree_tv, R.id.khh_ll, R.id.card_date_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvLeft:
                finish();
                break;
            case R.id.agree_tv:
                // isEnable also recolours the button on this path.
                if (!isEnable()) {
                    return;
                }
                if (!Utils.isMobile(cardPhoneEt.getText().toString())) {
                    ToastUtil.show("请输入有效手机号");
                    return;
                }
                bankReq.setUserId(AccountManager.getAccountInfo().getUuid());
                bankReq.setBankNo(cardNumTv.getText().toString());
                bankReq.setBankName(bankName);
                bankReq.setIdNo(idCardTv.getText().toString());
                bankReq.setReservedMobile(cardPhoneEt.getText().toString());
                bankReq.setBankType(Integer.toString(bankType));
                bankReq.setUserName(cardNameTv.getText().toString());
                // Credit cards send the CVV and expiry; debit sets them to null because bankReq is
                // reused and may still hold values from an earlier credit submit.
                if (bankType == 1) {
                    bankReq.setCvv2(cardCvvEt.getText().toString());
                    bankReq.setValiddate(date);
                } else {
                    bankReq.setCvv2(null);
                    bankReq.setValiddate(null);
                }
                //手机验证
                mPresenter.bindCardApply(bankReq);
                break;
            case R.id.khh_ll:
                mPresenter.bankPick(bankNameList, bankTypeList);
                break;
            case R.id.card_date_tv:
                mPresenter.datePick(dateMonthList, dateYearList);
                break;


        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns whether submit may proceed and sets agreeTv's background to match. Debit needs only
     * a non-empty phone; any other type also needs a non-empty date label and CVV.
     */
    private boolean isEnable() {
        if (bankType == 0) {
            if (cardPhoneEt.getText().toString().length() > 0) {
                agreeTv.setBackgroundResource(R.drawable.bg_confirm);
                return true;
            } else {
                agreeTv.setBackgroundResource(R.drawable.bg_gray_confirm);
                return false;
            }
        } else {
            if (cardPhoneEt.getText().toString().length() > 0 && cardDateTv.getText().toString().length() > 0 && cardCvvEt.getText().toString().length() > 0) {
                agreeTv.setBackgroundResource(R.drawable.bg_confirm);
                return true;
            } else {
                agreeTv.setBackgroundResource(R.drawable.bg_gray_confirm);
                return false;
            }
        }
    }
}
