/*
 * Runs each sign-in job end to end from the screen or Intent that starts it. The jobs are
 * registering with an image code and an SMS code, WeChat sign-in that first binds a phone and
 * later signs in directly, resetting a forgotten password, changing it from settings, and the
 * login gate on the main page's third tab. fillForm and confirmImageCode repeat the user's steps
 * in the order the pages need: phone, get-code tap, image-code dialog, SMS code, password. Replies
 * are awaited with TestShop.waitUntil, and server data is read under the server.state lock.
 */
package com.shop.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.AccountManager;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.PreferenceUtil;
import com.shop.base.view.tablayout.MyCommonTabLayout;
import com.shop.login.ui.forgetpassword.ForgetPasswordActivity;
import com.shop.login.ui.loginpage.LoginActivity;
import com.shop.login.ui.registerpage.RegisterActivity;
import com.shop.login.view.LoginCodeDialog;
import com.shop.main.factory.HomeFactory;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.main.wxapi.WXEntryActivity;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.ui.settingpage.SettingActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in jobs, each from the screen or Intent that starts it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestShop.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerWithImageAndSmsCodeSignsInAndOpensMainPage() {
        JumpUtil.jumpToLoginPage(app, 0);
        Activity login = startedActivity(LoginActivity.class);
        tap(login, R.id.register_tv);
        Activity register = startedActivity(RegisterActivity.class);

        type(register, R.id.input_phone_et, "13600000001");
        tap(register, R.id.get_code_tv);
        Dialog dialog = codeDialog();
        String first = server.lastImageCode();
        dialog.findViewById(R.id.change_code_tv).performClick();
        // Each change_code_tv tap draws a new image code on the server. Waiting for lastImageCode
        // to differ makes sure the code typed next is the current one.
        TestShop.waitUntil("a new image code", () -> !first.equals(server.lastImageCode()));
        confirmImageCode(register, dialog, "13600000001");
        // The countdown starts at 59s, so 15 seconds later it reads 59 - 15 = 44s and the button
        // stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("44s", textOf(register, R.id.get_code_tv));
        assertFalse(register.findViewById(R.id.get_code_tv).isEnabled());
        // After 60 seconds in all, the button is enabled again and shows its retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("重新获取", textOf(register, R.id.get_code_tv));
        assertTrue(register.findViewById(R.id.get_code_tv).isEnabled());

        type(register, R.id.input_code_edit, server.lastSmsCode("13600000001"));
        type(register, R.id.input_password_et, "abc123");
        tap(register, R.id.submit_tv);
        // Submitting without the agreement box ticked is refused with a toast.
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        tap(register, R.id.agreement_cb);
        tap(register, R.id.submit_tv);
        TestShop.waitUntil("signed in", AccountManager::isLogin);

        assertEquals("13600000001", AccountManager.getAccountInfo().getPhone());
        Intent main = startedIntent();
        assertEquals("com.shop.main.ui.mainpage.MainActivity", main.getComponent().getClassName());
        // The main page is opened on its first tab, position 0.
        assertEquals(0, main.getIntExtra("position", -1));
    }

    @Test
    public void weChatSignInBindsANewWeChatUserThenSignsInDirectly() {
        JumpUtil.jumpToLoginPage(app, 0);
        ActivityController<LoginActivity> login = startedController(LoginActivity.class);
        // A cancelled answer makes the entry start nothing, so the helper returns null and only a
        // toast shows.
        assertNull(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("微信授权未完成，请重试", ShadowToast.getTextOfLatestToast());

        // The Intent the entry starts is handed to the running login page as a new Intent.
        login.newIntent(weChatAnswers(BaseResp.ErrCode.ERR_OK, "mei.c1"));
        TestShop.waitUntil("bind mode opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The first successful answer leads to the bind toast and the register page in bind mode,
        // with no sign-in yet.
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.isLogin());
        Activity bind = startedActivity(RegisterActivity.class);
        assertEquals("绑定账号", textOf(bind, R.id.register_title_tv));
        assertEquals("绑定", textOf(bind, R.id.submit_tv));
        fillForm(bind, "13600000002", "abc123");
        tap(bind, R.id.agreement_cb);
        tap(bind, R.id.submit_tv);
        TestShop.waitUntil("signed in", AccountManager::isLogin);
        State.Account account;
        synchronized (server.state) {
            account = server.state.accountByPhone("13600000002");
            // The part of the code before the dot ends up as the openId with a wx_ prefix (mei.c1
            // gives wx_mei), and as the nickname checked below.
            assertEquals("wx_mei", account.openId);
        }
        assertEquals("mei", AccountManager.getAccountInfo().getNickName());

        AccountManager.signOut();
        // A second code with the same mei part reaches the same bound account. This time the page
        // signs in at once and finishes.
        login.newIntent(weChatAnswers(BaseResp.ErrCode.ERR_OK, "mei.c2"));
        TestShop.waitUntil("signed in again", AccountManager::isLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(account.uuid, AccountManager.getAccountInfo().getUuid());
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThenLoginWorksWithTheNewOne() {
        newAccount("13600000003", "old111");
        JumpUtil.jumpToLoginPage(app, 0);
        Activity login = startedActivity(LoginActivity.class);
        tap(login, R.id.forget_password_tv);
        Activity forget = startedActivity(ForgetPasswordActivity.class);
        assertEquals("忘记密码", textOf(forget, R.id.forget_password_title_tv));

        fillForm(forget, "13600000003", "new222");
        tap(forget, R.id.submit_tv);
        // The forget page finishes itself once the server accepts the new password.
        TestShop.waitUntil("reset", forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The login page is still beneath, so the new password is tried right there.
        type(login, R.id.input_phone_et, "13600000003");
        type(login, R.id.input_password_et, "new222");
        tap(login, R.id.login_tv);
        TestShop.waitUntil("signed in", AccountManager::isLogin);
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordChangedFromSettingsOpensLogin() {
        State.Account account = TestShop.signIn();
        JumpUtil.jumpToSettingPage(app);
        // The settings page's reset entry opens the same ForgetPasswordActivity, titled for
        // changing.
        tap(startedActivity(SettingActivity.class), R.id.mTvReset);
        Activity change = startedActivity(ForgetPasswordActivity.class);
        assertEquals("修改密码", textOf(change, R.id.forget_password_title_tv));

        fillForm(change, account.phone, "new333");
        tap(change, R.id.submit_tv);
        // After the change, the app starts the login page.
        TestShop.waitUntil("login opened", () -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());
        synchronized (server.state) {
            // account is the server's own record, so its password field shows the change.
            assertEquals("new333", account.password);
        }
    }

    @Test
    public void cartTabGateLogsInAndReturnsToTheMainPage() {
        State.Account account = newAccount("13600000005", "pw5555");
        HomeFactory.clearAllCache();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClassName(app, MainActivity.class.getName())).setup().get();
        // Closes the dialog the main page shows on start, through its dialog_confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        MyCommonTabLayout tabs = main.findViewById(R.id.m_bottom_navigation_bar);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();

        Activity login = startedActivity(LoginActivity.class);
        // While signed out, the tap opens login and leaves both the selected tab and the visible
        // fragment on home.
        assertEquals("the gate keeps the home tab", 0, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        type(login, R.id.input_phone_et, "13600000005");
        type(login, R.id.input_password_et, "pw5555");
        tap(login, R.id.login_tv);
        TestShop.waitUntil("signed in", AccountManager::isLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(account.uuid, AccountManager.getAccountInfo().getUuid());
        // The token the server issued is what the app stores under TAG_TOKEN.
        String token = PreferenceUtil.getObject(app, BaseConstant.TAG_TOKEN, String.class);
        synchronized (server.state) {
            assertEquals(account.token, token);
        }
        // Login finishes itself after success, which returns to the main page.
        assertTrue(login.isFinishing());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        TestShop.waitUntil(() -> true); // the user/myInfo reply
        // Once signed in, the same tap switches to tab 2, shows its fragment and starts no login.
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().getFragments().get(2).isVisible());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private State.Account newAccount(String phone, String password) {
        synchronized (server.state) {
            // Created under the state lock, like every other direct change to server data.
            return server.state.newAccount(phone, password, null);
        }
    }

    /**
     * Plays the WeChat app: answers the sign-in request to the app's wxapi entry as WeChat does (through the SDK's
     * own channel), and returns the Intent the entry then starts, if any.
     */
    private Intent weChatAnswers(int errCode, String code) {
        // Builds the sign-in answer the SDK's channel carries: the SendAuth response written into
        // a bundle, plus the wx_token_key entry.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper reports the WeChat app's package name, so the message is sent under that
        // package instead of this app's.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The channel starts WXEntryActivity, and running it handles the answer. Whatever it
        // starts next is returned, or null if nothing.
        startedActivity(WXEntryActivity.class);
        return shadowOf(app).getNextStartedActivity();
    }

    private Dialog codeDialog() {
        // Waits for a LoginCodeDialog in particular, not just any latest dialog.
        TestShop.waitUntil("the image code dialog", () -> ShadowDialog.getLatestDialog() instanceof LoginCodeDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the image code the server drew and confirms; the SMS goes out and the countdown starts. */
    private void confirmImageCode(Activity a, Dialog dialog, String phone) {
        ((EditText) dialog.findViewById(R.id.input_code_et)).setText(server.lastImageCode());
        // Confirming the right image code sends the SMS code and starts the countdown at 59s.
        dialog.findViewById(R.id.confirm_tv).performClick();
        TestShop.waitUntil("the countdown", () -> "59s".equals(textOf(a, R.id.get_code_tv)));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastSmsCode(phone));
    }

    /** Phone, image code, SMS code and password, filled in as the user does. */
    private void fillForm(Activity a, String phone, String password) {
        type(a, R.id.input_phone_et, phone);
        tap(a, R.id.get_code_tv);
        // The SMS code is read from the server only after confirmImageCode has made sure it was
        // sent.
        confirmImageCode(a, codeDialog(), phone);
        type(a, R.id.input_code_edit, server.lastSmsCode(phone));
        type(a, R.id.input_password_et, password);
    }
}
