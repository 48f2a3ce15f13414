// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves:
// the app-wide battery event source, initialised once.
package com.tencent.matrix.batterycanary

import android.app.Application

object BatteryEventDelegate {
    private var application: Application? = null

    @JvmStatic
    fun isInit() = application != null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
