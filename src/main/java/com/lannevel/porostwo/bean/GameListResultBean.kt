/*
 * Holds a game list response that Gson fills from JSON, using SerializedName keys for the
 * snake_case names, and carries it between Android components through a Parcel. Each class pairs
 * writeToParcel with a Creator that reads the same fields in the same order. Nullable object lists
 * are written as a presence int (0 for null, 1 otherwise), then a count, then each element, and
 * are read back in that layout. GameBean nests Attr lists and child GameBeans recursively, Attr
 * nests AttrValue, and SelectGameInfo nests SelectGameAttr. GameBean and AttrValue compare and
 * hash by id alone.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only result crosses the parcel, so any state inherited from BaseBean is not carried over.
 */
class GameListResultBean() : BaseBean(), Parcelable {

    /**
     * A null list and an empty list stay distinct: null writes 0, while empty writes 1 then a
     * count of 0 and reads back as an empty list.
     */
    var result: List<GameBean>? = null

    companion object {
        /**
         * Android looks up a static field named CREATOR, and JvmField exposes it as a field rather
         * than a getter on the companion.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameListResultBean> = Creator()
    }

    class Creator : Parcelable.Creator<GameListResultBean> {
        override fun createFromParcel(parcel: Parcel): GameListResultBean {
            // Consumes the presence int, count and elements that writeToParcel puts in, so the
            // parcel position stays aligned for whatever is read next.
            return GameListResultBean().also { bean ->
                bean.result = if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, a list of two games is written as 1, 2 and then two GameBean
                    // layouts, so this read takes 2 as cn.
                    parcel.readInt().let { cn ->
                        ArrayList<GameBean>(cn).also { list ->
                            for (i in 0 until cn) {
                                // GameBean.CREATOR consumes the whole GameBean layout, including
                                // its nested attribute and child lists, before the next element is
                                // read.
                                list.add(GameBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<GameListResultBean?> {
            // Returns an array of the requested size with every slot null, which
            // Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 tells Android that the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Using run with result as the receiver makes size and forEach refer to the list, and this
        // == null selects the marker that is written.
        result.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Games form a tree through child, and attrList holds each game's selectable attributes.
     */
    class GameBean(
        var id: String? = null,
        var name: String? = null,
        @JsonKey("extra_name") var extraName: String? = null,
        var icon: String? = null,
        @JsonKey("pk_name_list") var pkNameList: List<String>? = null,
        @JsonKey("attr_list") var attrList: List<Attr>? = null,
        var child: List<GameBean>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GameBean> = Creator()
        }

        /**
         * Equality uses id only, so two games with the same id but different names are equal, as
         * are two games whose ids are both null. The javaClass check rejects subclasses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != GameBean::class.java) return false
            other as GameBean
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashing uses id to stay consistent with equals, and a null id hashes to 0.
            return id?.hashCode() ?: 0
        }

        class Creator : Parcelable.Creator<GameBean> {
            override fun createFromParcel(parcel: Parcel): GameBean {
                // Arguments are read in the order that writeToParcel writes them: four strings,
                // the string list, the attribute list, then the child list. Reordering either side
                // shifts every later read.
                return GameBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let { cn ->
                            ArrayList<Attr>(cn).also { list ->
                                for (i in 0 until cn) {
                                    list.add(Attr.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let { cn ->
                            ArrayList<GameBean>(cn).also { list ->
                                for (i in 0 until cn) {
                                    // Children use this same CREATOR, so reading recurses as
                                    // deeply as the writing did.
                                    list.add(CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<GameBean?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(extraName)
            dest.writeString(icon)
            // writeStringList records null by itself, so no presence int is written here, and
            // createStringArrayList restores either null or the list.
            dest.writeStringList(pkNameList)
            attrList.run {
                if (this == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(size)
                    forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
            // Children are written after attributes, and each child writes its own full layout, so
            // the tree is flattened depth-first.
            child.run {
                if (this == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(size)
                    forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    /**
     * The JSON key "values" maps to valueList.
     */
    class Attr(
        var id: String? = null,
        var name: String? = null,
        @JsonKey("values") var valueList: List<AttrValue>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Attr> = Creator()
        }

        class Creator : Parcelable.Creator<Attr> {
            override fun createFromParcel(parcel: Parcel): Attr {
                return Attr(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // cn is the element count written after the presence int, and each
                        // AttrValue then reads its two strings.
                        parcel.readInt().let { cn ->
                            ArrayList<AttrValue>(cn).also { list ->
                                for (i in 0 until cn) {
                                    list.add(AttrValue.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Attr?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            valueList.run {
                if (this == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(size)
                    forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    /**
     * id is read-only after construction, while value defaults to null.
     */
    class AttrValue(
        val id: String?,
        val value: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AttrValue> = Creator()
        }

        /**
         * Equality uses id only, so values with the same id and different text are treated as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != AttrValue::class.java) return false
            other as AttrValue
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }

        class Creator : Parcelable.Creator<AttrValue> {
            override fun createFromParcel(parcel: Parcel): AttrValue {
                // Reads id then value, matching the write order in writeToParcel.
                return AttrValue(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AttrValue?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(value)
        }
    }

    /**
     * Pairs a game id with the chosen attributes and serialises to the "game_id" and "attr_list"
     * JSON keys.
     */
    class SelectGameInfo(
        @JsonKey("game_id") var gameId: String? = null,
        @JsonKey("attr_list") var attrList: List<SelectGameAttr>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectGameInfo> = Creator()
        }

        class Creator : Parcelable.Creator<SelectGameInfo> {
            override fun createFromParcel(parcel: Parcel): SelectGameInfo {
                return SelectGameInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the count written after the presence marker and then one
                        // SelectGameAttr per slot.
                        parcel.readInt().let { cn ->
                            ArrayList<SelectGameAttr>(cn).also { list ->
                                for (i in 0 until cn) {
                                    list.add(SelectGameAttr.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SelectGameInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            attrList.run {
                if (this == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(size)
                    forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    /**
     * Chosen value ids are plain strings under "attr_value_id_list", not AttrValue objects.
     */
    class SelectGameAttr(
        @JsonKey("attr_id") var attrId: String? = null,
        @JsonKey("attr_value_id_list") var valueList: List<String>? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectGameAttr> = Creator()
        }

        class Creator : Parcelable.Creator<SelectGameAttr> {
            override fun createFromParcel(parcel: Parcel): SelectGameAttr {
                return SelectGameAttr(
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SelectGameAttr?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(attrId)
            // The string list carries its own null marker, which createStringArrayList reads back.
            dest.writeStringList(valueList)
        }
    }
}
