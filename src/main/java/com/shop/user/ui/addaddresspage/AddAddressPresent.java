/*
 * Presenter for the address screen. showAddressArea builds a three-level province, city and
 * district picker from LocationUtil data on first use and hands the chosen names to the view. Add,
 * update and delete each send their request only when a view is attached and show loading before
 * enqueueing the model's Call. On a response they hide loading, toast the server message and
 * forward the body only when the status equals STATUS_OK; a null body shows a network-busy toast
 * instead. Network failures hide loading and go to the view's onError.
 */
package com.shop.user.ui.addaddresspage;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shop.base.data.JsonBean;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.LocationUtil;
import com.shop.user.R;
import com.shop.user.request.AddAddressReq;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UpdateAddressReq;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressPresent extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter {
    /**
     * The last picked names, overwritten each time the picker is confirmed.
     */
    String province;
    String city;
    String district;
    /**
     * Built on the first showAddressArea call and reused after that, so it keeps the context from
     * that first call.
     */
    private OptionsPickerView pvOptions;
    private AddAddressContract.Model model = new AddAddressModel();

    @Override
    public void showAddressArea(Context context) {
        if (pvOptions == null) {
            LocationUtil locationUtil = new LocationUtil(context);
            ArrayList<JsonBean> options1Items = locationUtil.getOptions1Items();
            ArrayList<ArrayList<String>> options2Items = locationUtil.getOptions2Items();
            ArrayList<ArrayList<ArrayList<String>>> options3Items = locationUtil.getOptions3Items();
            //条件选择器
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                // The three ints are the picked positions: option2 indexes the chosen province's
                // city list, and options3 indexes that city's district list.
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    province = options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "";
                    // Each level falls back to an empty string when its list is empty, so a
                    // province with no cities gives an empty city and an empty district.
                    city = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(option2) : "";
                    district = options3Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(option2).size() > 0
                            ? options3Items.get(options1).get(option2).get(options3) : "";
                    // The view receives names, not positions.
                    mView.showAddressArea(province, city, district);
                }
            })
                    .setTitleText("地区选择")
                    .setDividerColor(context.getResources().getColor(R.color.color_ccc))
                    .setTextColorCenter(context.getResources().getColor(R.color.general_red))
                    .setTextColorOut(context.getResources().getColor(R.color.color333))
                    .setContentTextSize(13)
                    .build();

            // The three nested lists must line up by index, so each wheel shows the children of
            // the item picked on the wheel before it.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        // Every call after the first only shows the same picker again.
        pvOptions.show();
    }

    @Override
    public void addAddress(AddAddressReq req) {
        // With no view attached, the request is never sent.
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.addAddress(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                // Retrofit gives a null body for non-2xx HTTP replies, so those end with the
                // generic busy toast.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The message is toasted whatever the status, so a failure the server reports
                // still reaches the user even though the view callback is skipped.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.addAddress(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }

    @Override
    public void updateAddress(UpdateAddressReq req) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.updateAddress(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.updateAddress(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                // Same handling as addAddress, except that onError runs before hideLoading.
                mView.onError(t);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void deleteAddress(DefaultReq req) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.deleteAddress(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // The view is told of the deletion only when the server status is OK.
                    mView.deleteAddress(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }
}
