// Stand-in for the ByteDance UAID SDK's result (renamed net.zendara in the app), which no registry
// serves: a carrier's user id token with its result code, carrier, platform, SIM slot and time, and
// as text the same as JSON. The carriers' id service can't be had: the delegate's answers hold no token.
package net.zendara;

import org.json.JSONException;
import org.json.JSONObject;

public class UaidInfo {
    public String code;
    public String platform = "";
    public String token = "";
    public String carrier = "";
    public int slot;
    public long time;

    public UaidInfo() {
        this("");
    }

    public UaidInfo(String code) {
        this.code = code;
    }

    public void update(String platform, String code, String token, String carrier, int slot, long time) {
        this.platform = platform;
        this.code = code;
        this.token = token;
        this.carrier = carrier;
        this.slot = slot;
        this.time = time;
    }

    @Override
    public String toString() {
        JSONObject ids = new JSONObject();
        try {
            if (token != null && !token.isEmpty()) {
                ids.put("code", code).put("platform", platform).put("token", token).put("carrier", carrier)
                        .put("slot", slot).put("time", time);
            }
        } catch (JSONException ignored) {
        }
        return ids.toString();
    }
}
