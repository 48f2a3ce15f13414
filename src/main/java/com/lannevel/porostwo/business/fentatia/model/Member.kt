/*
 * Holds one room member's avatar, id, mic state and anchor flag. Equality and hash use userId
 * alone, so members that differ only in mic state are equal, and two null ids also compare equal.
 */
package com.lannevel.porostwo.business.fentatia.model

import com.lannevel.poros.entity.BaseBean

class Member(avatarUrl: String?, userId: String?, micStatus: Boolean, isAnchor: Boolean = false) : BaseBean()
{
    var avatarUrl: String? = avatarUrl
    var userId: String? = userId
    var micStatus: Boolean = micStatus
    var isAnchor: Boolean = isAnchor

    override fun equals(other: Any?): Boolean
    {
        if (other !is Member) return false
        if (this.userId != other.userId){
            return false
        }
        return true
    }

    override fun hashCode(): Int
    {
        return userId?.hashCode() ?: 0
    }

    override fun toString(): String
    {
        return "Member(avatarUrl=$avatarUrl, userId=$userId, micStatus=$micStatus)"
    }
}
