/*
 * Represents another family read by Gson, plus the isExpand and talteTorId fields, which have no
 * serialized names. copy duplicates every field onto a new instance, and equals identifies
 * instances by familyId alone. transferToFamilyDetail wraps selected fields into a
 * FamilyHallEnterInfo nested inside a FamilyDetail.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class MainUnionOtherFamilyInfo : BaseBean() {
    // 小队ID
    @SerializedName("family_id")
    var familyId: String? = null

    // 小队名称
    @SerializedName("family_name")
    var familyName: String? = null

    // 公会icon
    @SerializedName("family_icon")
    var familyIcon: String? = null

    @SerializedName("is_join")
    var isJoin: Boolean = false

    @SerializedName("im_room_id")
    var imRoomId: String? = null

    // 在线男的数量
    @SerializedName("online_man_num")
    var onlineManNum: String? = null

    // 在线女的数量
    @SerializedName("online_woman_num")
    var onlineWomanNum: String? = null

    @SerializedName("family_leader_name")
    var familyLeaderName: String? = null

    @SerializedName("family_leader_avatar")
    var familyLeaderAvatar: String? = null

    var isExpand = false // 是否展开

    var talteTorId: String? = null // 房间号

    /**
     * Assigns all eleven properties to a fresh instance, so any property added later must also be
     * assigned here or copies will lose it.
     */
    fun copy(): MainUnionOtherFamilyInfo {
        val temp = MainUnionOtherFamilyInfo()
        temp.familyName = this.familyName
        temp.familyId = this.familyId
        temp.imRoomId = this.imRoomId
        temp.isJoin = this.isJoin
        temp.isExpand = this.isExpand
        temp.talteTorId = this.talteTorId
        temp.familyIcon = this.familyIcon
        temp.onlineManNum = this.onlineManNum
        temp.onlineWomanNum = this.onlineWomanNum
        temp.familyLeaderName = this.familyLeaderName
        temp.familyLeaderAvatar = this.familyLeaderAvatar
        return temp
    }

    /**
     * Equal only for the exact same class with equal familyId, so a copy whose isExpand differs
     * still equals its source, and two null familyIds count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || MainUnionOtherFamilyInfo::class.java != other.javaClass) {
            return false
        }
        val that = other as MainUnionOtherFamilyInfo
        return this.familyId == that.familyId
    }

    /**
     * Carries over only name, familyId, imRoomId and talteTorId. Icon, leader and online counts are
     * dropped.
     */
    fun transferToFamilyDetail(): FamilyDetail {
        // Arguments are positional: familyName comes first, and familyId, imRoomId and talteTorId
        // come seventh, eighth and eleventh.
        val hallInfo = FamilyHallEnterInfo(
            familyName, null, "",
            "", null, null, familyId, imRoomId
            , null, null, talteTorId
        )
        // familyId comes first and hallInfo sixth, and the literal true is passed whatever isJoin
        // holds.
        return FamilyDetail(
            familyId, null, null, null,
            false, hallInfo, null, null, null, null, null,
            null, null, null, true, null, null,
        )
    }
}
