package app.util2;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;

/**
 * Removes the face capture's temporary files and folders (handed on to utilcode's FileUtils).
 */
public class FileCleaner {

    public static boolean deleteFile(String path) {
        return FileUtils.isFile(path) && FileUtils.delete(path);
    }

    public static boolean deleteDir(File dir) {
        return FileUtils.isDir(dir) && FileUtils.delete(dir);
    }
}
