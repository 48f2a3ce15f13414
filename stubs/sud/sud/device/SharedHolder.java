// Stand-in for the game SDK's app state holder (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: the one app state.
package sud.device;

public final class SharedHolder {
    public static final SharedInstance instance = new SharedInstance();

    private SharedHolder() {}
}
