/*
 * Declares the calls a client makes on the Unity service across processes: starting the player,
 * passing it surface, focus, foreground and input events, pausing and resuming, sending it
 * messages, managing listeners and tearing it down.
 */
package unity.service;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

public interface IUnityService extends IInterface {
    void createUnityPlayer(String str) throws RemoteException;

    void destroyMG() throws RemoteException;

    /**
     * The shown implementation returns false when no player exists yet.
     */
    boolean injectKeyEvent(KeyEvent keyEvent) throws RemoteException;

    boolean injectMotionEvent(MotionEvent motionEvent) throws RemoteException;

    boolean isUnityPlayerCreated() throws RemoteException;

    void onForegroundChange(boolean z) throws RemoteException;

    void onSurfaceChanged() throws RemoteException;

    void onWindowFocusChanged(boolean z) throws RemoteException;

    void pause() throws RemoteException;

    void registerListener(IUnityListener iUnityListener) throws RemoteException;

    void resume() throws RemoteException;

    void setSurface(Surface surface) throws RemoteException;

    void unregisterListener(IUnityListener iUnityListener) throws RemoteException;

    void unitySendMessage(String str, String str2, String str3) throws RemoteException;
}
