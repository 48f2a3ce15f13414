// Stand-in for the game SDK's config holder (tech.renlefen.gip, under the package name the app's load
// statistics give it), which no registry serves: the app id and the load config the SDK's server would
// hand out; no server here, so no config is set and the callers take their defaults.
package config;

import gameconfig.FamilyLotteryViewModel;

public final class GameConfigHolder {
    public static String appId;
    public static FamilyLotteryViewModel familyLottery;

    private GameConfigHolder() {}
}
