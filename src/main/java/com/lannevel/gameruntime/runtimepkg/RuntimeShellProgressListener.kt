/*
 * Single-method callback receiving each RuntimeShellProgress snapshot; callers can pass a lambda.
 */
package com.lannevel.gameruntime.runtimepkg

fun interface RuntimeShellProgressListener {
    fun onProgress(progress: RuntimeShellProgress)
}
