// Stand-in for the game SDK's load statistics config (tech.renlefen.gip, under the name the app's
// load statistics give it), which no registry serves: the pause timeout and the report switch.
package gameconfig;

public class AccessRecordViewModel {
    public int timeoutSeconds;
    public AppConfigHolder appConfig;
}
