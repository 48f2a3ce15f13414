/*
 * Turns a JSON message string into a typed attach object by reading its "action" field and
 * choosing one attach class per action code. The entry point parse screens out null and hands the
 * text to parseMessage. parseMessage parses the text with fastjson, dispatches on the action, and
 * lets the chosen attach fill itself from the parsed object, or from a nested object for a few
 * codes. Failures inside the dispatch are caught, so callers get an attach or null instead of an
 * exception. Several codes share one class, and a long list of codes all map to the generic
 * FamilyActionAttach.
 */
package app.family.attach

import com.alibaba.fastjson.JSON
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyChristmasTreeAttach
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
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.business.family.tencent.attach.JoinFamilyAttach
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementShareAttach
import com.lannevel.porostwo.business.family.tencent.attach.TencentFamilySurveyItemAttach
import com.lannevel.porostwo.business.family.tencent.attach.UnionRefreshAttach
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * Keeps no per-call state: each call works only on its own locals, and the code set below is fixed
 * at initialization.
 */
object AttachParser {

    private val actionTypes = setOf(
        "505", "507", "571", "622", "572",
        "613", "599", "570", "527", "556",
        "550", "523", "26010523", "530", "26010530",
        "522", "26010522", "518", "565", "569",
        "515", "510", "512", "511", "509",
        "542", "sticker", "508", "581", "586",
        "600", "5529",
    )

    /**
     * A null message yields null without reaching the JSON parser. Any other string goes to
     * parseMessage, whose catch turns malformed input into null as well.
     */
    fun parse(msg: String?): BaseAttach? {
        if (msg != null) {
            return parseMessage(msg)
        }
        return null
    }

    /**
     * The result is the filled attach for a known code. It is null for a missing action, an
     * unlisted code, codes 601 to 607 without "content", or a throw before an attach was recorded
     * in msgAttach.
     */
    fun parseMessage(msg: String): BaseAttach? {
        // Only the 505 branch and the generic FamilyActionAttach branch store their attach here
        // before parsing. Every other branch returns directly, so a throw inside their parseData
        // leaves this null and the catch returns null.
        var msgAttach: BaseAttach? = null
        try {
            // Text that is not valid JSON makes fastjson throw here, so control goes to the catch
            // while msgAttach is still null.
            val params = JSON.parseObject(msg)
            // fastjson's getString turns a non-string value into a string, so a numeric action of
            // 505 reaches the same branch as the string "505".
            val action = params.getString("action")
            // A message with no "action" key skips the dispatch and falls through to return the
            // still-null msgAttach.
            if (action != null) {
                // All codes in the branches are distinct, so at most one branch matches. A code
                // not listed, for example "999", matches nothing and ends in a null result.
                when (action) {
                    "sticker" -> {
                        // Built without the action string, as are the 505, 581, 586 and 5529
                        // attaches. Most other branches pass `action` into the constructor.
                        val attach = StickerAttach()
                        attach.parseData(params)
                        return attach
                    }
                    "505" -> {
                        // Kept before parsing, so a failed parse still returns this attach
                        val attach = FamilySendGiftAttach()
                        msgAttach = attach
                        // If this parse succeeds the branch returns at once. If it throws, the
                        // catch returns the attach stored just above.
                        attach.parseData(params)
                        return attach
                    }
                    "508" -> {
                        val attach = JoinFamilyAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "509" -> {
                        val attach = FamilyInterceptedMsgAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "510", "514" -> {
                        // "510" and "514" share one class, and the constructor receives whichever
                        // code arrived. For example, {"action":"514"} yields
                        // FamilyRedEnvelopeAttach("514").
                        val attach = FamilyRedEnvelopeAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "511" -> {
                        val attach = FamilySendAirDropAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "512" -> {
                        val attach = FamilyRcvAirDropAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "515" -> {
                        val attach = FamilyRedEnvelopeMsgAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "518", "565", "569" -> {
                        // Three codes share this class, each passed through as the constructor
                        // argument.
                        val attach = FamilyMuteActionAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "519" -> {
                        val attach = FamilyEnterAnimAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "520" -> {
                        val attach = FamilySetOlderActionAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "521" -> {
                        val attach = FamilyKickOutActionAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "522" -> {
                        val attach = FamilyCpUpgradeAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "523", "26010523" -> {
                        // "523" and "26010523" build the same class, and the exact string that
                        // arrived is handed to the constructor.
                        val attach = FamilyCpUpgradeSuccessAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "524" -> {
                        val attach = FamilyGroupKickOutActionAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "527" -> {
                        val attach = FamilyColorNotifyMsgAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "530", "26010530" -> {
                        // Same pairing as the 523 branch: "530" and "26010530" both land here with
                        // their own string.
                        val attach = FamilyCpUpgradeFailedAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "542" -> {
                        val attach = FamilyShareAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "550", "556" -> {
                        val attach = GroupShareRoomAttach(action)
                        // Only the nested "info" object is handed to parseData, not the whole
                        // message. For {"action":"550","info":{...}}, just the inner object is
                        // read.
                        val info = params.getJSONObject("info")
                        attach.parseData(info)
                        return attach
                    }
                    "570" -> {
                        val attach = PelvoTroSaveActionAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "571" -> {
                        val attach = FamilyRedPacketRainFinishNotifyMsgAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "572", "613" -> {
                        // "572" and "613" share one class, as do "577"/"578" and "584"/"585"
                        // further down.
                        val attach = FamilyHitGoldenTigerNotifyMsgAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "577", "578" -> {
                        val attach = FamilyAnnounceAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "581" -> {
                        // Takes no action argument, so the attach gets only the parsed object and
                        // not the code it came from.
                        val attach = CpTaskTouchFaceAttach()
                        attach.parseData(params)
                        return attach
                    }
                    "585", "584" -> {
                        val attach = FamilyChristmasTreeAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "586" -> {
                        val attach = TencentFamilySurveyItemAttach()
                        attach.parseData(params)
                        return attach
                    }
                    "599" -> {
                        val attach = FamilyHitGoldenTigerDrawAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "600" -> {
                        val attach = FamilyRichTextAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "601", "602", "603", "604", "605", "606", "607" -> {
                        // Codes 601 to 607 are accepted only when a "content" key exists, and then
                        // only that nested object reaches parseData. {"action":"603"} with no
                        // content yields null.
                        if (params.containsKey("content")) {
                            val attach = UnionRefreshAttach(action)
                            attach.parseData(params.getJSONObject("content"))
                            return attach
                        }
                        // Returns null directly instead of falling through, so none of the seven
                        // codes ever produces an empty attach.
                        return null
                    }
                    "622" -> {
                        val attach = FamilyDragonBlessMsgAttach(action)
                        attach.parseData(params)
                        return attach
                    }
                    "5529" -> {
                        val attach = SudGameAchievementShareAttach()
                        attach.parseData(params)
                        return attach
                    }
                    "357",
                    "501",
                    "502",
                    "503",
                    "506",
                    "507",
                    "513",
                    "516",
                    "517",
                    "525",
                    "526",
                    "528",
                    "529",
                    "532",
                    "533",
                    "535",
                    "536",
                    "541",
                    "543",
                    "544",
                    "545",
                    "546",
                    "560",
                    "561",
                    "562",
                    "563",
                    "564",
                    "566",
                    "568",
                    "576",
                    "579",
                    "592",
                    "591",
                    "583",
                    "590",
                    "595",
                    "596",
                    "5510",
                    "593",
                    "594",
                    "587",
                    "358" -> {
                        // Kept before parsing, so a failed parse still returns this attach
                        val attach = FamilyActionAttach()
                        msgAttach = attach
                        // This branch has no return of its own, so after parsing, control leaves
                        // the when and reaches the final return with the filled attach.
                        attach.parseData(params)
                    }
                }
            }
            // Reached only by the generic branch, which carries its attach, and by a missing or
            // unlisted action, which leaves this null.
            return msgAttach
        } catch (ignored: Throwable) {
            // Catches Throwable, which includes Errors as well as Exceptions. It returns whatever
            // was recorded: an attach that may be only partly filled for 505 and the generic
            // codes, otherwise null.
            return msgAttach
        }
    }
}
