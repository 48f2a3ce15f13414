/*
 * Declares the callbacks a Unity service listener receives: Unity creation and custom command
 * events, each able to throw RemoteException.
 */
package unity.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUnityListener extends IInterface {
    void onAppCustomCommandEventCallback(long j, String str, String str2) throws RemoteException;

    void onGameCustomCommand(long j, String str, String str2, String str3, String str4) throws RemoteException;

    void onUnityCreated() throws RemoteException;
}
