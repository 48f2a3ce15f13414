package com.lannevel.porostwo.utils.config

import android.os.Build
import com.lannevel.base.ext.logAndReport
import com.lannevel.porostwo.business.setting.viewmodel.AboutPorosViewModel
import com.lannevel.porostwo.utils.scheduleTask

class UploadLogExecutor : ConfigExecutor() {

    override fun getConfigKey(): String = "open_log"

    override fun getDefaultValue(): String = "true"

    override fun doExecute(config: RemoteConfig.DirectConfig) {
        "Kai#AutoUploadLogExecutor doExecute".logAndReport()
        scheduleTask {
            // API 24 (N) and above use uploadLog; older devices take the legacy upload path. The
            // config value itself is not read here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AboutPorosViewModel().uploadLog()
            } else {
                AboutPorosViewModel().uploadLogLegacy()
            }
        }
    }
}
