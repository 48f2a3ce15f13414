/*
 * A short-lived activity builds one GameUnityMPPlayer from a native library directory passed in
 * its intent, hands it on, and finishes straight away. The player is kept in a static field and is
 * created only while that field is null, so later launches reuse it. After creation, onCreate
 * moves the player onto the application context and clears its activity and
 * UnityPlayer.currentActivity. The static listener gets the player at creation, or later inside
 * setOnGarbeTorPlayerActivityListener, so either call order reaches it. The listener must be an
 * ActivityCallbacks, because every use casts it.
 */
package tech.renlefen.gip.engine.hub.real.garbetor.service;

import loader.DynamicLibraryLoader;

import unity.service.ActivityCallbacks;
import unity.service.UnityViewHandler;

import mpplayer.GameUnityMPPlayer;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public class SudGarbeTorPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    /**
     * Intent extra key for the native library directory. If the extra is missing, new File(null)
     * throws, onCreate catches and logs the error, and no player is built.
     */
    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";

    private static UnityViewHandler onUnityViewCreatedListener;
    private static final String _TAG = "SudGIP " + SudGarbeTorPlayerActivity.class.getSimpleName();
    private static final String FILE_TAG = "SudGarbeTorPlayerActivity";

    /**
     * Static, so the player outlives this activity's finish() and is reused by every later
     * onCreate.
     */
    private static GameUnityMPPlayer unityPlayer;

    /**
     * Set to true on the first onCreate and never reset in this class.
     */
    public static boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        SudLogger.d(_TAG, "onCreate");
        LogUtils.file(FILE_TAG, "onCreate");
        if (null == unityPlayer) {
            // Any failure is only logged. If it happens after the constructor returns, for example
            // in the view lookup, the player is still kept.
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(_TAG, "发生了错误：" + e.getMessage());
            }
        }
        if (unityPlayer != null) {
            unityPlayer.setContextByReflect(getApplicationContext());
            // Detaches the player from this activity, which is about to finish.
            unityPlayer.setActivityByReflect(null);
            UnityPlayer.currentActivity = null;
        }
        if (unityPlayer != null && onUnityViewCreatedListener != null) {
            ((ActivityCallbacks) onUnityViewCreatedListener).onUnityViewCreated(unityPlayer);
        }
        // Runs on every path, so this activity never stays visible.
        finish();
    }

    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        String nativeLibraryPath = getIntent().getStringExtra(LIBRARY_PATH);
        LogUtils.file(FILE_TAG, "init dynamic so");
        SudLogger.d(_TAG, "init dynamic so");
        // The libraries are loaded before the player is constructed.
        DynamicLibraryLoader.load(getClassLoader(), new File(nativeLibraryPath));
        ApplicationInfo appInfo = getApplicationInfo();
        String orgPath = appInfo.nativeLibraryDir;
        // The player is built while nativeLibraryDir points at the given directory. The finally
        // block restores the old value even if the constructor throws.
        appInfo.nativeLibraryDir = nativeLibraryPath;
        try {
            unityPlayer = new GameUnityMPPlayer(this, this);
        } finally {
            appInfo.nativeLibraryDir = orgPath;
        }

        // getIdentifier returns 0 when no such id exists, and the null check below covers a view
        // that is not found.
        int id = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        final SurfaceView surfaceView = (SurfaceView) unityPlayer.findViewById(id);
        if (surfaceView != null) {
            // surfaceview 底色黑色
            surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
            // Keeps the surface behind the window instead of on top of it.
            surfaceView.setZOrderOnTop(false);
        }
    }

    /**
     * Stores the listener. If the player already exists, the listener is notified at once.
     */
    public static void setOnGarbeTorPlayerActivityListener(UnityViewHandler onUnityViewCreatedListener) {
        SudLogger.d(_TAG, "setOnGarbeTorPlayerActivityListener");
        LogUtils.file(FILE_TAG, "setOnGarbeTorPlayerActivityListener");
        SudGarbeTorPlayerActivity.onUnityViewCreatedListener = onUnityViewCreatedListener;
        if (unityPlayer != null && onUnityViewCreatedListener != null) {
            ((ActivityCallbacks) onUnityViewCreatedListener).onUnityViewCreated(unityPlayer);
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
        super.onDestroy();
        SudLogger.d(_TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");

        // Forwards destruction to the listener whether or not a player was created.
        if (onUnityViewCreatedListener != null) {
            ((ActivityCallbacks) onUnityViewCreatedListener).onActivityDestroy();
        }
    }

    @Override
    public void finish() {
        SudLogger.d(_TAG, "finish");
        LogUtils.file(FILE_TAG, "finish");

        super.finish();
    }

    @Override
    public void onUnityPlayerUnloaded() {
        SudLogger.d(_TAG, "onUnityPlayerUnloaded");
        LogUtils.file(FILE_TAG, "onUnityPlayerUnloaded");
    }

    @Override
    public void onUnityPlayerQuitted() {
        SudLogger.d(_TAG, "onUnityPlayerQuitted");
        LogUtils.file(FILE_TAG, "onUnityPlayerQuitted");
    }

}
