package com.lannevel.im.kit.bean

/**
 * 情侣礼物状态变化信息
 */
data class CoupleGiftBoostBean(
    /**
     * 当前增加的等级
     */
    var boost_count: Int = 0,
    /**
     * 当前礼物总等级
     */
    var total_count: Int = 0,

    var gift_name: String? = null,

    var gift_icon: String? = null,
)
