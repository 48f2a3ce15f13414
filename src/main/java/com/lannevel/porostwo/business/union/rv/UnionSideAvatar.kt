/*
 * Represents one avatar in a side list, tagged as a union or a discover entry, with a mutable
 * message count and a selection flag. equals and hashCode use only unionId. Two avatars with the
 * same id match even if their count, type or selection differ, and avatars with null ids also
 * match each other.
 */
package com.lannevel.porostwo.business.union.rv

/**
 *
 * @property unionId String?
 * @property iconUrl String?
 * @property msgCnt Int
 * @property type UnionSideAvatarType
 * @property select Boolean
 */
class UnionSideAvatar(val unionId: String? = null,
                      val iconUrl: String? = null,
                      var msgCnt: Int = 0,
                      val type: UnionSideAvatarType = UnionSideAvatarType.Union, 
                      var select: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UnionSideAvatar
        if (unionId != other.unionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = unionId?.hashCode() ?: 0
        return result
    }

    fun isDiscover(): Boolean {
        return type == UnionSideAvatarType.Discover
    }

    fun isUnion(): Boolean {
        return type == UnionSideAvatarType.Union
    }

    override fun toString(): String {
        // Lists all five properties, including the mutable count and selection that equals
        // ignores.
        return "UnionSideAvatar(unionId=$unionId, iconUrl=$iconUrl, msgCnt=$msgCnt, type=$type, select=$select)"
    }

}
