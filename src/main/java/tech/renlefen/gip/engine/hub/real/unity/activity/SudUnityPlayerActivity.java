/*
 * One activity builds a GameUnityPlayer and passes it to the pending UnityViewCreatedHandler. It
 * fills that handler's holder, moves the player onto the handler's context, clears the player's
 * mActivity and UnityPlayer.currentActivity, and removes it from any parent view. Unless the
 * UnityMgImpl in the start context is destroyed, the player is wired to it. Then the game-load
 * notice is sent now if TaskScheduler reports the game object ready, or stored as readyHandler.
 * The listener is cleared on both paths, so each launch serves one listener. With a player the
 * task moves back; without one the activity finishes.
 */
package tech.renlefen.gip.engine.hub.real.unity.activity;

import loader.DynamicLibraryLoader;

import getWeddingHandler.TaskScheduler;

import currentFragment.UnityViewCreatedHandler;
import currentFragment.UnityViewCreatedListener;
import currentFragment.UnityPlayerHolder;

import player.GameUnityPlayer;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import sud.unity.bridge.StartGameContext;
import sud.unity.bridge.GameLoadNotifier;
import sud.unity.bridge.UnityMgImpl;

import tech.renlefen.base.utils.ReflectUtils;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public class SudUnityPlayerActivity extends Activity {

    /**
     * Same key string as the other player activity uses for the native library directory.
     */
    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";

    /**
     * Must be set before launch, because createUnityPlayer returns early without it. It must also
     * be a UnityViewCreatedHandler, because onCreate casts it.
     */
    public static UnityViewCreatedListener onUnityViewCreatedListener;
    private static final String _TAG = "SudGIP " + SudUnityPlayerActivity.class.getSimpleName();
    private static final String FILE_TAG = "SudUnityPlayerActivity";

    /**
     * Static and created only while null, so it survives this activity and later launches reuse
     * it.
     */
    public static GameUnityPlayer _unityPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SudLogger.d(_TAG, "onCreate");
        LogUtils.file(FILE_TAG, "onCreate");
        if (null == _unityPlayer) {
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, "发生了错误：" + e.getMessage());
            }
        }
        // Local copy, taken after the creation attempt, which may have left the field null.
        GameUnityPlayer unityPlayer = _unityPlayer;
        if (unityPlayer != null && onUnityViewCreatedListener != null) {
            UnityViewCreatedHandler handler = (UnityViewCreatedHandler) onUnityViewCreatedListener;
            SudLogger.d(UnityPlayerHolder.TAG, "onUnityViewCreated:" + unityPlayer);
            LogUtils.file("SudUnityPlayerMgr", "onUnityViewCreated:" + unityPlayer);
            UnityPlayerHolder holder = handler.holder;
            // Clears the holder's pending createTask now that a player exists.
            holder.createTask = null;
            holder.appContext = handler.context.getApplicationContext();
            holder.unityPlayer = unityPlayer;
            unityPlayer.setContextByReflect(handler.context);
            // detach the player from this activity
            ReflectUtils.setField(UnityPlayer.class, holder.unityPlayer, "mActivity", null);
            UnityPlayer.currentActivity = null;
            View unityView = holder.unityPlayer;
            // A View that still has a parent cannot be added to another ViewGroup, so the player
            // is detached first.
            if (unityView != null && unityView.getParent() != null) {
                ViewGroup parent = (ViewGroup) unityView.getParent();
                if (parent != null) {
                    parent.removeView(unityView);
                }
            }
            StartGameContext startGameContext = handler.startGameContext;
            GameUnityPlayer createdPlayer = holder.unityPlayer;
            LogUtils.file("UnityRealSudFSTAPPImpl", "onCreateUnityView");
            SudLogger.d(UnityMgImpl.LOG_TAG, "onCreateUnityView");
            UnityMgImpl unityMg = startGameContext.impl;
            // If the manager is already destroyed, the player stays in the holder but is not wired
            // to anything.
            if (!unityMg.destroyed) {
                unityMg.playerView = createdPlayer;
                createdPlayer.setSurfaceCallback(unityMg.surfaceCallback);
                UnityMgImpl.registerParentAndListener(startGameContext.impl, createdPlayer);
                TaskScheduler scheduler = TaskScheduler.INSTANCE;
                GameLoadNotifier notifier = new GameLoadNotifier(startGameContext);
                // run now if ready, otherwise keep it for later
                if (scheduler.gameObjectReady) {
                    notifier.notifyLoadGame();
                    // Clears any stored handler, so the notice that has just been sent is not kept
                    // for later.
                    scheduler.readyHandler = null;
                } else {
                    scheduler.readyHandler = notifier;
                }
            }
            // Cleared so that a later launch without a new listener takes the finish path.
            onUnityViewCreatedListener = null;
            // The activity is not finished here; only its task is sent to the back.
            moveTaskToBack(true);
        } else {
            // Reached when creation failed, was skipped for lack of a listener, or no listener is
            // set.
            onUnityViewCreatedListener = null;
            finish();
        }
    }

    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Returning here leaves _unityPlayer null, so onCreate finishes the activity.
        if (onUnityViewCreatedListener == null) {
            SudLogger.e(_TAG, "createUnityPlayer listener is null");
            LogUtils.file(FILE_TAG, "createUnityPlayer listener is null");
            return;
        }
        String nativeLibraryPath = getIntent().getStringExtra(LIBRARY_PATH);
        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        DynamicLibraryLoader.load(getClassLoader(), new File(nativeLibraryPath));
        ApplicationInfo appInfo = getApplicationInfo();
        String orgPath = appInfo.nativeLibraryDir;
        // Swapped only while the player is constructed and restored in finally, even if
        // construction throws.
        appInfo.nativeLibraryDir = nativeLibraryPath;
        try {
            _unityPlayer = new GameUnityPlayer(this, UnityPlayerHolder.LOG_TAG);
        } finally {
            appInfo.nativeLibraryDir = orgPath;
        }

        int id = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        final SurfaceView surfaceView = (SurfaceView) _unityPlayer.findViewById(id);
        if (surfaceView != null) {
            // surfaceview 底色透明
            surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            // Keeps the surface behind the window. Together with the translucent format, views
            // behind it show through.
            surfaceView.setZOrderOnTop(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SudLogger.d(_TAG, "onStart");
        LogUtils.file(FILE_TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        SudLogger.d(_TAG, "onResume");
        LogUtils.file(FILE_TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        SudLogger.d(_TAG, "onPause");
        LogUtils.file(FILE_TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        SudLogger.d(_TAG, "onStop");
        LogUtils.file(FILE_TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        // Only logs. _unityPlayer and the holder keep their references after this activity is
        // destroyed.
        super.onDestroy();
        SudLogger.d(_TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");
    }

}
