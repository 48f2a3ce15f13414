package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.union.rv.UnionRoomType

/**
 * A union's activity (team) rooms, with the exclusive CP room the user may claim.
 */
class UnionPlatformActivityRoomListBean : BaseBean() {
    var teamRooms: List<UnionPlatformActivityRoomInfo>? = null
    var hasExclusiveTeamRoom: SpecialRoomInfo? = null
    var unionRoomType: UnionRoomType? = null
    var familyId: String? = null
    var unionId: String? = null

    class UnionPlatformActivityRoomInfo {
        /** The room's number in its list: "01", "02", ... */
        var num: String? = null
        var familyTeamId: String? = null
        var teamName: String? = null
        var status: Int? = null
        var avatarUrl: String? = null
        var msgCount: Int? = null
        var specialRoomInfo: SpecialRoomInfo? = null
        var teamIcon: String? = null
        var gameType: Int? = null
        var leaderId: String? = null
        /** The users on the room's mics; the union list marks the leader and gives the role name. */
        var onMicUsers: List<UnionCoupleRoomListBean.UserInfo>? = null
        /** How many users the room's mics hold. */
        var teamMaxNumOfUser: Int = 0

        fun isMySpecialRoom() = specialRoomInfo?.isMySpecialRoom == true

        /** A copy for the list's diffing: the special room and the user list are copied too. */
        fun copy() = UnionPlatformActivityRoomInfo().also {
            it.num = num
            it.familyTeamId = familyTeamId
            it.teamName = teamName
            it.status = status
            it.avatarUrl = avatarUrl
            it.msgCount = msgCount
            it.specialRoomInfo = specialRoomInfo?.copy()
            it.teamIcon = teamIcon
            it.gameType = gameType
            it.leaderId = leaderId
            it.onMicUsers = onMicUsers?.toList()
            it.teamMaxNumOfUser = teamMaxNumOfUser
        }

        /** The exclusive room offered to the user and not yet claimed. */
        fun isMySpecialRoomNotReceive(): Boolean {
            val room = specialRoomInfo ?: return false
            return !room.instruction && !room.received && !room.userId.isNullOrBlank()
        }

        /** The entry that explains the exclusive room before one was ever claimed. */
        fun isSpecialRoomInstruction() = specialRoomInfo?.instruction == true
    }

    /** An exclusive room of a CP pair: the user, the partner (internal user) and until when. */
    data class SpecialRoomInfo(
        var userId: String? = null,
        var userAvatar: String? = null,
        var internalUserId: String? = null,
        var internalAvatar: String? = null,
        var teamName: String? = null,
        var familyId: String? = null,
        var unionId: String? = null,
        var endTime: String? = null,
        var level: Int? = null,
        var received: Boolean = true,
        var isMySpecialRoom: Boolean? = null,
        var roomBgInfo: RoomBgInfo? = null,
        var instruction: Boolean = false
    )
}
