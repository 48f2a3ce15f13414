/*
 * Runs the reply that the Unity side sends for an app command event. It logs the reply, then takes
 * the listener stored under the same ctxId by sendAppCustomCommandEvent, removes it from the
 * manager's map and passes it the dataJson.
 */
package garbetor.bridge;

import java.util.HashMap;

import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class AppCommandEventTask implements Runnable {
    public final UnityAidlListenerStub unityAidlListenerStub;
    public final long ctxId;
    public final String state;
    public final String dataJson;

    public AppCommandEventTask(UnityAidlListenerStub unityAidlListenerStub, long ctxId, String state, String dataJson) {
        this.unityAidlListenerStub = unityAidlListenerStub;
        this.ctxId = ctxId;
        this.state = state;
        this.dataJson = dataJson;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long ctxId = this.ctxId;
        String state = this.state;
        String dataJson = this.dataJson;
        String message = "onAppCustomCommandEventCallback ctxId = " + ctxId + ", state = " + state + ", dataJson = " + dataJson;
        SudLogger.d(UnityBridgeManager.TAG, message);
        LogUtils.file("SudGarbeTorBridgeMgr", message);
        // Before the bridge is initialized nothing is delivered, and the stored listener stays in
        // the map.
        if (this.unityAidlListenerStub.unityBridgeManager.isInitialized()) {
            HashMap hashMap = this.unityAidlListenerStub.unityBridgeManager.changeListeners;
            ISudListenerNotifyStateChange stateChangeListener = (ISudListenerNotifyStateChange) hashMap.get(Long.valueOf(ctxId));
            // Removing the entry makes each listener one-shot, so a second reply with the same
            // ctxId finds null and is dropped; onSuccess is called whatever the state value is.
            this.unityAidlListenerStub.unityBridgeManager.changeListeners.remove(Long.valueOf(ctxId));
            if (stateChangeListener != null) {
                stateChangeListener.onSuccess(dataJson);
            }
        }
    }
}
