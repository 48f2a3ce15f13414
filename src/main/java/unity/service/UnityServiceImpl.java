/*
 * Carries out the service's remote calls on the side that hosts the Unity player, reading and
 * updating fields of the shared service object passed in. Calls that change player state are
 * posted to the service's handler, so they run on that handler's thread in the order they were
 * posted rather than on the Binder thread that delivered them. Event injection and the created
 * check read the player reference directly. Surface updates reach non-public player methods by
 * reflection, and destroyMG ends the hosting process once teardown has been attempted.
 */
package unity.service;

import unityplayer.MPUnityPlayer;

import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

import report.ErrorReporter;

import tech.renlefen.gip.asr.base.LogHelper;
import tech.renlefen.gip.engine.hub.real.garbetor.service.SudUnityService;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class UnityServiceImpl extends UnityServiceStub {

    /**
     * Shared with the service's other callbacks; the methods here read or write its fields,
     * chiefly mUnityPlayer and mHandler.
     */
    public final SudUnityService service;

    public UnityServiceImpl(final SudUnityService service) {
        this.service = service;
    }

    @Override
    public void createUnityPlayer(String corePath) {
        SudLogger.d(SudUnityService._TAG, "createUnityPlayer corePath:" + corePath);
        LogUtils.file("SudUnityService", "createUnityPlayer corePath:" + corePath);

        // The work is queued, so this Binder call returns without waiting for the activity to
        // start or a player to be stored.
        service.mHandler.post(() -> {
            service.mCorePath = corePath;
            service.intentStartUnityPlayerActivity(corePath);
        });
    }

    @Override
    public boolean isUnityPlayerCreated() {
        // Becomes true once the activity's view callback stores the player; it is read without
        // posting, so it reports the value at the moment of the call.
        return service.mUnityPlayer != null;
    }

    @Override
    public void onForegroundChange(boolean isForeground) {
        // Set on the calling thread before posting, so the flag is already current when the posted
        // state check reads it.
        service.isForeground = isForeground;

        service.mHandler.post(() -> {
            SudLogger.d(SudUnityService._TAG, "onForegroundChange:" + isForeground);
            LogUtils.file("SudUnityService", "onForegroundChange:" + isForeground);

            service.checkActivityState();
        });
    }

    @Override
    public boolean injectKeyEvent(KeyEvent event) {
        // Copied to a local first so the null check and the call use the same reference even if
        // the field changes on another thread; with no player the event is reported as unhandled.
        UnityPlayer unityPlayer = service.mUnityPlayer;
        if (unityPlayer != null) {
            return unityPlayer.injectEvent(event);
        }
        return false;
    }

    @Override
    public boolean injectMotionEvent(MotionEvent event) {
        UnityPlayer unityPlayer = service.mUnityPlayer;
        if (unityPlayer != null) {
            return unityPlayer.injectEvent(event);
        }
        return false;
    }

    @Override
    public void setSurface(final Surface surface) {
        service.mHandler.post(() -> callUpdateDisplayInternal(surface));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        service.mHandler.post(() -> {
            SudLogger.d(SudUnityService._TAG, "windowFocusChanged:" + hasFocus);
            LogUtils.file("SudUnityService", "windowFocusChanged:" + hasFocus);
            UnityPlayer unityPlayer = service.mUnityPlayer;
            if (unityPlayer != null) {
                unityPlayer.windowFocusChanged(hasFocus);
            }
        });
    }

    @Override
    public void onSurfaceChanged() {
        service.mHandler.post(() -> sendSurfaceChangedEvent());
    }

    @Override
    public void unregisterListener(final IUnityListener listener) {
        // beginBroadcast is paired at once with finishBroadcast; the pair only reads the current
        // number of listeners for the log.
        service.mListenerList.unregister(listener);
        int i = service.mListenerList.beginBroadcast();
        service.mListenerList.finishBroadcast();
        SudLogger.d(SudUnityService._TAG, "unregisterListener listener size = " + i);
        LogUtils.file("SudUnityService", "unregisterListener listener size = " + i);
    }

    @Override
    public void registerListener(final IUnityListener listener) {
        // Any existing entry for the same listener is removed before it is added again.
        unregisterListener(listener);

        service.mListenerList.register(listener);

        int i = service.mListenerList.beginBroadcast();
        service.mListenerList.finishBroadcast();
        SudLogger.d(SudUnityService._TAG, "registerListener listener size = " + i);
        LogUtils.file("SudUnityService", "registerListener listener size = " + i);
    }

    @Override
    public void unitySendMessage(String s, String s2, String data) {
        LogHelper.log("unitySendMessage data:", data, "SudUnityService");
        // A static call, so it neither waits for the handler nor depends on mUnityPlayer having
        // been set.
        UnityPlayer.UnitySendMessage(s, s2, data);
    }

    // The player's display update is not public, so it is called through reflection.
    public void callUpdateDisplayInternal(final Surface surface) {
        SudLogger.d(SudUnityService._TAG, "setSurface:" + surface);
        LogUtils.file("SudUnityService", "setSurface" + surface);
        MPUnityPlayer unityPlayer = service.mUnityPlayer;
        // Without a player the surface is dropped here and not kept for a later player.
        if (unityPlayer == null) {
            return;
        }
        try {
            // Looked up on UnityPlayer itself rather than the subclass, since getDeclaredMethod
            // only sees methods declared by that exact class; the int argument is passed as 0.
            final Method declaredMethod = UnityPlayer.class.getDeclaredMethod("updateDisplayInternal", Integer.TYPE, Surface.class);
            declaredMethod.setAccessible(true);

            final Object invoke = declaredMethod.invoke(unityPlayer, 0, surface);
            SudLogger.d(MPUnityPlayer.TAG, "callUpdateDisplayInternal:" + invoke);
            LogUtils.file("SudMPUnityPlayer", "callUpdateDisplayInternal:" + invoke);
        } catch (Exception ex) {
            SudLogger.e(MPUnityPlayer.TAG, "异常 callUpdateDisplayInternal:" + LogUtils.getErrorInfo(ex));
            ErrorReporter.report(ex, new StringBuilder("异常 callUpdateDisplayInternal:"), "SudMPUnityPlayer");
        }
    }

    // The surface change notification is not public, so it is called through reflection.
    public void sendSurfaceChangedEvent() {
        SudLogger.d(SudUnityService._TAG, "onSurfaceChanged");
        LogUtils.file("SudUnityService", "onSurfaceChanged");

        MPUnityPlayer unityPlayer = service.mUnityPlayer;
        if (unityPlayer == null) {
            return;
        }
        try {
            // A null parameter-type array counts as no parameters, so this finds the no-argument
            // method.
            final Method declaredMethod = UnityPlayer.class.getDeclaredMethod("sendSurfaceChangedEvent", (Class<?>[]) null);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(unityPlayer);

            SudLogger.d(MPUnityPlayer.TAG, "sendSurfaceChangedEvent");
            LogUtils.file("SudMPUnityPlayer", "sendSurfaceChangedEvent");
        } catch (Exception ex) {
            SudLogger.e(MPUnityPlayer.TAG, "异常 sendSurfaceChangedEvent:" + LogUtils.getErrorInfo(ex));
            ErrorReporter.report(ex, new StringBuilder("异常 sendSurfaceChangedEvent:"), "SudMPUnityPlayer");
        }
    }

    @Override
    public void destroyMG() {
        // Set before posting, so the flag is visible at once, before the teardown below has run.
        service.isCallDestroy = true;

        service.mHandler.post(() -> {
            try {
                SudLogger.d(SudUnityService._TAG, "destroyMG");
                LogUtils.file("SudUnityService", "destroyMG");
                UnityPlayer unityPlayer;
                service.stopSelf();
                unityPlayer = service.mUnityPlayer;
                if (unityPlayer != null) {
                    unityPlayer.pause();
                    service.mUnityPlayer.windowFocusChanged(false);
                    service.mUnityPlayer.destroyPlayer();
                }
            } catch (Exception e) {
                // A failure anywhere in the teardown still reaches the finally block, so the
                // process is killed either way.
                e.printStackTrace();
                SudLogger.e(SudUnityService._TAG, "error destroyMG:" + LogUtils.getErrorInfo(e));
                LogUtils.file("SudUnityService", "error destroyMG:" + LogUtils.getErrorInfo(e));
            } finally {
                // The service runs in its own process, which ends here.
                Process.killProcess(service.mMyPid);
            }
        });
    }

    @Override
    public void pause() {
        service.mHandler.post(() -> {
            SudLogger.d(SudUnityService._TAG, "pause");
            LogUtils.file("SudUnityService", "pause");

            UnityPlayer unityPlayer = service.mUnityPlayer;
            if (unityPlayer != null) {
                unityPlayer.pause();
            }
        });
    }

    @Override
    public void resume() {
        service.mHandler.post(() -> {
            SudLogger.d(SudUnityService._TAG, "resume");
            LogUtils.file("SudUnityService", "resume");

            UnityPlayer unityPlayer = service.mUnityPlayer;
            if (unityPlayer != null) {
                unityPlayer.resume();
            }
        });
    }
}
