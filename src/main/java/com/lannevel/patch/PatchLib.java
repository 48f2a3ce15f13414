/*
 * Declares a synchronized native bspatch call from the "patch" library, which is loaded when the
 * class initializes.
 */
package com.lannevel.patch;

public class PatchLib {
    static {
        System.loadLibrary("patch");
    }

    public static synchronized native boolean bspatch(String oldPath, String newPath, String patchPath);
}
