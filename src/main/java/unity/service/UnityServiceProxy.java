/*
 * Client side of the Unity service's Binder interface: each method packs its arguments into a
 * Parcel behind the service's interface token, sends them under a numbered transaction and waits
 * for the reply. The reply first carries any exception the remote side recorded, which
 * readException rethrows here, then the return value when there is one. Transaction numbers and
 * argument order must match the stub's switch exactly, since nothing else identifies the call on
 * the wire. Both Parcels are recycled in finally on every path.
 */
package unity.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

public final class UnityServiceProxy implements IUnityService {

    /**
     * Remote handle for the service; asBinder returns it as is.
     */
    public final IBinder binder;

    public UnityServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void createUnityPlayer(String str) throws android.os.RemoteException {
        // obtain carries the request and obtain2 the reply; both come from the Parcel pool and go
        // back to it in finally.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The stub checks this token before reading any argument, so it must be written first
            // and match the stub's descriptor.
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            obtain.writeString(str);
            // Flag 0 makes the call wait for the reply. Codes are fixed per method and do not
            // follow the interface's declaration order: 1 created check, 2 create, 3 surface, 4
            // surface changed, 5 resume, 6 pause, 7 focus, 8 register, 9 unregister, 10 message,
            // 11 motion, 12 key, 13 foreground, 14 destroy.
            this.binder.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean isUnityPlayerCreated() throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            this.binder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            // Booleans travel as ints; any nonzero value means true.
            int readInt = obtain2.readInt();
            return readInt != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onForegroundChange(boolean z) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            obtain.writeInt(z ? 1 : 0);
            this.binder.transact(13, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean injectKeyEvent(android.view.KeyEvent keyEvent) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            // A leading 1 or 0 marks whether an event follows, so null can be sent; for example
            // null writes only 0, and the stub then passes a null event on without unparcelling.
            if (keyEvent != null) {
                obtain.writeInt(1);
                keyEvent.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.binder.transact(12, obtain, obtain2, 0);
            obtain2.readException();
            // The int the stub writes after its no-exception marker: 1 if the player consumed the
            // event, 0 otherwise or when no player exists.
            int readInt = obtain2.readInt();
            return readInt != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean injectMotionEvent(android.view.MotionEvent motionEvent) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            if (motionEvent != null) {
                obtain.writeInt(1);
                motionEvent.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.binder.transact(11, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            return readInt != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void setSurface(Surface surface) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            // Same presence flag as the events; a null surface reaches setSurface on the service
            // as null.
            if (surface != null) {
                obtain.writeInt(1);
                surface.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.binder.transact(3, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            obtain.writeInt(z ? 1 : 0);
            this.binder.transact(7, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onSurfaceChanged() throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            this.binder.transact(4, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void unregisterListener(IUnityListener iUnityListener) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            // Sends the listener's binder; the stub turns it back into a listener, using the same
            // object when both sides share a process.
            obtain.writeStrongInterface(iUnityListener);
            this.binder.transact(9, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void registerListener(IUnityListener iUnityListener) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            // Same encoding as unregister; the service removes any existing entry for this
            // listener before adding it.
            obtain.writeStrongInterface(iUnityListener);
            this.binder.transact(8, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    // The first argument is not sent; the receiving game object name is always "SudMGSDK".
    @Override
    public final void unitySendMessage(String str, String str2, String str3) throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            obtain.writeString("SudMGSDK");
            // The method name and data string follow in that order, matching the stub's three
            // readString calls.
            obtain.writeString(str2);
            obtain.writeString(str3);
            this.binder.transact(10, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        // Returns the remote handle, so passing this proxy to another Binder call sends the
        // service binder itself rather than a wrapper.
        return this.binder;
    }

    @Override
    public final void destroyMG() throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            // The service ends its own process once its posted teardown runs.
            this.binder.transact(14, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void pause() throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            // Both pause and resume return once the service has queued the work, not when the
            // player has actually paused or resumed.
            this.binder.transact(6, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void resume() throws android.os.RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            this.binder.transact(5, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
