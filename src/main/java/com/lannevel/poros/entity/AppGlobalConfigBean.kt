/*
 * Holds the app-wide configuration that Gson fills from JSON using the SerializedName keys, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel reads them back by position in that
 * same order, so adding, removing or reordering a field must change both together. Each nullable
 * boolean, the gift pack and each list starts with a presence int: 0 for null, 1 for present. A
 * list then carries its size and each element's own parcel form, while the two config objects go
 * through Java serialization.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.porostwo.bean.AdAttributionConfig
import com.google.gson.annotations.SerializedName

/**
 *  全局配置
 */
data class AppGlobalConfigBean(
    @SerializedName("ad_attribution_config")
    var adAttributionConfig : AdAttributionConfig? = null,
    @SerializedName("switch_local_microphone")
    var switchLocalMicrophone:Boolean? = false,
    @SerializedName("is_upload_battery_log")
    var isUploadBatteryLog:Boolean? = true,

    @SerializedName("has_room_interaction_value")
    var hasRoomInteractionValue:Boolean? = false,
    @SerializedName("app_config")
    var customAppConfig : CustomConfigBean? = null,
    @SerializedName("pag_anim_res_test")
    var pagAnimResTest: Boolean? = false,
    /** 道具商城的tab显示列表 */
    @SerializedName("prop_selling_tabs")
    var propSellingTabs: List<PropSellingTabs>? = null,
    /** 新用户礼包配置 */
    @SerializedName("new_user_gift_pack")
    var newUserGiftPack: NewUserGiftPackConfig? = null,
    @SerializedName("activity_center")
    var activityCenter: MutableList<ActivityCenter>? = null
): BaseBean(), Parcelable {

    companion object {
        // 清理缓存开关的配置键
        const val CONFIG_CLEAR_CACHE_OPEN = "clear_cache_open"

        @JvmField
        val CREATOR: Parcelable.Creator<AppGlobalConfigBean> = Creator()
    }

    class Creator : Parcelable.Creator<AppGlobalConfigBean> {
        /**
         * Arguments are read by position, matching writeToParcel. For a boolean, a first int of 0
         * gives null; otherwise a second int is read, so true arrives as 1,1 and false as 1,0.
         */
        override fun createFromParcel(parcel: Parcel): AppGlobalConfigBean {
            return AppGlobalConfigBean(
                parcel.readSerializable() as AdAttributionConfig?,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readSerializable() as CustomConfigBean?,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<PropSellingTabs>(size).apply {
                        // The size is read before the elements, and each element is parsed by its
                        // own CREATOR, so its format must match PropSellingTabs.writeToParcel.
                        repeat(size) { add(PropSellingTabs.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else NewUserGiftPackConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<ActivityCenter>(size).apply {
                        repeat(size) { add(ActivityCenter.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AppGlobalConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(adAttributionConfig)
        // Inside apply, this is the nullable Boolean, smart-cast after the null check; null writes
        // a single 0, which createFromParcel turns back into null.
        switchLocalMicrophone.apply{
            if(this==null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(if(this)1 else 0)
            }
        }
        isUploadBatteryLog.apply{
            if(this==null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(if(this)1 else 0)
            }
        }
        hasRoomInteractionValue.apply{
            if(this==null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(if(this)1 else 0)
            }
        }

        dest.writeSerializable(customAppConfig)
        pagAnimResTest.apply{
            if(this==null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(if(this)1 else 0)
            }
        }
        // An empty list writes 1 then 0 and reads back as an empty list, which stays distinct from
        // null.
        propSellingTabs.apply {
            if(this==null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
        newUserGiftPack.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        activityCenter.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
