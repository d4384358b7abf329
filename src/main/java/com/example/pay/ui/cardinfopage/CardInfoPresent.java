/*
 * Runs the card-info screen's network calls and option pickers and reports the results to the
 * attached view. Both requests are enqueued with Retrofit. A null body shows a busy toast, a
 * transport failure goes to onError, and only a STATUS_OK body reaches the view. Each picker
 * method builds a two-column OptionsPickerView over the lists it is given, preselects the first
 * entries and passes the chosen indexes back. attachView must run before any callback fires, since
 * every callback uses mView.
 */
package com.example.pay.ui.cardinfopage;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.pay.bean.BankListBean;
import com.example.pay.request.BankReq;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardInfoPresent extends BasePresenter<CardInfoContract.View> implements CardInfoContract.Presenter {
    private CardInfoContract.Model model = new CardInfoModel();
    private Context context;
    /**
     * Holds the most recently built picker; each picker call replaces it.
     */
    private OptionsPickerView optionsPicker;

    /**
     * Used to build the pickers; the activity passes itself.
     */
    public CardInfoPresent(Context context) {
        this.context = context;
    }


    @Override
    public void getBankAndUser(BankReq bankReq) {
        model.getBankAndUser(bankReq).enqueue(new Callback<BaseNetModel<BankListBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<BankListBean>> call, Response<BaseNetModel<BankListBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // On a non-OK status only the server message is shown and the view is not called,
                // so the bank label and the picker list stay empty.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getBankAndUser(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<BankListBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    //展示银行列表
    @Override
    public void bankPick(ArrayList<String> bankNames, ArrayList<String> bankTypes) {
        //选择银行和类型
        optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mView.bankPick(options1, options2);
            }

        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // Does nothing, because only the final confirmed selection is used.
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setItemVisibleCount(5).build();
        // A null third list leaves two wheels, so options3 in the callback is ignored.
        optionsPicker.setNPicker(bankNames, bankTypes, null);
        // Preselects the first bank and the first type, which is debit.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    @Override
    public void bindCardApply(BankReq bankReq) {
        model.bindCardApply(bankReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Unlike getBankAndUser, the message is shown for every non-null body, success
                // included; only STATUS_OK continues to the SMS step.
                ToastUtil.show(response.body().getMsg());

                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.bindCardApply(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void datePick(ArrayList<String> months, ArrayList<String> years) {
        //选择日期
        optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mView.datePick(options1, options2);
            }

        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setItemVisibleCount(5).build();
        optionsPicker.setNPicker(months, years, null);
        // Preselects the first month and the first year, which is the current one.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }
}
