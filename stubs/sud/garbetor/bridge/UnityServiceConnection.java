// Stand-in for the game SDK's connection to its Unity service (tech.renlefen.gip, in the package of the
// app's out-of-process Unity bridge, which names it and does not hold it), which no registry serves:
// once bound, the bridge keeps the service, hands it its listener and asks for the player; once the
// service is gone, the bridge forgets it and its player.
package garbetor.bridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import report.ErrorReporter;
import tech.renlefen.logger.LogUtils;
import unity.service.IUnityService;
import unity.service.UnityServiceProxy;

public final class UnityServiceConnection implements ServiceConnection {
    private final UnityBridgeManager manager;

    public UnityServiceConnection(UnityBridgeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        LogUtils.file("SudGarbeTorBridgeMgr", "onServiceConnected");
        IInterface local = binder.queryLocalInterface("tech.renlefen.gip.engine.hub.real.garbetor.service.IUnityAidlInterface");
        manager.mBinder = local instanceof IUnityService ? (IUnityService) local : new UnityServiceProxy(binder);
        try {
            manager.mBinder.registerListener(manager.unityListener);
        } catch (Exception e) {
            ErrorReporter.report(e, new StringBuilder("registerListener error:"), "SudGarbeTorBridgeMgr");
        }
        manager.createUnityPlayer();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.file("SudGarbeTorBridgeMgr", "onServiceDisconnected");
        manager.mBinder = null;
        manager.mUnityReady = false;
    }
}
