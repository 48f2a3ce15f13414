// Stand-in for the game SDK's listener proxy (tech.renlefen.gip, the client side that its AIDL
// listener interface generates; no registry serves it): each call goes to the remote listener's
// binder with the transaction codes and argument order that the app's UnityAidlListenerStub reads.
package unity.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UnityListenerProxy implements IUnityListener {
    private static final String DESCRIPTOR = "tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlListener";
    private final IBinder binder;

    public UnityListenerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void onUnityCreated() throws RemoteException {
        call(1, Parcel.obtain());
    }

    @Override
    public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeLong(ctxId);
        data.writeString(cmd);
        data.writeString(param);
        data.writeString(state);
        data.writeString(dataJson);
        send(2, data);
    }

    @Override
    public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeLong(ctxId);
        data.writeString(state);
        data.writeString(dataJson);
        send(3, data);
    }

    private void call(int code, Parcel data) throws RemoteException {
        data.writeInterfaceToken(DESCRIPTOR);
        send(code, data);
    }

    private void send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
