/*
 * Builds the JSON payloads attached to outgoing room messages and turns incoming room message JSON
 * into typed attach objects. The two build methods read the current account, bubble level and
 * winter medal count at call time, then pass the finished object through MessageExtensionHelper's
 * putExtensions before returning it. Parsing runs the other way: parseAttachOrNull filters out
 * null content, and parseAttach picks an attach class by the message's type code and lets that
 * class fill itself from the parsed object.
 */
package app.family.attach

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryOpenAttach
import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryResultAttach
import com.lannevel.porostwo.business.announce.attach.OfficialAnnounceRoomNoticeAttach
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.live.party.PartyMedalManager
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.business.live.tencent.attach.ColorNotifyAttach
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.utils.MessageExtensionHelper

object RoomMessageUtil {
    private val skipTypeCodes: Set<String> = setOf(
        "505", "507", "571", "622", "572", "613",
        "599", "527", "550", "556", "523", "26010523", "530", "26010530", "522", "26010522", "515",
        "512", "511", "509", "542", "sticker", "508", "518", "570", "565", "569", "550", "556", "510",
        "581", "586", "600"
    )

    /**
     * Fills in the sender's profile from AccountUtil.getUserInfo(), which is read again for every
     * field, so a missing user yields the fallback defaults on each line rather than an error. The
     * action argument only adds the target fields; key and addExtras are handed to putExtensions
     * on the finished object.
     */
    fun buildUserInfoJson(action: RoomActionAttachment? = null, keySentBy: String? = null, key: String? = null, addExtras: Boolean = false): JSONObject {
        return JSONObject().apply {
            // Level is exposed only for role 100; any other role, and a missing user, send -1. For
            // example, role 100 with level 12 gives 12, and role 2 gives -1.
            put("user_level", if (AccountUtil.getUserInfo()?.user_role == 100) AccountUtil.getUserInfo()?.user_level ?: 0 else -1)
            put("user_charm", AccountUtil.getUserInfo()?.user_charm ?: 0)
            put("only_cp_info", AccountUtil.getUserInfo()?.only_cp_info)
            put("only_cp_info_client", GsonUtils.toJson(AccountUtil.getUserInfo()?.only_cp_info))
            put("only_cp_user_id", AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?: "")
            put("only_cp_avatar_url", AccountUtil.getUserInfo()?.only_cp_info?.user_avatar_url ?: "")
            put("only_cp_nick_name", AccountUtil.getUserInfo()?.only_cp_info?.cp_nick_name ?: "")
            put("only_cp_levelname", AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name ?: "")
            put("onl_cp_levename", AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name ?: "")
            // Unlike is_only_cp below, this also requires cp_level not to be 5, so a pairing at
            // level 5 that has a level name counts as a cp but is not shown.
            put("show_only_cp", AccountUtil.getUserInfo()?.only_cp_info != null && !AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name.isNullOrEmpty() && 5 != AccountUtil.getUserInfo()?.only_cp_info?.cp_level)
            put("is_only_cp", AccountUtil.getUserInfo()?.only_cp_info != null && !AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name.isNullOrEmpty())
            put("rank_title_info", GsonUtils.toJson(AccountUtil.getUserInfo()?.rank_title_info))
            put("announce_cp_avatar_url", AccountUtil.getUserInfo()?.announce_cp?.avatar_url ?: "")
            // When announce_cp is null, the type falls back to the string "0".
            put("announce_cp_type", AccountUtil.getUserInfo()?.announce_cp.let { if (it != null) it.type else "0" })
            put("avatar_frame_details", AccountUtil.getUserInfo()?.avatarFrameInfo)
            put("dynamic_badge_list", AccountUtil.getUserInfo()?.dynamicBadgeList)
            put("family_name", AccountUtil.getUserInfo()?.family_name ?: "")
            put("role_in_family", AccountUtil.getUserInfo()?.role_in_family ?: "0")
            put("role_attr", AccountUtil.getUserInfo()?.role_attr ?: -1)
            put("gold_tiger_level", if (AccountUtil.isGoldTigerActive()) "${AccountUtil.getUserInfo()?.gold_tiger_level_info?.level}" else "")
            put("gender", AccountUtil.getUserInfo()?.gender ?: "1")
            put("from", "client")
            // Levels above 6 are sent as "0" in bubble_level, with the real value moved to
            // bubble_level_compact. For example, level 8 gives "0" and 8, while level 6 gives just
            // 6.
            if (AccountUtil.getBubbleLevel() > 6) {
                put("bubble_level", "0")
                put("bubble_level_compact", AccountUtil.getBubbleLevel())
            } else {
                put("bubble_level", AccountUtil.getBubbleLevel())
            }
            put("winter_metal", WinterDressManager.getMetalCount())
            // The target and recall fields are present only when an action is passed.
            if (action != null) {
                put("target_user_id", action.to_user_id ?: "")
                put("show_recall_tip", action.show_recall_tip)
            }
            put("cp_maintain", AccountUtil.getUserInfo()?.only_cp_info?.cpMaintain ?: false)
            put("nick_name_color", AccountUtil.getUserInfo()?.nickNameColor)
            // Medals are serialized to a JSON string, and the key is omitted while the list is
            // null.
            PartyMedalManager.medalList?.let {
                put("party_medal_list", GsonUtils.toJson(it))
            }
        }.let { with(MessageExtensionHelper) { it.putExtensions(key, addExtras) } }
    }

    /**
     * Builds the smaller base payload. version_name comes from GlobalConfig, while the versionName
     * argument is stored as source_from and deviceType as system; putExtensions then runs with its
     * default arguments.
     */
    fun buildBaseInfoJson(versionName: String?, deviceType: Boolean?): JSONObject {
        return JSONObject().apply {
            put("version_name", GlobalConfig.getInstance().versionName)
            put("source_from", versionName)
            // Same bubble level split as in buildUserInfoJson.
            if (AccountUtil.getBubbleLevel() > 6) {
                put("bubble_level", "0")
                put("bubble_level_compact", AccountUtil.getBubbleLevel())
            } else {
                put("bubble_level", AccountUtil.getBubbleLevel())
            }
            put("winter_metal", WinterDressManager.getMetalCount())
            put("system", deviceType)
        }.let { with(MessageExtensionHelper) { it.putExtensions() } }
    }

    /**
     * Null content gives null without any parsing.
     */
    fun parseAttachOrNull(content: String?): BaseAttach? {
        return content?.let(RoomMessageUtil::parseAttach)
    }

    /**
     * Returns null when the text is not valid JSON or its type code is not one of the listed ones,
     * since runCatching swallows the exception and the else branch creates nothing.
     */
    fun parseAttach(message: String): BaseAttach? {
        // The attach is kept even if its parseData fails afterwards
        var attach: BaseAttach? = null
        runCatching {
            val jsonObject = JSON.parseObject(message)
            // An empty or missing KEY_TYPE falls back to action. For example,
            // {"KEY_TYPE":"","action":"8001"} yields a JoinRoomAttach.
            val attachmentType = jsonObject.getString("KEY_TYPE").takeIf { !it.isNullOrEmpty() } ?: jsonObject.getString("action")
            when (attachmentType) {
                "8002" -> TextAttach().also { attach = it }.parseData(jsonObject)
                "1001" -> ColorNotifyAttach().also { attach = it }.parseData(jsonObject)
                "8001" -> JoinRoomAttach().also { attach = it }.parseData(jsonObject)
                "613", "572" -> FamilyHitGoldenTigerNotifyMsgAttach(attachmentType).also { attach = it }.parseData(jsonObject)
                "571" -> FamilyRedPacketRainFinishNotifyMsgAttach(attachmentType).also { attach = it }.parseData(jsonObject)
                "OFFICIAL_ANNOUNCE_WATCH_ROOM_NOTICE" -> OfficialAnnounceRoomNoticeAttach().also { attach = it }.parseData(jsonObject)
                "MARRIAGE_CARD_LOTTERY_RESULT" -> MarriageCardLotteryResultAttach().also { attach = it }.parseData(jsonObject)
                "MARRIAGE_CARD_LOTTERY_OPEN" -> MarriageCardLotteryOpenAttach().also { attach = it }.parseData(jsonObject)
                else -> {}
            }
        }
        return attach
    }

}
