package app.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class AppNameReader {

    /**
     * @description 获取程序 应用的名字
     */
    public static String getAppName(Context context) {

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            Resources resources = packageManager.getResourcesForApplication(packageInfo.packageName);
            // Resolves "app_name" by name; a missing resource gives id 0, getText then throws, and
            // the method returns null.
            return resources.getText(resources.getIdentifier("app_name", "string", packageInfo.packageName)).toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
