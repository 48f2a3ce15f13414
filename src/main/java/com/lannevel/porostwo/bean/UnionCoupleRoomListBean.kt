/*
 * Holds a family id, a union id and a list of couple rooms, where each room carries its occupants.
 * Rooms and users both offer copy() for independent snapshots. A room copy also copies each user,
 * so editing the copied users leaves the source room's users untouched. The equals and hashCode
 * overrides work field by field, so two snapshots taken at different times can be compared to
 * detect content changes.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.base.ext.isSameContent as isSameCollection

class UnionCoupleRoomListBean : BaseBean() {

    var familyId: String? = null
    var unionId: String? = null
    var rooms: List<UnionCoupleRoomInfo>? = null

    /**
     * One entry of rooms. Every field is a nullable var except maxUserCount, which defaults to 0.
     */
    class UnionCoupleRoomInfo {
        var roomId: String? = null
        var imRoomId: String? = null
        var roomDesc: String? = null
        var roomTitle: String? = null
        var roomCover: String? = null
        var roomType: Int? = null
        var anchorId: String? = null
        var status: Int? = null
        var maxUserCount: Int = 0
        var roomUserList: List<UserInfo>? = null

        /**
         * Builds a new room with the same field values. The strings and numbers are shared, but
         * roomUserList becomes a new list of UserInfo.copy() results. A null list stays null and
         * an empty list stays empty.
         */
        fun copy(): UnionCoupleRoomInfo {
            val copy = UnionCoupleRoomInfo()
            copy.roomId = roomId
            copy.imRoomId = imRoomId
            copy.roomDesc = roomDesc
            copy.roomTitle = roomTitle
            copy.roomCover = roomCover
            copy.roomType = roomType
            copy.anchorId = anchorId
            copy.status = status
            copy.maxUserCount = maxUserCount
            copy.roomUserList = roomUserList?.map { it.copy() }
            return copy
        }

        /**
         * Two rooms are equal when they have the same runtime class and every field except
         * maxUserCount matches. Because maxUserCount is not compared, rooms that differ only in
         * that field count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UnionCoupleRoomInfo

            if (roomId != other.roomId) return false
            if (imRoomId != other.imRoomId) return false
            if (roomDesc != other.roomDesc) return false
            if (roomTitle != other.roomTitle) return false
            if (roomCover != other.roomCover) return false
            if (roomType != other.roomType) return false
            if (anchorId != other.anchorId) return false
            if (status != other.status) return false
            // User lists are compared through the imported isSameContent extension, aliased here
            // as isSameCollection, with true passed as its second argument.
            if (!roomUserList.isSameCollection(other.roomUserList, true)) return false

            return true
        }

        /**
         * Folds fields together with the multiplier 31, counting null as 0. roomUserList adds its
         * own list hashCode, which is built from each element's UserInfo.hashCode.
         */
        override fun hashCode(): Int {
            var result = roomId?.hashCode() ?: 0
            result = 31 * result + (imRoomId?.hashCode() ?: 0)
            result = 31 * result + (roomDesc?.hashCode() ?: 0)
            result = 31 * result + (roomTitle?.hashCode() ?: 0)
            result = 31 * result + (roomCover?.hashCode() ?: 0)
            result = 31 * result + (roomType ?: 0)
            result = 31 * result + (anchorId?.hashCode() ?: 0)
            result = 31 * result + (status ?: 0)
            result = 31 * result + (roomUserList?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One occupant of a room. isLeader defaults to false and msgCount to 0; the other fields start
     * as null.
     */
    class UserInfo {
        var userId: String? = null
        var nickName: String? = null
        var gender: Int? = null
        var age: Int? = null
        var avatarUrl: String? = null
        var isLeader: Boolean = false
        var msgCount: Int = 0
        var roleName: String? = null
        var isMicClose:Boolean? = null
        /**
         * Copies field by field. Every field holds a string, number or boolean, so the copy shares
         * no mutable state with this user.
         */
        fun copy(): UserInfo {
            val copy = UserInfo()
            copy.userId = userId
            copy.nickName = nickName
            copy.gender = gender
            copy.age = age
            copy.avatarUrl = avatarUrl
            copy.isLeader = isLeader
            copy.msgCount = msgCount
            copy.roleName = roleName
            copy.isMicClose = isMicClose
            return copy
        }

        /**
         * Equal only when the class matches and all nine fields match, including msgCount and
         * isMicClose. A change in message count alone therefore makes two snapshots of the same
         * user differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UserInfo

            if (userId != other.userId) return false
            if (nickName != other.nickName) return false
            if (gender != other.gender) return false
            if (age != other.age) return false
            if (avatarUrl != other.avatarUrl) return false
            if (isLeader != other.isLeader) return false
            if (msgCount != other.msgCount) return false
            if (roleName != other.roleName) return false
            if (isMicClose != other.isMicClose) return false

            return true
        }

        /**
         * Mixes the same nine fields that equals compares, using the multiplier 31 and counting
         * null as 0. isLeader adds Boolean's hashCode, which is 1231 for true and 1237 for false,
         * and overflow wraps as normal Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = userId?.hashCode() ?: 0
            result = 31 * result + (nickName?.hashCode() ?: 0)
            result = 31 * result + (gender ?: 0)
            result = 31 * result + (age ?: 0)
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + isLeader.hashCode()
            result = 31 * result + msgCount
            result = 31 * result + (roleName?.hashCode() ?: 0)
            result = 31 * result + (isMicClose?.hashCode() ?: 0)
            return result
        }
    }

}
