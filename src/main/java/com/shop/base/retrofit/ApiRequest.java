/*
 * Central factory for Retrofit service interfaces. A single cached Retrofit instance shares one
 * OkHttp client whose cookie jar and token interceptor read the preference store on every call.
 * create is synchronized, so concurrent callers never build two instances for the same base URL.
 */
package com.shop.base.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.shop.base.basepacket.BaseApplication;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.util.PreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the system property "shop.baseUrl"
 * (default http://localhost:8080/), read whenever a service is created: a changed value rebuilds
 * the Retrofit instance. The server's cookies (its session) are kept under BaseConstant.COOKIE,
 * the stored token goes in the header BaseConstant.ACCESS_TOKEN, and callbacks run on the main
 * thread.
 */
public class ApiRequest {

    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized <T> T create(Class<T> service) {
        // Read on every call, so a new property value takes effect on the next create, while
        // services created earlier keep the instance they came from.
        String baseUrl = System.getProperty("shop.baseUrl", DEFAULT_BASE_URL);
        // With no property set, the first call builds for the default URL. A later call after the
        // property changes fails equals and rebuilds, and an unchanged value reuses the cached
        // instance.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder()
                            .cookieJar(new PreferenceCookieJar())
                            .addInterceptor(new TokenInterceptor())
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts rather than runs, so the callback always happens on a later turn of the main
            // loop, even when execute is called from the main thread.
            handler.post(command);
        }
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Fetched for each request, so signInToken and signOut take effect at once without
            // rebuilding the client.
            String token = PreferenceUtil.getObject(BaseApplication.mContext, BaseConstant.TAG_TOKEN, String.class);
            if (!TextUtils.isEmpty(token)) {
                // header replaces any value already set under that name, and with no stored token
                // the request goes out unchanged.
                request = request.newBuilder().header(BaseConstant.ACCESS_TOKEN, token).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Keeps the cookies the server sets (as Set-Cookie header strings) under BaseConstant.COOKIE.
     */
    private static class PreferenceCookieJar implements CookieJar {
        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<String> kept = new ArrayList<>();
            // Each stored cookie is kept unless the response sets one with the same name, domain
            // and path. Example: stored session=a, and the response sets session=b already
            // expired; a is dropped here and b is not added below, so the cookie disappears.
            for (Cookie old : stored(url)) {
                boolean replaced = false;
                for (Cookie cookie : cookies) {
                    if (cookie.name().equals(old.name()) && cookie.domain().equals(old.domain())
                            && cookie.path().equals(old.path())) {
                        replaced = true;
                    }
                }
                if (!replaced) {
                    kept.add(old.toString());
                }
            }
            for (Cookie cookie : cookies) {
                // A cookie without an expiry gets OkHttp's far-future expiresAt, so session
                // cookies pass this check too.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    kept.add(cookie.toString());
                }
            }
            // Stores the cookies in header-string form and rewrites the whole list on each call.
            PreferenceUtil.saveObject(BaseApplication.mContext, BaseConstant.COOKIE, kept.toArray(new String[0]));
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : stored(url)) {
                // Only cookies whose domain, path and secure flag fit the outgoing URL are sent.
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        private List<Cookie> stored(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            String[] saved = PreferenceUtil.getObject(BaseApplication.mContext, BaseConstant.COOKIE, String[].class);
            if (saved != null) {
                for (String header : saved) {
                    // Parsed relative to url, so a header with no explicit domain or path takes
                    // them from this request; failed parses and expired entries are skipped.
                    Cookie cookie = Cookie.parse(url, header);
                    if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                        cookies.add(cookie);
                    }
                }
            }
            return cookies;
        }
    }
}
