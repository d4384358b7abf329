/*
 * Starts the app as a launcher would and waits for the flash-sale text to load. It prints every
 * text shown on screen, then checks a few of them against the server's home data. The fixed screen
 * qualifier gives the layout a known size, so the same views are visible on every run.
 */
package com.shop.main;

import com.shop.main.ui.mainpage.MainActivity;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The program start: the shop server stand-in, then the launcher activity (privacy dialog accepted as a user
 * would); prints what the screen shows. Run: mvn test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartAppTest {

    @Test
    public void startTheApp() {
        MainActivity main = MainUi.launch().get();
        // launch already waited for the header; this waits for a section that loads later.
        TestShop.waitUntil("flash sale", () -> Screen.textOf(main, R.id.second_tv).length() > 0);
        Screen.frames();
        List<String> shown = MainUi.shownTexts(main.getWindow().getDecorView());
        System.out.println("---- the screen shows ----");
        for (String t : shown) System.out.println(t);
        System.out.println("--------------------------");
        State.Home home = TestShop.server().state.home;
        // The header must show the name of the first shop area in the server state.
        assertEquals(home.shopAreaList.get(0).name, Screen.textOf(main, R.id.wdzc_one_tv));
        assertTrue(shown.contains(home.iconList.get(0).name));
        assertTrue(shown.contains(main.getString(R.string.home)));
    }
}
