package com.shop.login.request;

/**
 * Body of userGate/tppLoginCheck (LoginService). Nothing sends it yet: its fields would come from
 * WeChat's answer to the sign-in request, which needs the WeChat app.
 */
public class LoginCheckReq {
}
