// Stand-in for the mini-game SDK's app-to-game handle (the SDK is not served): what the app tells
// a loaded game.
package tech.renlefen.gip.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void destroyMG();
}
