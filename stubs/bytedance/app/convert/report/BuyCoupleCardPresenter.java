// Stand-in for the conversion SDK's app unique id helper, under the name the app's reporter gives
// it (the SDK is not served): the AppLog device id, with "did" as its source; empty without one.
package app.convert.report;

import android.content.Context;

import cachedRoomId.AppLogClient;
import ignoredErrorCodes.UniqueIdPair;

final class BuyCoupleCardPresenter {
    private BuyCoupleCardPresenter() {}

    static UniqueIdPair<String, String> getUniqueId(Context context, AppLogClient appLog) {
        String did = appLog == null ? null : appLog.getDeviceId();
        return did == null || did.isEmpty() ? new UniqueIdPair<>("", "") : new UniqueIdPair<>("did", did);
    }
}
