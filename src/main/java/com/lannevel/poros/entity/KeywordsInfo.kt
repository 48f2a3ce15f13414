/*
 * Carries a keyword array and a title, and makes them Parcelable by hand. writeToParcel writes the
 * array and then the title, and Creator reads them back in that same order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class KeywordsInfo(
    val keywords_list: Array<String> = arrayOf(""),
    val title_desc: String = ""
): Parcelable {
    /**
     * Duplicates collapse, so ["a","a","b"] gives {a,b}.
     */
    fun getKeywordsSet(): HashSet<String> = keywords_list.map { it }.toHashSet()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(keywords_list)
        dest.writeString(title_desc)
    }

    class Creator : Parcelable.Creator<KeywordsInfo> {
        override fun createFromParcel(parcel: Parcel): KeywordsInfo {
            // Throws if either value was written as null. The reads must stay in the same order as
            // writeToParcel.
            return KeywordsInfo(
                parcel.createStringArray()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KeywordsInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeywordsInfo> = Creator()
    }
}
