/*
 * A hand-written binder interface whose Stub turns incoming transactions back into key and motion
 * calls. Each call is encoded as a transaction code starting at FIRST_CALL_TRANSACTION plus the
 * method's index. Arguments are read in a fixed order from the parcel, and the Boolean result
 * comes back as an int in the reply.
 */
package com.unity3d.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The input the game-room host forwards to the VWorld process's player: keys and motion events.
 * Stub is the receiving side; the host holds its binder.
 */
public interface IVWInput extends IInterface {
    boolean onKeyDown(int keyCode, KeyEvent event) throws RemoteException;

    boolean onKeyUp(int keyCode, KeyEvent event) throws RemoteException;

    boolean onKeyLongPress(int keyCode, KeyEvent event) throws RemoteException;

    boolean dispatchKeyEvent(KeyEvent event) throws RemoteException;

    boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) throws RemoteException;

    boolean onTouchEvent(MotionEvent event) throws RemoteException;

    boolean onGenericMotionEvent(MotionEvent event) throws RemoteException;

    abstract class Stub extends Binder implements IVWInput {
        private static final String DESCRIPTOR = "com.unity3d.player.IVWInput";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Seven methods use offsets 0 to 6. Any other code, such as the binder's own interface
            // query, falls through to Binder's default handling.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 6) {
                return super.onTransact(code, data, reply, flags);
            }
            // The sender must write this descriptor as the interface token first; the parcel is
            // rejected otherwise.
            data.enforceInterface(DESCRIPTOR);
            boolean result;
            // Offsets follow the order the methods are declared. For example, offset 4 reads
            // repeatCount after keyCode and then the KeyEvent, calling onKeyMultiple. Offset 6
            // lands in default and calls onGenericMotionEvent. Each event is read straight from
            // the parcel with no presence flag before it, so the sender must write exactly this
            // layout.
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0: result = onKeyDown(data.readInt(), KeyEvent.CREATOR.createFromParcel(data)); break;
                case 1: result = onKeyUp(data.readInt(), KeyEvent.CREATOR.createFromParcel(data)); break;
                case 2: result = onKeyLongPress(data.readInt(), KeyEvent.CREATOR.createFromParcel(data)); break;
                case 3: result = dispatchKeyEvent(KeyEvent.CREATOR.createFromParcel(data)); break;
                case 4: result = onKeyMultiple(data.readInt(), data.readInt(), KeyEvent.CREATOR.createFromParcel(data)); break;
                case 5: result = onTouchEvent(MotionEvent.CREATOR.createFromParcel(data)); break;
                default: result = onGenericMotionEvent(MotionEvent.CREATOR.createFromParcel(data)); break;
            }
            // The caller reads an exception header first, then the result as 1 for true and 0 for
            // false.
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }
    }
}
