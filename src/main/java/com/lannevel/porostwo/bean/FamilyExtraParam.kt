/*
 * Holds an optional id plus extra string and boolean values taken from a Bundle and rebuilt into
 * one on request. putParamData sorts each entry into one of two lazily created maps, and
 * getParamBundle merges them back, or returns null when both are empty.
 */
package com.lannevel.porostwo.bean

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class FamilyExtraParam(
    var id:String? = null
): Parcelable {
    /**
     * Both maps stay null until the first entry of their type arrives, and a repeated key replaces
     * the earlier value.
     */
    private var boolMap:MutableMap<String, Boolean>? = null
    private var strMap:MutableMap<String, String>? = null

    private fun addBooleanData(pair: Pair<String, Boolean>) {
        if (boolMap == null) {
            boolMap = mutableMapOf<String, Boolean>()
        }
        boolMap?.put(pair.first, pair.second)
    }

    private fun addStringData(pair: Pair<String, String>) {
        if (strMap == null) {
            strMap = mutableMapOf<String, String>()
        }
        strMap?.put(pair.first, pair.second)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getParamBundle(): Bundle? {
        // The `!= false` test is true for a null map as well as an empty one, so a bundle is built
        // only when some map holds an entry.
        if (boolMap?.isEmpty() != false && strMap?.isEmpty() != false) return null

        val bundle = Bundle()
        strMap?.entries?.forEach {
            bundle.putString(it.key, it.value)
        }

        // Booleans are written after strings, so a key present in both maps ends up holding the
        // boolean.
        boolMap?.entries?.forEach {
            bundle.putBoolean(it.key, it.value)
        }
        return bundle
    }

    // Copies the String and Boolean entries of the bundle into this object's maps
    fun putParamData(bundle: Bundle?) {
        if (bundle == null) return

        bundle?.keySet()?.forEach { key ->
            val value = bundle.get(key)
            // Null values and values of any type other than String or Boolean are dropped.
            value?.let {
                when (value) {
                    is String -> {
                        addStringData(Pair(key, value))
                    }
                    is Boolean -> {
                        addBooleanData(Pair(key, value))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    class Creator : Parcelable.Creator<FamilyExtraParam> {
        override fun createFromParcel(parcel: Parcel): FamilyExtraParam {
            // Only the id string is read back, matching what writeToParcel writes.
            return FamilyExtraParam(parcel.readString())
        }

        override fun newArray(size: Int): Array<FamilyExtraParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyExtraParam> = Creator()
    }

}
