// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public abstract class NERtc {
    /**
     * The permissions a voice room needs that are not granted yet: the microphone, the camera, storage,
     * the phone state and (from Android 12) connecting Bluetooth devices, as the app's callers take
     * the camera, phone state and storage out of the list and its own check asks the rest.
     */
    public static List<String> checkPermission(Context context) {
        List<String> needed = new ArrayList<>(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            needed.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static Version version() {
        return new Version("stand-in");
    }

    public static final class Version {
        public final String versionName;

        Version(String versionName) {
            this.versionName = versionName;
        }
    }
}
