package ad.bridge;

import bridge.BridgeModule;
import bridge.BridgeModuleFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadFactory extends BridgeModuleFactory {
    @Override
    public BridgeModule create(JSONObject instance) {
        try {
            // getString throws when "adUnitId" is absent, so this factory returns null instead of
            // a module.
            String adUnitId = instance.getString("adUnitId");//广告单元

            return new AdLoadModule();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
