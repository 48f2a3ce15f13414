/*
 * Carries the timing settings for the activity-center recommendation display, parsed from JSON by
 * Gson and passed around as a Parcelable.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityCenterRecommendConfig(
    @SerializedName("start_display_at")
    var startDisplayAt: Int = 0,
    @SerializedName("display_duration")
    var displayDuration: String? = null,
    @SerializedName("display_interval")
    var displayInterval: Int = 0 //间隔时间
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityCenterRecommendConfig> {
            // Reads the int, the string and the int in the exact order writeToParcel writes them;
            // changing one side without the other misaligns every later field.
            override fun createFromParcel(parcel: Parcel) = ActivityCenterRecommendConfig(
                startDisplayAt = parcel.readInt(),
                displayDuration = parcel.readString(),
                displayInterval = parcel.readInt(),
            )
            override fun newArray(size: Int): Array<ActivityCenterRecommendConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * A null displayDuration goes through writeString and comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startDisplayAt)
        dest.writeString(displayDuration)
        dest.writeInt(displayInterval)
    }
}
