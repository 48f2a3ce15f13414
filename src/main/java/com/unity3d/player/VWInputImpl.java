/*
 * Remote receiver (an AIDL stub) for key and motion events. It forwards each event to the shared
 * VWorldActivity only while Unity is not paused and the game room is active. When that gate is
 * closed, or forwarding throws anything, each method returns true to report the event as consumed.
 * No error from the Unity side reaches the remote caller.
 */
package com.unity3d.player;

import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class VWInputImpl extends IVWInput.Stub {

    /**
     * Every method reads this activity's unityPause, isGameRoom and mUnityPlayer fields at call
     * time, so a change takes effect on the next event.
     */
    private VWorldActivity activity;

    public VWInputImpl(VWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) throws RemoteException {
        try {
            // Throwable is caught, not just Exception, so errors from the player are swallowed as
            // well.
            if (!activity.unityPause && activity.isGameRoom) {
                return activity.mUnityPlayer.onKeyDown(keyCode, event);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) throws RemoteException {
        try {
            if (!activity.unityPause && activity.isGameRoom) {
                return activity.mUnityPlayer.onKeyUp(keyCode, event);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) throws RemoteException {
        try {
            if (!activity.unityPause && activity.isGameRoom) {
                return activity.mUnityPlayer.onKeyLongPress(keyCode, event);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) throws RemoteException {
        try {
            if (!activity.unityPause && activity.isGameRoom) {
                // Unlike the other methods, key dispatch goes through the activity's own
                // dispatchKeyEvent instead of straight to mUnityPlayer.
                return activity.dispatchKeyEvent(event);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) throws RemoteException {
        try {
            if (!activity.unityPause && activity.isGameRoom) {
                return activity.mUnityPlayer.onKeyMultiple(keyCode, repeatCount, event);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) throws RemoteException {
        try {
            if (!activity.unityPause && activity.isGameRoom) {
                return activity.mUnityPlayer.onTouchEvent(motionEvent);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) throws RemoteException {
        try {
            if (!activity.unityPause && activity.isGameRoom) {
                return activity.mUnityPlayer.onGenericMotionEvent(motionEvent);
            }
        } catch (Throwable throwable) {

        }
        return true;
    }

}
