package com.lannevel.poros.utils;

/** The older screens' file checks, over utilcode's FileUtils. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether a file is at the path; false for no path. */
    public static boolean exists(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }
}
