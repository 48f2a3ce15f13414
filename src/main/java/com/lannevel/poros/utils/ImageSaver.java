package com.lannevel.poros.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves the older screens' pictures. */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** Writes the picture as a JPEG into the app's cache; null when it can't be written. */
    public static File saveBitmap(Bitmap bitmap) {
        File file = new File(Utils.getApp().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
