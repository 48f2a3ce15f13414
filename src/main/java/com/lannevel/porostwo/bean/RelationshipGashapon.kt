/*
 * Holds the settings and progress for the relationship capsule draw: coin cost, discount, egg
 * counts against their targets, gift id and required mic time.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class RelationshipGashapon : BaseBean() {
    var coin: Float = 30f //  打开一个扭蛋币需要数量
    var egg_discount: Float = 1f // 砸蛋币折扣
    var kin_egg_num: Int = 0 // 亲密度打蛋次数
    var target_kin_egg_num: Int = 0
    var gift_id: Int = 0 // 亲密度礼物ID
    var need_mic_time: Int = 0 // 需要在麦上时长(s)
    var target_mic_time: Int = 0
    var desc: String? = null
    var help_desc: List<String>? = emptyList()
}
