/*
 * Receives whether saving pictures succeeded, and the resulting file path.
 */
package com.unity3d.player;

public interface GenCallback {
    void SavePicturesResult(boolean isSuccess, String filePath);
}
