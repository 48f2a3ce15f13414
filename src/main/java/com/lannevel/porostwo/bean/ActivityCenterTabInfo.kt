/*
 * Parcelable activity center tab whose equals and hashCode are written by hand over its three
 * constructor properties.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityCenterTabInfo(
    @SerializedName(value = "game_type") var gameTypeId : String? = "",
    var name: String? = "",
    var index: Int? = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other types before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ActivityCenterTabInfo

        if (gameTypeId != other.gameTypeId) return false
        if (name != other.name) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameTypeId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        // A null index counts as 0, so with null id and name, index 2 hashes to 31*0+2 = 2, the
        // same as index 2.
        result = 31 * result + (index ?: 0)
        return result
    }
}
