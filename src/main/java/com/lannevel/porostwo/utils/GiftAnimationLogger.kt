/*
 * Writes gift animation events to the channel log under the AnimLogger tag.
 */
package com.lannevel.porostwo.utils

import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.logger.LoganLogger

/**
 * 礼物动画相关的日志
 */
object GiftAnimationLogger {

    fun log(content: String) {
        LoganLogger.ChannelLog.logInfo("AnimLogger", content)
    }

    fun logGift(message: String, gift: GiftBean?, sendInfo: FamilySendDetailBean?) {
        // A null gift or sendInfo prints its fields as null instead of failing.
        log("$message, id=${gift?.id} name=${gift?.name} animation_name=${gift?.animation_name} sendInfo: from=${sendInfo?.giver_id} to=${sendInfo?.target_user_id}")
    }
}
