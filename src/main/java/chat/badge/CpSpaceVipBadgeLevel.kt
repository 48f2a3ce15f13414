/*
 * Supplies the current user's cpSpaceVipBadgeLevel as a string under the cp_space_vip_badge_level
 * key, while never asking for a metal to be shown for any message or ext. It also exposes
 * levelResIds, a public table keyed by level.
 */
package chat.badge

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.MetalMessageExt
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * levelResIds has keys 1 and 2 only, each mapping to a list of 60 entries; the lists run in
 * parallel, with each entry of the level 2 list exactly one more than the entry at the same index
 * of the level 1 list, e.g. 2131234164 and 2131234165 at index 0. Neither list is sorted, so an
 * index means a position, not a rank. Reading the map with any other key returns null, so a caller
 * must handle a missing level.
 */
object CpSpaceVipBadgeLevel : MetalMessageExt {
    // 等级，图标资源ID
    val levelResIds = mapOf(
        1 to listOf(
            2131234164,
            2131234186,
            2131234208,
            2131234230,
            2131234252,
            2131234256,
            2131234258,
            2131234260,
            2131234262,
            2131234144,
            2131234146,
            2131234148,
            2131234150,
            2131234152,
            2131234154,
            2131234156,
            2131234158,
            2131234160,
            2131234162,
            2131234166,
            2131234168,
            2131234170,
            2131234172,
            2131234174,
            2131234176,
            2131234178,
            2131234180,
            2131234182,
            2131234184,
            2131234188,
            2131234190,
            2131234192,
            2131234194,
            2131234196,
            2131234198,
            2131234200,
            2131234202,
            2131234204,
            2131234206,
            2131234210,
            2131234212,
            2131234214,
            2131234216,
            2131234218,
            2131234220,
            2131234222,
            2131234224,
            2131234226,
            2131234228,
            2131234232,
            2131234234,
            2131234236,
            2131234238,
            2131234240,
            2131234242,
            2131234244,
            2131234246,
            2131234248,
            2131234250,
            2131234254
        ),
        2 to listOf(
            2131234165,
            2131234187,
            2131234209,
            2131234231,
            2131234253,
            2131234257,
            2131234259,
            2131234261,
            2131234263,
            2131234145,
            2131234147,
            2131234149,
            2131234151,
            2131234153,
            2131234155,
            2131234157,
            2131234159,
            2131234161,
            2131234163,
            2131234167,
            2131234169,
            2131234171,
            2131234173,
            2131234175,
            2131234177,
            2131234179,
            2131234181,
            2131234183,
            2131234185,
            2131234189,
            2131234191,
            2131234193,
            2131234195,
            2131234197,
            2131234199,
            2131234201,
            2131234203,
            2131234205,
            2131234207,
            2131234211,
            2131234213,
            2131234215,
            2131234217,
            2131234219,
            2131234221,
            2131234223,
            2131234225,
            2131234227,
            2131234229,
            2131234233,
            2131234235,
            2131234237,
            2131234239,
            2131234241,
            2131234243,
            2131234245,
            2131234247,
            2131234249,
            2131234251,
            2131234255
        )
    )

    /**
     * Always 0, whatever message and ext hold, so no per-message value is picked here.
     */
    override fun metalResId(message: ChatRoomMessage?, ext: MsgExt?) = 0

    /**
     * Constantly false, so this badge is never displayed for a message or ext regardless of their
     * contents.
     */
    override fun showMetal(message: ChatRoomMessage?, ext: MsgExt?) = false

    override fun metalName() = "cp_space_vip_badge_level"

    override fun value(): String {
        // Falls back to 0 whenever the safe-call chain yields null, such as when getUserInfo
        // returns null, so the value is never empty; a user at level 2 yields the string 2.
        val level = AccountUtil.getUserInfo()?.cpSpaceVipBadgeLevel ?: 0
        return level.toString()
    }

}
