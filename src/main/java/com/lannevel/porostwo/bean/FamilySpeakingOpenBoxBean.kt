/*
 * Holds one box record with its gift details, opening price, free flag and target user, plus a
 * list of user entries that each carry an id, an avatar URL and a local selection flag.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilySpeakingOpenBoxBean(
    var status: String? = null,
    var target_user_id: String? = null,
    var target_user_avatar_url: String? = null,
    // 礼物ID
    var gift_id: String? = null,
    // 礼物价格
    var gift_price: String? = null,
    // 礼物名称
    var gift_name: String? = null,
    // 礼物图标
    var gift_icon: String? = null,
    var user_ids_info: List<UserInfo>? = null,
    var desc: String? = null,
    var title: String? = null,
    // 盒子提示文本
    var text: String? = null,
    var failure_time: Int = 0,
    // 盒子开启价格
    var box_price: Int = 0,
    // 用来判断开盒是否免费
    var is_free: Boolean = false,
    var box_id: String? = null,
    // 礼物折扣价
    var gift_discount_price: String? = null,
    var is_opened: Boolean = false
): BaseBean() {
    // failure_time 不大于 0 时盒子不可用
    fun isBoxDisable() = failure_time <= 0
    /**
     * isSelected starts false for every new entry, so any selection must be set on the entry
     * itself.
     */
    data class UserInfo(
        var user_id: String = "",
        var avatar_url: String = "",
        var isSelected: Boolean = false
    )
}
