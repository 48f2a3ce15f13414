package ad.factory;

import bridge.BridgeModule;
import bridge.BridgeModuleFactory;

import org.json.JSONObject;

public final class UpdateFactory extends BridgeModuleFactory {
    @Override
    public BridgeModule create(JSONObject instance) {
        // Ignores the instance JSON; every call yields a new UpdateApplyModule.
        return new ad.factory.UpdateApplyModule();
    }
}
