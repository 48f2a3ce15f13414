/*
 * Forwards the Unity surface's lifecycle to the owner's load-statistics listener. Creating the
 * surface marks the scene as loading and destroying it clears that flag, and both then call
 * onLoadGameStateChanged(false). Size and format changes are ignored, and nothing happens while
 * the owner has no listener.
 */
package sud.unity.bridge;

import android.view.SurfaceHolder;

import gameapp.StateListener;

import loadstats.LoadGameStatsManager;

import tech.renlefen.logger.LogUtils;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final UnityMgImpl owner;

    public SurfaceCallback(UnityMgImpl owner) {
        this.owner = owner;
    }

    public final void surfaceCreated(SurfaceHolder holder) {
        StateListener listener = owner.stateListener;
        if (listener != null) {
            // The cast assumes that any listener set on the owner is a LoadGameStatsManager;
            // another StateListener type would throw ClassCastException here.
            LoadGameStatsManager manager = (LoadGameStatsManager) listener;
            LogUtils.file("LoadGameStatsManager", "gameViewOnSurfaceCreated");
            manager.sceneIsLoading = true;
            manager.onLoadGameStateChanged(false);
        }
    }

    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public final void surfaceDestroyed(SurfaceHolder holder) {
        StateListener listener = owner.stateListener;
        if (listener != null) {
            LoadGameStatsManager manager = (LoadGameStatsManager) listener;
            LogUtils.file("LoadGameStatsManager", "gameViewOnSurfaceDestroyed");
            // The flag is cleared before the change callback runs, so the manager reads the new
            // value, just as in surfaceCreated.
            manager.sceneIsLoading = false;
            manager.onLoadGameStateChanged(false);
        }
    }
}
