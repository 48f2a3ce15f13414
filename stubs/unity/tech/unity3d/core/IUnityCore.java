// Stand-in for the Unity core interface (tech.unity3d.core) that the game engine's downloaded
// dex implements; no registry serves it.
package tech.unity3d.core;

public interface IUnityCore {
    String getVersion();
}
