/*
 * Presenter for the home page: it forwards three list requests to HomeModel, passes successful
 * bodies to the attached view, and drives a one-second countdown shown on that view. An empty body
 * shows the network-busy toast, a non-OK status shows the server's message, and a transport
 * failure goes to the view's onError. The countdown starts from 11:56:32 when timeKill is called.
 * A Timer thread posts a message every second, and a Handler decrements the time fields and pushes
 * zero-padded strings to the view. It stops when all three fields reach zero or when detachView
 * cancels the timer.
 */
package com.shop.main.ui.homepage;

import android.os.Handler;
import android.os.Message;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.model.NoReq;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.main.bean.GoodsBean;
import com.shop.main.bean.HomeHeadBean;
import com.shop.main.request.HomeDataReq;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresent extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeContract.Model model;
    /**
     * Remaining countdown time. It starts at 11:56:32, is changed only by computeTime on the
     * handler's thread, and is read right after to update the view.
     */
    private long mHour = 11;
    private long mMin = 56;
    private long mSecond = 32;
    /**
     * One Timer serves the presenter's whole life. Once it is cancelled, at zero or in detachView,
     * java.util.Timer refuses any further schedule call.
     */
    private Timer mTimer;

    public HomePresent() {
        model = new HomeModel();
        mTimer = new Timer();
    }

    @Override
    public void getHomeHeadData(NoReq req) {
        // No request is sent when there is no view to receive the result.
        if (!isViewAttached()) return;
        model.getHomeHeadData(req).enqueue(new Callback<BaseNetModel<HomeHeadBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<HomeHeadBean>> call, Response<BaseNetModel<HomeHeadBean>> response) {
                // Retrofit leaves body null for a non-2xx response as well as for an empty reply.
                // Either way only the busy toast appears and the view is not called.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Only STATUS_OK hands the body to the view. Any other status shows the server's
                // message instead.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getHomeHeadData(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<HomeHeadBean>> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, reach the view here
                // instead of onResponse.
                mView.onError(t);
            }
        });
    }

    @Override
    public void selectGoodBylabel(HomeDataReq req) {
        if (!isViewAttached()) return;
        model.selectGoodBylabel(req).enqueue(new Callback<BaseNetModel<GoodsBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<GoodsBean>> call, Response<BaseNetModel<GoodsBean>> response) {
                if(response.body() == null){
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.selectGoodBylabel(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }
            @Override
            public void onFailure(Call<BaseNetModel<GoodsBean>> call, Throwable t) {
                // The failure may arrive after the view has gone, so it is checked for null first.
                if (mView != null) {
                    mView.onError(t);
                }
            }
        });
    }

    @Override
    public void timeKillDatas(HomeDataReq req) {
        if (!isViewAttached()) return;
        model.timeKillDatas(req).enqueue(new Callback<BaseNetModel<GoodsBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<GoodsBean>> call, Response<BaseNetModel<GoodsBean>> response) {
                if(response.body() == null){
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.timeKillDatas(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }
            @Override
            public void onFailure(Call<BaseNetModel<GoodsBean>> call, Throwable t) {
                if (mView != null) {
                    mView.onError(t);
                }
            }
        });
    }

    @Override
    public void timeKill() {
        // Each call schedules one more repeating task on the shared timer.
        startRun();
    }

    /**
     * The view's page is gone: the countdown stops with it (a new view makes a new presenter).
     */
    @Override
    public void detachView() {
        mTimer.cancel();
        super.detachView();
    }

    private void startRun() {

        // This runs on the Timer's background thread, so it only posts a message. The counting and
        // the view update happen in timeHandler.
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        // The first tick fires at once and then every 1000 ms. Each tick decrements before
        // showing, so the view first shows 11:56:31.
        mTimer.schedule(task, 0, 1000);

    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * presenter, and every tick is handled there.
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                if (null != mView) {
                    mView.timeKill(getTv(mHour), getTv(mMin), getTv(mSecond));
                }
                // This is checked after the update, so 00:00:00 is shown before the timer stops.
                if (mSecond == 0 && mHour == 0 && mMin == 0) {
                    mTimer.cancel();
                }
            }
        }
    };

    private String getTv(long time) {
        // Pads to two digits: 5 becomes "05" and 12 stays "12".
        return time >= 10 ? time + "" : "0" + time;

    }

    /**
     * Borrowing decrement: 0:01:00 becomes 0:00:59 and 1:00:00 becomes 0:59:59. An hour below zero
     * wraps to 23.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                }
            }
        }
    }
}
