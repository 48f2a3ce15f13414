// Stand-in for the mini-game SDK's game-to-app listener (the SDK is not served): what a loaded
// game tells the app. The stand-in game (SudMGP) calls it.
package tech.renlefen.gip.core;

public interface ISudFSMMG {
    void onGameStarted();

    void onGameDestroyed();

    /** The game asks for its view's size and insets; the app answers through the handle. */
    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    /** The game asks for its UI configuration; the app answers through the handle. */
    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
