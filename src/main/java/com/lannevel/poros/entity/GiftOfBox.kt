/*
 * Describes one gift box slot and makes it Parcelable by hand. writeToParcel writes the thirteen
 * leading constructor fields in declaration order. It then writes a 1 or 0 flag telling whether an
 * effect follows. Creator.createFromParcel reads the values back in exactly that order. Adding,
 * removing or reordering a field needs matching changes in both methods.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 礼物盒子 实体类
 */
data class GiftOfBox(

    //礼物接受者ID
    var target_user_id: String? = null,

    // 礼物ID
    var gift_id: Int = 0,

    //礼物标题
    var title: String? = null,

    //图标
    var gift_image: String? = null,

    //背景图
    var bg_image: String? = null,

    //礼物名称
    var gift_name: String? = null,

    //礼物的值
    var value: String? = null,

    //盒子槽位类型 1金币 2糖果 3碎片 4物品 5物品
    var box_gift_type: Int = 0,

    //描述
    var desc: String? = null,

    //消耗的钥匙
    var gift_box_key_count: Int = 0,

    //消耗的盒子
    var gift_box_count: Int = 0,

    //数量
    var num: Int = 0,

    var bag_detail_id :Int = 0,

    var effect:Effect? = null

): BaseBean(), Parcelable {
    companion object {
        /**
         * Codes compared against box_gift_type; 0 matches the field's default, so an unset slot
         * reads as UNKNOW.
         */
        const val UNKNOW = 0
        const val MONEY = 1
        const val CANDY = 2
        const val GIFT_FRAGMENT = 3
        const val ORDINARY_GIFT = 4
        const val EXCLUSIVE_GIFT = 5

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GiftOfBox> = Creator()
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(target_user_id)
        dest.writeInt(gift_id)
        dest.writeString(title)
        dest.writeString(gift_image)
        dest.writeString(bg_image)
        dest.writeString(gift_name)
        dest.writeString(value)
        dest.writeInt(box_gift_type)
        dest.writeString(desc)
        dest.writeInt(gift_box_key_count)
        dest.writeInt(gift_box_count)
        dest.writeInt(num)
        dest.writeInt(bag_detail_id)
        // The flag marks whether an effect follows, so a box without one ends with a single int 0.
        // Otherwise the effect's own fields follow the 1.
        effect?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<GiftOfBox> {
        override fun createFromParcel(parcel: Parcel): GiftOfBox {

            // Arguments are positional, so their order must match both the constructor parameters
            // and the write order above.
            return GiftOfBox(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Effect.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls that the framework fills when reading typed arrays of boxes.
         */
        override fun newArray(size: Int): Array<GiftOfBox?> {
            return arrayOfNulls(size)
        }
    }
}
