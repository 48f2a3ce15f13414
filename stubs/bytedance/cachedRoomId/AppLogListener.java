// Stand-in for the AppLog analytics SDK's data listener (the SDK is not served): the request
// header and the remote config as the SDK would load them. No server answers here, so nothing calls it.
package cachedRoomId;

import org.json.JSONObject;

public interface AppLogListener {
    void onHeaderLoaded(boolean changed, JSONObject header);

    void onRemoteConfigLoaded(boolean changed, JSONObject config);
}
