// Stand-in for the utilities that ship with NetEase NERTC (com.netease.yunxin.lite.util): written from
// the app's calls only.
package com.netease.yunxin.lite.util;

import android.content.Context;

/** Numbers kept in the app's preferences. */
public final class SharedPreferencesUtil {
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();
    private static final String FILE = "nertc_lite";

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    public int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public void saveInt(Context context, String key, int value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
