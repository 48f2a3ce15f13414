// Stand-in for the AppLog analytics SDK's id callback (the SDK is not served): the device ids and
// the OAID as the SDK would hand them to the app. No id service runs here, so nothing calls it.
package cachedRoomId;

public interface IdsCallback {
    /** The OAID the SDK read from the device. */
    class OaidResult {
        public final String oaid;

        public OaidResult(String oaid) {
            this.oaid = oaid;
        }
    }

    void onIdLoaded(String deviceId, String installId, String ssid);

    void onIdsChanged(String oldId, String newId);

    void onDeviceIdsChanged(boolean changed, String oldDeviceId, String newDeviceId, String oldInstallId,
                            String newInstallId, String oldSsid, String newSsid);

    void onOaidLoaded(OaidResult oaidResult);
}
