// Stand-in for Unity's IUnityPlayerLifecycleEvents (com.unity3d.player), which ships with a Unity
// export and no registry serves: what the player tells its host when it unloads or quits.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
