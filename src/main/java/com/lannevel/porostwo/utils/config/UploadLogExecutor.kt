/*
 * Remote-config executor for the key "open_log" paired with the value "true". When executed, it
 * logs the call and hands a log upload to scheduleTask, using uploadLog on API 24 (N) and above
 * and uploadLogByIM below that.
 */
package com.lannevel.porostwo.utils.config

import android.os.Build
import com.lannevel.base.ext.logAndReport
import com.lannevel.porostwo.business.setting.viewmodel.AboutPorosViewModel
import com.lannevel.porostwo.utils.runInBgThread as scheduleTask

class UploadLogExecutor : RemoteConfigExecutor() {

    override val configName: String = "open_log"

    override val configValue: String = "true"

    override fun executeConfig(config: RemoteConfig.DirectConfig) {
        "Kai#AutoUploadLogExecutor doExecute".logAndReport()
        scheduleTask {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AboutPorosViewModel().uploadLog()
            } else {
                AboutPorosViewModel().uploadLogByIM()
            }
        }
    }
}
