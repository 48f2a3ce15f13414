// Stand-in for the game SDK's environment settings (tech.renlefen.gip, under the name the SDK's
// loading view gives it), which no registry serves: the loading view shows its tips and picture
// unless the host turns them off.
package env;

public final class SudEnvironment {
    public static final Settings settings = new Settings();

    private SudEnvironment() {}

    public static final class Settings {
        public boolean hideTips;
        public boolean loadingEnabled = true;
    }
}
