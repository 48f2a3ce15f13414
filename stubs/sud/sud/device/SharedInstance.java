// Stand-in for the game SDK's app state (tech.renlefen.gip, under the name the app's load statistics
// give it), which no registry serves: the app's display state as the SDK numbers it (1 and 3 count as
// shown), the game state it compares with, and who listens for changes. No SDK lifecycle monitor runs
// here, so the state stays 0 (not shown).
package sud.device;

import java.util.ArrayList;
import java.util.List;

public final class SharedInstance {
    public static String imRoomIdKey;

    public int isTimerRunning;
    public Object micCount;
    public final List<NetworkTypeListener> listeners = new ArrayList<>();

}
