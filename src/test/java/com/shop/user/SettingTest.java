/*
 * Exercises the settings screen against the test server. setUp signs in and opens SettingActivity
 * through JumpUtil. Each test taps views by id, and checks that a change reaches three places: the
 * server's account, AccountManager's copy, and the user bean saved through PreferenceUtil under
 * tag_user_bean. The avatar test runs the real picture selector activity and feeds it a gallery
 * result. It then passes the selector's result back to the settings page, and finally downloads
 * the uploaded avatar over HTTP to compare its bytes with those sent.
 */
package com.shop.user;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.shop.base.basepacket.BaseApplication;
import com.shop.base.data.AccountManager;
import com.shop.base.data.UserBean;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.PreferenceUtil;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.ui.settingpage.SettingActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** Jobs S1-S3, S5, S6: the profile, nickname, avatar, the agreement pages, signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private ShopServer server;
    /**
     * The server-side account, which the server changes; its fields are read under the server
     * lock.
     */
    private State.Account user;
    private SettingActivity page;

    @Before
    public void setUp() {
        server = TestShop.server();
        user = TestShop.signIn();
        JumpUtil.jumpToSettingPage(app()); // as MineFragment's setting icon opens it
        page = startedActivity(SettingActivity.class);
    }

    @Test
    public void profileShowsNicknameAndPhone() {
        // Profile rows are SuperTextViews whose right-hand string holds the value.
        assertEquals(user.nickName, right(R.id.mTvNickName));
        assertEquals(user.phone, right(R.id.mTvPhone));
    }

    @Test
    public void changeTheNicknameInTheDialog() {
        Dialog dialog = openNicknameDialog();
        EditText name = dialog.findViewById(R.id.message);
        // The dialog opens filled with the current nickname.
        assertEquals(user.nickName, name.getText().toString());
        name.setText("小明");
        tap(dialog.findViewById(R.id.positive));
        // The positive button closes the dialog at once, before the server replies, so the new
        // name is then waited for.
        assertFalse(dialog.isShowing());

        TestShop.waitUntil("the new nickname", () -> "小明".equals(right(R.id.mTvNickName)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertEquals("小明", user.nickName);
        }
        assertEquals("小明", AccountManager.getAccountInfo().getNickName());
        // The bean is read back from preferences, which checks that the change was saved and not
        // only held in memory.
        assertEquals("小明", PreferenceUtil.getObject(BaseApplication.mContext, "tag_user_bean", UserBean.class).getNickName());
    }

    @Test
    public void anEmptyNicknameIsRefusedAndCancelKeepsTheOldOne() {
        String old = user.nickName;
        Dialog dialog = openNicknameDialog();
        // The cancel button's id is spelled negtive in the layout.
        tap(dialog.findViewById(R.id.negtive));
        assertFalse(dialog.isShowing());

        dialog = openNicknameDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("");
        tap(dialog.findViewById(R.id.positive));
        // An empty name is refused with a toast and nothing is sent, so the old name stays on
        // screen, in AccountManager and on the server.
        TestShop.waitUntil("the refusal", () -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(old, right(R.id.mTvNickName));
        assertEquals(old, AccountManager.getAccountInfo().getNickName());
        synchronized (server.state) {
            assertEquals(old, user.nickName);
        }
    }

    @Test
    public void pickAnAvatarAndTheServerServesItBack() throws Exception {
        tap(page, R.id.mIvAvatar);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The request code is checked so that the result can be routed back under the same pick
        // intent below.
        assertEquals(21, pick.requestCode);

        // the picker: the user chooses a picture in the gallery; it comes back cropped to 200x200
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick.intent).setup().get();
        // A real 300x400 PNG is written to the cache so that the picker has an image file to work
        // on.
        File photo = new File(page.getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker starts a gallery activity of its own; that request is answered with the
        // photo's file URI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker finishes once it has a result. Its result intent carries the produced file's
        // path under image_Path.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picker's result code and intent are delivered to the settings page under the
        // original pick intent.
        shadowOf(page).receiveResult(pick.intent, shadowOf(picker).getResultCode(), result);

        // The first wait is for the upload to reach the server; the second is for the app's
        // account copy to take the returned URL.
        TestShop.waitUntil("the new avatar on the server", () -> {
            synchronized (server.state) {
                return user.txUrl != null;
            }
        });
        TestShop.waitUntil("the new avatar in the app", () -> user.txUrl.equals(AccountManager.getAccountInfo().getTxUrl()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.txUrl, PreferenceUtil.getObject(BaseApplication.mContext, "tag_user_bean", UserBean.class).getTxUrl());
        byte[] sent = Files.readAllBytes(new File(result.getStringExtra("image_Path")).toPath());
        // The bytes served at the new avatar URL must equal the file the picker produced, byte for
        // byte.
        assertArrayEquals(sent, get(user.txUrl));
    }

    @Test
    public void agreementPagesOpen() {
        tap(page, R.id.service_agreement_tv);
        // Both pages are not imported here, so only the started intent's class name is checked.
        assertEquals("com.shop.main.ui.privacy.ServiceAgreementActivity", startedIntent().getComponent().getClassName());
        tap(page, R.id.protocol_tv);
        assertEquals("com.shop.main.ui.privacy.PrivacyPolicyActivity", startedIntent().getComponent().getClassName());
    }

    @Test
    public void signOutAfterConfirmingOpensTheLoginPage() {
        tap(page, R.id.mTvSignOut);
        // The negative button cancels sign-out: the user stays logged in and the page stays open.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(AccountManager.isLogin());
        assertFalse(page.isFinishing());

        tap(page, R.id.mTvSignOut);
        // The positive button signs out, finishes the page and starts the login screen.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(page.isFinishing());
        assertFalse(AccountManager.isLogin());
        assertEquals("com.shop.login.ui.loginpage.LoginActivity", startedIntent().getComponent().getClassName());
    }

    // ---- helpers ----

    private Dialog openNicknameDialog() {
        tap(page, R.id.mTvNickName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private String right(int id) {
        // Returns the right-hand string of a profile row.
        return ((SuperTextView) page.findViewById(id)).getRightString();
    }

    /**
     * Performs a plain HTTP GET; any response code other than 200 fails the test.
     */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop stops when read returns 0 or -1. With an 8192-byte buffer, read returns 0
            // only at end of stream, so the whole body is read.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
