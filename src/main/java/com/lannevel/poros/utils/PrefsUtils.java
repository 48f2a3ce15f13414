/*
 * Reads and writes single SharedPreferences values in private mode through the shared
 * PorosApplication.context, which must be set before any call. Every method catches any exception:
 * getters then return the caller's default, for example when the context is null or the stored
 * value has another type, and putString drops the write silently.
 */
package com.lannevel.poros.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannevel.poros.PorosApplication;

@Deprecated
public class PrefsUtils {

    public static boolean getBoolean2(String prefsFile, String prefKey, boolean defaultValue) {
        try {
            SharedPreferences sp = PorosApplication.context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
            return sp.getBoolean(prefKey, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt2(String prefsFile, String prefKey, int defaultValue) {
        try {
            SharedPreferences sp = PorosApplication.context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
            return sp.getInt(prefKey, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString2(String prefsFile, String prefKey, String defaultValue) {
        try {
            SharedPreferences sp = PorosApplication.context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
            return sp.getString(prefKey, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void putString(String prefsFile, String prefKey, String value) {
        try {
            SharedPreferences sp = PorosApplication.context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(prefKey, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so no write failure is reported here.
            edit.apply();
        } catch (Exception e) {
            return;
        }
    }
}
