/*
 * Parcelable bean carrying one nullable guide flag, parcelled with a presence marker so that null
 * survives the round trip.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lannevel.poros.utils.AccountUtil

@Keep
class UserInfoAbTest(val guide: Boolean? = null) : BaseBean(), Parcelable {

    fun refreshToUserInfo() {
        AccountUtil.getUserInfo()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The inner writeInt runs before the outer call gets its argument, so null writes 0, true
        // writes 1, 1 and false writes 1, 0.
        dest.writeInt(
            if (guide == null)
                0
            else {
                dest.writeInt(1)
                if (guide) 1 else 0
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoAbTest> {
        override fun createFromParcel(parcel: Parcel): UserInfoAbTest {
            // Reads the marker first and reads the flag only when the marker is non-zero.
            return UserInfoAbTest(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserInfoAbTest?> {
            return arrayOfNulls(size)
        }
    }


}
