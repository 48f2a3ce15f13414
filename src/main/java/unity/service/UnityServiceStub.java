/*
 * Server side of the same Binder interface: it attaches itself under the service descriptor, then
 * onTransact decodes each numbered call, invokes the matching abstract method and writes the
 * reply. Each handled call writes a no-exception marker before any result, which the proxy reads
 * back with readException; booleans go back as 1 or 0. Subclasses supply the actual behaviour, and
 * unknown codes fall through to Binder's own handling.
 */
package unity.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

public abstract class UnityServiceStub extends Binder implements IUnityService {
    public static final int FLAG_NONE = 0;

    public UnityServiceStub() {
        // Registers this object under the descriptor, so queryLocalInterface with that string
        // returns this stub to callers in the same process.
        attachInterface(this, "tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
    }

    @Override
    public final IBinder asBinder() {
        // The stub is its own binder, so it can be handed across processes directly.
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws android.os.RemoteException {
        boolean readInt;
        boolean readInt2;
        // Ordinary calls must start with the service's token; enforceInterface throws
        // SecurityException on a mismatch, before any argument is read.
        if (i >= 1 && i <= android.os.Binder.LAST_CALL_TRANSACTION) {
            parcel.enforceInterface("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
        }
        // This code lies above the ordinary call range, so it skips the token check; it asks for
        // the interface descriptor and is answered by writing it, with no method call.
        if (i == 1598968902) {
            parcel2.writeString("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
            return true;
        }
        switch (i) {
            case 1:
                boolean isUnityPlayerCreated = isUnityPlayerCreated();
                parcel2.writeNoException();
                parcel2.writeInt(isUnityPlayerCreated ? 1 : 0);
                return true;
            case 2:
                String readString = parcel.readString();
                createUnityPlayer(readString);
                parcel2.writeNoException();
                return true;
            case 3:
                // A nonzero flag means a Surface follows; zero yields null without reading
                // further, mirroring the proxy's write order.
                Surface createFromParcel = parcel.readInt() != 0 ? Surface.CREATOR.createFromParcel(parcel) : null;
                setSurface(createFromParcel);
                parcel2.writeNoException();
                return true;
            case 4:
                onSurfaceChanged();
                parcel2.writeNoException();
                return true;
            case 5:
                resume();
                parcel2.writeNoException();
                return true;
            case 6:
                pause();
                parcel2.writeNoException();
                return true;
            case 7:
                readInt = parcel.readInt() != 0;
                onWindowFocusChanged(readInt);
                parcel2.writeNoException();
                return true;
            case 8:
                // A null binder gives a null listener, which is passed to registerListener as is.
                IBinder listenerBinder = parcel.readStrongBinder();
                IUnityListener asInterface = null;
                if (listenerBinder != null) {
                    // Use the local listener when in the same process, otherwise wrap the remote binder.
                    IInterface localInterface = listenerBinder.queryLocalInterface("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlListener");
                    if (localInterface instanceof IUnityListener) {
                        asInterface = (IUnityListener) localInterface;
                    } else {
                        asInterface = new UnityListenerProxy(listenerBinder);
                    }
                }
                registerListener(asInterface);
                parcel2.writeNoException();
                return true;
            case 9:
                IBinder listenerBinder2 = parcel.readStrongBinder();
                IUnityListener asInterface2 = null;
                if (listenerBinder2 != null) {
                    IInterface localInterface2 = listenerBinder2.queryLocalInterface("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlListener");
                    if (localInterface2 instanceof IUnityListener) {
                        asInterface2 = (IUnityListener) localInterface2;
                    } else {
                        asInterface2 = new UnityListenerProxy(listenerBinder2);
                    }
                }
                unregisterListener(asInterface2);
                parcel2.writeNoException();
                return true;
            case 10:
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                unitySendMessage(readString2, readString3, readString4);
                parcel2.writeNoException();
                return true;
            case 11:
                // Example: the proxy sends 1 then the event; this reads 1, rebuilds the
                // MotionEvent, and writes back 1 if the player consumed it.
                MotionEvent createFromParcel2 = parcel.readInt() != 0 ? MotionEvent.CREATOR.createFromParcel(parcel) : null;
                boolean injectMotionEvent = injectMotionEvent(createFromParcel2);
                parcel2.writeNoException();
                parcel2.writeInt(injectMotionEvent ? 1 : 0);
                return true;
            case 12:
                KeyEvent createFromParcel3 = parcel.readInt() != 0 ? KeyEvent.CREATOR.createFromParcel(parcel) : null;
                boolean injectKeyEvent = injectKeyEvent(createFromParcel3);
                parcel2.writeNoException();
                parcel2.writeInt(injectKeyEvent ? 1 : 0);
                return true;
            case 13:
                readInt2 = parcel.readInt() != 0;
                onForegroundChange(readInt2);
                parcel2.writeNoException();
                return true;
            case 14:
                // destroyMG only queues the teardown, so this reply is written after the work has
                // been posted, not after it has finished.
                destroyMG();
                parcel2.writeNoException();
                return true;
            default:
                // Codes outside 1 to 14 go to Binder, which handles its own system transactions
                // and returns false for the rest.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
