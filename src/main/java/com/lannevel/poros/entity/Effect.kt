/*
 * Holds a json and an audio string for an effect, passed through Parcel in json-then-audio order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class Effect(
    var json: String = "",
    var audio: String = ""
) : BaseBean(),
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Effect> = Creator()
    }

    /**
     * Both fields are non-null, so a parcel written here never holds null strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
        dest.writeString(audio)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Effect> {
        override fun createFromParcel(parcel: Parcel): Effect {
            // The !! on each read throws NullPointerException if the parcel yields null, which
            // only happens with parcels not produced by writeToParcel.
            return Effect(
                json = parcel.readString()!!,
                audio = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Effect?> {
            return arrayOfNulls(size)
        }
    }
}
