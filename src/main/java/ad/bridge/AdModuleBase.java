package ad.bridge;

import bridge.BridgeModule;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdModuleBase extends BridgeModule {
    /**
     * Sends an "_error" event carrying errCode 1008 and a message; JSON put failures are
     * swallowed.
     */
    public final void sendNoAdModuleError() {
        JSONObject e = new JSONObject();
        try {
            e.put("errMsg", "没有广告模块");
            e.put("errCode", 1008);
        } catch (JSONException ignored) {
        }
        sendEvent("_error", e);
    }
}
