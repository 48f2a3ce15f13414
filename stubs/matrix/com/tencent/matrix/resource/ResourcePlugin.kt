// Stand-in for Tencent Matrix (com.tencent.matrix), which no registry serves in the version the app uses: the activity
// leak monitor. Heap dumps and their analysis can't be had here: it reports no leaks.
package com.tencent.matrix.resource

import android.app.Application
import com.tencent.matrix.plugin.Plugin
import com.tencent.matrix.resource.config.ResourceConfig

class ResourcePlugin(val config: ResourceConfig) : Plugin() {
    companion object {
        @JvmStatic
        fun activityLeakFixer(application: Application) {}
    }
}
