/*
 * Handles a custom command that the Unity side sends to the app, after the stub has posted it as a
 * task. One special state marks the SDK game object as ready and fires the manager's ready
 * callback. Any other state records the ctxId in commandResults as waiting for an answer, then
 * forwards the command to the configured GameCommandHandler with a CommandContext that carries the
 * ctxId, the state and the config's appId. sendGameCustomCommandCallback later checks that
 * recorded entry before it answers the Unity side.
 */
package garbetor.bridge;

import model.CommandContext;
import model.UnityBridgeConfig;

import command.GameCommandListener;

import handler.GameCommandHandler;

import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class GameCommandTask implements Runnable {
    public final UnityAidlListenerStub unityAidlListenerStub;
    public final long ctxId;
    public final String cmd;
    public final String param;
    public final String state;
    public final String dataJson;

    public GameCommandTask(UnityAidlListenerStub unityAidlListenerStub, long ctxId, String cmd, String param, String state, String dataJson) {
        this.unityAidlListenerStub = unityAidlListenerStub;
        this.ctxId = ctxId;
        this.cmd = cmd;
        this.param = param;
        this.state = state;
        this.dataJson = dataJson;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long ctxId = this.ctxId;
        String cmd = this.cmd;
        String param = this.param;
        String state = this.state;
        String dataJson = this.dataJson;
        SudLogger.d(UnityBridgeManager.TAG, "onGameCustomCommand ctxId = " + ctxId + ", cmd = " + cmd + ", param = " + param + ", state = " + state + ", dataJson = " + dataJson);
        LogUtils.file("SudGarbeTorBridgeMgr", "onGameCustomCommand" + LogUtils.buildField("ctxId", Long.valueOf(ctxId)) + LogUtils.buildField("cmd", cmd) + LogUtils.buildField("param", param) + LogUtils.buildField("state", state) + LogUtils.buildField("dataJson", dataJson));
        // The ready marker is handled before the initialization check, so isGameObjectReady can
        // become true before init; both send methods on the manager refuse to send until this flag
        // is set.
        if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
            LogUtils.file("SudGarbeTorBridgeMgr", "notifySudMGSDKGameObjectReady");
            SudLogger.d(UnityBridgeManager.TAG, "notifySudMGSDKGameObjectReady");
            this.unityAidlListenerStub.unityBridgeManager.isGameObjectReady = true;
            if (this.unityAidlListenerStub.unityBridgeManager.readyCallback != null) {
                this.unityAidlListenerStub.unityBridgeManager.readyCallback.onReady();
                return;
            }
            return;
        }
        if (this.unityAidlListenerStub.unityBridgeManager.isInitialized()) {
            // Recording true lets sendGameCustomCommandCallback answer this ctxId once; the entry
            // is recorded even when the config below is null or stopped, or has no listener.
            this.unityAidlListenerStub.unityBridgeManager.commandResults.put(ctxId, true);
            UnityBridgeConfig bridgeConfig = this.unityAidlListenerStub.unityBridgeManager.mUnityBridgeListener;
            // A null or stopped config drops the command without a log line, and so does a missing
            // listener.
            if (bridgeConfig != null && !bridgeConfig.stopped) {
                GameCommandListener gameCommandListener = bridgeConfig.listener;
                if (gameCommandListener != null) {
                    CommandContext commandContext = new CommandContext(ctxId, state, bridgeConfig.appId);
                    ((GameCommandHandler) gameCommandListener).onGameCustomCommand(cmd, param, state, dataJson, commandContext);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when the bridge is not initialized, in which case the command is neither
        // recorded nor forwarded.
        LogUtils.file("SudGarbeTorBridgeMgr", "error onGameCustomCommand checkMG  _sudUnityBridgeListener:" + this.unityAidlListenerStub.unityBridgeManager.mUnityBridgeListener + "  ctxId:" + ctxId);
        SudLogger.w(UnityBridgeManager.TAG, "please call init");
    }
}
