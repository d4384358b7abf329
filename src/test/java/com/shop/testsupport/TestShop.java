/*
 * Owns the single ShopServer the tests talk to and the ways tests stay in step with it. server
 * starts it lazily and sets shop.baseUrl on every call. waitUntil runs the main looper until no
 * OkHttp call of the app is in flight and a condition holds. signIn creates a new account on the
 * server and signs the app in with it.
 */
package com.shop.testsupport;

import android.os.Looper;

import com.google.gson.Gson;
import com.shop.base.data.AccountManager;
import com.shop.base.data.UserBean;
import com.shop.base.retrofit.ApiRequest;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.server.UserGateApi;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: one stand-in shop server per JVM (per Robolectric class loader) on a free port, with
 * System property shop.baseUrl pointing at it; waitUntil to let Retrofit callbacks run; signIn as the app does.
 */
public final class TestShop {
    /** How long waitUntil polls before failing. */
    public static final long TIMEOUT_MS = 10_000;

    /**
     * Static, so there is one server per class loader. server() is synchronized, so the server
     * starts only once.
     */
    private static ShopServer server;
    /**
     * Shared by all tests, so each registration gets a new phone number.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private TestShop() {
    }

    /** Starts the server once and points the app at it; safe to call from every @Before. */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                // Port 0 takes any free port, and baseUrl then reports the actual address.
                server = new ShopServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the shop server stand-in", e);
            }
        }
        // Set on every call, so each caller leaves the property pointing at this server.
        System.setProperty("shop.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Idles the main looper until cond holds with every reply in: no app call in flight and no reply waiting on the
     * main looper (a screen may load twice; the later reply must not undo what the test then does). Polls for at
     * most TIMEOUT_MS; fails otherwise.
     */
    public static void waitUntil(BooleanSupplier cond) {
        waitUntil("the condition", cond);
    }

    public static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(TIMEOUT_MS);
        while (true) {
            // Counted before idling because a call that ends during the idle posts its callback.
            // The count must therefore be zero both before and after idling.
            boolean quiet = callsInFlight() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            // All four checks must hold in one pass: no calls before or after the idle, an empty
            // main queue, and the condition.
            if (quiet && callsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && cond.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("timed out after " + TIMEOUT_MS + " ms waiting for " + what);
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(5)); // poll interval: the reply comes on an OkHttp thread
        }
    }

    /** Calls of the app's OkHttp client (ApiRequest's Retrofit) queued or running; a call leaves after its callback is posted. */
    private static int callsInFlight() {
        try {
            // Reads ApiRequest's static retrofit field by reflection. A null value means the app
            // has made no call yet, so nothing is in flight.
            Field field = ApiRequest.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            if (retrofit == null) return 0;
            Dispatcher d = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            // Counts both queued and running calls of the app's client dispatcher.
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a fresh account (password "123456") on the server and signs the app in with it the way
     * RegisterActivity does: AccountManager.signInToken(token), AccountManager.signIn(UserBean).
     */
    public static State.Account signIn() {
        ShopServer s = server();
        State.Account a;
        String json;
        synchronized (s.state) {
            String phone;
            // Draws numbers of 137 followed by eight zero-padded digits, skipping any the server
            // already has.
            do {
                phone = String.format("137%08d", PHONES.incrementAndGet());
            } while (s.state.accountByPhone(phone) != null);
            a = s.state.newAccount(phone, "123456", null);
            // Builds the JSON inside the lock, so it matches the account as it was created.
            json = new Gson().toJson(UserGateApi.userBean(a));
        }
        AccountManager.signInToken(a.token);
        // The JSON round trip turns the server's user bean into the app's own UserBean type.
        AccountManager.signIn(new Gson().fromJson(json, UserBean.class));
        return a;
    }
}
