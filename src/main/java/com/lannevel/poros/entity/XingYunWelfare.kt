/*
 * Holds a gift's picture URL, name, several display messages and a show flag, read from JSON
 * through Gson key names and passed between Android components as a Parcelable. writeToParcel
 * writes six strings and then the flag as an int. Creator reads them back in that same order into
 * the constructor, so the two lists must be changed together.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class XingYunWelfare(
    giftPicUrl: String? = null,
    tipMsg: String? = null,
    conditionMsg: String? = null,
    giftName: String? = null,
    priceMsg: String? = null,
    buttonMsg: String? = null,
    showXingYunWelfare: Boolean = false
) : Parcelable {

    /**
     * Each SerializedName sets the snake_case JSON key that Gson reads into or writes from this
     * property; the constructor parameter only supplies the starting value.
     */
    @SerializedName(value = "gift_pic_url")
    var giftPicUrl: String? = giftPicUrl

    @SerializedName(value = "tip_msg")
    var tipMsg: String? = tipMsg

    @SerializedName(value = "condition_msg")
    var conditionMsg: String? = conditionMsg

    @SerializedName(value = "gift_name")
    var giftName: String? = giftName

    @SerializedName(value = "price_msg")
    var priceMsg: String? = priceMsg

    @SerializedName(value = "button_msg")
    var buttonMsg: String? = buttonMsg

    @SerializedName(value = "show_xingyun_welfare")
    var showXingYunWelfare = showXingYunWelfare

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftPicUrl)
        parcel.writeString(tipMsg)
        parcel.writeString(conditionMsg)
        parcel.writeString(giftName)
        parcel.writeString(priceMsg)
        parcel.writeString(buttonMsg)
        // The Boolean is stored as the int 1 or 0, and createFromParcel treats any non-zero int as
        // true.
        parcel.writeInt(if (showXingYunWelfare) 1 else 0)
    }

    /**
     * Returning 0 reports that no special contents, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<XingYunWelfare> {
        override fun createFromParcel(parcel: Parcel): XingYunWelfare {
            // The arguments must be read in exactly the write order, because Parcel values have no
            // names; a swap would put, for example, tipMsg text into giftPicUrl.
            return XingYunWelfare(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XingYunWelfare?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XingYunWelfare> = Creator()
    }

}
