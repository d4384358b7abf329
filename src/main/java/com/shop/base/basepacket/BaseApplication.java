/*
 * Publishes the Application as a static context for code that has none, then initialises Realm and
 * Logger once per process.
 */
package com.shop.base.basepacket;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

/**
 * The app's Application: keeps the app context, initialises Realm (search history) and Logger.
 */
public class BaseApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Realm.init(this);
        // Earlier adapters are removed first, so each log line is printed only once.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
