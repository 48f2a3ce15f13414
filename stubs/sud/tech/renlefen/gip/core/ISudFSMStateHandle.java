// Stand-in for the mini-game SDK's state handle (the SDK is not served): the app answers a game
// state notification through it.
package tech.renlefen.gip.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
