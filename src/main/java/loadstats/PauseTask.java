/*
 * Runnable that marks the manager's load as paused, then has it recompute its running state, which
 * then cannot count as running.
 */
package loadstats;

import tech.renlefen.logger.LogUtils;

public final class PauseTask implements Runnable {

    public final LoadGameStatsManager manager;

    public PauseTask(LoadGameStatsManager loadGameStatsManager) {
        this.manager = loadGameStatsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogUtils.file("LoadGameStatsManager", "onPauseMG");
        LoadGameStatsManager loadGameStatsManager = this.manager;
        // Set before the call, because onLoadGameStateChanged reads loadPaused.
        loadGameStatsManager.loadPaused = true;
        loadGameStatsManager.onLoadGameStateChanged(false);
    }
}
