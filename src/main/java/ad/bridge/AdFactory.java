package ad.bridge;

import bridge.BridgeModule;
import bridge.BridgeModuleFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdFactory extends BridgeModuleFactory {
    @Override
    public BridgeModule create(JSONObject instance) {
        try {
            // A missing "adUnitId" throws JSONException, so this factory returns null instead of
            // an AdShowModule.
            String adUnitId = instance.getString("adUnitId");//广告单元

            return new AdShowModule();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
