/*
 * Presenter for the order flow. Each public method checks that a view is attached, gets a Retrofit
 * call from the model, enqueues it, and routes the asynchronous result back to the view. A null
 * body shows the network-busy toast. A status equal to BaseConstant.STATUS_OK passes the whole
 * BaseNetModel to the matching view method, and a transport failure goes to onError. The two
 * order-creating calls send the user to log in again when the server flags it, while orderConfirm
 * toasts any non-OK message.
 */
package com.shop.commodity.ui.orderpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.bean.GetOrderBean;
import com.shop.commodity.bean.OrderBean;
import com.shop.commodity.request.OrderConfirmReq;
import com.shop.commodity.request.OrderReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 订单模块的Presenter层实现
 */
public class OrderPresent extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Created once in the constructor; every request goes through this single model instance.
     */
    private OrderContract.Model model;

    public OrderPresent() {
        model = new OrderModel();
    }

    /**
     * 描述:立即购买下单
     */
    @Override
    public void buyNowOrder(OrderReq req) {
        // With no attached view nothing is sent, so no request starts for a page that cannot show
        // the result.
        if (!isViewAttached()) return;
        model.buyNowOrder(req).enqueue(new Callback<BaseNetModel<OrderBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<OrderBean>> call, Response<BaseNetModel<OrderBean>> response) {
                // Retrofit leaves the body null for non-2xx responses, so that case is treated as
                // a busy network rather than as a server status.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.buyNowOrder(response.body());
                }else {
                    // A non-OK status without the login flag ends here with no feedback. With the
                    // flag set, the server message is toasted before the view is asked to log in
                    // again.
                    if (response.body().isIsneedLogin()) {
                        ToastUtil.show(response.body().getMsg());
                        mView.reLogin();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<OrderBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    /**
     * 描述:购物车结算
     */
    @Override
    public void cartNowOrder(OrderReq req) {
        if (!isViewAttached()) return;
        model.cartNowOrder(req).enqueue(new Callback<BaseNetModel<OrderBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<OrderBean>> call, Response<BaseNetModel<OrderBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.cartNowOrder(response.body());
                }else {
                    if (response.body().isIsneedLogin()) {
                        ToastUtil.show(response.body().getMsg());
                        mView.reLogin();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<OrderBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    /**
     * 描述:生成订单
     */
    @Override
    public void orderConfirm(OrderConfirmReq req) {
        if (!isViewAttached()) return;
        model.orderConfirm(req).enqueue(new Callback<BaseNetModel<GetOrderBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<GetOrderBean>> call, Response<BaseNetModel<GetOrderBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.orderConfirm(response.body());
                }else {
                    // Unlike the two order calls, every non-OK status here shows the server
                    // message and never triggers a re-login.
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<GetOrderBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

}
