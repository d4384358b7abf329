/*
 * Receives the reply the WeChat app sends back after a sign-in request, and shows nothing of its
 * own. onCreate builds the SDK handle with the app id and hands the launching Intent to
 * handleIntent, which calls onResp with the result.
 */
package com.shop.main.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.main.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat app answers the sign-in request (the SDK's convention: the app's package +
 * ".wxapi.WXEntryActivity"). An allowed sign-in hands its auth code to the login page; a
 * cancelled or denied one is a toast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, BaseConstant.WEI_XI_APPID, true);
        api.handleIntent(getIntent(), this);
        // Closes straight after handling the Intent, so the activity never stays on screen.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth reply with ERR_OK counts as success. Any other reply type or error code,
        // including a cancel, ends in the failure toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            JumpUtil.jumpToWeChatLogin(this, ((SendAuth.Resp) resp).code);
        } else {
            ToastUtil.show(getString(R.string.login_wechat_failed));
        }
    }
}
