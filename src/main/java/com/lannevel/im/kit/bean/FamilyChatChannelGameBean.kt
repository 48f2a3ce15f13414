/*
 * Describes a family chat channel game event by its type, status, player name and result; the
 * numeric fields start as 0 and the name as null.
 */
package com.lannevel.im.kit.bean

class FamilyChatChannelGameBean {

    /**
     * 类型
     */
    var type: Int? = 0

    /**
     * 状态
     */
    var status: Int? = 0

    /**
     * 用户名
     */
    var userName: String? = null

    /**
     * 游戏结果
     */
    var result: Int? = 0

    companion object{
        const val TYPE_DICE = 1

        const val TYPE_ANIM = 1

        const val TYPE_ANIM_END = 0

        const val TYPE_ADVANCE_AND_REAL = 2
    }
}
