/*
 * Screen actions shared by the tests of every package, all run on the test thread against the
 * Robolectric main looper. A screen the app opened is found through the application's recorded
 * started intents. openController then builds it after checking its class. Taps and row helpers
 * call frames afterwards so posted work, layout and the click debounce catch up, while waits for
 * replies go through TestShop.waitUntil.
 */
package com.shop.testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of every package do on the screen: open the screen the app just started (from the Intent the app
 * built), tap, type, read, drag, find a list row, wait for a toast.
 */
public final class Screen {
    private Screen() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The Intent of the activity the app started last, from any of its contexts (fails if it started none). */
    public static Intent startedIntent() {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** The activity the app just started, which must be cls, created and resumed from the app's Intent. */
    public static <T extends Activity> T startedActivity(Class<T> cls) {
        return startedController(cls).get();
    }

    /** As startedActivity, keeping the controller (to pause and resume the screen, or hand it a new Intent). */
    public static <T extends Activity> ActivityController<T> startedController(Class<T> cls) {
        return openController(startedIntent(), cls);
    }

    /** Starts the activity an Intent the test has read names, which must be cls, as the system would. */
    public static <T extends Activity> T openActivity(Intent intent, Class<T> cls) {
        return openController(intent, cls).get();
    }

    public static <T extends Activity> ActivityController<T> openController(Intent intent, Class<T> cls) {
        // Fails on the wrong target before any activity is built.
        assertEquals("the screen opened", cls.getName(), intent.getComponent().getClassName());
        // setup runs the full create-start-resume lifecycle and makes the activity visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Taps the view, then lets the main looper run what the tap posted (the click debouncer takes taps again). */
    public static void tap(View view) {
        view.performClick();
        frames();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Types text into the EditText (or other text field) with that id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    public static String textOf(View root, int id) {
        // A missing id or a view that is not a TextView throws, so callers pass ids of known
        // TextViews.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible TextView under root showing exactly this text (trimmed), or null. */
    public static TextView viewWithText(View root, String text) {
        // Unlike MainUi.shownTexts, this checks only each view's own visibility, not whether it
        // has on-screen area.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Leading and trailing whitespace in the shown text is ignored, and the first match in
        // depth-first order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets layout passes and short timers run. */
    public static void frames() {
        // Advancing the clock by 50 ms also runs delayed main-looper work that falls due in that
        // time, not only what is queued now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A finger drag of (dx, dy) pixels over v: down, two moves, up. dy > 0 pulls down, dy < 0 pulls up, dx < 0 swipes left. */
    public static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Touch coordinates are relative to v and start from its centre.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move goes 30 px in each drag direction. For example, dx = 0 and dy = -600
        // gives (x, y - 30).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + Math.signum(dx) * 30, y + Math.signum(dy) * 30, 0));
        // Each event is stamped 10 ms after the previous one.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Scrolls the list to its end, then pulls up on the refresh layout around it (load more). */
    public static void pullUpToLoadMore(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frames();
        // Drags the list's parent, taken to be the refresh layout. dy = -600 pulls up.
        drag((View) rv.getParent(), 0, -600);
        frames();
    }

    /** The number of rows of the list (-1 before it has an adapter). */
    public static int itemCount(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The row at position of the list, scrolled to and laid out (on a 1080x1920 screen if the list has no window). */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        frames();
        // frames lays out only a list inside a window, so a list without one is measured and laid
        // out here by hand.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // The AT_MOST height lets the list take up to 1920 px.
            rv.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row at position of the list (laid out first). */
    public static void tapRow(RecyclerView rv, int position) {
        tap(row(rv, position));
    }

    /** The text of the latest toast: ToastUtil's plain toasts, or the text in blankj ToastUtils' own toast view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The shadow records the text of a plain text toast. A toast with its own view has no
        // recorded text, so its first TextView is read instead.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView shown = firstText(toast.getView());
        return shown == null ? null : shown.getText().toString();
    }

    /** Waits for every reply until the latest toast says text. */
    public static void waitForToast(String text) {
        TestShop.waitUntil("toast " + text, () -> text.equals(toastText()));
    }

    /** Runs action while the stand-in server drops every request, and waits for the connection error it shows. */
    public static void whileOffline(Runnable action) {
        // Clears earlier toasts so that an old error toast cannot satisfy the wait.
        ShadowToast.reset();
        // offline is shared server state. finally restores it even when the action or the wait
        // fails, so later tests do not start offline.
        TestShop.server().offline = true;
        try {
            action.run();
            waitForToast(app().getString(com.shop.base.R.string.base_connect_error));
        } finally {
            TestShop.server().offline = false;
        }
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        // Depth-first, so the first TextView in tree order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }
}
