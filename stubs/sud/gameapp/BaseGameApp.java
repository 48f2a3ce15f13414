// Stand-in for the game SDK's game runtime base (tech.renlefen.gip, under the name the app's in-process
// Unity bridge gives it), which no registry serves: the calls a runtime answers, which each runtime
// (here the Unity bridge UnityMgImpl) writes.
package gameapp;

import android.view.View;

import java.nio.ByteBuffer;

import tech.renlefen.gip.core.GameInfo;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;

public abstract class BaseGameApp {
    public abstract void setStateListener(StateListener stateListener);

    public abstract void startGame(GameInfo gameInfo, String state);

    public abstract void reloadGame(GameInfo gameInfo, String state);

    public abstract boolean destroyMG();

    public abstract void pushAudio(ByteBuffer buffer, int size);

    public abstract void reloadMG();

    public abstract void startMG();

    public abstract void pauseMG();

    public abstract void playMG();

    public abstract void stopMG();

    public abstract String getGameState(String state);

    public abstract String getPlayerState(String state, String userId);

    public abstract void updateCode(String code, ISudListenerNotifyStateChange callback);

    public abstract void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange callback);

    public abstract View getGameView();
}
