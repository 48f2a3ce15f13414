// Stand-in for the game SDK's Unity message hub (tech.renlefen.gip, under the name the app's Unity
// bridge gives it), which no registry serves: which runtime owns the player, the callbacks and state
// handles waiting for the game's replies by message id, and what waits for the game object to be
// ready. No Unity scene runs here, so the game object never reports ready and no reply arrives.
package getWeddingHandler;

import java.util.HashMap;
import java.util.Map;

import gameapp.BaseGameApp;
import sud.device.IdCounter;
import sud.unity.bridge.GameLoadNotifier;
import tech.renlefen.gip.core.ISudFSMStateHandle;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.logger.LogUtils;

public final class TaskScheduler {
    public static final String TAG = "SudGIP SudUnityBridgeMgr";
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public BaseGameApp bridgeListener;
    public final Map<Long, ISudListenerNotifyStateChange> notifyCallbacks = new HashMap<>();
    public final Map<Long, ISudFSMStateHandle> stateHandles = new HashMap<>();
    public GameLoadNotifier readyHandler;
    public boolean gameObjectReady;
    public final IdCounter ctxIdCounter = new IdCounter();

    private TaskScheduler() {}

    public boolean checkMG() {
        return bridgeListener != null;
    }

    /** The app's answer to a state the game sent: the game's handle for it is done. */
    public void onStateHandleResult(long ctxId, boolean success, String state, String dataJson) {
        stateHandles.remove(ctxId);
        LogUtils.file("SudUnityBridgeMgr", "stateHandle ctxId:" + ctxId + " success:" + success + " state:" + state
                + " dataJson:" + dataJson);
    }
}
