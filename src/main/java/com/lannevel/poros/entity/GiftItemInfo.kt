/*
 * Models a coin count plus a nested gift item, whose optional effect holds an audio string.
 */
package com.lannevel.poros.entity

/**
 * 聊天页面 点击礼物返回
 */
class GiftItemInfo : BaseBean() {
    var coins = 0
    var gift_item: GiftItemBean? = null

    /**
     * This is a nested class, not an inner one, so Gson can build it without an outer instance.
     */
    class GiftItemBean {
        var add_score = 0
        var id = 0
        var effect_type = 0
        var type = 0
        var price = 0
        var num = 0
        var icon: String? = null
        var name: String? = null
        var effect: EffectBean? = null

        class EffectBean {
            var audio: String? = null
        }
    }
}
