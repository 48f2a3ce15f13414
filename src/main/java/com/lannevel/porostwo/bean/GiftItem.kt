/*
 * Describes one gift with its prices, counts, type codes, optional effect and CP background, and
 * moves it through a Parcel by hand. writeToParcel and the CREATOR's createFromParcel must visit
 * the fields in the same order, which is the constructor order. Each nullable Int, Boolean or
 * nested object is written as a presence int, 0 or 1, and is followed by its value only when that
 * int is 1; strings are written directly. Changing one method without the other shifts every later
 * read.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class GiftItem(
    var add_score: Int = 0,
    var effect: GiftEffect?=null,
    var icon: String?=null,
    var id: Int = 0,
    var name: String?=null,
    var price: Int = 0,
    var origin_price: Int = 0,
    var cnt: Int = 0,
    var desc: String?=null,
    var type: Int = 0,
    var box_type: Int = 0,
    var box_gift_id: Int = 0,
    var not_enough_msg: String?=null,
    var box_desc: String?=null,
    var level: Int= 0,
    var blind_pool_url: String?=null,
    var duration: Int?= null,
    var isCpSpecified: Boolean?= null,
    @SerializedName("discount_enum") var discountEnum: Int?= null,
    @SerializedName("cp_bg") var xinwuBg: CPBgEffect? = null,
    @SerializedName("is_owned") var isOwned: Boolean = false,
    @SerializedName("xinwu_crony_card_img") var xinwuCronyCardImg: String? = "",
    var high_gift_id: Int?= null,
    var high_gift_price: Int? = null,
    var high_gift_origin_price: Int? = null,
    var avatar_url: String?= null,
    var user_id: String? = null
): BaseBean(), Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel; a recreated item is always unselected.
     */
    var isSelectFlag = false  //是否选中标识

    companion object CREATOR : Parcelable.Creator<GiftItem> {
        override fun createFromParcel(parcel: Parcel): GiftItem {
            return GiftItem(
                parcel.readInt(),
                parcel.readInt().let {
                    // A 0 flag means no effect follows; otherwise GiftEffect's generated creator
                    // reads the fields that writeToParcel wrote inline, without a class name.
                    if (it == 0) null else parcelableCreator<GiftEffect>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null  else parcel.readInt()
                },
                parcel.readInt().let {
                    // Two ints make a nullable Boolean: flag 0 gives null, flag 1 then 0 gives
                    // false, and flag 1 then 1 gives true.
                    if (it == 0) null  else parcel.readInt() != 0
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readInt().let {
                    if (it == 0) null else parcelableCreator<CPBgEffect>().createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by the platform when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GiftItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Either code alone is enough: type 3 with box_type 2 returns true, while type 3 with box_type
     * 1 returns false.
     */
    fun isShowCpGiftNum(): Boolean {
        // type 为 5 或 box_type 为 2 时显示 CP 礼物数量
        return type == 5 || box_type == 2
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(add_score)
        // The 0/1 flag written here is what createFromParcel checks before it reads effect's
        // fields.
        if (effect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            effect?.writeToParcel(dest, flags)
        }
        dest.writeString(icon)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeInt(origin_price)
        dest.writeInt(cnt)
        dest.writeString(desc)
        dest.writeInt(type)
        dest.writeInt(box_type)
        dest.writeInt(box_gift_id)
        dest.writeString(not_enough_msg)
        dest.writeString(box_desc)
        dest.writeInt(level)
        dest.writeString(blind_pool_url)

        // Nullable ints use the flag-then-value layout; for example, duration 30 writes 1 then 30,
        // and null writes only 0.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }

        if (isCpSpecified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCpSpecified == true) 1 else 0)
        }

        if (discountEnum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountEnum!!)
        }

        if (xinwuBg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            xinwuBg?.writeToParcel(dest, flags)
        }

        // Written as a bare 1 or 0, matching the flagless read in createFromParcel.
        dest.writeInt(if (isOwned) 1 else 0)
        dest.writeString(xinwuCronyCardImg)

        if (high_gift_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(high_gift_id!!)
        }

        if (high_gift_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(high_gift_price!!)
        }

        if (high_gift_origin_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(high_gift_origin_price!!)
        }

        dest.writeString(avatar_url)
        // This is the last value written; createFromParcel also reads user_id last.
        dest.writeString(user_id)
    }
}

/**
 * The comparison is exact and case-sensitive, so a type of "PAG" or null returns false.
 */
fun CPBgEffect.isPAG(): Boolean {
    return type == "pag"
}

/**
 * Works like isPAG but checks for "png"; neither function matches any other type.
 */
fun CPBgEffect.isPNG(): Boolean {
    return type == "png"
}
