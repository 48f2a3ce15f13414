/*
 * Sends the load-game notification for a started game, either right away from startGame or later
 * through TaskScheduler.readyHandler. Before sending, it copies the framework type from the game
 * info and the state string into the owning UnityMgImpl. The later destroy notification then
 * reports the same mgId, type and path as the load did.
 */
package sud.unity.bridge;

import org.json.JSONObject;

import tech.renlefen.gip.core.GameInfo;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class GameLoadNotifier {
    public final StartGameContext context;

    public GameLoadNotifier(StartGameContext context) {
        this.context = context;
    }

    public final void notifyLoadGame() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
        SudLogger.d(UnityMgImpl.LOG_TAG, "onSudMGSDKGameObjectReady");
        UnityMgImpl impl = context.impl;
        // A destroy can happen while this notifier waits in readyHandler; in that case nothing is
        // copied or sent.
        if (impl.destroyed)
            return;

        GameInfo gameInfo = context.gameInfo;
        String state = context.state;
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyLoadGame");
        SudLogger.d(UnityMgImpl.LOG_TAG, "notifyLoadGame");
        impl.gameFrameworkType = gameInfo.unityFrameworkType;
        impl.gamePath = state;
        // If building the JSON throws, the error is logged and the empty string goes out as the
        // payload.
        String data = "";
        try {
            JSONObject job = new JSONObject();
            job.put("mgId", impl.mgId);
            job.put("unityFrameworkType", impl.gameFrameworkType);
            job.put("gamePath", impl.gamePath);
            data = job.toString();
        } catch (Exception e) {
            SudLogger.e(UnityMgImpl.LOG_TAG, e.toString());
        }

        impl.notifyStateChange("a2ms-notify-load-game", data, new LoadGameCallback());
    }
}
