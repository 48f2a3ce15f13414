/*
 * Sets up offline push for the given context by registering the Heytap push channel through
 * TUIOfflinePushManager.
 */
package com.lannevel.porostwo.utils

import android.content.Context
import com.lannevel.porostwo.nim.push.tencent.TUIOfflinePushManager

object OfflinePushHelper {

    /**
     * 配置离线推送配置
     */
    fun initOfflinePush(context: Context) {
        TUIOfflinePushManager.registerHeytapPush(context)
    }

}
