/*
 * Declares the three MVP roles for sign-up: the model returns Retrofit calls without sending them,
 * and the presenter enqueues them and reports back through the view. In validimg, type 0 means a
 * first image-code fetch and 1 a refresh.
 */
package com.shop.login.ui.registerpage;

import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;

import retrofit2.Call;

public class RegisterContract {
    interface View extends BaseView {
        void getVerificationCodeInFo();

        void register(BaseNetModel<UserBean> result);
        void validimg(BaseNetModel result, int type);
    }

    interface Model {
        Call<BaseNetModel> getVerificationCode(VerificationCodeReq verificationCodeReq);

        Call<BaseNetModel<UserBean>> register(RegisterReq registerReq);
        Call<BaseNetModel> validimg(RegisterReq registerReq);
    }

    interface Presenter {
        void getVerificationCode(VerificationCodeReq verificationCodeReq);

        void register(RegisterReq registerReq);

        void validimg(RegisterReq registerReq, int type);
    }
}
