/*
 * Runnable that clears the manager's paused flag and has it recompute its running state, which may
 * count as running again if its other conditions hold.
 */
package loadstats;

import tech.renlefen.logger.LogUtils;

public final class ResumeTask implements Runnable {

    public final LoadGameStatsManager manager;

    public ResumeTask(LoadGameStatsManager loadGameStatsManager) {
        this.manager = loadGameStatsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogUtils.file("LoadGameStatsManager", "onResumeMG");
        LoadGameStatsManager loadGameStatsManager = this.manager;
        // Cleared before the call, because onLoadGameStateChanged reads it.
        loadGameStatsManager.loadPaused = false;
        loadGameStatsManager.onLoadGameStateChanged(false);
    }
}
