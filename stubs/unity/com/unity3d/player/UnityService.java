// Stand-in for the Unity export's keep-alive service of the VWorld process (com.unity3d.player),
// which no registry serves: it only records the running instance, which the player screens stop.
package com.unity3d.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class UnityService extends Service {
    public static UnityService Instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        if (Instance == this) Instance = null;
        super.onDestroy();
    }
}
