package com.lannevel.poros.utils

import android.content.Context

/**
 * The packages installed on the device, as one comma-separated string of package names.
 */
object SimpleAppListProvider {
    @JvmStatic
    fun getSimpleAppList(context: Context): String =
        context.packageManager.getInstalledPackages(0).joinToString(",") { it.packageName }
}
