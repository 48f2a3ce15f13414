/*
 * Holds one relation entry's tags, names and user id, and moves them through a Parcel as five
 * strings in declaration order.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

data class RelationItem(
        var level_tag: String? = null,
        var kin_rank_tag: String? = null,
        var user_id: String? = null,
        var kin_relation_name: String? = null,
        var relation_desc: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<RelationItem> {
        /**
         * Reads the five strings in the order writeToParcel writes them; changing the order on one
         * side alone shifts every field.
         */
        override fun createFromParcel(p: Parcel) = RelationItem(
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RelationItem?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationItem> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Equality uses only user_id, in place of the data class's generated equals, so items with the
     * same id but different tags compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != RelationItem::class.java) return false

        other as RelationItem

        return user_id == other.user_id
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(level_tag)
        dest.writeString(kin_rank_tag)
        dest.writeString(user_id)
        dest.writeString(kin_relation_name)
        dest.writeString(relation_desc)
    }
}
