package com.lannevel.porostwo.business.union.util

import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.bean.RtcTypeConfigBean

/**
 * The union screens' data kept for the run: the last gift list answered per gift source (and game
 * type), and the last RTC config answered per scene, which screens show first while they ask the
 * server again.
 */
object UnionDataManager {

    private val giftLists = HashMap<String, GiftData>()
    private val rtcTypeConfigs = HashMap<String?, RtcTypeConfigBean>()

    fun getGiftList(key: String): GiftData? = giftLists[key]

    fun saveGiftList(data: GiftData, key: String) {
        giftLists[key] = data
    }

    fun getRtcTypeConfig(sceneId: String?): RtcTypeConfigBean? = rtcTypeConfigs[sceneId]

    fun saveRtcTypeConfig(rtcTypeConfigBean: RtcTypeConfigBean, sceneId: String?) {
        rtcTypeConfigs[sceneId] = rtcTypeConfigBean
    }
}
