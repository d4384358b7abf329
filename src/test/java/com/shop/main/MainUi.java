/*
 * Shared steps for the com.shop.main tests. fresh resets state that survives from one Robolectric
 * test to the next, and launch builds on it to reach a loaded home page. shownTexts and rowText
 * read what a user would see. exitStatus lets a test observe System.exit without ending the JVM.
 */
package com.shop.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.main.factory.HomeFactory;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** The steps of the com.shop.main tests: start the launcher, tap a bottom tab, read the texts shown or a list row, catch an exit. */
final class MainUi {
    private MainUi() {
    }

    /** Starts the server; clears an earlier test's cached tab fragments and stuck ButterKnife click debounce. */
    static void fresh() {
        TestShop.server();
        HomeFactory.clearAllCache();
        try {
            // The debounce flag is a static field of ButterKnife's DebouncingOnClickListener,
            // which is why the target is null. Forcing it back to true reopens clicks that an
            // earlier test left blocked.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, every test fails here at once instead of later
            // on a click that does nothing.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity as the system does, accepts the privacy dialog, waits for the home header. */
    static ActivityController<MainActivity> launch() {
        fresh();
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.shop.main", MainActivity.class.getName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, start).setup();
        // After an earlier acceptance no new dialog shows, so the confirm button is tapped only
        // while a dialog is still open.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        }
        // Waits until the home header has text from the server and no request is still in flight.
        TestShop.waitUntil("home header", () -> Screen.textOf(c.get(), R.id.wdzc_one_tv).length() > 0);
        return c;
    }

    /** Taps bottom tab i of MainActivity. */
    static void tapTab(Activity main, int i) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.m_bottom_navigation_bar)).getChildAt(0)).getChildAt(i).performClick();
    }

    /** Texts of the TextViews shown on screen under root, in view-tree order. */
    static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skips a hidden view, or one with no on-screen area, together with its whole subtree.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        // Empty TextViews are left out. A parent is added before its children, which gives
        // depth-first tree order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The text that view id shows in a freshly bound row at position of rv's adapter. */
    @SuppressWarnings("unchecked")
    static String rowText(RecyclerView rv, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // Builds and binds a detached holder, so the row does not need to be scrolled to or laid
        // out. It reads what the adapter binds at that position now.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return Screen.textOf(h.itemView, id);
    }

    /** Runs r and returns the status it passed to System.exit (-1: it did not exit). */
    static int exitStatus(Runnable r) {
        // Stays -1 if r returns without calling System.exit.
        final int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exits are intercepted while r runs.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int s) {
                status[0] = s;
                // Throwing stops the exit and unwinds out of r into the catch below.
                throw new SecurityException("exit " + s);
            }
        });
        try {
            r.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restoring the old manager in finally keeps the catching manager out of later tests,
            // even when r throws something else.
            System.setSecurityManager(old);
        }
        return status[0];
    }
}
