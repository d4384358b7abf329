/*
 * Keeps objects as JSON strings in one private SharedPreferences file and reads them back into a
 * given class. A value saved with saveObject is read with getObject under the same key and a class
 * whose field names match the stored JSON.
 */
package com.shop.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores objects as Gson JSON in the app's SharedPreferences.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "shop_preference";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null object removes the key.
     */
    public static void saveObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, GSON.toJson(object));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getObject already sees the change.
        editor.apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // Gson fills clazz fields by name, and JSON keys with no matching field are ignored.
        return GSON.fromJson(json, clazz);
    }
}
