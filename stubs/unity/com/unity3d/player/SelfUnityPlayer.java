// Stand-in for the Unity export's player subclass that the app's VWorld screens create
// (com.unity3d.player), which no registry serves: a UnityPlayer that, in game-room mode, starts
// paused and unfocused until its host resumes it.
package com.unity3d.player;

import android.content.Context;
import android.view.Surface;

public class SelfUnityPlayer extends UnityPlayer {
    public SelfUnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycle) {
        super(context, lifecycle);
    }

    public SelfUnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycle, boolean gameRoom) {
        super(context, lifecycle);
        if (gameRoom) pause();
    }

    /** The surface the host hands over for the engine to draw into; kept until it is destroyed. */
    private Surface surface;

    public void surfaceCreated(Surface surface) { this.surface = surface; }

    public void surfaceChanged(Surface surface) { this.surface = surface; }

    public void surfaceDestroyed(Surface surface) {
        if (this.surface == surface) this.surface = null;
    }
}
