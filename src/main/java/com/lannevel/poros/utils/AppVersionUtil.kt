package com.lannevel.poros.utils

import android.content.Context
import app.utils.FastClickUtils
import com.blankj.utilcode.util.AppUtils

/**
 * The app's version name, and the repeated-click guard (FastClickUtils) under the names its
 * callers give it: a click within 500 ms of the last accepted one is dropped.
 */
object AppVersionUtil {

    @JvmStatic
    fun getVersionName(context: Context?): String? = AppUtils.getAppVersionName()

    @JvmStatic
    fun isFastClick(): Boolean = FastClickUtils.isFastClick()

    @JvmStatic
    fun isRepeatedClick(): Boolean = isFastClick()

    @JvmStatic
    fun isVersionBlocked(): Boolean = isFastClick()
}
