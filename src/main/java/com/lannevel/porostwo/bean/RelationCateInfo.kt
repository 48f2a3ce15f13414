/*
 * Models relation categories and a user's relation list, keeping one copy in a key-value store and
 * another only in memory, and moves both through Parcels. The companion loads the stored copy
 * lazily through get(). Its update helpers change that copy, write the whole object back with
 * setMyRelationCateInfo, then post the user id with a new value on a RoomViewModel. Instance
 * methods group kin_list by kin_type into per-category objects and look up a user's category in
 * the stored copy. Each Creator must read fields in exactly the order its matching writeToParcel
 * writes them.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.google.gson.annotations.SerializedName
import app.media.utils.RoomViewModel

class RelationCateInfo(
        var desc: String? = null,
        var kin_list: ArrayList<RelationInfo> = ArrayList(),
        // 分类名称，按 kin_type 索引
        var kin_config_list: List<String>? = emptyList(),
        var kin_desc_list: List<String>? = emptyList()
) : BaseBean(), Parcelable {

    /**
     * Reads a parcel in writeToParcel order: desc, an entry count followed by that many
     * RelationInfo records, then the two string lists.
     */
    class Creator : Parcelable.Creator<RelationCateInfo> {

        override fun createFromParcel(p: Parcel): RelationCateInfo {
            return RelationCateInfo(
                    p.readString(),
                    p.readInt().let { count ->
                        ArrayList<RelationInfo>(count).apply {
                            // The count read just before sets how many RelationInfo records are
                            // taken from the parcel, so a count of 2 consumes exactly two records
                            // before the string lists.
                            repeat(count) {
                                add(RelationInfo.CREATOR.createFromParcel(p))
                            }
                        }
                    },
                    p.createStringArrayList(),
                    p.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RelationCateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Held only in memory; set and update never touch the key-value store or
         * relationCacheData.
         */
        private var relationCateInfo: RelationCateInfo? = null
        /**
         * In-memory mirror of the value stored under MY_RELATIONSHIP; it stays null until the
         * first get() or setMyRelationCateInfo call.
         */
        private var relationCacheData: RelationCateInfo? = null

        const val MY_RELATIONSHIP = "MY_RELATIONSHIP"
        const val MAX_GASHAPON_NUM = 3

        @JvmField
        val CREATOR: Parcelable.Creator<RelationCateInfo> = Creator()

        fun getRelationCateInfo() = relationCateInfo

        fun setRelationCateInfo(value: RelationCateInfo?) {
            relationCateInfo = value
        }

        fun updateRelationCateInfo(relationCateInfo: RelationCateInfo?) {
            setRelationCateInfo(relationCateInfo)
        }

        fun get(): RelationCateInfo? {
            // Reads from storage only while the cache is null, so if a decode returns null, each
            // later call tries to read storage again.
            if (relationCacheData == null) {
                // Takes the stored value under MY_RELATIONSHIP through
                // KeyValueStore.decodeParcelable, which needs RelationCateInfo's Parcelable
                // support.
                relationCacheData = KeyValueStore.decodeParcelable(MY_RELATIONSHIP, RelationCateInfo::class.java)
            }

            return relationCacheData
        }

        fun setMyRelationCateInfo(value: RelationCateInfo?) {
            relationCacheData = value
            // Keeps the memory cache and the store in step; passing null clears the cache, so the
            // next get() reads from storage again.
            KeyValueStore.encodeParcelable(MY_RELATIONSHIP, value)
        }

        /**
         * Returns the kinEggNum of the first entry whose user_id equals userId, or 0 when nothing
         * is cached or no entry matches.
         */
        fun getGashponCount(userId: String): Int {
            get()?.let { info ->
                repeat(info.kin_list.size) { index ->
                    val bean = info.kin_list[index]

                    if (bean.user_id == userId) {
                        return bean.kinEggNum
                    }
                }
            }

            return 0
        }

        fun changeGashaponCount(userId: String, count: Int) {
            get()?.let { info ->
                for (index in 0 until info.kin_list.size) {
                    val bean = info.kin_list[index]

                    if (bean.user_id == userId) {
                        bean.kinEggNum = count

                        break
                    }
                }

                // Runs even when no entry matched, so the unchanged object is still written back
                // and (userId, count) is still posted.
                setMyRelationCateInfo(info)
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).pairStringInt.postValue(Pair(userId, count))
            }
        }

        fun delUserRelation(userId: String) {
            // An empty id returns at once, without reading storage or posting anything.
            if (userId.isEmpty()) return

            get()?.let {
                // RelationInfo 按 user_id 判等
                it.kin_list.remove(RelationInfo(user_id = userId))

                // remove drops only the first equal entry; the object is saved and (userId, true)
                // posted whether or not anything was removed.
                setMyRelationCateInfo(it)
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).pairStringBoolean.postValue(Pair(userId, true))
            }
        }
    }

    /**
     * Returns the category name at index type from kin_config_list, or an empty string when that
     * list is null or empty.
     */
    fun getCateDesc(type: Int): String {
        return if (kin_config_list.isNullOrEmpty()) {
            ""
        } else {
            kin_config_list?.get(type) ?: ""
        }
    }

    /**
     * Creates one category per kin_config_list name, in list order, and appends each kin_list
     * entry to the category at its kin_type index. Each entry's own desc is set to that name,
     * which changes the original entries. Empty categories are then dropped. Example: names
     * ["A","B"] with two entries of kin_type 1 give a single category "B" holding both entries.
     */
    fun getCateList(): List<RelationCateInfo> {
        return ArrayList<RelationCateInfo>().apply {
            kin_config_list?.forEach {
                add(RelationCateInfo().apply { desc = it })
            }

            repeat(kin_list.size) {
                val t = kin_list[it]

                get(t.kin_type).kin_list.add(t.apply {
                    desc = kin_config_list?.get(t.kin_type) ?: ""
                })
            }
        }.filter { it.kin_list.isNotEmpty() }

    }

    /**
     * 获取用户分类说明
     */
    fun getUserCateDesc(userId: String): String {
        // Finds the user's kin_type in the stored copy, using 0 if the user is absent, but looks
        // up the name in this instance's kin_config_list.
        return get()?.let {
            getCateDesc(it.kin_list.firstOrNull { it.user_id == userId }?.kin_type ?: 0)
        } ?: ""
    }

    /** 获取用户分类 */
    fun getUserCateType(userId: String): String {
        if (userId.isEmpty()) {
            return ""
        }

        return get()?.let {
            // The inner return leaves the function directly, so a user missing from the list gives
            // "0"; an empty string comes back only for an empty id or when no data is cached.
            return (it.kin_list.firstOrNull { it.user_id == userId }?.kin_type ?: 0).toString()
        } ?: ""
    }

    fun showGashapon(userId: String): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match Creator.createFromParcel; nested entries are written inline
     * after their count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeInt(kin_list.size)
        kin_list.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(kin_config_list)
        dest.writeStringList(kin_desc_list)
    }

    /**
     * One relation entry. kinEggNum and userRole are mapped to the JSON names kin_egg_num and
     * user_role.
     */
    class RelationInfo(
            var id: String? = null,
            var kin_avatar_url: String? = null,
            var kin_type: Int = 0,
            var start_time: String? = null,
            var status: Int = 0,
            var user_id: String? = null,
            var user_level: String? = null,
            var user_charm: String? = null,
            var valid_day: String? = null,
            var nick_name: String? = null,
            var desc: String = "",
            @SerializedName("kin_egg_num")
            var kinEggNum: Int = 0,
            @SerializedName("user_role")
            var userRole: Int = 0,
            var is_join: Boolean? = false,
            var age: Int? = 0,
            var online: Boolean? = false,
            var gender: Int? = 0
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RelationInfo> = Creator()
        }

        class Creator : Parcelable.Creator<RelationInfo> {

            override fun createFromParcel(p: Parcel): RelationInfo {
                // Reads in writeToParcel order. A null desc becomes "", and each nullable field at
                // the end is read as a presence flag followed by its value.
                return RelationInfo(p.readString(),
                        p.readString(),
                        p.readInt(),
                        p.readString(),
                        p.readInt(),
                        p.readString(),
                        p.readString(),
                        p.readString(),
                        p.readString(),
                        p.readString(),
                        p.readString() ?: "",
                        p.readInt(),
                        p.readInt(),
                        if (p.readInt() == 0) null else p.readInt() != 0,
                        if (p.readInt() == 0) null else p.readInt(),
                        if (p.readInt() == 0) null else p.readInt() != 0,
                        if (p.readInt() == 0) null else p.readInt()
                )
            }

            override fun newArray(size: Int): Array<RelationInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(kin_avatar_url)
            dest.writeInt(kin_type)
            dest.writeString(start_time)
            dest.writeInt(status)
            dest.writeString(user_id)
            dest.writeString(user_level)
            dest.writeString(user_charm)
            dest.writeString(valid_day)
            dest.writeString(nick_name)
            dest.writeString(desc)
            dest.writeInt(kinEggNum)
            dest.writeInt(userRole)
            // Each nullable field is written as a flag then a value: null writes 0 alone, true
            // writes 1 then 1, and age 25 writes 1 then 25.
            is_join?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: dest.writeInt(0)
            age?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            online?.let {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            } ?: dest.writeInt(0)
            gender?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
        }

        /**
         * Equality depends only on user_id, which lets delUserRelation remove an entry using a
         * bare RelationInfo that carries just the id. The exact-class check keeps subclasses from
         * ever being equal to a RelationInfo.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java != RelationInfo::class.java) return false

            other as RelationInfo

            return user_id == other.user_id
        }
    }
}
