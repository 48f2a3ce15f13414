// Stand-in for the game SDK's load timeout listener (tech.renlefen.gip, under the package the app's
// load statistics give it), which no registry serves: told when a paused game load has waited too long.
package loadstats;

public interface TimeoutListener {
    void onTimeout();
}
