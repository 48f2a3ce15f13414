/*
 * Describes one member group with male and female counts kept as strings, a new-message flag and
 * an optional id. Equality and hashing use only groupName, so two groups with the same name but
 * different counts or ids count as one in sets, maps and list lookups.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ManageFamilyMemberData(
    @SerializedName("female_cnt")
    var femaleCnt: String,
    @SerializedName("group_name")
    var groupName: String,
    @SerializedName("male_cnt")
    var maleCnt: String,
    @SerializedName("has_new_msg")
    var hasNewMsg: Boolean,
    var isExpand:Boolean  = false,
    @SerializedName("group_id")
    var groupId: String? = null,
) : BaseBean() {
    // Groups are told apart by name only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, not just a compatible type.
        if (null == other || ManageFamilyMemberData::class.java != other.javaClass) {
            return false
        }
        val data = other as ManageFamilyMemberData
        return this.groupName.equals(data.groupName)
    }

    /**
     * Hashes the same field that equals compares, so equal groups always land in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return groupName.hashCode()
    }
}
