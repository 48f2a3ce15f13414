package com.lannevel.porostwo.utils

import com.lannevel.poros.utils.AccountUtil

/**
 * The union page's stored choices: the union last selected in the side bar (per user) and whether
 * an account is marked as a channel user (such accounts get no romantic-list sticker).
 */
object UnionPreference {
    fun getLastUnionId(): String? =
        MmkvUtil.decodeString("union_last_union_id_" + AccountUtil.getUserIdOrEmpty(), "").ifEmpty { null }

    fun isChannelUser(id: String?): Boolean =
        !id.isNullOrEmpty() && MmkvUtil.decodeBool("union_channel_user_$id", false)
}
