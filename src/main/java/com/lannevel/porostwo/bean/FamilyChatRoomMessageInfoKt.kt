/*
 * Extension properties that read per-message user data from a NIM chat-room message's remote
 * extension. Every getter calls msgExt, which turns the extension map into JSON and parses that
 * into MsgExt, so each property read parses the extension again. Some fields arrive as nested JSON
 * strings and are parsed a second time. A few properties combine a structured field with a flat
 * fallback field.
 */
package com.lannevel.porostwo.bean

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.business.live.tencent.bean.DynamicBadge
import com.lannevel.porostwo.im.extension.BadgeParser
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * Returns null when there is no extension or when conversion fails, so every property below treats
 * a missing or malformed extension as absent.
 */
val ChatRoomMessage.msgExt: MsgExt?
    get() = try {
        if (this.remoteExtension.isNullOrEmpty()) {
            null
        } else {
            // The map is written out as JSON and then read back in, so that Gson can bind its keys
            // onto MsgExt's fields.
            GsonUtils.fromJson(
                GsonUtils.toJson(this.remoteExtension),
                MsgExt::class.java
            )
        }
    } catch (e: Throwable) {
        // Any parse error is swallowed here, including Errors, not only Exceptions.
        null
    }

val ChatRoomMessage.gender: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.gender
    }

val ChatRoomMessage.user_level: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.user_level
    }

val ChatRoomMessage.dynamicBadges: MutableList<DynamicBadge>
    get() {
        val msgExt = msgExt
        val badgeList = msgExt?.dynamicBadgeNames
        // A missing extension or an unparseable badge list gives an empty mutable list, never
        // null.
        return BadgeParser.parseBadges(badgeList)?.toMutableList() ?: mutableListOf()
    }

val ChatRoomMessage.gold_tiger_level: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.gold_tiger_level
    }

val ChatRoomMessage.role_in_family: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.role_in_family
    }

val ChatRoomMessage.family_name: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.family_name
    }

val ChatRoomMessage.familyId: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.family_id
    }

val ChatRoomMessage.team_name: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.team_name
    }

val ChatRoomMessage.user_charm: String?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.user_charm
    }

val ChatRoomMessage.only_cp_info: CpOnlyInfo?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.only_cp_info
    }

val ChatRoomMessage.only_cp_info_client: CpOnlyInfo?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return if (msgExt?.only_cp_info_client.isNullOrEmpty()) {
            null
        } else {
            GsonUtils.fromJson(
                msgExt?.only_cp_info_client,
                GsonUtils.getType(CpOnlyInfo::class.java)
            ) as CpOnlyInfo?
        }
    }

val ChatRoomMessage.ait: ArrayList<AitBean>?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return if (msgExt?.ait.isNullOrEmpty()) {
            null
        } else {
            GsonUtils.fromJson(
                msgExt?.ait,
                GsonUtils.getListType(AitBean::class.java)
            ) as ArrayList<AitBean>?
        }
    }

val ChatRoomMessage.avatarFrameInfo: AvatarFrameInfo?
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.avatarFrameInfo
    }

/**
 * The receiver may be null, and a null message gives null.
 */
val ChatRoomMessage?.enterEffectName: String?
    get() {
        val msgExt = this?.msgExt
        // 在raw当中解析ext
        return msgExt?.enterEffectName
    }

val ChatRoomMessage.rank_title: RankTitleInfo?
    get() {
        val msgExt = msgExt
        // The structured rank_title is preferred. Only when it is absent is the string
        // rank_title_info parsed.
        if (msgExt?.rank_title != null) {
            return msgExt.rank_title
        }
        // 在raw当中解析ext
        return GsonUtils.fromJson(
            msgExt?.rank_title_info,
            GsonUtils.getType(RankTitleInfo::class.java)
        ) as RankTitleInfo?
    }

/**
 * The receiver may be null, and a null message gives null.
 */
val ChatRoomMessage?.rideName: String?
    get() {
        val msgExt = this?.msgExt
        // 在raw当中解析ext
        return msgExt?.rideEffectName
    }

val ChatRoomMessage.announce_cp_type: Int?
    get() {
        val msgExt = msgExt
        // Without a nested announce_cp, the flat announce_cp_type is used and defaults to 1. With
        // no extension at all, this also gives 1. With announce_cp present, its type wins, even
        // over a flat value.
        if (msgExt?.announce_cp == null) {
            return msgExt?.announce_cp_type ?: 1
        }
        // 在raw当中解析ext
        return msgExt?.announce_cp?.type
    }

val ChatRoomMessage.ghat: Boolean
    get() {
        val msgExt = msgExt
        // 在raw当中解析ext
        return msgExt?.ghat ?: false
    }

val ChatRoomMessage.announce_cp_avatar: String?
    get() {
        val msgExt = msgExt
        // The flat URL wins when it is non-empty. Otherwise the nested announce_cp avatar is used,
        // which may be null.
        if (msgExt?.announce_cp_avatar_url.isNullOrEmpty()) {
            return msgExt?.announce_cp?.avatar_url
        }
        // 在raw当中解析ext
        return msgExt?.announce_cp_avatar_url
    }
