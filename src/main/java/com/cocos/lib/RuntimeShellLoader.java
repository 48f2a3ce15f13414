/*
 * Loads a configured native library file with System.load and remembers the last loaded path, so
 * it skips the load when the same path is requested again. A separate ready flag is only stored
 * and returned. The fields are volatile, so values set on one thread are seen by others.
 */
package com.cocos.lib;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public final class RuntimeShellLoader {
    private static volatile String libraryPath;
    private static volatile String loadedPath;
    private static volatile boolean ready;

    public static void setLibraryPath(String path) {
        // A null or empty path clears the setting, so loadShellLibrary then returns false.
        if (TextUtils.isEmpty(path)) {
            clearLibraryPath();
            return;
        }
        libraryPath = path;
    }

    public static void clearLibraryPath() {
        libraryPath = null;
    }

    public static void setReady(boolean value) {
        ready = value;
    }

    public static boolean isReady() {
        return ready;
    }

    public static String getLoadedPath() {
        return loadedPath;
    }

    public static boolean loadShellLibrary(String tag) {
        // The volatile field is read once, so the checks and the load all use the same path even
        // if another thread changes it.
        String path = libraryPath;
        if (TextUtils.isEmpty(path))
            return false;
        File libFile = new File(path);
        if (!libFile.exists() || !libFile.isFile()) {
            Log.w("CocosRuntimeLoader", "runtime shell library file missing: " + path);
            return false;
        }
        try {
            if (!path.equals(loadedPath)) {
                Log.i("CocosRuntimeLoader", "loading runtime shell native library from " + path + " for " + tag);
                System.load(path);
                loadedPath = path;
            } else {
                Log.d("CocosRuntimeLoader", "runtime shell native library already loaded: " + path);
            }
            return true;
        } catch (Throwable t) {
            Log.e("CocosRuntimeLoader", "load runtime shell native library failed: " + path, t);
            return false;
        }
    }
}
