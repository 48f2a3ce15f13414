/*
 * Parcelable bean with three nullable integers, balance, coin and giftCoin, each parcelled as a
 * presence marker optionally followed by its value; @SerializedName maps giftCoin to the JSON key
 * giftcoin.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lannevel.poros.utils.AccountUtil

import com.google.gson.annotations.SerializedName

@Keep
class UserInfoAccount(val balance: Int? = null, val coin: Int? = null, @SerializedName("giftcoin") val giftCoin: Int? = null) : BaseBean(), Parcelable {


    fun refreshToUserInfo() {
        AccountUtil.getUserInfo()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The argument is evaluated before the call, so a present value writes 1 and then the
        // value; with balance 5, coin null and giftCoin 0, the parcel holds 1, 5, 0, 1, 0.
        dest.writeInt(
            if (balance == null)
                0
            else {
                dest.writeInt(1)
                balance.toInt()
            }
        )
        dest.writeInt(
            if (coin == null)
                0
            else {
                dest.writeInt(1)
                coin.toInt()
            }
        )
        dest.writeInt(
            if (giftCoin == null)
                0
            else {
                dest.writeInt(1)
                giftCoin.toInt()
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoAccount> {
        override fun createFromParcel(parcel: Parcel): UserInfoAccount {
            // Kotlin evaluates these arguments left to right, so the reads consume the parcel in
            // write order; reordering fields in either method misaligns every later value.
            return UserInfoAccount(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfoAccount?> {
            return arrayOfNulls(size)
        }
    }


}
