// Stand-in for the game SDK's config holder (tech.renlefen.gip, under the package name the app's load
// statistics give it; the SDK's loading view names it gameconfig.GameConfigHolder), which no registry
// serves: the app id, the language and the load and loading-view config the SDK's server would hand
// out; no server here, so no config is set and the callers take their defaults.
package config;

import gameconfig.FamilyLotteryViewModel;
import sdkconfig.SudSdkConfig;

public final class GameConfigHolder {
    public static String appId;
    public static String language;
    public static FamilyLotteryViewModel familyLottery;
    public static SudSdkConfig loadingConfig;

    private GameConfigHolder() {}

    public static SudSdkConfig getLoadingConfig() {
        return loadingConfig;
    }
}
