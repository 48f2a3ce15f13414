// Stand-in for the Unity export's reflection helper (com.unity3d.player.reflect), which no
// registry serves.
package com.unity3d.player.reflect;

public final class Reflect {
    private Reflect() {}

    public static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
