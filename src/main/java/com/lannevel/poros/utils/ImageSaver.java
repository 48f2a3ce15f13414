package com.lannevel.poros.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.lannevel.poros.activity.CropPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves the older screens' pictures, and takes, picks, crops and reads them. */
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

    /**
     * Asks the camera for a photo into a new file of the app's cache, answering to requestCode;
     * returns the file's uri, where the photo is once the camera answers.
     */
    public static Uri takePhoto(Activity activity, int requestCode) {
        File file = new File(Utils.getApp().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return Uri.fromFile(file);
    }

    /** Opens the crop page on the picture at path; the cropped file's path comes back as "PARAMS_PATH". */
    public static void cropImage(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, CropPictureActivity.class);
        intent.putExtra("PARAMS_PATH", path);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path of the picture a gallery answered with; null when it has none. */
    public static String getImagePath(Intent data, Activity activity) {
        if (data == null || data.getData() == null) {
            return null;
        }
        File file = UriUtils.uri2File(data.getData());
        return file == null ? null : file.getPath();
    }

    /** The picture at path, read at no more than twice the width and height asked for. */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
