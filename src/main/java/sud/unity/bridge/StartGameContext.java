/*
 * Keeps the instance, game info and state passed to startGame, so loading can go on once the Unity
 * view exists.
 */
package sud.unity.bridge;

import tech.renlefen.gip.core.GameInfo;

public final class StartGameContext {
    public final UnityMgImpl impl;
    public final GameInfo gameInfo;
    public final String state;

    public StartGameContext(UnityMgImpl impl, GameInfo gameInfo, String state) {
        this.impl = impl;
        this.gameInfo = gameInfo;
        this.state = state;
    }
}
