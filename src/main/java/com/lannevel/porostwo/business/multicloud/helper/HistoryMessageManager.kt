/*
 * Saves the newest chat messages of a room to a local database and reads them back, only when a
 * remote flag is on and a user id and room id are present. cacheData turns each message into an
 * entity with toHistoryRecord and writes the batch off the main thread. toHistoryRecord stores the
 * inner message as JSON in extraInfo, apart from the outer message. getCacheData reads the
 * entities back, rebuilds the inner message from msgType and hands the list to the callback on the
 * main thread.
 */
package com.lannevel.porostwo.business.multicloud.helper

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.im.kit.custom.CustomAttachParser
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.db.TorreRioRepository
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import app.db.entity.HistoryMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.LogUtils2
import app.cloud.log.Reporter
import kotlin.math.max

object HistoryMessageManager {

    /**
     * app消息解析
     */
    private val attachParser by lazy {
        CustomAttachParser()
    }

    /**
     * 远程开关
     */
    private val cacheEnable by lazy(LazyThreadSafetyMode.NONE) {
        // Read once on first use, so a later remote change has no effect while this object lives;
        // NONE skips locking, so two threads touching it first may each read the config.
        RemoteConfigManager.getBoolean("message_history_cache", false)
    }

    /**
     * 是否开启消息缓存
     */
    private fun isCacheEnabled(): Boolean {
        return cacheEnable
    }

    /**
     * The passed message is changed during the call and put back before it returns, except that
     * extraInfo keeps the new JSON.
     */
    fun toHistoryRecord(userId: String, imRoomId: String, imMessage: JQIMMessage): HistoryMessageEntity {
        val contentStr = if (imMessage.imMessage == null) {
            ""
        } else {
            val imMessageCopy = imMessage.imMessage
            var attach: MsgAttachment? = null
            if (imMessageCopy is JQIMCustomMessage2) {
                // The load path parses the attachment from tenCustomData, so customData is copied
                // in when tenCustomData is empty.
                if (imMessageCopy.tenCustomData.isNullOrEmpty()) {
                    imMessageCopy.tenCustomData = imMessageCopy.customData
                }
                attach = imMessageCopy.msgAttachment
                // The attachment is left out of the JSON and rebuilt from tenCustomData when
                // loaded.
                imMessageCopy.msgAttachment = null
            }
            imMessage.extraInfo = GsonUtils.toJson(imMessage.imMessage)
            // Clearing the inner message keeps it out of the outer JSON, so it is stored only
            // once, inside extraInfo.
            imMessage.imMessage = null

            val contentStr = GsonUtils.toJson(imMessage)
            if (imMessageCopy is JQIMCustomMessage2) {
                imMessageCopy.msgAttachment = attach
            }
            imMessage.imMessage = imMessageCopy
            contentStr
        }
        // A null messageId is stored as an empty string.
        return HistoryMessageEntity(
            userId, imRoomId, imMessage.messageId ?: "",
            imMessage.msgTimeStamp, contentStr
        )
    }

    /**
     * 缓存聊天消息最新的30条
     */
    fun cacheData(imRoomId: String?, list: List<JQIMMessage>?) {
        if (!isCacheEnabled()) return
        imRoomId ?: return
        val accountInfo = AccountUtil.getUserInfo() ?: return
        val userId = accountInfo.user_id ?: return
        if (list.isNullOrEmpty()) {
            return
        }
        // The method returns at once; saving runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Keeps at most the last 30 items: with 45 messages this is subList(15, 45); with
                // 10 it is subList(0, 10).
                val splitList = list.subList(max(0, list.size - 30), list.size)
                val cacheList = splitList.map {
                    toHistoryRecord(userId, imRoomId, it)
                }
                TorreRioRepository.saveRoomInfos(cacheList)
                // The room timestamp comes from the first kept element, and is skipped when that
                // timestamp is zero or negative.
                splitList.firstOrNull()?.let {
                    if (it.msgTimeStamp > 0) {
                        TorreRioRepository.updateRoomTimestamp(userId, imRoomId, it.msgTimeStamp)
                    }
                }
                LogUtils2.log("HistoryMessageManager--->  cacheData end")
            } catch (e: Exception) {
                // Failures are only reported; nothing is retried and the caller is not told.
                Reporter.log("HistoryMessageManager: cacheData ${e.message}")
            }
        }
    }


    fun getCacheData(imRoomId: String?, callBack: (List<JQIMMessage>) -> Unit) {
        // In each early return the callback is never called.
        if (!isCacheEnabled()) return
        imRoomId ?: return
        val accountInfo = AccountUtil.getUserInfo() ?: return
        val userId = accountInfo.user_id ?: return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val entities = TorreRioRepository.loadRoomInfos(userId, imRoomId).orEmpty().toList()
                val list = entities.mapNotNull { entity ->
                    val jqImMessage = GsonUtils.fromJson(entity.contentStr, JQIMMessage::class.java)
                    jqImMessage.imMessage = when (jqImMessage.msgType) {
                        JQMsgType.MSG_TEXT -> {
                            // JQIMCustomMessage is an import alias of JQIMCustomMessage2, so text
                            // entries decode to that class, with no attachment parsing.
                            GsonUtils.fromJson(jqImMessage.extraInfo, JQIMCustomMessage::class.java)
                        }

                        JQMsgType.MSG_IMAGE -> {
                            GsonUtils.fromJson(jqImMessage.extraInfo, JQIMImageMessage::class.java)
                        }

                        JQMsgType.MSG_AUDIO -> {
                            GsonUtils.fromJson(jqImMessage.extraInfo, JQIMFileMessage::class.java)
                        }

                        JQMsgType.MSG_CUSTOM -> {
                            val msg: JQIMCustomMessage2? =
                                GsonUtils.fromJson(jqImMessage.extraInfo, JQIMCustomMessage2::class.java)
                            if (msg != null) {
                                // Rebuilds the attachment that was left out when the message was
                                // saved.
                                msg.msgAttachment = attachParser.parse(msg.tenCustomData)
                            }
                            msg
                        }
                        else -> {
                            null
                        }
                    }
                    // Entries with another msgType, or whose extraInfo decodes to null, are
                    // dropped.
                    if (jqImMessage.imMessage == null) {
                        null
                    } else {
                        jqImMessage
                    }
                }
                // If any step throws, the callback is not called at all.
                withContext(Dispatchers.Main) {
                    callBack(list)
                }
            } catch (e: Exception) {
                Reporter.log("HistoryMessageManager: getCacheData ${e.message}")
            }
        }
    }
}
