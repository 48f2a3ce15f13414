/*
 * Receives the result of the load-game notification from GameLoadNotifier and only logs it. The
 * success payload also goes to Suddo_2.Suddo with a tag, while a failure logs the message and
 * drops retCode.
 */
package sud.unity.bridge;

import tech.renlefen.gip.asr.base.Suddo_2;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.gip.logger.SudLogger;

public final class LoadGameCallback implements ISudListenerNotifyStateChange {
    @Override
    public final void onSuccess(String data) {
        Suddo_2.Suddo("notifyLoadGame onSuccess dataJson", data, "UnityRealSudFSTAPPImpl");
        SudLogger.d(UnityMgImpl.LOG_TAG, "notifyLoadGame onSuccess dataJson" + data);
    }

    @Override
    public final void onFailure(int retCode, String retMsg) {
        SudLogger.e(UnityMgImpl.LOG_TAG, "notifyLoadGame onFailure retMsg" + retMsg);
    }
}
