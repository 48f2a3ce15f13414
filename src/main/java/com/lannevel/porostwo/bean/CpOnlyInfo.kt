/*
 * Carries one couple's profile data: both users' ids, avatars and names, CP level and title, the
 * background, medal and token images, and display flags. Gson fills it from JSON using the
 * property names or the SerializedName keys. It also implements Parcelable by hand so it can be
 * passed through Android Intents and Bundles. writeToParcel and CREATOR must keep exactly the same
 * field order.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Gson reads cp_lv_name from the JSON key "cp_name". Without a JSON value, cpMaintain defaults to
 * true and hideCpLogo to false.
 */
data class CpOnlyInfo(
  var cp_user_id: String? = null,
  var cp_avatar_url: String? = null,
  var cp_nick_name: String? = null,

  var user_id: String? = null,
  var user_avatar_url: String? = null,
  var user_name: String? = null,

  @SerializedName("cp_bg")
  var cpBg: CPBgInfo? = null,

  @SerializedName("cp_medal")
  var cpMedal: CPBgInfo? = null,

  @SerializedName("xinwu_icon")
  var xinwuIcon: CPBgInfo? = null,

  @SerializedName("cp_name")
  var cp_lv_name: String? = null,
  var cp_tag: String? = null,
  var cp_icon: String? = null,
  var cp_rank_url: String? = null,

  var avatar_url: String? = null,

  var cp_level: Int? = null,

  @SerializedName("medal_bar")
  val medalBar: String? = null,

  var cp_love_level: String? = null,

  var cp_love_title: String? = null,

  @SerializedName("cp_maintain")
  var cpMaintain: Boolean = true,

  @SerializedName("hide_cp_logo")
  var hideCpLogo: Boolean = false,

  var label: String? = null
)
  : BaseBean(), Parcelable {

  /**
   * Reads values in the same order writeToParcel writes them. If a field is added or moved on only
   * one side, every value after it is read from the wrong slot.
   */
  companion object CREATOR : android.os.Parcelable.Creator<CpOnlyInfo> {
    override fun createFromParcel(parcel: android.os.Parcel): CpOnlyInfo {
      // Arguments follow the constructor's parameter order. For each nullable CPBgInfo, a flag of
      // 0 yields null and reads nothing more, while 1 makes the nested creator read the object's
      // own fields.
      return CpOnlyInfo(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<CPBgInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<CPBgInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<CPBgInfo>().createFromParcel(parcel),

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
      )
    }

    /**
     * Android uses this to build typed arrays when unparcelling lists of this class.
     */
    override fun newArray(size: Int): Array<CpOnlyInfo?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    parcel.writeString(cp_user_id)
    parcel.writeString(cp_avatar_url)
    parcel.writeString(cp_nick_name)

    parcel.writeString(user_id)
    parcel.writeString(user_avatar_url)
    parcel.writeString(user_name)

    // nullable parcelables are prefixed with a presence flag
    if (cpBg == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      cpBg!!.writeToParcel(parcel, flags)
    }
    if (cpMedal == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      cpMedal!!.writeToParcel(parcel, flags)
    }
    if (xinwuIcon == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      xinwuIcon!!.writeToParcel(parcel, flags)
    }
    parcel.writeString(cp_lv_name)
    parcel.writeString(cp_tag)
    parcel.writeString(cp_icon)
    parcel.writeString(cp_rank_url)

    parcel.writeString(avatar_url)

    // A null level writes only 0. A level of 5 writes 1 and then 5, so a real level of 0 still
    // differs from null.
    if (cp_level == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(cp_level!!)
    }
    parcel.writeString(medalBar)
    parcel.writeString(cp_love_level)
    parcel.writeString(cp_love_title)
    // Booleans are stored as 1 or 0 and read back with readInt() != 0.
    parcel.writeInt(if (cpMaintain) 1 else 0)
    parcel.writeInt(if (hideCpLogo) 1 else 0)
    parcel.writeString(label)
  }

}
