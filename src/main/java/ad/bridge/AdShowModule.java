package ad.bridge;

import org.json.JSONObject;

/**
 * Claims "load" and "show" without acting on them; every other command returns false.
 */
public final class AdShowModule extends AdModuleBase {
    @Override
    public void onCreate() {
        sendNoAdModuleError();
    }

    @Override
    public boolean handleCommand(String cmd, JSONObject body) {
        switch (cmd) {
            case "load":
            case "show":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
    }
}
