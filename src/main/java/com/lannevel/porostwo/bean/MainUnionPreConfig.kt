/*
 * Holds a family id, a family name and a cache duration parsed from JSON, and keeps one shared
 * instance in the companion. Every assignment writes it to MMKV, and a read while memory holds
 * null falls back to MMKV.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.MmkvUtil
import com.google.gson.annotations.SerializedName

class MainUnionPreConfig : BaseBean(), Parcelable {
    companion object {
        const val MAIN_UNION_PRE_CONFIG = "MAIN_UNION_PRE_CONFIG"

        // Falls back to the stored copy while nothing is held in memory
        var preConfig: MainUnionPreConfig? = null
            get() {
                if (field == null) {
                    // The decoded value is returned but not stored in the field, so each read
                    // decodes again until a non-null value is set.
                    return MmkvUtil.decodeParcelable(MAIN_UNION_PRE_CONFIG, MainUnionPreConfig::class.java)
                }
                return field
            }
            set(value) {
                // Storing before assigning keeps MMKV and the field in step on every set,
                // including calls through updatePreConfig.
                MmkvUtil.encodeParcelable(MAIN_UNION_PRE_CONFIG, value)
                field = value
            }

        fun updatePreConfig(config: MainUnionPreConfig?) {
            this.preConfig = config
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MainUnionPreConfig> = Creator()
    }


    @SerializedName("family_id")
    var familyId: String? = null

    @SerializedName("family_name")
    var familyName: String? = null

    /**
     * Stays 10 when the JSON lacks this key, because Gson starts from the no-argument constructor.
     */
    @SerializedName("pre_config_cache_seconds")
    var preConfigCacheSeconds: Int = 10

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single int, which createFromParcel reads back before it returns a new
        // default-constructed instance.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<MainUnionPreConfig> {
        override fun createFromParcel(parcel: Parcel): MainUnionPreConfig {
            parcel.readInt()

            return MainUnionPreConfig()
        }

        override fun newArray(size: Int): Array<MainUnionPreConfig?> = arrayOfNulls(size)
    }
}
