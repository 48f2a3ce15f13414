/*
 * Single-method callback that receives GamePackageProgress snapshots while a package is checked
 * and downloaded; it can be given as a lambda.
 */
package com.lannevel.gameruntime.download

fun interface DownloadProgressListener {
    fun onProgress(progress: GamePackageProgress)
}
