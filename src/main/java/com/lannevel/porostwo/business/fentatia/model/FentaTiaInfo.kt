package com.lannevel.porostwo.business.fentatia.model

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.poros.entity.BaseBean

/**
 * 房间信息
 *
 * @param totalOnlineCount 语音房所有人数（麦上麦下全部）
 * @param onMicCount 麦上人数
 * @param members 房间成员列表（麦上）
 */
class FentaTiaInfo(
    /** 语音房所有人数（麦上麦下全部） */
    var totalOnlineCount: Int,
    /** 麦上人数 */
    var onMicCount: Int,
    /** 房间成员列表（麦上） */
    var members: MutableList<Member> = mutableListOf(),
    /** 当前自己的角色 */
    var lantaRenRole: FentaTiaRoleType? = FentaTiaRoleType.AUDIENCE,
    /** 房间背景 */
    var roomCover: String? = AccountUtil.getUserInfo()?.avatar_url,
) : BaseBean() {
    /**
     * Omits lantaRenRole and roomCover. roomCover defaults to the current user's avatar, read at
     * construction, and is null without user info.
     */
    override fun toString(): String {
        return "FentaTiaInfo(totalOnlineCount=$totalOnlineCount, onMicCount=$onMicCount, members=$members)"
    }
}
