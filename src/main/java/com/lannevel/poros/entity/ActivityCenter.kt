/*
 * Holds one activity-center list entry, filled from JSON by Gson through the serialized names, and
 * lets it travel as a Parcelable. writeToParcel and CREATOR must agree field by field and in the
 * same order: three strings, then three nullable numbers, each written as a presence flag followed
 * by its value, then a final string.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 活动中心列表
 */
data class ActivityCenter(
    @SerializedName("activity_id")
    var activityId: String? = null,
    @SerializedName("activity_name")
    var activityName: String? = null,
    @SerializedName("activity_icon")
    var activityIcon: String? = null,
    @SerializedName("activity_type")
    var activityType: Int? = null,
    @SerializedName("start_time")
    var startTime: Long? = null,
    @SerializedName("end_time")
    var endTime: Long? = null,
    @SerializedName("activity_page")
    var activityPage: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityCenter> {
            // Each nullable number reads a flag int first; 0 means null and no value follows,
            // otherwise the value is read next, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) = ActivityCenter(
                activityId = parcel.readString(),
                activityName = parcel.readString(),
                activityIcon = parcel.readString(),
                activityType = if (parcel.readInt() == 0) null else parcel.readInt(),
                startTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                endTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                activityPage = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ActivityCenter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.activityId)
        dest.writeString(this.activityName)
        dest.writeString(this.activityIcon)
        // Example: activityType 3 writes 1 then 3, while null writes only 0, so the reader stays
        // aligned with the fields that follow.
        activityType?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        startTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        endTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(this.activityPage)
    }
}
