// Stand-in for the conversion SDK's open UDID helper, under the name the app's reporter gives it
// (the SDK is not served): the device's ANDROID_ID, empty when it can't be read.
package app.convert.report;

import android.content.Context;
import android.provider.Settings;

final class BuyCoupleCardView {
    private BuyCoupleCardView() {}

    static String getOpenUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
