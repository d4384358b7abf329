/*
 * Runs each checkout counter request asynchronously and decides what reaches the screen. It builds
 * the Call through the model and enqueues it, and in the Retrofit callback it hands the reply to
 * the same-named View method only when the reply's status is 1. A reply with no body shows the
 * default busy toast and stops there. Server messages are toasted at different points in each
 * method, and transport failures are passed to mView.onError in most of them. mView is inherited
 * from BasePresenter.
 */
package com.shop.commodity.ui.checkoutcounterpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.bean.BankBean;
import com.shop.commodity.bean.PayTypeListBean;
import com.shop.commodity.bean.WxPayBean;
import com.shop.commodity.request.PayGoodsReq;
import com.shop.commodity.request.PayInfoReq;
import com.shop.user.request.UserReq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutCounterPresent extends BasePresenter<CheckoutCounterContract.View>
        implements CheckoutCounterContract.Presenter {

    /**
     * Created together with the presenter. The model keeps no state, so it serves only to produce
     * Calls.
     */
    private CheckoutCounterContract.Model model = new CheckoutCounterModel();

    @Override
    public void aliPay(PayGoodsReq req) {
        model.aliPay(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                // Retrofit leaves body() null when the HTTP status is not 2xx or the reply has no
                // content, so this check has to come before any getStatus call.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Status 1 is the only value forwarded. For example, a reply with status 0 reaches
                // neither the view nor a toast, so the screen stays as it was.
                if (response.body().getStatus() == 1) {
                    mView.aliPay(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void getBankCardList(UserReq req) {
        model.getBankCardList(req).enqueue(new Callback<BaseNetModel<List<BankBean>>>() {
            @Override
            public void onResponse(Call<BaseNetModel<List<BankBean>>> call, Response<BaseNetModel<List<BankBean>>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == 1) {
                    mView.getBankCardList(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<List<BankBean>>> call, Throwable t) {
                // A network error, or an exception while converting the reply, arrives here
                // instead of in onResponse and is passed to the view.
                mView.onError(t);
            }
        });
    }

    @Override
    public void allinPay(PayInfoReq req) {
        model.allinPay(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The server message is toasted before the status check, so it appears for every
                // status and ahead of the view callback.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == 1) {
                    mView.allinPay(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void allinPayAgreeConfirm(PayInfoReq req) {
        model.allinPayAgreeConfirm(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Here the toast follows the view call, so the view reacts to status 1 before the
                // message appears. The message is shown for any status.
                if (response.body().getStatus() == 1) {
                    mView.allinPayAgreeConfirm(response.body());
                }
                ToastUtil.show(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void allinPaysmsagree(PayInfoReq req) {
        model.allinPaysmsagree(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Same order as allinPay: the message is toasted first, and the view is called
                // only on status 1.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == 1) {
                    mView.allinPaysmsagree(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void abcPay(PayInfoReq req) {
        model.abcPay(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The message toast is kept for statuses other than 1, so on status 1 the view
                // alone decides what to show.
                if (response.body().getStatus() == 1) {
                    mView.abcPay(response.body());
                }else{
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void wxPay(PayGoodsReq req) {
        model.wxPay(req).enqueue(new Callback<BaseNetModel<WxPayBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<WxPayBean>> call, Response<BaseNetModel<WxPayBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // On status 1 the reply, typed with WxPayBean, goes to the view. Any other status
                // only toasts the server's message.
                if (response.body().getStatus() == 1) {
                    mView.wxPay(response.body());
                }else{
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<WxPayBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void payTypeList(UserReq req) {
        model.payTypeList(req).enqueue(new Callback<BaseNetModel<PayTypeListBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<PayTypeListBean>> call, Response<BaseNetModel<PayTypeListBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The pay type list reaches the view only on status 1. For example, status 0 with
                // a message shows that message and leaves whatever the view last displayed.
                if (response.body().getStatus() == 1) {
                    mView.payTypeList(response.body());
                }else{
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<PayTypeListBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
