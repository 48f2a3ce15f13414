// Stand-in for the Unity export's watcher service of the VWorld screens (com.unity3d.player), which
// no registry serves: the VWorld screen binds it to learn when the other side goes away.
package com.unity3d.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class UnityMainService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
