/*
 * Static SharedPreferences access: init must run first and binds the "file_user_data" store and
 * the application context that the other methods read.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public class SpUtils {

    private static SharedPreferences preferences;

    private static Context appContext;

    public synchronized static void init(Context context) {
        // Only the first call takes effect; later calls, even with another context, keep the
        // original store.
        if (preferences == null) {
            preferences = context.getSharedPreferences("file_user_data", Context.MODE_PRIVATE);
            appContext = context.getApplicationContext();
        }
    }

    public static void putStringIn(String fileName, String key, String value) {
        // appContext has no null check, so calling this before init throws NullPointerException;
        // fileName selects a separate store.
        SharedPreferences preferences = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // apply updates memory at once and writes to disk in the background.
        edit.apply();
    }

    public static void putString(String key, String value) {
        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getString(String key, String defaultVal) {
        if (preferences == null) {
            return defaultVal;
        }
        return preferences.getString(key, defaultVal);
    }

    public static void putLong(String key, long value) {
        // Unlike putString and getString, the long accessors have no null guard and throw if init
        // has not run.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong(String key, long defaultVal) {
        return preferences.getLong(key, defaultVal);
    }

}
