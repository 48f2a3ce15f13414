package ad.bridge;

import bridge.BridgeModule;
import bridge.BridgeModuleFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdStyleFactory extends BridgeModuleFactory {
    @Override
    public BridgeModule create(JSONObject instance) {
        try {
            // getString and getJSONObject throw when "adUnitId" or "style" is missing, and
            // creation then yields null; optInt reads absent sizes as 0.
            String adUnitId = instance.getString("adUnitId");//广告单元
            JSONObject style = instance.getJSONObject("style");
            int left = style.optInt("left");
            int top = style.optInt("top");
            int width = style.optInt("width");
            int height = style.optInt("height");

            return new AdStyleModule();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
