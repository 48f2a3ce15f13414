// Stand-in for the game SDK's load progress upload (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: no server here, so the record goes to the log.
package isVisible;

import tech.renlefen.logger.LogUtils;

public final class HuntWheelView implements Runnable {
    private final NimNotification record;

    public HuntWheelView(NimNotification record) {
        this.record = record;
    }

    @Override
    public void run() {
        LogUtils.file("LoadGameStatsManager", "load progress appId=" + record.appId + " percent=" + record.percent
                + " traceId=" + record.traceId + " hasPaused=" + record.hasPaused);
    }
}
