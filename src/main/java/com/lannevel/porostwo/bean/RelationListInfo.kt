/*
 * Holds the relation list as a Parcelable and keeps it both in memory and in MMKV under
 * RELATION_SHIP_LIST. get loads it lazily, cacheRelationListInfo updates both copies, and
 * delUserRelation edits the list through both.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.MmkvUtil

class RelationListInfo(var kin_list: ArrayList<RelationItem> = arrayListOf()) : BaseBean(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many items to read back.
        dest.writeInt(kin_list.size)
        kin_list.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        const val RELATION_SHIP_LIST = "RELATION_SHIP_LIST"

        private var relationCacheData: RelationListInfo? = null

        @JvmField
        val CREATOR = object : Parcelable.Creator<RelationListInfo> {
            override fun createFromParcel(source: Parcel) = RelationListInfo(arrayListOf<RelationItem>().apply {
                for (i in 0 until source.readInt()) add(RelationItem.CREATOR.createFromParcel(source))
            })

            override fun newArray(size: Int): Array<RelationListInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun get(): RelationListInfo? {
            // A null load is not remembered, so storage is read again on each later call.
            if (relationCacheData == null) {
                relationCacheData = MmkvUtil.decodeParcelable(RELATION_SHIP_LIST, RelationListInfo::class.java)
            }
            return relationCacheData
        }

        fun cacheRelationListInfo(info: RelationListInfo?) {
            relationCacheData = info
            MmkvUtil.encodeParcelable(RELATION_SHIP_LIST, info)
        }

        fun delUserRelation(userId: String) {
            if (userId.isEmpty()) return
            get()?.run {
                // Empty ids return early; otherwise this drops the first item equal to one built
                // from userId alone, and the list is saved even if nothing matched.
                kin_list.remove(RelationItem(user_id = userId))
                cacheRelationListInfo(this)
            }
        }
    }
}
