/*
 * Describes an activity banner entry whose JSON keys are mapped by Gson, with equality defined
 * only by id and banner type.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ActivityInfo : Parcelable{

    var id: Int? = null

    var name: String? = null

    @SerializedName("activity_url")
    var url: String? = null

    @SerializedName("activity_banner")
    var banner: String? = null

    @SerializedName("banner_type")
    var type: String? = null

    @SerializedName("activity_icon")
    var icon: String? = null;

    @SerializedName("begin_ts")
    var beginTime: Long? = null

    @SerializedName("end_ts")
    var endTime: Long? = null

    @SerializedName("banner_svga")
    var bannerSvga: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when their id and type match, even if url, name, icon or times
     * differ, so sets and maps treat such entries as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActivityInfo

        if (id != other.id) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; for id 5 and a null type
     * the result is 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ActivityInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityInfo {
            parcel.readInt()
            return ActivityInfo()
        }

        override fun newArray(size: Int): Array<ActivityInfo?> {
            return arrayOfNulls(size)
        }
    }

}
