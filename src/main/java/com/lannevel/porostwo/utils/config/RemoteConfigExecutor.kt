/*
 * Runs a remote config action only as often as the config's repeat rule allows, keeping a per-user
 * record of when it last ran. Subclasses give the name and value they react to and do the work in
 * executeConfig. Callers pass each received config to tryExecute, which checks name, value, target
 * users and repeat type before running it, and only then stores the time.
 */
package com.lannevel.porostwo.utils.config

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.isNotNullOrEmpty
import logging.logInfo as logF

abstract class RemoteConfigExecutor {
    abstract val configName: String

    abstract val configValue: String

    abstract fun executeConfig(config: RemoteConfig.DirectConfig)

    // Time of the last execution, stored per config name and per user
    private var lastExecuteTime: Long
        get() {
            val key = "remote_config_${configName}_${AccountUtil.getUserIdOrEmpty()}"
            // A missing entry reads as 0, which needExecute treats as never executed.
            return MmkvUtil.decodeLong(key, 0)
        }
        set(value) {
            val key = "remote_config_${configName}_${AccountUtil.getUserIdOrEmpty()}"
            MmkvUtil.encode(key, value)
        }

    private fun needExecute(config: RemoteConfig.DirectConfig): Boolean {
        if (config.name != configName || config.value != configValue){
            return false
        }
        // A null or empty target list lets every user through.
        if(config.targetUserList.isNotNullOrEmpty()){
            val targetUserList = config.targetUserList!!
            if(targetUserList.contains(AccountUtil.getUserIdOrEmpty()).not()){
                return false
            }
        }

        return when(config.autoRepeatTypeEnum){
            RemoteConfig.AutoRepeatType.Always -> {
                logF("Kade#needExecute Always, true")
                true
            }
            RemoteConfig.AutoRepeatType.Interval -> {
                // With no interval set, the action runs once and then, because any elapsed time is
                // below Long.MAX_VALUE, never again.
                val interval = (config.autoRepeatInterval ?: Long.MAX_VALUE)
                if(lastExecuteTime > 0){
                    val pass = System.currentTimeMillis() - lastExecuteTime
                    logF("Kade#needExecute Interval, lastExecuteTime: $lastExecuteTime, interval: $interval, past: $pass")
                    if(pass < interval){
                        return false
                    }
                }
                logF("Kade#needExecute Interval, lastExecuteTime: $lastExecuteTime, interval: $interval")
                true
            }
            // A null repeat type behaves like Once: it runs only while no timestamp is stored for
            // this user.
            null, RemoteConfig.AutoRepeatType.Once -> {
                val willExecute = lastExecuteTime <= 0
                logF("Kade#needExecute Once, willExecute: $willExecute")
                willExecute
            }
        }
    }

    fun tryExecute(config: RemoteConfig.DirectConfig) {
        if(needExecute(config)){
            executeConfig(config)
            // The time is stored only after executeConfig returns, so an exception there leaves
            // the config eligible to run again.
            lastExecuteTime = System.currentTimeMillis()
        }
    }
}
