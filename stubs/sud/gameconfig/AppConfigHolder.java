// Stand-in for the game SDK's load report switch (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves.
package gameconfig;

public class AppConfigHolder {
    public boolean enabled;
}
