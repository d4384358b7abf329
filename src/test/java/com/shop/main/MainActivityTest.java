/*
 * Drives MainActivity from its launcher entry. Each test first calls startAndGetDialog, which
 * starts the activity and returns the privacy dialog that the start shows. The test then checks
 * the tabs, the dialog's buttons and links, or the back key. MainUi.fresh runs before every test,
 * so the server is up and no cached tab fragment or blocked click debounce is left over from an
 * earlier test. Exits are observed through MainUi.exitStatus, which turns System.exit into a
 * returned status instead of ending the JVM.
 */
package com.shop.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;


import com.shop.base.view.tablayout.MyCommonTabLayout;
import com.shop.main.factory.HomeFactory;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.main.ui.privacy.PrivacyPolicyActivity;
import com.shop.main.ui.privacy.ServiceAgreementActivity;
import com.shop.testsupport.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-3 and 5: the launcher with its four tabs, the privacy dialog and its agreement pages, back twice to exit. Job 4's
 * sign-in gate (one branch for the cart and mine tabs) is tested from the tap through signing in back to the cart tab
 * in LoginJobsTest.cartTabGateLogsInAndReturnsToTheMainPage.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by startAndGetDialog. Every test must call that first, because tabs() and the assertions
     * read this field.
     */
    private MainActivity main;

    @Before
    public void start() {
        MainUi.fresh();
    }

    private Dialog startAndGetDialog() {
        // Resolves the launcher entry from the merged manifest, so the test fails if MainActivity
        // is not the activity the system would open.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.shop.main"), 0);
        assertEquals(MainActivity.class.getName(), launchers.get(0).activityInfo.name);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClassName("com.shop.main", launchers.get(0).activityInfo.name)).setup().get();
        // The latest dialog Robolectric recorded. On a first start this is the privacy dialog
        // shown during setup.
        return ShadowDialog.getLatestDialog();
    }

    private MyCommonTabLayout tabs() {
        return main.findViewById(R.id.m_bottom_navigation_bar);
    }

    @Test
    public void launcherShowsFourTabsWithHomeFirst() {
        startAndGetDialog();
        MyCommonTabLayout tabs = tabs();
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"首页", "分类", "购物车", "我的"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        assertEquals(0, tabs.getCurrentTab());
        // Fragment indices follow the order in which the fragments were added. Only the home
        // fragment at index 0 should be visible after the start.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertFalse(main.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void acceptingThePrivacyDialogIsRemembered() {
        Dialog dialog = startAndGetDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.yszcts), Screen.textOf(dialog.getWindow().getDecorView(), R.id.dialog_content));
        // A full down/up back pair is sent. The dialog must stay open, so the user can only leave
        // it through its buttons.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue("back does not close it", dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Drops the cached tab fragments so that the second start builds fresh ones, as the first
        // start did.
        HomeFactory.clearAllCache();
        // getLatestDialog still returns the first dialog object if the second start creates none,
        // so equality shows that no new dialog appeared.
        assertEquals(dialog, startAndGetDialog()); // the next start shows no dialog
    }

    @Test
    public void decliningThePrivacyDialogEndsTheApp() {
        Dialog dialog = startAndGetDialog();
        // Status 0 means the decline path called System.exit(0). The activity is also left
        // finishing.
        assertEquals(0, MainUi.exitStatus(() -> dialog.findViewById(R.id.dialog_unuse).performClick()));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyDialogLinksOpenTheAgreements() {
        Dialog dialog = startAndGetDialog();
        // Lets layout run so the dialog text and its spans are in place before they are read.
        Screen.frames();
        TextView content = dialog.findViewById(R.id.dialog_content);
        String[] titles = {"示例商店用户协议", "示例商店隐私政策"};
        List<Class<? extends Activity>> pages = Arrays.asList(ServiceAgreementActivity.class, PrivacyPolicyActivity.class);
        for (int i = 0; i < 2; i++) {
            ((Spanned) content.getText()).getSpans(70 + 7 * i, 71 + 7 * i, ClickableSpan.class)[0].onClick(content); // tap
            Activity page = Screen.startedActivity(pages.get(i));
            assertEquals(titles[i], Screen.textOf(page, R.id.mTvTitle));
            List<String> shown = MainUi.shownTexts(page.getWindow().getDecorView());
            // The last text shown on the agreement page must start with the page title followed by
            // a newline.
            assertTrue(shown.get(shown.size() - 1).startsWith(titles[i] + "\n"));
            page.findViewById(R.id.mIvLeft).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void backTwiceExits() {
        startAndGetDialog().findViewById(R.id.dialog_confirm).performClick();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Runs what the first back press posted, so the toast is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A second press inside the window exits with status 0.
        assertEquals(0, MainUi.exitStatus(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the 2 s window closes
        // After the window has closed, -1 means System.exit was not called.
        assertEquals(-1, MainUi.exitStatus(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
    }
}
