/*
 * Receives the result of the destroy-game notification that UnityMgImpl.notifyDestroyGame sends,
 * and only records it. Success data goes to the debug log and the log file, and a failure's return
 * code and message are logged as errors.
 */
package sud.unity.bridge;

import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class DestroyGameCallback implements ISudListenerNotifyStateChange {
    @Override
    public final void onSuccess(String data) {
        SudLogger.d(UnityMgImpl.LOG_TAG, "notifyDestroyGame success dataJson = " + data);
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame success dataJson = " + data);
    }

    @Override
    public final void onFailure(int retCode, String retMsg) {
        SudLogger.e(UnityMgImpl.LOG_TAG, "notifyDestroyGame fail retCode = " + retCode + " retMsg = " + retMsg);
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame fail retCode = " + retCode + " retMsg = " + retMsg);
    }
}
