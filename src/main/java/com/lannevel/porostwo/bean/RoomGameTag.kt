/*
 * Defines a parcelable game tag with a name and an id. Two tags are equal only when both fields
 * match, and hashCode is built from the same two fields, keeping it consistent with equals.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomGameTag(var name: String? = null, var id:Int? = null,) : Parcelable {

    // compares by exact class, not instanceof
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RoomGameTag
        if (name != other.name) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 to the hash. For example, name null and id 5 gives 31 * 0 + 5 =
        // 5.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id ?: 0)
        return result
    }
}
