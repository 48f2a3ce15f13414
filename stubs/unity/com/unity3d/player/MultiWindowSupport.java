// Stand-in for the Unity export's MultiWindowSupport (com.unity3d.player), which no registry
// serves: whether the player may keep running resized, i.e. the activity is in multi-window mode
// and its manifest allows resizing ("unity.allow-resizable-window").
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class MultiWindowSupport {
    private MultiWindowSupport() {}

    public static boolean getAllowResizableWindow(Activity activity) {
        if (!activity.isInMultiWindowMode()) return false;
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("unity.allow-resizable-window", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
