/*
 * Static helpers that read, write and remove one string by key, each call going through SPUtils to
 * the preferences file named by file.
 */
package com.lannevel.poros.utils;

import com.blankj.utilcode.util.SPUtils;

/** The older screens' stored strings, each in a named preferences file. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /**
     * defValue comes back when file holds no value under key.
     */
    public static String getString(String file, String key, String defValue) {
        return SPUtils.getInstance(file).getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        SPUtils.getInstance(file).put(key, value);
    }

    public static void remove(String file, String key) {
        SPUtils.getInstance(file).remove(key);
    }
}
