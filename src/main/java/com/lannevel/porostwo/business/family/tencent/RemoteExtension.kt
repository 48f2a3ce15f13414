/*
 * Builds the sender-profile extension data that goes with outgoing IM messages, reading the
 * current account through AccountUtil each time a field needs it. buildFamilyRemoteExtension makes
 * a flat map of string values, passes it through the shared extendMap helper and a logging step,
 * then wraps the result in a JSONObject. getTenCommonRemoteExtension fills a JSONObject with
 * numbers, nested objects and Gson strings, adds the shared extensions, and returns it as a JSON
 * string. Both use defaults when the profile or a field is null, and both split a bubble level
 * above 6 into a zero "bubble_level" plus a "bubble_level_compact" field.
 */
package com.lannevel.porostwo.business.family.tencent

import com.lannevel.base.ext.logLazyAndReport
import ait.AitManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.AppVersionUtil as VersionUtils
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.nim.log as logAndReturnMap
import com.lannevel.porostwo.utils.MessageExtensionHelper.putExtensions as plusRemoteExtension
import com.lannevel.porostwo.utils.MessageExtensionHelper.extendMap as wrapCommonExtraMsg

/**
 * 构建社区相关的IM消息扩展字段，包含用户头像、昵称、等级等信息。
 */
fun buildFamilyRemoteExtension(
    familyId: String?,
    sourceFrom: String,
    targetP2pTips: Boolean,
): JSONObject {
    // Every value here is a String: numbers go through toString and nested profile objects go
    // through GsonUtils.toJson.
    val resultMap = mapOf(
        "avatar_url" to (AccountUtil.getUserInfo()?.avatar_url ?: ""),
        "nick_name" to (AccountUtil.getUserInfo()?.nick_name ?: ""),
        "user_level" to (AccountUtil.getUserInfo()?.user_level ?: 0).toString(),
        "from" to "client",
        "user_charm" to (AccountUtil.getUserInfo()?.user_charm ?: 0).toString(),
        "family_id" to (familyId ?: ""),
        "gender" to (AccountUtil.getUserInfo()?.gender ?: 1).toString(),
        "only_cp_info_client" to GsonUtils.toJson(AccountUtil.getUserInfo()?.only_cp_info),
        "role_in_family" to (AccountUtil.getUserInfo()?.role_in_family ?: "0"),
        "announce_cp_avatar_url" to (AccountUtil.getUserInfo()?.announce_cp?.avatar_url ?: ""),
        "announce_cp_type" to (AccountUtil.getUserInfo()?.announce_cp?.type ?: 1).toString(),
        "avatar_frame_details" to GsonUtils.toJson(AccountUtil.getUserInfo()?.avatarFrameInfo),
        "source_from" to sourceFrom,
        "scene" to "p2p_small_win_voice_room",
        *if (AccountUtil.getBubbleLevel() > 6) {
            // With bubble level 8 this adds "bubble_level" "0" and "bubble_level_compact" "8";
            // with 6 or lower only "bubble_level" is added, so the spread puts in one or two
            // entries.
            arrayOf(
                "bubble_level" to "0",
                "bubble_level_compact" to AccountUtil.getBubbleLevel().toString()
            )
        } else {
            arrayOf("bubble_level" to AccountUtil.getBubbleLevel().toString())
        },
        "winter_metal" to WinterDressManager.getMetalCount().toString(),
        "version_name" to (VersionUtils.getVersionName(PorosApplication.instance) ?: ""),
        "rank_title_info" to GsonUtils.toJson(AccountUtil.getUserInfo()?.rank_title_info),
        "targetP2pTips" to targetP2pTips.toString(),
        "gold_tiger_level" to if (AccountUtil.isGoldTigerActive()) {
            (AccountUtil.getUserInfo()?.gold_tiger_level_info?.level.toString())
        } else {
            ""
        },
    ).wrapCommonExtraMsg().logAndReturnMap()
    // resultMap is the map after the extend and log helpers, not the literal built above.
    return JSONObject(resultMap)
}

/**
 * 生成社区消息通用的远程扩展字段，返回JSON字符串。
 */
fun getTenCommonRemoteExtension(
    aitManager: AitManager? = null,
    scene: String = "",
    familyId: String? = null,
    roleInCommunity: String? = null,
    multiPkTeamName: String? = null,
): String {
    // A missing profile is only reported; the method goes on and each field below falls back to
    // its default or null.
    if (AccountUtil.getUserInfo() == null) {
        logLazyAndReport("familySendMsgExt", true) { "AccountUtil.getUserInfo() == null" }
    }
    return JSONObject().apply {
        // The real level is sent only for user_role 100; every other role, and a missing profile,
        // sends -1.
        if (AccountUtil.getUserInfo()?.user_role == 100) {
            put("user_level", AccountUtil.getUserInfo()?.user_level ?: 0)
        } else {
            put("user_level", -1)
        }
        put("user_charm", AccountUtil.getUserInfo()?.user_charm ?: 0)
        AccountUtil.getUserInfo()?.only_cp_info?.apply {
            // This changes the only_cp_info object itself, not a copy; the puts below fetch it
            // again through getUserInfo, so they carry the blanked avatars when that call returns
            // the same object.
            if (cp_level == 5 || AccountUtil.cpLogoHiddle) {
                cp_avatar_url = ""
                // 把自己cpAvatar变成空传入可以隐藏
                avatar_url = ""
            }
        }
        put("only_cp_info", AccountUtil.getUserInfo()?.only_cp_info)

        put("only_cp_info_client", GsonUtils.toJson(AccountUtil.getUserInfo()?.only_cp_info))
        put(
            "show_only_cp",
            if (AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name.isNullOrEmpty()) false else true
        )
        put("rank_title_info", GsonUtils.toJson(AccountUtil.getUserInfo()?.rank_title_info))
        put("announce_cp", AccountUtil.getUserInfo()?.announce_cp)
        // 声明cp扩展到社区消息体
        put("announce_cp_avatar_url", AccountUtil.getUserInfo()?.announce_cp?.avatar_url ?: "")
        put("announce_cp_type", AccountUtil.getUserInfo()?.announce_cp?.type ?: "1")
        //头像框
        put("avatar_frame_details", AccountUtil.getUserInfo()?.avatarFrameInfo)

        // A non-empty multi-PK team name replaces the profile's family name in "family_name".
        if (!multiPkTeamName.isNullOrEmpty()) {
            put("family_name", multiPkTeamName)
        } else {
            put("family_name", AccountUtil.getUserInfo()?.family_name ?: "")
        }
        // A non-empty roleInCommunity wins; otherwise the profile's role is used, then "0".
        put("role_in_family", (roleInCommunity.let { if (it.isNullOrEmpty()) AccountUtil.getUserInfo()?.role_in_family ?: "0" else roleInCommunity }))
        put("role_attr", AccountUtil.getUserInfo()?.role_attr ?: -1)
        put(
            "gold_tiger_level",
            if (AccountUtil.isGoldTigerActive()) (AccountUtil.getUserInfo()?.gold_tiger_level_info?.level.toString()) else ""
        )
        put("gender", AccountUtil.getUserInfo()?.gender ?: "1")
        put("from", "client")
        put("scene", scene)
        // The familyId argument wins; otherwise the profile's family_id is used, which may itself
        // be null.
        put("family_id", (familyId ?: AccountUtil.getUserInfo()?.family_id))
        // "ait" is written only when an AitManager is passed.
        aitManager?.let {
            put("ait", GsonUtils.toJson(it.aitList))
        }
        // The inner put runs first, so for level 9 the object gets "bubble_level_compact" 9 and
        // then "bubble_level" 0.
        put("bubble_level", if (AccountUtil.getBubbleLevel() > 6) {
            put("bubble_level_compact", AccountUtil.getBubbleLevel())
            0
        } else {
            AccountUtil.getBubbleLevel()
        })
        put("winter_metal", WinterDressManager.getMetalCount())
        put("cp_maintain", AccountUtil.getUserInfo()?.only_cp_info?.cpMaintain ?: false)
        // Unlike the other builder, avatar and nickname have no empty-string fallback here.
        put("avatar_url", AccountUtil.getUserInfo()?.avatar_url)
        put("nick_name", AccountUtil.getUserInfo()?.nick_name)
    }.plusRemoteExtension().toJSONString()
}
