/*
 * Holds a user's family, family group, union and car-team membership, read from JSON by the
 * serialized key names and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel stores values by
 * position, not by name. Any null field survives the round trip, including a null car-team list.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserInfoOrganization(
    @SerializedName("family_id")
    val familyId: String? = null,
    @SerializedName("family_name")
    val familyName: String? = null,
    @SerializedName("role_in_family")
    val roleInFamily: String? = null,
    @SerializedName("family_group_id")
    val groupId: String? = null,
    @SerializedName("union_id")
    val unionId: String? = null,
    @SerializedName("union_icon")
    val unionIcon: String? = null,
    @SerializedName("car_team_ids")
    var carTeamList: MutableList<String>? = null
) : Parcelable {

    /**
     * Writes fields in constructor order; createFromParcel reads them back in that same order, so
     * adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(familyId)
        dest.writeString(familyName)
        dest.writeString(roleInFamily)
        dest.writeString(groupId)
        dest.writeString(unionId)
        dest.writeString(unionIcon)
        // A null list is written as a marker, and createStringArrayList turns it back into null
        // rather than an empty list.
        dest.writeStringList(carTeamList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoOrganization> {
        /**
         * Six readString calls map by position to familyId through unionIcon, and the list goes
         * last, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoOrganization {
            return UserInfoOrganization(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<UserInfoOrganization?> {
            return arrayOfNulls(size)
        }
    }
}
