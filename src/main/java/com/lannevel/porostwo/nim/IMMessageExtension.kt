/*
 * Scans an outgoing or incoming text message for flagged keywords and digit runs and, at most once
 * per calendar day per session, sends a rich-text warning tip into that session. After a
 * successful send it also reports an analytics event. There are two variants with the same flow.
 * The cash variant is additionally gated by a session-ext flag and the user's own setting, and
 * uses its own keyword filter, fallback text, scene, cache key and event name. A small Map
 * extension logs a map and passes it through.
 */
package com.lannevel.porostwo.nim

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.utils.NumberExtractor
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.SessionExt
import com.lannevel.porostwo.business.family.tencent.createAttachmentMessage
import app.chat.message.getSessionExt
import com.lannevel.porostwo.business.invite.MessageInviteGuard as InviteHelper
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.KeywordFilter as CashKeywordFilter
import com.lannevel.porostwo.utils.KeywordFilterLegacy as KeywordFilter
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import logging.ZmLog
import statistics.ProStatistics

/**
 * Returns true when any keyword or number was found, even though the tip is sent asynchronously
 * and may fail. The callback receives the sent tip message only on success.
 */
fun checkAndTipAccountSafe(
    msg: JQIMMessage,
    sendMessageCallback: ((JQIMMessage) -> Unit)?,
    isSend: Boolean
): Boolean {
    val keywords: MutableList<String> = ArrayList<String>()
    var accid = ""
    //防频繁提示
    if (TimeUtils.isToday(MMKVUtil.decodeLong("SESSION_SAFE_TIP_TIME_" + msg.sessionId, 0))) {
        // The stored timestamp defaults to 0, which is never today, so a session that was never
        // tipped passes this check.
        return false
    }
    // The caller must pass a text message; any other attachment type makes this cast throw.
    val attachment = msg.attachment as JQIMTextMessage
    val text = attachment.text
    //关键词检测
    val strings = KeywordFilter.findKeywords(text)
    //数字检测
    val numberList = NumberExtractor.extractNumbers(text)
    // The session id is taken only on a match. With no match it stays empty, but then nothing is
    // sent anyway.
    if (strings.isNotEmpty()) {
        keywords.addAll(strings)
        accid = msg.sessionId ?: ""
    }
    // Keyword hits come first in the list, followed by the extracted numbers.
    if (numberList.size > 0) {
        keywords.addAll(numberList)
        accid = msg.sessionId ?: ""
    }
    if (keywords.isNotEmpty()) {
        // Falls back to the string resource when the remote config, its keywords_info, or the
        // title_desc is null.
        val content =
            ABConfigManager.baseConfig?.keywords_info?.title_desc ?: StringUtils.getString(
                R.string.txt_verify_with_im_support
            )
        //通知
        val scnoChatMsg =
            createAttachmentMessage(
                "session",
                RichMicAttachment("RICH_TEXT").apply {
                    setMsg(content)
                    setScene("SensitiveWords")
                },
                targetId = accid,
                isSend = isSend,
                env = JQMsgEnvType.SESSION,
                sdkType = JQSDKType.NET_EASE
            )
        // The day marker is written only inside the success branch below, so a failed send lets
        // the next matching message try again.
        JQCloudManager
            .sendIMMessage(scnoChatMsg) { code, _, sentMessage ->
                if (code == 0 && sentMessage != null) {
                    // The callback runs before the invite guard and the day marker are updated.
                    sendMessageCallback?.invoke(sentMessage)
                    //手动插入系统消息
                    InviteHelper.onMessageSent(sentMessage)
                    //缓存时间
                    MMKVUtil.encode("SESSION_SAFE_TIP_TIME_" + accid, System.currentTimeMillis())
                    //埋点
                    val mapOf = HashMap<String, String>()
                    mapOf["target_user_id"] = accid
                    // keywords.toString() produces list form, for example a keyword plus a number
                    // gives "[word, 123]".
                    mapOf["keyword"] = keywords.toString()
                    Log.e("xf","params $mapOf")

                    ProStatistics.trackEvent("b_p2p_page_keyword_reminder_exposure", mapOf)
                }
            }
    }
    // A true result reflects a match only, not whether the tip was delivered.
    return keywords.isNotEmpty()
}

/**
 * Same flow as checkAndTipAccountSafe, but its day marker is stored under a separate key, so the
 * two tips are throttled independently per session.
 */
fun checkAndTipAccountSafeCash(
    msg: JQIMMessage,
    sendMessageCallback: ((JQIMMessage) -> Unit)?,
    isSend: Boolean
): Boolean {
    val ext: SessionExt? = msg.getSessionExt()
    // The ext flag is compared as the string "true". A missing ext or any other value skips
    // straight to false.
    if (ext?.targetP2pTips == "true") {
        //是否开启了提示功能
        val globalUserInfo = UserUtils.getUserInfo()
        // A null user info or a false p2pTips disables the check.
        if (globalUserInfo?.p2pTips == true) {
            val keywords: MutableList<String> = ArrayList<String>()
            var accid = ""
            //防频繁提示
            if (TimeUtils.isToday(
                    MMKVUtil.decodeLong(
                        "SESSION_CASH_SAFE_TIP_TIME_" + msg.sessionId,
                        0
                    )
                )
            ) {
                // A cash tip was already sent to this session today.
                return false
            }
            val attachment = msg.attachment as JQIMTextMessage
            val text = attachment.text
            //关键词检测
            val strings = CashKeywordFilter.findKeywords(text)
            //数字检测
            val numberList = NumberExtractor.extractNumbers(text)
            if (strings.isNotEmpty()) {
                keywords.addAll(strings)
                accid = msg.sessionId ?: ""
            }

            if (numberList.size > 0) {
                keywords.addAll(numberList)
                accid = msg.sessionId ?: ""
            }

            if (keywords.isNotEmpty()) {
                val content =
                    ABConfigManager.baseConfig?.keywordsInfoCash?.title_desc
                        ?: StringUtils.getString(
                            R.string.txt_verify_with_im_support_cash
                        )
                //通知
                val scnoChatMsg =
                    createAttachmentMessage(
                        "session",
                        RichMicAttachment("RICH_TEXT").apply {
                            setMsg(content)
                            setScene(
                                "SensitiveCashWords"
                            )
                        },
                        targetId = accid,
                        isSend = isSend,
                        env = JQMsgEnvType.SESSION,
                        sdkType = JQSDKType.NET_EASE
                    )
                JQCloudManager
                    .sendIMMessage(scnoChatMsg) { code, _, sentMessage ->
                        if (code == 0 && sentMessage != null) {
                            sendMessageCallback?.invoke(sentMessage)
                            //手动插入系统消息
                            InviteHelper.onMessageSent(sentMessage)
                            //缓存时间
                            MMKVUtil.encode("SESSION_CASH_SAFE_TIP_TIME_" + accid,
                                System.currentTimeMillis()
                            )
                            //埋点
                            val mapOf = HashMap<String, String>()
                            mapOf["target_user_id"] = accid
                            mapOf["keyword"] = keywords.toString()
                            ProStatistics.trackEvent(
                                "b_sensitive_exposure", mapOf
                            )
                        }
                    }
            }
            // Returns the match result inside the enabled branch.
            return keywords.isNotEmpty()
        }
    }
    // Reached when the session flag or the user's setting is off.
    return false

}

/**
 * Logs the map's toString and returns the same receiver, so it can sit inside a call chain.
 */
public fun <T, R> Map<T,R>.log(): Map<T,R>{
    ZmLog.log("LiveSendMsg Extension map :" + this)
    return this
}
