/*
 * Holds a level number, an optional title and an expiry value, and lets Android pass them between
 * components as a Parcelable.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class GoldTigerLevelInfo(
  var level: Int = 0,

  var title: String? = null,

  var expire_datetime: Long = 0
) : BaseBean(), Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Fields are written in the order level, title, expiry; createFromParcel must read them in
    // this same order, or values land in the wrong fields.
    dest.writeInt(level)
    dest.writeString(title)
    dest.writeLong(expire_datetime)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GoldTigerLevelInfo> = Creator()
  }

  class Creator : Parcelable.Creator<GoldTigerLevelInfo> {
    override fun createFromParcel(parcel: Parcel): GoldTigerLevelInfo {
      return GoldTigerLevelInfo(
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong()
      )
    }

    override fun newArray(size: Int): Array<GoldTigerLevelInfo?> {
      return arrayOfNulls(size)
    }
  }
}
