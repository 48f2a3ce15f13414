/*
 * Describes a violation notice link with its texts and URLs, passed between Android components as
 * a Parcelable.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViolationLink(
    @SerializedName("link_desc")
    var linkDesc: String? = null,
    var desc: String? = null,
    var url: String? = null,
    @SerializedName("mine_url")
    var mineUrl: String? = null
) : Parcelable {

    /**
     * linkDesc、desc、url 均非空时有效
     */
    fun check(): Boolean {
        // An empty string fails like null; mineUrl is not required.
        return !linkDesc.isNullOrEmpty() && !desc.isNullOrEmpty() && !url.isNullOrEmpty()
    }

    /**
     * Order must match the four readString calls in createFromParcel, since Parcel values are read
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkDesc)
        dest.writeString(desc)
        dest.writeString(url)
        dest.writeString(mineUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViolationLink> {
        /**
         * Arguments map by position to linkDesc, desc, url and mineUrl, the same order that
         * writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel): ViolationLink {
            return ViolationLink(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ViolationLink?> {
            return arrayOfNulls(size)
        }
    }
}
