package unity.service;

import unityplayer.MPUnityPlayer;

/**
 * What the player activity tells the Unity service: the player it created, and its own destroy.
 */
public interface ActivityCallbacks {
    void onUnityViewCreated(MPUnityPlayer player);

    void onActivityDestroy();
}
