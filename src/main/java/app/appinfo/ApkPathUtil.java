/*
 * Returns the installed base APK's path from the application info and logs it at error level.
 */
package app.appinfo;

import android.content.Context;
import android.util.Log;

public class ApkPathUtil {
    public static String getApkPath(Context context){
        String apkSourcePath=context.getApplicationContext().getApplicationInfo().sourceDir;
        Log.e("xyz===source apk", apkSourcePath);
        return apkSourcePath;
    }
}
