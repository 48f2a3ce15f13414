/*
 * Holds one union's details as read from JSON by Gson, with nested hall, contribution, alliance
 * and VR info. The type string decides whether the union counts as a union or a server, and
 * equality rests on id alone.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class UnionDetailInfoBean : BaseBean() {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    @SerializedName("im_room_id")
    var imRoomId: String? = null
    var desc: String? = null
    var hall_info: FamilyHallEnterInfo? = null
    @SerializedName("new_pk_cnt")
    var newPkCnt: Int? = null
    var union_contribution: UnionContribution? = null
    @SerializedName("notice_id")
    var noticeId: String? = null
    @SerializedName("notification_group_id")
    var notificationGroupId: String? = null
    @SerializedName("notification_topic_id")
    var notificationTopicId: String? = null
    @SerializedName("rank_1_family_name")
    var rank1FamilyName: String? = null
    // 0:战盟 2:服务器 3:普通服务器
    @SerializedName("type")
    var type: String? = Type.Union.id
    var across_union_detail: AllianceDetailsInfo? = null
    var vr_info: VMInfo? = null
    var banner: String? = null

    enum class Type(val id: String, val value: String) {
        Union("0", "Union"),
        Server("2", "Server"),
        NormalServer("3", "NormalServer")
    }

    /**
     * Accepts either the numeric id or the name, so "0" and "Union" both count. A NormalServer "3"
     * is neither a union nor a server by these checks.
     */
    fun isUnion(): Boolean {
        return type == Type.Union.id || type == Type.Union.value
    }

    fun isServer(): Boolean {
        return type == Type.Server.id || type == Type.Server.value
    }

    /**
     * Beans with the same id are equal even when every other field differs, and two beans with
     * null ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UnionDetailInfoBean
        if (id != other.id) return false
        return true
    }

    /**
     * Matches equals by hashing only id, and a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Leaves out type, union_contribution, across_union_detail, vr_info and banner.
        return "UnionDetailInfoBean(id=$id, name=$name, icon=$icon, imRoomId=$imRoomId, desc=$desc, hall_info=$hall_info, newPkCnt=$newPkCnt, noticeId=$noticeId, notificationGroupId=$notificationGroupId, notificationTopicId=$notificationTopicId, rank1FamilyName=$rank1FamilyName)"
    }

    class UnionContribution : Serializable {
        /**
         * Unless the data says otherwise, the contribution is shown and no red dot appears.
         */
        var show_union_contribution: Boolean? = true
        var red_dot: Boolean? = false
    }
}
