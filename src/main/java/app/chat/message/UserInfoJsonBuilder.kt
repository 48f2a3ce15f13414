/*
 * Builds the current account's profile fields into message extension data, reading every value
 * from AccountUtil's user info plus the bubble level, winter metal count and gold tiger state.
 * toJsonString returns a finished JSON string for a sent message. Before building it, toJsonString
 * captures the CP avatar URLs so that it can clear them on the shared account object for the
 * payload and put them back afterwards. buildRoomParams builds a string-valued map for the voice
 * room scene and passes it through MessageExtensionHelper and SensitiveWordChecker before wrapping
 * it in a JSONObject.
 */
package app.chat.message

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.AppVersionUtil
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.utils.MessageExtensionHelper
import app.media.utils.AppUtils
import ait.AitManager as AitTarget
import app.chat.notify.SensitiveWordChecker

object UserInfoJsonBuilder {

    fun toJsonString(
        oo: AitTarget? = null,
        scene: String = "",
        familyId: String? = null,
        roleInFamily: String? = null,
        familyName: String? = null
    ): String {
        // A missing account is only logged, and building continues, so every field then takes its
        // fallback value.
        if (AccountUtil.getUserInfo() == null) {
            AppUtils.logLazy("familySendMsgExt", true) { "AccountUtil.getUserInfo() == null" }
        }
        // Holds the original URLs in a closure, so restoreCp is null when there is no user info or
        // no CP info and there is nothing to restore.
        val restoreCp = AccountUtil.getUserInfo()?.only_cp_info?.let { info ->
            val cpAvatarUrl = info.cp_avatar_url
            val avatarUrl = info.avatar_url
            return@let { info.cp_avatar_url = cpAvatarUrl; info.avatar_url = avatarUrl }
        }
        val jsonObject = JSONObject().apply {
            // The real level is sent only for user_role 100; every other role, and a missing
            // account, send -1.
            if (AccountUtil.getUserInfo() != null && AccountUtil.getUserInfo()!!.user_role == 100) {
                put("user_level", AccountUtil.getUserInfo()?.user_level ?: 0)
            } else {
                put("user_level", -1)
            }
            put("user_charm", AccountUtil.getUserInfo()?.user_charm ?: 0);
            // At CP level 5, or when the CP logo is hidden, both avatar URLs are cleared on the
            // account's own object. They are put back once the payload string is built.
            if (AccountUtil.getUserInfo()?.only_cp_info != null && (AccountUtil.getUserInfo()?.only_cp_info?.cp_level == 5
                        || AccountUtil.cpLogoHiddle)
            ) {
                AccountUtil.getUserInfo()?.only_cp_info?.cp_avatar_url = ""
                AccountUtil.getUserInfo()?.only_cp_info?.avatar_url = ""
            }
            // This puts the live CP object itself, so fastjson serializes it only in toJSONString;
            // that is why the URLs are restored after serialization and not before.
            put("only_cp_info", AccountUtil.getUserInfo()?.only_cp_info);
            // Gson serializes here at once, after the clearing above, so this copy also carries
            // the blank URLs.
            put("only_cp_info_client", GsonUtils.toJson(AccountUtil.getUserInfo()?.only_cp_info));
            put(
                "show_only_cp",
                (AccountUtil.getUserInfo()?.only_cp_info != null && (AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name?.isNotEmpty() == true))
            )
            put("rank_title_info", GsonUtils.toJson(AccountUtil.getUserInfo()?.rank_title_info));
            put("announce_cp", AccountUtil.getUserInfo()?.announce_cp)
            put("announce_cp_avatar_url", AccountUtil.getUserInfo()?.announce_cp?.avatar_url ?: "")
            put("announce_cp_type", AccountUtil.getUserInfo()?.announce_cp?.type ?: "1")
            put("avatar_frame_details", AccountUtil.getUserInfo()?.avatarFrameInfo)
            put(
                "dynamic_badge_list", AccountUtil.getUserInfo()?.dynamicBadgeList
            )
            // An empty familyName argument counts as absent and falls back to the account's family
            // name.
            if (!familyName.isNullOrEmpty()) {
                put("family_name", familyName)
            } else {
                put("family_name", AccountUtil.getUserInfo()?.family_name ?: "")
            }
            // Like family_name, a null or empty argument falls back, with "0" as the last default.
            val roleInFamilyStr =
                if (roleInFamily.isNullOrEmpty()) AccountUtil.getUserInfo()?.role_in_family ?: "0" else roleInFamily
            put("role_in_family", roleInFamilyStr)
            put("role_attr", AccountUtil.getUserInfo()?.role_attr ?: -1)
            put("gold_tiger_level", if(AccountUtil.isGoldTigerActive()) "${AccountUtil.getUserInfo()?.gold_tiger_level_info?.level}" else "")
            put("gender", AccountUtil.getUserInfo()?.gender ?: "1")
            put("from", "client")
            put("scene", scene)
            // Only null falls back to the account's family id; an empty string argument is sent as
            // given.
            put("family_id", familyId ?: AccountUtil.getUserInfo()?.family_id)
            // The ait key is present only when an AitTarget is passed.
            if (oo != null) {
                put("ait", GsonUtils.toJson(oo.aitList))
            }
            val level = AccountUtil.getBubbleLevel()
            // Levels above 6 go into bubble_level_compact and bubble_level becomes 0: level 8
            // gives compact 8 and bubble 0, while level 6 gives bubble 6 and no compact key.
            if (level > 6) {
                put("bubble_level_compact", level)
                put("bubble_level", 0)
            } else {
                put("bubble_level", level)
            }
            put("winter_metal", WinterDressManager.getMetalCount())
            put("cp_maintain", AccountUtil.getUserInfo()?.only_cp_info?.cpMaintain ?: false)
            put("avatar_url", AccountUtil.getUserInfo()?.avatar_url)
            put("nick_name", AccountUtil.getUserInfo()?.nick_name)
            put("nick_name_color", AccountUtil.getUserInfo()?.nickNameColor)
        }
        // putExtensions comes from MessageExtensionHelper brought into scope by with. The restore
        // lambda runs only after the string exists, so the account object regains its URLs.
        return with(MessageExtensionHelper) { jsonObject.putExtensions() }
            .toJSONString().also { restoreCp?.invoke() }
    }

    /**
     * Every value is a string, and the scene is fixed. Unlike toJsonString, user_level is not
     * gated on user_role, and the CP avatar URLs are not cleared.
     */
    fun buildRoomParams(
        familyId: String?,
        sourceFrom: String,
        targetP2pTips: Boolean
    ): JSONObject {
        val extMap = with(MessageExtensionHelper) {
            mapOf(
                "avatar_url" to (AccountUtil.getUserInfo()?.avatar_url ?: ""),
                "nick_name" to (AccountUtil.getUserInfo()?.nick_name ?: ""),
                "user_level" to (AccountUtil.getUserInfo()?.user_level?.toString() ?: "0"),
                "from" to "client",
                "user_charm" to (AccountUtil.getUserInfo()?.user_charm?.toString() ?: "0"),
                "family_id" to (familyId ?: ""),
                "gender" to (AccountUtil.getUserInfo()?.gender?.toString() ?: "1"),
                "only_cp_info_client" to GsonUtils.toJson(AccountUtil.getUserInfo()?.only_cp_info),
                "role_in_family" to (AccountUtil.getUserInfo()?.role_in_family ?: "0"),
                "announce_cp_avatar_url" to (AccountUtil.getUserInfo()?.announce_cp?.avatar_url ?: ""),
                "announce_cp_type" to (AccountUtil.getUserInfo()?.announce_cp?.type?.toString() ?: "1"),
                "avatar_frame_details" to GsonUtils.toJson(AccountUtil.getUserInfo()?.avatarFrameInfo),
                "dynamic_badge_list" to (AccountUtil.getUserInfo()?.dynamicBadgeList ?: ""),
                "source_from" to sourceFrom,
                "scene" to "p2p_small_win_voice_room",
                *run {
                    // The spread inserts one or two pairs by the same above-6 rule as in
                    // toJsonString.
                    val level = AccountUtil.getBubbleLevel()
                    if (level > 6) {
                        arrayOf("bubble_level" to "0",
                        "bubble_level_compact" to "$level")
                    } else {
                        arrayOf("bubble_level" to "$level")
                    }
                },
                "winter_metal" to WinterDressManager.getMetalCount().toString(),
                "version_name" to (AppVersionUtil.getVersionName(PorosApplication.context) ?: ""),
                "rank_title_info" to GsonUtils.toJson(AccountUtil.getUserInfo()?.rank_title_info),
                "targetP2pTips" to "$targetP2pTips",
                "gold_tiger_level" to if(AccountUtil.isGoldTigerActive()) "${AccountUtil.getUserInfo()?.gold_tiger_level_info?.level}" else "",
            ).extendMap()
        }
        // The map returned by the checker, not extMap, becomes the returned JSONObject.
        val safeMap = SensitiveWordChecker.logExtensionMap(extMap)
        return JSONObject(safeMap)
    }
    
}
