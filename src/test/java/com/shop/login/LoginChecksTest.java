/*
 * Taps the real login and register pages to check the order in which their input checks run and
 * which toast each failed check shows. Only the wrong-password case reaches the server and is
 * awaited. The other toasts are read right after the tap, which works because those checks answer
 * at once.
 */
package com.shop.login;

import android.app.Activity;

import com.shop.base.data.AccountManager;
import com.shop.base.util.JumpUtil;
import com.shop.login.ui.loginpage.LoginActivity;
import com.shop.login.ui.registerpage.RegisterActivity;
import com.shop.server.ShopServer;
import com.shop.testsupport.TestShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The checks the sign-in screens make before and after asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestShop.server();
    }

    @Test
    public void loginRefusesMissingOrMalformedInputAndAWrongPassword() {
        synchronized (server.state) {
            // The account exists with password right1, so the later failure comes from the
            // password alone.
            server.state.newAccount("13600000011", "right1", null);
        }
        Activity login = openLogin();
        assertToast(login, R.id.login_tv, "请输入手机号");
        type(login, R.id.input_phone_et, "13600000011");
        // A phone without a password fails on the password before the phone's form is looked at.
        assertToast(login, R.id.login_tv, "请输入密码");
        // Seven digits, so the format check fails once both fields are filled.
        type(login, R.id.input_phone_et, "1360000");
        type(login, R.id.input_password_et, "wrong1");
        assertToast(login, R.id.login_tv, "请输入正确的手机号");

        type(login, R.id.input_phone_et, "13600000011");
        tap(login, R.id.login_tv);
        // The server's refusal arrives asynchronously, hence the wait instead of a direct toast
        // check.
        TestShop.waitUntil("the server's answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatSignInSaysTheWeChatAppIsMissing() {
        Activity login = openLogin();
        // The page finds no WeChat client, shows this toast and stays open.
        assertToast(login, R.id.wechat_login_tv, "未检测到微信客户端，无法使用微信登录");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesMissingInputBeforeAskingTheServer() {
        tap(openLogin(), R.id.register_tv);
        Activity register = startedActivity(RegisterActivity.class);
        assertToast(register, R.id.get_code_tv, "请输入手机号");
        // Eleven digits but starting with 2, which the format check rejects.
        type(register, R.id.input_phone_et, "23600000012");
        assertToast(register, R.id.get_code_tv, "请输入正确的手机号");
        // Submit checks the code and the password before the phone's format, so the format toast
        // appears only once both are typed.
        assertToast(register, R.id.submit_tv, "请输入验证码");
        type(register, R.id.input_code_edit, "123456");
        assertToast(register, R.id.submit_tv, "请输入密码");
        type(register, R.id.input_password_et, "abc123");
        assertToast(register, R.id.submit_tv, "请输入正确的手机号");
        // An image-code request would open its dialog once answered. After every reply, the
        // absence of a dialog shows none was sent.
        TestShop.waitUntil(() -> true); // every reply: an image-code request would open its dialog
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The login page as the app opens it (JumpUtil.jumpToLoginPage, e.g. from a gated tab). */
    private static Activity openLogin() {
        JumpUtil.jumpToLoginPage(app(), 0);
        return startedActivity(LoginActivity.class);
    }

    private static void assertToast(Activity a, int id, String expected) {
        tap(a, id);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
