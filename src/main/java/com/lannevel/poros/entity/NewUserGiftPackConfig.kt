/*
 * Two nullable flags, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must stay in step: alterFrame comes first, then
 * entry, each written as a presence int followed by its value only when present.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewUserGiftPackConfig(
    @SerializedName("alter_frame") var alterFrame: Boolean? = false,
    @SerializedName("entry") var entry: Boolean? = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each field: 0 for null, or 1 followed by the value as 0/1
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (alterFrame == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (alterFrame == true) 1 else 0)
        }
        if (entry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (entry == true) 1 else 0)
        }
    }

    /**
     * Reads back exactly the sequence that writeToParcel writes; for example, alterFrame=true with
     * entry=null writes 1,1,0 and reads back as (true, null).
     */
    companion object CREATOR : Parcelable.Creator<NewUserGiftPackConfig> {
        override fun createFromParcel(source: Parcel): NewUserGiftPackConfig {
            val expectedFalse = source.readInt()
            return NewUserGiftPackConfig(
                if (expectedFalse == 0) {
                    null
                } else {
                    // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                    // stores.
                    source.readInt() != 0
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<NewUserGiftPackConfig?> {
            return arrayOfNulls(size)
        }

    }
}
