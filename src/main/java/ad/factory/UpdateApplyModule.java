package ad.factory;

import bridge.BridgeModule;

import log.NativeLogger;

import org.json.JSONObject;

public final class UpdateApplyModule extends BridgeModule {
    @Override
    public void onCreate() {
        // Nothing is logged while NativeLogger.sink is null.
        NativeLogger.logError("WXGame", "未找到更新监听器");
    }

    @Override
    public boolean handleCommand(String cmd, JSONObject body) {
        // "apply" is accepted with no action; other commands return false.
        switch (cmd) {
            case "apply":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
    }
}
