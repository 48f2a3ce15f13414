/*
 * A mutable holder with no SerializedName annotations, so any JSON mapping uses the property names
 * exactly as written, mixing snake_case and camelCase.
 */
package com.lannevel.poros.entity

import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.porostwo.business.dress.lottery.AvatarGiftResultItemInfo

class AvatarResultGiftInfo : BaseBean() {
    /**
     * Text fields start as empty strings rather than null, though their types still allow null.
     */
    var targetUserId: String? = ""
    var coins: Int = 0
    var recv_title: String? = ""
    var send_title: String? = ""
    var title: String? = ""
    var use_text: String? = ""
    var animation_name: String? = ""
    //礼物
    var gift_item: GiftBean? = null
    var giftName: String = ""
    var giftId: Int = 0
    var giftNum: Int = 0
    //礼盒
    var items: List<AvatarGiftResultItemInfo>? = null
}
