/*
 * Returns true only when PermissionChecker reports the CAMERA permission as granted; every other
 * result gives false.
 */
package com.lannevel.facecapture.capture

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker

internal object CameraPermissionChecker {
    fun hasCameraPermission(context: Context): Boolean = PermissionChecker.checkSelfPermission(
        context,
        Manifest.permission.CAMERA,
    ) == PermissionChecker.PERMISSION_GRANTED
}
