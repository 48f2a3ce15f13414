/*
 * Receives calls from the Unity service as a Binder stub for the IUnityAidlListener descriptor.
 * onTransact unmarshals three transaction codes into onUnityCreated, onGameCustomCommand and
 * onAppCustomCommandEventCallback. onUnityCreated pushes the manager's stored resume, focus and
 * surface state into the service at once. The two command methods only wrap their arguments in a
 * GameCommandTask or AppCommandEventTask and post it, so the manager's maps and flags are read
 * later in that task rather than inside the transaction.
 */
package garbetor.bridge;

import unity.service.IUnityListener;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tech.renlefen.gip.base.ThreadUtils;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class UnityAidlListenerStub extends Binder implements IUnityListener {
    public final UnityBridgeManager unityBridgeManager;

    public UnityAidlListenerStub(UnityBridgeManager unityBridgeManager) {
        super();
        this.unityBridgeManager = unityBridgeManager;
        // The descriptor registered here must match the string that onTransact enforces and
        // reports back.
        attachInterface(this, "tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlListener");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onUnityCreated() {
        LogUtils.file("SudGarbeTorBridgeMgr", "onUnityCreated");
        SudLogger.d(UnityBridgeManager.TAG, "onUnityCreated");
        // Setting mUnityReady makes createUnityPlayer refuse any further create request.
        this.unityBridgeManager.mUnityReady = true;
        if (!this.unityBridgeManager.isCalledDestroyMG && !this.unityBridgeManager.isCalledDestroyMG && this.unityBridgeManager.mBinder != null) {
            try {
                // Replays the pause, focus and surface state the manager recorded while the player
                // was starting, so the new player starts in step with the host.
                if (this.unityBridgeManager.appResumed) {
                    this.unityBridgeManager.mBinder.resume();
                } else {
                    this.unityBridgeManager.mBinder.pause();
                }
                this.unityBridgeManager.mBinder.onWindowFocusChanged(this.unityBridgeManager.appWindowFocused);
                this.unityBridgeManager.mBinder.setSurface(this.unityBridgeManager.mSurface);
            } catch (Exception e) {
                // Remote failures here are only printed, and the player stays marked ready.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
        ThreadUtils.postUITask(new GameCommandTask(this, ctxId, cmd, param, state, dataJson));
    }

    @Override
    public final void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
        ThreadUtils.postUITask(new AppCommandEventTask(this, ctxId, state, dataJson));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For codes from 1 to 16777215 the caller's interface token is checked first, so a parcel
        // written for another interface is rejected with a SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlListener");
        }
        // This is Binder's interface-descriptor query code; it is answered with the descriptor
        // string.
        if (code == 1598968902) {
            reply.writeString("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlListener");
            return true;
        } else if (code == 1) {
            onUnityCreated();
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            // The read order must match the writer on the service side, a long followed by four
            // strings; any mismatch shifts every later field.
            long ctxId = data.readLong();
            String cmd = data.readString();
            String param = data.readString();
            String state = data.readString();
            String dataJson = data.readString();
            onGameCustomCommand(ctxId, cmd, param, state, dataJson);
            reply.writeNoException();
            return true;
        } else if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        } else {
            long ctxId = data.readLong();
            String state = data.readString();
            String dataJson = data.readString();
            onAppCustomCommandEventCallback(ctxId, state, dataJson);
            reply.writeNoException();
            return true;
        }
    }
}
