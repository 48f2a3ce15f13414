// Stand-in for the game SDK's game controller (tech.renlefen.gip, under the name the SDK's loading
// view gives it), which no registry serves. It is the game loader the load statistics report to
// (app.pair.Node); no game engine runs here, so a load only starts the statistics over and the
// progress is kept and logged.
package app.pair;

import android.app.Activity;

import loadstats.LoadGameStatsManager;
import tech.renlefen.gip.logger.SudLogger;

public class SudGameController implements Node {
    public static final String TAG = "SudGameController";

    public final LoadGameStatsManager loadReporter = new LoadGameStatsManager(this);
    public LoadParams loadParams;
    public int stage;
    public int retCode;
    public int progress;

    /** What a game load was started with. */
    public static class LoadParams {
        public Activity activity;
        public String userId;
        public String roomId;
        public long mgId;
        public String language;
    }

    public void load(LoadParams params) {
        loadParams = params;
        stage = 0;
        retCode = 0;
        progress = 0;
        SudLogger.d(TAG, "load " + (params == null ? "" : params.mgId) + ": no game engine here");
    }

    public void prepareReload() {
        loadReporter.cancelTimeout();
        loadReporter.cancelPause();
    }

    public void notifyProgress(int stage, int retCode, int progress, boolean done) {
        this.stage = stage;
        this.retCode = retCode;
        this.progress = progress;
        SudLogger.d(TAG, "progress stage " + stage + " code " + retCode + " " + progress + "%" + (done ? " done" : ""));
    }

    @Override
    public void onTimeout() {
        SudLogger.d(TAG, "load paused too long");
    }
}
