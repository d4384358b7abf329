package com.shop.server;

import java.util.Map;
import java.util.Random;

/** userGate/*: sign-in, registration (and third-party binding), image and SMS codes, password reset. */
public final class UserGateApi {
    private UserGateApi() {
    }

    static final long SMS_VALID_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    public static void register(ShopServer s) {
        s.route("userGate/validimg", c -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            c.session.imageCode = code;
            c.server.lastImageCode = code;
            if (c.server.verbose) System.out.println("image code for session " + c.session.id + ": " + code);
            return c.url("validimg/" + c.session.id + ".png?t=" + c.state.stamp());
        });
        s.route("userGate/sendValiCode", c -> {
            String phone = phone(c);
            String img = c.need("imgValidCode", "请输入图形验证码");
            if (c.session.imageCode == null || !c.session.imageCode.equalsIgnoreCase(img)) {
                throw new ApiException("图形验证码错误");
            }
            int type = c.num("type", 1);
            State.Account a = c.state.accountByPhone(phone);
            if (type == 1 && a != null) throw new ApiException("该手机号已注册");
            if (type == 2 && a == null) throw new ApiException("该手机号未注册");
            c.session.imageCode = null;
            c.server.sendSms(phone, type);
            c.msg("验证码已发送");
            return null;
        });
        s.route("userGate/register", c -> {
            String phone = phone(c);
            String password = c.need("password", "请输入密码");
            // bind mode, as RegisterActivity decides it: the request carries a nickName (and the third-party openId)
            boolean bind = c.str("nickName") != null;
            checkSms(c, phone, bind ? 3 : 1);
            State.Account a = c.state.accountByPhone(phone);
            if (!bind) {
                if (a != null) throw new ApiException("该手机号已注册");
                a = c.state.newAccount(phone, password, null);
                c.msg("注册成功");
            } else {
                if (a == null) {
                    a = c.state.newAccount(phone, password, c.str("nickName"));
                    a.txUrl = c.str("txUrl");
                } else if (!a.password.equals(password)) {
                    throw new ApiException("密码错误");
                }
                a.openId = c.str("openId");
                c.msg("绑定成功");
            }
            return signIn(c, a);
        });
        s.route("userGate/login", c -> {
            String phone = phone(c);
            String password = c.need("password", "请输入密码");
            State.Account a = c.state.accountByPhone(phone);
            if (a == null || !a.password.equals(password)) throw new ApiException("账号或密码错误");
            c.msg("登录成功");
            return signIn(c, a);
        });
        s.route("userGate/tppLoginCheck", c -> {
            // stands in for exchanging WeChat's auth code with WeChat: the code reads "<WeChat user>.<one-time part>"
            String wxUser = c.need("code", "缺少授权码").split("\\.")[0];
            String openId = "wx_" + wxUser;
            for (State.Account a : c.state.accounts.values()) {
                if (openId.equals(a.openId)) {
                    c.msg("登录成功");
                    return signIn(c, a);
                }
            }
            // not bound yet: status 2 with the profile to carry into RegisterActivity's bind mode
            throw new ApiException(2, "请绑定手机号", Call.obj("openId", openId, "nickName", wxUser, "txUrl", c.url("img/" + openId + ".png")));
        });
        s.route("userGate/resetPassword", c -> {
            String phone = phone(c);
            String password = c.need("password", "请输入新密码");
            State.Account a = c.state.accountByPhone(phone);
            if (a == null) throw new ApiException("该手机号未注册");
            checkSms(c, phone, 2);
            a.password = password;
            c.msg("密码修改成功");
            return null;
        });
    }

    private static String phone(Call c) throws ApiException {
        String phone = c.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiException("手机号格式不正确");
        return phone;
    }

    /** Checks and uses up the SMS code (field valiCode) last sent to phone for this purpose. */
    private static void checkSms(Call c, String phone, int type) throws ApiException {
        String code = c.need("valiCode", "请输入验证码");
        State.SmsCode sms = c.state.sms.get(phone);
        if (sms == null || sms.type != type || !sms.code.equals(code)) throw new ApiException("验证码错误");
        if (System.currentTimeMillis() - sms.sentAt > SMS_VALID_MS) throw new ApiException("验证码已过期");
        c.state.sms.remove(phone);
    }

    /** A fresh token at the envelope's top level, the UserBean as data. */
    static Object signIn(Call c, State.Account a) {
        a.token = c.state.newToken();
        c.token(a.token);
        return userBean(a);
    }

    /** The app's com.shop.base.data.UserBean. */
    public static Map<String, Object> userBean(State.Account a) {
        return Call.obj("uuid", a.uuid, "nickName", a.nickName, "phone", a.phone, "txUrl", a.txUrl);
    }
}
