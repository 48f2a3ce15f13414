// Stand-in for the mini-game SDK's listener (the SDK is not served): the game's answer to a state
// the app sent.
package tech.renlefen.gip.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int code, String msg);
}
