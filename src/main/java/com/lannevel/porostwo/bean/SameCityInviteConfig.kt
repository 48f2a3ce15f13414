/*
 * Carries same-city invite timing limits parsed from JSON and lets them pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one layout. Each
 * field goes out in declaration order, preceded by an int flag that is 1 when the field is present
 * and 0 when it is null. Reading has to mirror writing exactly, because a Parcel has no field
 * names and any reordering shifts every later value.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SameCityInviteConfig(
    @SerializedName("reject_intervals")
    var silentList: MutableList<Long>? = null,
    /**
     * 最大邀约数
     */
    @SerializedName("max_num")
    var maxInviteCount: Int? = null,
    /**
     * 无弹窗时长(页面开启多久后)
     */
    @SerializedName("free_secs")
    var startDelay: Long? = null,
    /**
     * 初始化静默时长
     */
    @SerializedName("trigger_timer")
    var initSilent: Long? = null,
    /**
     * 上次弹窗到请求间相同城市无弹窗时长
     */
    @SerializedName("no_popup_interval")
    var noSameCityDelay: Long? = null
) : Parcelable {
    override fun describeContents() = 0


    /**
     * Take silentList [5, 10], maxInviteCount null and the three delays at 30. This writes int 1,
     * int 2, longs 5 and 10, int 0, then int 1 and long 30 three times.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A list is written as flag, size, then each element. An empty list still writes 1 and 0,
        // so it reads back as empty rather than null.
        silentList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { time ->
                dest.writeLong(time)
            }
        } ?: dest.writeInt(0)
        maxInviteCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        startDelay?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        initSilent?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        noSameCityDelay?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SameCityInviteConfig> =
            object : Parcelable.Creator<SameCityInviteConfig> {
                // Named arguments are evaluated in source order, which matches the write order.
                // Within each expression the flag is read before the value.
                override fun createFromParcel(source: Parcel): SameCityInviteConfig {
                    return SameCityInviteConfig(
                        silentList = if (source.readInt() == 0) null else mutableListOf<Long>().apply {
                            val tempCount = source.readInt()
                            for (i in 0 until tempCount) {
                                add(source.readLong())
                            }
                        },
                        maxInviteCount = if (source.readInt() == 0) null else source.readInt(),
                        startDelay = if (source.readInt() == 0) null else source.readLong(),
                        initSilent = if (source.readInt() == 0) null else source.readLong(),
                        noSameCityDelay = if (source.readInt() == 0) null else source.readLong()
                    )
                }

                // Part of the Parcelable.Creator contract, returning an array whose entries all
                // start as null.
                override fun newArray(size: Int): Array<SameCityInviteConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
