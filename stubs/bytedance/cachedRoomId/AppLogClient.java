// Stand-in for an AppLog analytics SDK instance (the SDK is not served): its device id and the
// listeners the app registers on it.
package cachedRoomId;

public interface AppLogClient {
    String getDeviceId();

    void addListener(AppLogListener listener);

    void addIdsCallback(IdsCallback callback);
}
