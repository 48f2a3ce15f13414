// Stand-in for the game SDK's loading texts config (tech.renlefen.gip, under the name the SDK's
// loading view gives it), which no registry serves: texts by language, as the SDK's server would
// hand them out (no server here, so the view uses its own strings).
package sdkconfig;

import java.util.Map;

public class SudSdkConfig {
    public Map<String, String> reloadText;
    public Map<String, String> loadingText;
    public Map<String, String> failText;
    public Map<String, String> upgradeText;
}
