/*
 * Defines a Binder interface through which one process can deliver bus events, deliver sticky
 * events and ask for the process name of another process. Stub is the receiving side: onTransact
 * checks the interface token, rebuilds any EventWrapper from the Parcel and calls the matching
 * abstract method. asInterface returns the local Stub when the binder lives in the same process
 * and a Proxy otherwise. Proxy is the calling side: it writes the token and arguments, makes a
 * transact call that waits for the reply, then reads back any exception or result. Both sides must
 * agree on the descriptor string, the transaction codes and the argument layout.
 */
package com.lannevel.poros.bus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProcessCallback extends IInterface {
    
    void onEvent(EventWrapper event) throws RemoteException;

    void onStickyEvent(EventWrapper event) throws RemoteException;

    String getProcessName() throws RemoteException;


    abstract class Stub extends Binder implements IProcessCallback {

        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it within the same process.
            this.attachInterface(this, "com.lannevel.poros.bus.IProcessCallback");
        }

        public static IProcessCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.lannevel.poros.bus.IProcessCallback");
                return (IProcessCallback) (iInterface != null && iInterface instanceof IProcessCallback ? (IProcessCallback) iInterface : new Proxy(binder));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Binder's interface query is answered with the descriptor, so callers can check
                // which interface they reached.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.lannevel.poros.bus.IProcessCallback");
                    return true;
                case TRANSACTION_1:
                    // enforceInterface rejects a Parcel whose leading token does not match the
                    // descriptor before any argument is read.
                    data.enforceInterface("com.lannevel.poros.bus.IProcessCallback");
                    String _result = this.getProcessName();
                    // The no-exception marker is written first because the Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case TRANSACTION_2:
                    data.enforceInterface("com.lannevel.poros.bus.IProcessCallback");
                    EventWrapper eventArg0;
                    // An int flag comes before the wrapper: nonzero means a wrapper follows, and
                    // zero means the argument was null.
                    if (0 != data.readInt()) {
                        eventArg0 = EventWrapper.CREATOR.createFromParcel(data);
                    } else {
                        eventArg0 = null;
                    }
                    this.onEvent(eventArg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_3:
                    data.enforceInterface("com.lannevel.poros.bus.IProcessCallback");
                    EventWrapper eventArg;
                    if (0 != data.readInt()) {
                        eventArg = EventWrapper.CREATOR.createFromParcel(data);
                    } else {
                        eventArg = null;
                    }
                    this.onStickyEvent(eventArg);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside the three calls fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IProcessCallback {
            public static IProcessCallback sDefaultImpl;

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }


            public void onEvent(EventWrapper event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lannevel.poros.bus.IProcessCallback");
                    // Writes the layout the Stub reads: the token, then either 1 followed by the
                    // wrapper's fields, or just 0 for null.
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags of 0 make this a two-way call that blocks until the reply arrives.
                    boolean status = this.remote.transact(TRANSACTION_2, data, reply, 0);
                    // When transact returns false and a default implementation has been set, the
                    // call goes to it instead and the reply is not read.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEvent(event);
                        return;
                    }

                    reply.readException();
                } finally {
                    // Both Parcels come from Parcel.obtain's pool and are returned in finally,
                    // including when readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onStickyEvent(EventWrapper event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.lannevel.poros.bus.IProcessCallback");
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean status = this.remote.transact(TRANSACTION_3, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStickyEvent(event);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getProcessName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.lannevel.poros.bus.IProcessCallback");
                    boolean status = this.remote.transact(TRANSACTION_1, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProcessName();
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION: 1 is getProcessName, 2 is onEvent and
         * 3 is onStickyEvent. Stub and Proxy both switch on these same values.
         */
        static final int TRANSACTION_1 = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_2 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_3 = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static IProcessCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

}
