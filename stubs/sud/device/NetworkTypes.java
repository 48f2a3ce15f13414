// Stand-in for the game SDK's app display state names (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves: states 1 and 3 count as shown.
package device;

public final class NetworkTypes {
    private NetworkTypes() {}

    public static String getName(int state) {
        return (state == 1 || state == 3 ? "foreground(" : "background(") + state + ")";
    }
}
