/*
 * Turns custom IM message JSON into attachment objects for three contexts (voice room, family
 * group, voice channel), and decides whether a message is a supported custom message or a visible
 * notification. Each parser reads a type key from "action" or "KEY_TYPE" and takes its payload
 * from "KEY_DATA" when that is present and non-empty, or from the whole object otherwise. It then
 * picks a branch of a when on the key, builds an attachment and fills it through fromJson or
 * parseData. Two fixed code sets drive the filter methods. The only shared state is immutable;
 * each parse keeps its own fallback attachment for the case where filling fails.
 */
package app.chat.message

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.im.kit.custom.ColorViolationNotifyMsgAttachment
import com.lannevel.im.kit.custom.CustomAttachment
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.im.kit.custom.RoomSystemAttachment
import com.lannevel.im.kit.custom.WelcomeNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryOpenAttach
import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryResultAttach
import com.lannevel.porostwo.business.announce.attach.OfficialAnnounceRoomNoticeAttach
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyColorNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeFailedAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyDragonBlessMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyEnterAnimAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyGroupKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerDrawAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyHitGoldenTigerNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyInterceptedMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyMuteActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyOperationAttach
import com.lannevel.porostwo.business.family.tencent.attach.PelvoTroSaveActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRcvAirDropAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRichTextAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendAirDropAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySetOlderActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyShareAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySystemNoticeAttach
import com.lannevel.porostwo.business.family.tencent.attach.GroupColorNotifyMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.business.family.tencent.attach.GroupStartMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.JoinFamilyAttach
import com.lannevel.porostwo.business.family.tencent.attach.LocalChannelWelcomeMsgAttach
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementShareAttach
import com.lannevel.porostwo.business.family.tencent.attach.TencentFamilySurveyItemAttach
import com.lannevel.porostwo.business.family.tencent.attach.UnionRefreshAttach
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.business.live.tencent.attach.ColorNotifyAttach
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.GameSystemTextAttachment
import app.utils.LogUtils2
import media.checkCustomData
import app.chat.message.toBaseAttachLenient as getMsgAttachment2
import app.cloud.log.Reporter

/**
 * 自定义消息解析器
 * 负责将自定义消息 JSON 解析为各种 Attach 类型。
 */
object CustomMessageParser {

    /**
     * Key types that isNotifyMessage counts as notifications. Matching is exact string equality,
     * so "1001" differs from "01001". Membership alone is not enough for "1001": it must also pass
     * isColorNotifyVisible.
     */
    private val notifyActions = setOf(
        "571",
        "572",
        "613",
        "505",
        "8001",
        "8002",
        "JoinRoom",
        "COLOR_NOTIFY",
        "WELCOME_NOTIFY",
        "RoomSystem",
        "1001",
        "1002",
        "609"
    )

    // 非彩色通知一律可见；彩色通知仅在未指定 showIds 或包含当前用户时可见
    private fun isColorNotifyVisible(s: String?, msg: JQIMMessage): Boolean {
        // The first comparison short-circuits, so any key other than "1001" is visible without
        // converting the message. For "1001", the lenient conversion must return a
        // ColorNotifyAttach, and any other result makes the message hidden. Example: with showIds
        // ["a","b"], the current user "b" sees it and user "c" does not. An empty showIds shows it
        // to everyone.
        val visible = "1001" != s || msg.getMsgAttachment2().let { attach ->
            attach is ColorNotifyAttach && (attach.showIds.isEmpty() || attach.showIds.contains(
                AccountUtil.getUserIdOrEmpty()
            ))
        }
        // The result is passed through unchanged; the caller in isNotifyMessage also requires the
        // key to be in notifyActions.
        return visible
    }

    /**
     * Codes accepted by both isSupportedActionCode and isSupportedKeyType. Some codes come in
     * pairs such as "523" and "26010523", which parseFamilyAttach sends to the same attachment
     * class. A code missing from this set makes isSupportedCustomMessage reject the message before
     * any parser runs.
     */
    private val supportedActionCodes = setOf(
        "505",
        "507",
        "571",
        "572",
        "613",
        "599",
        "570",
        "527",
        "556",
        "550",
        "523",
        "26010523",
        "530",
        "26010530",
        "522",
        "26010522",
        "518",
        "565",
        "569",
        "515",
        "510",
        "512",
        "511",
        "509",
        "542",
        "sticker",
        "508",
        "581",
        "600",
        "group_system_color",
        "group_system_create",
        "586",
        "5529",
        "crony_relation_card",
    )

    /**
     * 直接将 JSON 字符串解析为语音房自定义消息 CustomAttachment。
     */
    fun parseCustomAttachment(customData: String?): JQIMMsgAttachment? {
        // 以下部分附件在解析数据前即被记录，解析失败时仍会返回
        var earlyAttach: JQIMMsgAttachment? = null
        // Every exception in this block is caught, including those from null or malformed input.
        // The result is then null, unless a branch recorded earlyAttach before its fill step
        // threw.
        return runCatching {
            val json = JSON.parseObject(customData)

            // 先尝试 action 字段作为 KEY_TYPE，再 fallback 到 KEY_TYPE
            var keyType = json.getString("action")
            // "action" wins when it holds a real value. An empty or null action, or the
            // "VOICE_CHANNEL_ACTION" marker, falls back to KEY_TYPE. Example:
            // {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"505"} resolves to "505".
            if (keyType.isNullOrEmpty() || keyType == "VOICE_CHANNEL_ACTION") {
                keyType = json.getString("KEY_TYPE")
            }

            // KEY_DATA is used only when the key exists and its string form is non-empty.
            // Otherwise the top-level object is the payload, so flat messages that keep their
            // fields beside "action" still parse.
            val containsKey = json.containsKey("KEY_DATA")
            val dataStr = json.getString("KEY_DATA")
            val keyData = if (containsKey && dataStr.length > 0) {
                json.getJSONObject("KEY_DATA")
            } else {
                json
            }

            // Keys that match no branch, including a null keyType, fall to the else branch and
            // become a RoomActionAttachment. As a result, any input that parses to JSON yields a
            // non-null attachment here.
            when (keyType) {
                "ROOM_ACTION" -> {
                    RoomActionAttachment().apply { fromJson(keyData) }
                }

                "RoomSystem" -> {
                    RoomSystemAttachment().apply { fromJson(keyData) }
                }

                "571" -> {
                    // The !! cannot fail because this branch matched a literal. The attachment is
                    // stored in earlyAttach before parseData, so if parseData throws, this partly
                    // filled object is still returned.
                    FamilyRedPacketRainFinishNotifyMsgAttach(keyType!!).also { earlyAttach = it }
                        .apply { parseData(keyData) }
                }

                "572", "613" -> {
                    // One class serves both "572" and "613"; the constructor receives the actual
                    // code so the object knows which one it is. It is recorded early, like the
                    // "571" branch.
                    FamilyHitGoldenTigerNotifyMsgAttach(keyType!!).also { earlyAttach = it }
                        .apply { parseData(keyData) }
                }

                "JoinRoom" ->
                    JoinRoomAttachment().apply { fromJson(keyData) }


                "505" ->
                    FamilySendGiftAttach().apply { parseData(keyData) }

                "8001" ->
                    JoinRoomAttach().apply { parseData(keyData) }

                "1001" ->
                    ColorNotifyAttach().apply { parseData(keyData) }

                "8002" ->
                    TextAttach().apply { parseData(keyData) }

                "609" ->
                    CPDescTipsAttachment(keyType!!).apply { fromJson(keyData) }

                "COLOR_NOTIFY" ->
                    ColorNotifyMsgAttachment().apply { fromJson(keyData) }

                "WELCOME_NOTIFY" ->
                    WelcomeNotifyMsgAttachment().apply { fromJson(keyData) }

                "1002" ->
                    ColorViolationNotifyMsgAttachment().apply { fromJson(keyData) }

                "MARRIAGE_CARD_LOTTERY_RESULT" ->
                    MarriageCardLotteryResultAttach().apply { parseData(keyData) }

                "MARRIAGE_CARD_LOTTERY_OPEN" ->
                    MarriageCardLotteryOpenAttach().apply { parseData(keyData) }

                "OFFICIAL_ANNOUNCE_WATCH_ROOM_NOTICE" ->
                    OfficialAnnounceRoomNoticeAttach().apply { parseData(keyData) }

                "sticker" ->
                    StickerAttach().apply { parseData(keyData) }

                else ->
                    RoomActionAttachment().apply { fromJson(keyData) }
            }
        }.onFailure {
            // The message falls back to "fail to parse" when the exception carries no message.
            // After logging, the caller gets earlyAttach if a branch set it, and null otherwise.
            Reporter.log("语音房自定义消息解析失败：errMsg:${it.message ?: "fail to parse"}")
        }.getOrNull() ?: earlyAttach
    }

    /**
     * "action" takes priority and KEY_TYPE is the fallback, so the result may be null when neither
     * key is present. Unlike parseCustomAttachment, the "VOICE_CHANNEL_ACTION" marker gets no
     * special treatment here.
     */
    fun getAction(jsonObject: JSONObject): String? {
        return jsonObject.getString("action").takeIf { !it.isNullOrEmpty() }
            ?: jsonObject.getString("KEY_TYPE")
    }

    /**
     * Applies the same payload rule as parseCustomAttachment: a non-empty KEY_DATA is unwrapped,
     * and otherwise the object is returned as is.
     */
    fun unwrapKeyData(jsonObject: JSONObject): JSONObject {
        return if (jsonObject.containsKey("KEY_DATA") && jsonObject.getString("KEY_DATA").length > 0) {
            jsonObject.getJSONObject("KEY_DATA")
        } else jsonObject
    }

    /**
     * Only MSG_CUSTOM messages can be supported; every other type returns false without being
     * inspected.
     */
    fun isSupportedCustomMessage(msg: JQIMMessage): Boolean {
        return when (msg.msgType) {
            JQMsgType.MSG_CUSTOM -> {
                // The cast relies on custom-type messages carrying a JQIMCustomMessage2 (imported
                // under this alias).
                val customMsg = msg.imMessage as JQIMCustomMessage
                // This is a substring test on the raw V2 string. Any V2 payload that mentions
                // "action_code" anywhere goes through the action-code check, and the tenCustomData
                // key is then ignored.
                val supported = if (customMsg.customV2Data?.contains("action_code") == true) {
                    isSupportedActionCode(customMsg.customV2Data)
                } else {
                    isSupportedKeyType(customMsg.tenCustomData)
                }
                supported
            }
            else -> false
        }
    }

    fun isSupportedActionCode(data: String?): Boolean {
        // A null input returns false without parsing. Parse errors also give false through
        // getOrDefault. A missing action_code gives null, which the set does not contain.
        return data != null && runCatching {
            val actionCode = JSON.parseObject(data).getString("action_code")
            supportedActionCodes.contains(actionCode)
        }.getOrDefault(false)
    }

    fun isSupportedKeyType(data: String?): Boolean {
        return data != null && runCatching {
            val json = JSON.parseObject(data)
            // The priority is the reverse of getAction: KEY_TYPE comes first and "action" second.
            // Example: {"action":"505","KEY_TYPE":"9"} resolves to "9" and returns false.
            var keyType =
                json.getString("KEY_TYPE").takeIf { !it.isNullOrEmpty() }
                    ?: json.getString("action")

            // The same supportedActionCodes set is reused, so the V2 path and the legacy path
            // accept the same codes.
            supportedActionCodes.contains(keyType)
        }.getOrDefault(false)
    }

    fun isNotifyMessage(msg: JQIMMessage): Boolean {

        // Only custom messages qualify, and only their tenCustomData is read; customV2Data plays
        // no part here.
        if (msg.msgType == JQMsgType.MSG_CUSTOM) {
            val customMsg = msg.imMessage as JQIMCustomMessage
            // A null tenCustomData is rejected before parsing, and any exception inside the block
            // yields false.
            return customMsg.tenCustomData != null && runCatching {
                val json = JSON.parseObject(customMsg.tenCustomData)
                var keyType: String? =
                    json.getString("KEY_TYPE")
                // KEY_TYPE first, then "action", matching isSupportedKeyType. Example:
                // {"KEY_TYPE":"","action":"1001"} resolves to "1001".
                if (keyType.isNullOrEmpty()){
                    keyType = json.getString("action")
                }
                // Both conditions must hold. For example, a "1001" message whose showIds exclude
                // the current user is not a notification, even though "1001" is in notifyActions.
                notifyActions.contains(keyType) && isColorNotifyVisible(keyType, msg)
            }.getOrDefault(false)
        }

        // Reached for every non-custom message type.
        return false
    }


    /**
     * The key is read with getAction and the payload with unwrapKeyData. Unlike
     * parseCustomAttachment, an unknown key produces null rather than a default attachment.
     */
    fun parseFamilyAttach(customData: String): BaseAttach? {
        // 以下部分附件在解析数据前即被记录，解析失败时仍会返回
        var earlyAttach: BaseAttach? = null
        // Exceptions from checkCustomData, parsing or any fill step are caught below. The result
        // is then null unless earlyAttach was set; only the "505" branch and the long
        // FamilyActionAttach code list set it.
        return runCatching {
            // Runs before parsing, so anything it throws skips the rest and goes to the failure
            // log.
            checkCustomData(customData)
            val data = JSON.parseObject(customData)
            val keyType = getAction(data)
            val realData = unwrapKeyData(data)
            // A missing key yields null directly. Codes not listed below reach else and also yield
            // null.
            if (keyType == null) null else when (keyType) {
                "508" ->
                    JoinFamilyAttach(keyType).apply { parseData(realData) }

                "542" ->
                    FamilyShareAttach(keyType).apply { parseData(realData) }

                "530", "26010530" ->
                    FamilyCpUpgradeFailedAttach(keyType).apply { parseData(realData) }

                "522", "26010522" ->
                    FamilyCpUpgradeAttach(keyType).apply { parseData(realData) }

                "523", "26010523" ->
                    FamilyCpUpgradeSuccessAttach(keyType).apply { parseData(realData) }

                "521" ->
                    FamilyKickOutActionAttach(keyType).apply { parseData(realData) }

                "524" ->
                    FamilyGroupKickOutActionAttach(keyType).apply { parseData(realData) }

                "601", "602",
                "603", "604",
                "605", "607" ->
                    UnionRefreshAttach(keyType).apply { parseData(realData) }

                "586" ->

                    TencentFamilySurveyItemAttach().apply { parseData(realData) }

                "622" ->
                    FamilyDragonBlessMsgAttach(keyType).apply { parseData(realData) }

                "OFFICIAL_ANNOUNCE_WATCH_ROOM_NOTICE" ->
                    OfficialAnnounceRoomNoticeAttach().apply { parseData(realData) }

                "1001" ->
                    ColorNotifyAttach().apply { parseData(realData) }

                "606" ->
                    if (realData.containsKey("content")) {
                        // Code "606" carries its data one level deeper, under "content". When that
                        // key is absent, the branch returns null without building an attachment.
                        UnionRefreshAttach(keyType).apply { parseData(realData.getJSONObject("content")) }
                    } else null

                "group_system_create" -> {
                    // Debug log of the unwrapped payload before the group-start attachment is
                    // filled.
                    LogUtils2.d("GroupC111hatFragment --- parse GroupStartMsgAttach parseData:$realData")
                    GroupStartMsgAttach().apply { parseData(realData) }
                }

                "action_local_welcome" ->
                    LocalChannelWelcomeMsgAttach().apply { parseData(realData) }

                "group_system_color" ->
                    GroupColorNotifyMsgAttach().apply { parseData(realData) }

                "550", "556" -> {
                    // Share-room codes keep their data under "info". parseData receives whatever
                    // is stored there, which is null when the key is absent.
                    val infoData = realData.getJSONObject("info")
                    GroupShareRoomAttach(keyType).apply { parseData(infoData) }
                }

                "5529" ->
                    SudGameAchievementShareAttach().apply { parseData(realData) }

                "505" ->
                    FamilySendGiftAttach().also { earlyAttach = it }.apply { parseData(realData) }

                "511" ->
                    FamilySendAirDropAttach(keyType).apply { parseData(realData) }

                "512" ->
                    FamilyRcvAirDropAttach(keyType).apply { parseData(realData) }

                "515" ->
                    FamilyRedEnvelopeMsgAttach(keyType).apply { parseData(realData) }

                "510", "514" ->
                    FamilyRedEnvelopeAttach(keyType).apply { parseData(realData) }

                "519" ->
                    FamilyEnterAnimAttach(keyType).apply { parseData(realData) }

                "570" ->
                    PelvoTroSaveActionAttach(keyType).apply { parseData(realData) }

                "571" ->
                    FamilyRedPacketRainFinishNotifyMsgAttach(keyType).apply { parseData(realData) }

                "sticker" ->
                    StickerAttach().apply { parseData(realData) }

                "572",
                "613" ->
                    FamilyHitGoldenTigerNotifyMsgAttach(keyType).apply { parseData(realData) }

                "599" ->
                    FamilyHitGoldenTigerDrawAttach(keyType).apply { parseData(realData) }

                "577", "578" ->
                    FamilyAnnounceAttach(keyType).apply { parseData(realData) }

                "620", "621" ->
                    FamilyOperationAttach(keyType).apply { parseData(realData) }

                "600" ->
                    FamilyRichTextAttach(keyType).apply { parseData(realData) }

                "527" ->
                    FamilyColorNotifyMsgAttach(keyType).apply { parseData(realData) }

                "509" ->
                    FamilyInterceptedMsgAttach(keyType).apply { parseData(realData) }

                "520" ->
                    FamilySetOlderActionAttach(keyType).apply { parseData(realData) }

                "357", "358",
                "501", "502", "503",
                "506", "507",
                "513", "516", "517",
                "525", "526", "528", "529",
                "532", "533", "535", "536",
                "541", "543", "544", "545", "546",
                "560", "561", "562", "563", "564", "566",
                "568", "576", "579", "580",
                "587", "588", "590", "591", "592", "593", "594", "595", "596",
                "5510" ->
                    FamilyActionAttach().also { earlyAttach = it }.apply { parseData(realData) }

                "518", "565",
                "569" ->
                    FamilyMuteActionAttach(keyType).apply { parseData(realData) }

                "581" ->
                    CpTaskTouchFaceAttach().apply { parseData(realData) }

                "8002" ->
                    TextAttach().apply { parseData(realData) }

                "8001" ->
                    JoinRoomAttach().apply { parseData(realData) }

                else -> null
            }
        }.onFailure {
            // Logs the failure, then returns earlyAttach or null.
            Reporter.log("家族自定义消息解析失败：errMsg:${it.message ?: "fail to parse"}")
        }.getOrNull() ?: earlyAttach
    }


    /**
     * Uses the same key priority as parseCustomAttachment, including the "VOICE_CHANNEL_ACTION"
     * fallback. It does not use unwrapKeyData: each branch chooses either the whole object or
     * KEY_DATA as the payload itself.
     */
    fun parseVoiceChannelAttach(message: String): CustomAttachment? {
        // Assigned before fromJson in each branch, so when fromJson throws, the catch still lets
        // the partly filled attachment be returned.
        var attachment: CustomAttachment? = null
        try {
            val obj = JSON.parseObject(message)
            var keyType = obj.getString("action")
            if (TextUtils.isEmpty(keyType) || "VOICE_CHANNEL_ACTION" == keyType) {
                keyType = obj.getString("KEY_TYPE")
            }

            // A null key, or a key with no branch below, leaves attachment null.
            if (keyType != null) {
                when (keyType) {
                    "505" -> {
                        // Gift, banquet, CP tips and game text branches fill from the whole
                        // object, not from KEY_DATA.
                        attachment = FamilySendGiftAttachment(keyType)
                        attachment.fromJson(obj)
                    }

                    "547" -> {
                        // This code reads only the KEY_DATA object, as do "10001", "199999" and
                        // "family_system_notice" below.
                        attachment = FamilyGameChannelGameResultAttachment(keyType)
                        attachment.fromJson(
                            obj.getJSONObject(
                                "KEY_DATA"
                            )
                        )
                    }

                    "582" -> {
                        attachment = BanquetRedPacketResultAttachment(keyType)
                        attachment.fromJson(obj)
                    }

                    "609" -> {
                        attachment = CPDescTipsAttachment(keyType)
                        attachment.fromJson(obj)
                    }

                    "5531" -> {
                        attachment = GameSystemTextAttachment(keyType)
                        attachment.fromJson(obj)
                    }

                    "10001" -> {
                        attachment = FamilyChatChannelGameAttachment(keyType)
                        attachment.fromJson(
                            obj.getJSONObject(
                                "KEY_DATA"
                            )
                        )
                    }

                    "199999" -> {
                        attachment = FamilyPubQuestionAttachment(keyType)
                        attachment.fromJson(
                            obj.getJSONObject(
                                "KEY_DATA"
                            )
                        )
                    }

                    "family_system_notice" -> {
                        attachment = FamilySystemNoticeAttach(keyType)
                        attachment.fromJson(
                            obj.getJSONObject(
                                "KEY_DATA"
                            )
                        )
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Failures are printed and reported, but they are not passed on to the caller.
            e.printStackTrace()
            Reporter.log("家族语音频道自定义消息解析失败：errMsg:${e.message}")
        }
        // Returns null for unknown keys, for a null key, or when parsing failed before any branch
        // ran. Otherwise it returns the attachment that was assigned, even if filling it threw.
        return attachment
    }
}
