/*
 * Defines the three roles of the password reset screen: the Model builds unexecuted network Calls,
 * the Presenter runs them, and the View receives the results. The int passed to Presenter.validimg
 * comes back unchanged as the from argument of View.validimg, which tells a first image request
 * from a refresh.
 */
package com.shop.login.ui.forgetpassword;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.login.request.ForgetPasswordReq;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;

import retrofit2.Call;

public class ForgetPasswordContract {
    interface Model{
         Call<BaseNetModel> getVerificationCode(VerificationCodeReq request);

         Call<BaseNetModel> resetPwd(ForgetPasswordReq request);

         Call<BaseNetModel> validimg(RegisterReq request);
    }

    interface View extends BaseView{

        void successResetPassword(BaseNetModel baseNetModel);
        void getVerificationCodeInFo();
        void  validimg(BaseNetModel  baseNetModel,int  from);
    }

    interface Presenter{
        void getVerificationCode(VerificationCodeReq request);

        void resetPwd(ForgetPasswordReq request);

        void validimg(RegisterReq  request,int  type);
    }
}
