// Stand-in for the conversion SDK's device facts reader, under the name the app's reporter calls
// (the SDK is not served): the channel from the manifest's meta-data "UMENG_CHANNEL" if set; no ad
// click is known here.
package app.convert.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import companion.DeviceInfo;

final class DeviceInfoProvider {
    private DeviceInfoProvider() {}

    static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get("UMENG_CHANNEL") != null) {
                info.appChannel = String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return info;
    }
}
