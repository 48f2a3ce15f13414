package app.runtime

import android.content.Context
import android.os.Environment
import java.io.IOException

/**
 * Resolves the canonical path of the external cache directory, falling back
 * to `<external storage>/<package name>` when it is unavailable or empty.
 */
object CacheDirs {

    @JvmStatic
    fun getCacheDirPath(context: Context): String {
        var path: String? = null
        try {
            // externalCacheDir is null when external storage is unavailable.
            path = context.externalCacheDir?.canonicalPath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Also covers canonicalPath throwing, which leaves path null.
        if (path.isNullOrEmpty()) {
            path = "${Environment.getExternalStorageDirectory()}/${context.packageName}"
        }
        return path
    }
}
