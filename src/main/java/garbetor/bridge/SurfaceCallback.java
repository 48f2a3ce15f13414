/*
 * Keeps the manager's mSurface in step with the SurfaceView's lifecycle and pushes each change to
 * the Unity service through callSetSurface. Creation also starts binding the service and tells the
 * stats manager the scene is loading. A size or format change also calls onSurfaceChanged on the
 * bound service. Destruction clears the surface before pushing it, so the service receives null,
 * and it turns the loading flag off. While no service is bound, mBinder is null and the push only
 * logs, but the stored surface is sent later by onUnityCreated.
 */
package garbetor.bridge;

import gameview.GameViewCallback;

import loadstats.LoadGameStatsManager;

import android.view.SurfaceHolder;

import report.ErrorReporter;

import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final UnityBridgeManager unityBridgeManager;

    public SurfaceCallback(UnityBridgeManager unityBridgeManager) {
        this.unityBridgeManager = unityBridgeManager;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The surface is stored before the push so that a binder that arrives later can pick up
        // the current value from the manager.
        this.unityBridgeManager.mSurface = surfaceHolder.getSurface();
        SudLogger.d(UnityBridgeManager.TAG, "surfaceChanged：" + this.unityBridgeManager.mSurface);
        LogUtils.file("SudGarbeTorBridgeMgr", "surfaceChanged：" + this.unityBridgeManager.mSurface);
        UnityBridgeManager.callSetSurface(this.unityBridgeManager);
        if (this.unityBridgeManager.mBinder != null) {
            try {
                this.unityBridgeManager.mBinder.onSurfaceChanged();
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(UnityBridgeManager.TAG, "callOnSurfaceChanged error:" + LogUtils.getErrorInfo(e));
                // A failing remote call is logged and reported but not rethrown, so the view
                // callback returns normally.
                ErrorReporter.report(e, new StringBuilder("callOnSurfaceChanged error:"), "SudGarbeTorBridgeMgr");
            }
        } else {
            LogUtils.file("SudGarbeTorBridgeMgr", "callOnSurfaceChanged mBinder is null");
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.unityBridgeManager.mSurface = surfaceHolder.getSurface();
        SudLogger.d(UnityBridgeManager.TAG, "surfaceCreated：" + this.unityBridgeManager.mSurface);
        LogUtils.file("SudGarbeTorBridgeMgr", "surfaceCreated：" + this.unityBridgeManager.mSurface);
        UnityBridgeManager.callSetSurface(this.unityBridgeManager);
        // bindUnityService does nothing unless makeMGDisplayView has run, no destroy was
        // requested, no binder exists yet and the app is in the foreground.
        this.unityBridgeManager.bindUnityService();
        GameViewCallback gameViewListener = this.unityBridgeManager.mGameViewListener;
        if (gameViewListener != null) {
            // The cast requires the game view listener to be a LoadGameStatsManager; any other
            // implementation would throw ClassCastException here.
            LoadGameStatsManager statsManager = (LoadGameStatsManager) gameViewListener;
            LogUtils.file("LoadGameStatsManager", "gameViewOnSurfaceCreated");
            statsManager.sceneIsLoading = true;
            statsManager.onLoadGameStateChanged(false);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SudLogger.d(UnityBridgeManager.TAG, "surfaceDestroyed");
        LogUtils.file("SudGarbeTorBridgeMgr", "surfaceDestroyed");
        // Nulling the field before callSetSurface means the service is handed null instead of a
        // surface that is being torn down.
        this.unityBridgeManager.mSurface = null;
        UnityBridgeManager.callSetSurface(this.unityBridgeManager);
        GameViewCallback gameViewListener = this.unityBridgeManager.mGameViewListener;
        if (gameViewListener != null) {
            LoadGameStatsManager statsManager = (LoadGameStatsManager) gameViewListener;
            LogUtils.file("LoadGameStatsManager", "gameViewOnSurfaceDestroyed");
            statsManager.sceneIsLoading = false;
            statsManager.onLoadGameStateChanged(false);
        }
    }
}
