// Stand-in for the utilities that ship with NetEase NERTC (com.netease.yunxin.lite.util): written from
// the app's calls only.
package com.netease.yunxin.lite.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Whether the permissions a voice room uses are granted. */
public final class SystemPermissionUtils {
    private SystemPermissionUtils() {
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkAudioPermission(Context context) {
        return granted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkWriteExternalStoragePermission(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Needed from Android 12 on only. */
    public static boolean checkBluetoothScoConnectPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || granted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean checkReadPhoneState(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }
}
