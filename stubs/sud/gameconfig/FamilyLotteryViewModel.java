// Stand-in for the game SDK's server config (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: the load statistics' part of it.
package gameconfig;

public class FamilyLotteryViewModel {
    public AccessRecordViewModel accessRecord;
}
