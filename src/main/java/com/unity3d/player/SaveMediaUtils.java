package com.unity3d.player;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a picture the VWorld scene made into the phone's album, asking for the storage permission
 * first where the system still needs it.
 */
public final class SaveMediaUtils {
    private SaveMediaUtils() {}

    /**
     * Runs the task now when saving needs no permission or it is granted; otherwise asks for it, and
     * the activity's permission result decides what happens next.
     */
    public static void requestPermission(Activity activity, int requestCode, Runnable task) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            task.run();
            return;
        }
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /** Copies the image file into the album's Pictures folder; false when the file or the copy fails. */
    public static boolean saveImgFileToAlbum(Activity activity, String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, filePath.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) return false;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
