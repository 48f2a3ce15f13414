/*
 * Treats a SecurityException, or a permission not granted, as denial.
 */
package com.lannevel.facecapture.capture

internal object PermissionFailurePolicy {
    fun isPermissionDenied(error: Exception, granted: Boolean): Boolean = error is SecurityException || !granted
}
