package com.lannevel.poros.utils

import android.content.Context
import com.lannevel.base.utils.GlobalConfig

/**
 * Sets up [GlobalConfig]'s device facts for this package. With sensitive collection allowed
 * (privacy accepted) the device ids are read as well.
 */
object GlobalConfigInitializer {

    @JvmStatic
    fun initGlobalConfigMode(context: Context, allowSensitive: Boolean) {
        GlobalConfig.getInstance().init(context, context.packageName, allowSensitive)
    }

    @JvmStatic
    fun initGlobalConfig(context: Context) {
        initGlobalConfigMode(context, true)
    }

    @JvmStatic
    fun getImei(): String? = GlobalConfig.getInstance().imei

    @JvmStatic
    fun getAndroidId(): String? = GlobalConfig.getInstance().androidId
}
