/*
 * Receives the player activity's callbacks for the service: a created player is stored on the
 * service before notifyOnUnityCreated runs, and an activity destroy schedules a state check on the
 * service's handler.
 */
package unity.service;

import unityplayer.MPUnityPlayer;

import report.ErrorReporter;

import tech.renlefen.gip.engine.hub.real.garbetor.service.SudUnityService;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class UnityViewHandler implements ActivityCallbacks {
    public final SudUnityService service;
    public UnityViewHandler(final SudUnityService service) {
        this.service = service;
    }

    public void onUnityViewCreated(final MPUnityPlayer player) {
        SudLogger.d(SudUnityService._TAG, "onUnityViewCreated:" + player);
        LogUtils.file("SudUnityService", "onUnityViewCreated:" + player);

        // Stored first, so code reached from notifyOnUnityCreated already sees the player set.
        service.mUnityPlayer = player;
        try {
            service.notifyOnUnityCreated();
        } catch (final Exception e) {
            e.printStackTrace();
            SudLogger.e(SudUnityService._TAG, "error onUnityViewCreated:" + LogUtils.getErrorInfo(e));
            ErrorReporter.report(e, new StringBuilder("error onUnityViewCreated:"), "SudUnityService");
        }
    }

    public void onActivityDestroy() {
        SudLogger.d(SudUnityService._TAG, "onActivityDestroy");
        LogUtils.file("SudUnityService", "onActivityDestroy");

        // The check runs 500 ms later rather than at once.
        service.mHandler.postDelayed(() -> service.checkActivityState(), 500L);
    }
}
