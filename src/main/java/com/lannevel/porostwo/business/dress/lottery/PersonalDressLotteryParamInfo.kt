/*
 * Carries what a lottery flow needs: activity id, avatar frame, draw messages and optional family,
 * room, target-user and scene context.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.lannevel.poros.entity.AvatarFrame
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.BuyOption
import com.lannevel.porostwo.business.send_gift.SendGiftScene

data class PersonalDressLotteryParamInfo(
    val activityId: Int,
    val avatarFrame: AvatarFrame?,
    val drawMsgList: List<String>?,
    val familyId: String? = null,
    val familyTeamId: String? = null,
    val roomId: String? = null,
    val targetUserId: String? = null,
    val targetUserName: String? = null,
    val targetUserAvatar: String? = null,
    val scene: SendGiftScene? = null,
    val pelvoTroId: String? = null,
    val activeId: String? = null,
) : BaseBean() {
    /**
     * Null when the frame, its buyOptions or index 0 is missing.
     */
    val lotteryOnceBuyOption: BuyOption?
        get() = avatarFrame?.buyOptions?.getOrNull(0)

    /**
     * Second option; with just one buy option it is null while lotteryOnceBuyOption is set.
     */
    val lotteryMultipleBuyOption: BuyOption?
        get() = avatarFrame?.buyOptions?.getOrNull(1)
}
