package ad.bridge;

import org.json.JSONObject;

public final class AdStyleModule extends AdModuleBase {
    @Override
    public void onCreate() {
        sendNoAdModuleError();
    }

    @Override
    public boolean handleCommand(String cmd, JSONObject body) {
        // "show" falls through to "hide"; both return true with no further work.
        switch (cmd) {
            case "show":

            case "hide":
                return true;

            case "style":
                // An unknown or absent "prop" matches no case, yet "style" still returns true;
                // optInt reads a missing value as 0.
                switch (body.optString("prop")) {
                    case "top": {
                        int v = body.optInt("value");
                    }
                    break;

                    case "left": {
                        int v = body.optInt("value");
                    }
                    break;

                    case "height": {
                        int v = body.optInt("value");
                    }
                    break;

                    case "width": {
                        int v = body.optInt("value");
                    }
                    break;
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
    }
}
