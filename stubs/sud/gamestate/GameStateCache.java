// Stand-in for the game SDK's game state cache (tech.renlefen.gip, under the name the app's Unity
// bridge gives it), which no registry serves: the game's states, each player's states and the app's
// states as last sent, the login code, and the game's listener.
package gamestate;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import tech.renlefen.gip.core.ISudFSMMG;

public final class GameStateCache extends CoroutineTracer {
    public final WeakReference<ISudFSMMG> fsmMgRef;
    public final Map<String, String> gameStates = new HashMap<>();
    public final Map<String, Map<String, String>> playerStates = new HashMap<>();
    public final Map<String, String> appStates = new HashMap<>();
    public String code;

    public GameStateCache(ISudFSMMG fsmMg) {
        this.fsmMgRef = new WeakReference<>(fsmMg);
    }
}
