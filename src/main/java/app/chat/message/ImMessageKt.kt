/*
 * Reads incoming JQIMMessage payloads and assembles outgoing ones. The readers parse JSON held in
 * a message's content or ext fields into SessionExt, MsgExt, CpOnlyInfo and AitBean lists. Each
 * result is kept in CacheDataManager.cacheMap under its class, with hashes of the source string
 * and of the result's own JSON, so a repeat read of unchanged content returns the same object; a
 * class with no list registered there makes its reader return null without parsing. Custom
 * payloads are decoded to attachments through CustomMessageParser, which prefers the serialised
 * tenCustomData over the attachment object. The builders fill a JQIMMessage with room, type, inner
 * message and the signed-in user as sender, and the overloads at the end map other screens'
 * argument lists onto them; only sendTextMessage sends anything.
 */
package app.chat.message

import android.graphics.BitmapFactory
import logging.ZmLog as AppLog
import app.cloud.CloudManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.lannevel.im.kit.custom.RoomSystemAttachment
import com.lannevel.lib.avchat.JQIMImgMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQChatRoomImage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.AnnounceCpInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.business.SessionExt
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.utils.LocalMediaPathHelper
import com.luck.picture.lib.entity.LocalMedia
import app.family.attach.RoomMessageUtil
import app.chat.notify.SensitiveWordChecker
import app.media.utils.logError
import app.media.utils.AppUtils.measureTime as traceCost
import java.io.File

/**
 * Parses the message's content string as a SessionExt and reuses an object cached for the same
 * content; a missing inner message or null content gives null.
 */
fun JQIMMessage.getSessionExt():SessionExt?{
    val cacheKey = this.imMessage?.content ?: return null
    // With no list registered for SessionExt, the function returns null at once and never parses,
    // so the list must exist before the first call.
    val cacheList = CacheDataManager.cacheMap[SessionExt::class.java] as? List<CacheData> ?: return null
    // A cached entry is reused only while both its key hash and its current JSON hash still match
    val cached = traceCost("Rowan#findCacheData, clazz: ${SessionExt::class.java}") {
        cacheList.firstOrNull {
            cacheKey.hashCode() == it.keyHash && JSON.toJSONString(it.data).hashCode() == it.dataHash
        }?.data
    }
    if (cached != null) {
        // The cached instance itself is returned, so callers reading the same content share one
        // object. Changing it changes its JSON, the lookup above then stops matching it, and the
        // next call parses afresh.
        return cached as SessionExt
    }
    val generated = traceCost("Rowan#findCacheData, generate clazz: ${SessionExt::class.java}") {
        try {
            // Malformed JSON throws here and is logged; the function then returns null and caches
            // nothing.
            JSON.parseObject(this.imMessage?.content, SessionExt::class.java)
        } catch (e: Exception) {
            "Rowan#findCacheData, generate error: ${e.stackTraceToString()}".logError()
            null
        }
    }
    if (generated != null) {
        // The data hash is taken right after parsing, so it matches the object as handed out.
        // Entries are only appended, and one that has stopped matching stays in the list.
        val dataJson = JSON.toJSONString(generated)
        (CacheDataManager.cacheMap[SessionExt::class.java] as? MutableList<CacheData>)
            ?.add(CacheData(generated, cacheKey.hashCode(), dataJson.hashCode()))
    }
    return generated
}

/**
 * Only a custom inner message carries such an attachment; any other inner message, or an
 * attachment of another class, gives null.
 */
fun JQIMMessage.getJQAttachment(): JQIMMsgAttachment? {
        return (imMessage as? JQIMCustomMessage)?.msgAttachment as? JQIMMsgAttachment
    }

/** The same, called with the message as argument. */
@JvmName("getJQAttachmentOf")
fun getJQAttachment(message: JQIMMessage?): JQIMMsgAttachment? = message?.getJQAttachment()

/**
 * Java-callable form of getSessionExt that also accepts a null message and returns null for it.
 */
@JvmName("getSessionExtOf")
fun getSessionExt(message: JQIMMessage?): SessionExt? = message?.getSessionExt()

/** The message extension in the call forms the screens use. */
@JvmName("msgExtOf")
fun getMsgExt(message: JQIMMessage?): MsgExt? = message?.msgExt

@JvmName("msgExtOfMessage")
fun JQIMMessage.getMsgExt(): MsgExt? = msgExt

/**
 * Same cache lookup as getSessionExt, keyed on content under MsgExt. After parsing, two fields are
 * derived, so readers find them filled even when the payload carries only their client or flat
 * forms.
 */
val JQIMMessage.msgExt: MsgExt?
    get() {
        val cacheKey = imMessage?.content ?: return null
        val cacheList = CacheDataManager.cacheMap[MsgExt::class.java] as? List<CacheData> ?: return null
        val cached = traceCost("Rowan#findCacheData, clazz: ${MsgExt::class.java}") {
            cacheList.firstOrNull {
                cacheKey.hashCode() == it.keyHash && JSON.toJSONString(it.data).hashCode() == it.dataHash
            }?.data
        }
        if (cached != null) {
            return cached as MsgExt
        }
        val generated = traceCost("Rowan#findCacheData, generate clazz: ${MsgExt::class.java}") {
            try {
                val ext: MsgExt? = JSON.parseObject(this.imMessage?.content, MsgExt::class.java)
                // When only_cp_info is absent it is decoded from only_cp_info_client by
                // getOnlyCpInfo, e.g. a payload with only only_cp_info_client ends with
                // only_cp_info filled from it.
                if (ext?.only_cp_info == null && ext?.getOnlyCpInfo() != null) {
                    ext.only_cp_info = ext.getOnlyCpInfo()
                }
                // announce_cp is built only when the flat avatar url is non-empty and the payload
                // had none; with url "a.png" and no announce_cp_type, the type becomes 1.
                if (!ext?.announce_cp_avatar_url.isNullOrEmpty() && ext?.announce_cp == null && ext != null) {
                    ext.announce_cp = AnnounceCpInfo().apply {
                        avatar_url = ext.announce_cp_avatar_url ?: ""
                        // A non-numeric announce_cp_type throws NumberFormatException inside the
                        // try, so the whole getter yields null and nothing is cached.
                        type = (ext.announce_cp_type ?: "1").toInt()
                    }
                }
                ext
            } catch (e: Exception) {
                "Rowan#findCacheData, generate error: ${e.stackTraceToString()}".logError()
                null
            }
        }
        if (generated != null) {
            // Caching comes after the derived fields are set, so later hits return them already
            // filled.
            val dataJson = JSON.toJSONString(generated)
            (CacheDataManager.cacheMap[MsgExt::class.java] as? MutableList<CacheData>)
                ?.add(CacheData(generated, cacheKey.hashCode(), dataJson.hashCode()))
        }
        return generated
    }

/**
 * Decodes only_cp_info_client with Gson instead of fastjson, through the same per-class cache,
 * keyed on that client string in the CpOnlyInfo list.
 */
fun MsgExt.getOnlyCpInfo(): CpOnlyInfo? {
    val cacheKey = only_cp_info_client ?: return null
    val cacheList = CacheDataManager.cacheMap[CpOnlyInfo::class.java] as? List<CacheData> ?: return null
    val cached = traceCost("Rowan#findCacheData, clazz: ${CpOnlyInfo::class.java}") {
        cacheList.firstOrNull {
            cacheKey.hashCode() == it.keyHash && JSON.toJSONString(it.data).hashCode() == it.dataHash
        }?.data
    }
    if (cached != null) {
        return cached as CpOnlyInfo
    }
    val generated = traceCost("Rowan#findCacheData, generate clazz: ${CpOnlyInfo::class.java}") {
        try {
            GsonUtils.fromJson<CpOnlyInfo>(only_cp_info_client, GsonUtils.getType(CpOnlyInfo::class.java))
        } catch (e: Exception) {
            "Rowan#findCacheData, generate error: ${e.stackTraceToString()}".logError()
            null
        }
    }
    if (generated != null) {
        val dataJson = JSON.toJSONString(generated)
        (CacheDataManager.cacheMap[CpOnlyInfo::class.java] as? MutableList<CacheData>)
            ?.add(CacheData(generated, cacheKey.hashCode(), dataJson.hashCode()))
    }
    return generated
}

/**
 * Maps msgExt's imgMsgType through bigTypeOf, passing an empty string when the ext or its type is
 * missing; a null result from bigTypeOf also becomes an empty string.
 */
val JQIMMessage.imgMsgType: String
    get() = JQIMImgMsgType.bigTypeOf(msgExt?.imgMsgType ?: "") ?: ""

/**
 * inJustDecodeBounds makes BitmapFactory read only the header, so no pixels are allocated; the
 * result is width then height. A null or empty path gives 0 and 0, and a file that cannot be
 * decoded leaves both at -1.
 */
private fun getImageSize(imgPath: String?): Array<Int> {
    if (imgPath.isNullOrEmpty()) return arrayOf(0, 0)
    val onlyBoundsOption = BitmapFactory.Options()
    onlyBoundsOption.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imgPath, onlyBoundsOption)
    return arrayOf(onlyBoundsOption.outWidth, onlyBoundsOption.outHeight)
}

/**
 * True as soon as any entry names the signed-in user's id or has aitAll set; a null or empty list
 * gives false.
 */
fun containsAitMe(list: List<AitBean>?): Boolean {
    list?.forEach {
        if (it.userId == AccountUtil.getUserIdOrEmpty() || it.aitAll) {
            return true
        }
    }
    return false
}

/**
 * Parses msgExt's ait JSON string into a list of AitBean, cached like the other readers. The list
 * is stored wrapped in AitBeanList, so it is cached and found under that class.
 */
fun JQIMMessage.getAitList(): ArrayList<AitBean>? {
    val cacheKey = msgExt?.ait ?: return null
    val cacheList = CacheDataManager.cacheMap[AitBeanList::class.java] as? List<CacheData> ?: return null
    var aitBeanList: Any? = traceCost("Rowan#findCacheData, clazz: ${AitBeanList::class.java}") {
        cacheList.firstOrNull {
            cacheKey.hashCode() == it.keyHash && JSON.toJSONString(it.data).hashCode() == it.dataHash
        }?.data
    }
    if (aitBeanList == null) {
        aitBeanList = traceCost("Rowan#findCacheData, generate clazz: ${AitBeanList::class.java}") {
            try {
                // Reads msgExt again, which goes through its own cache. A Gson failure is logged
                // and leaves null, which is returned without caching.
                AitBeanList(GsonUtils.fromJson(msgExt?.ait, GsonUtils.getListType(AitBean::class.java)))
            } catch (e: Exception) {
                "Rowan#findCacheData, generate error: ${e.stackTraceToString()}".logError()
                null
            }
        }
        if (aitBeanList != null) {
            val dataJson = JSON.toJSONString(aitBeanList)
            (CacheDataManager.cacheMap[AitBeanList::class.java] as? MutableList<CacheData>)
                ?.add(CacheData(aitBeanList, cacheKey.hashCode(), dataJson.hashCode()))
        }
    }
    // Unwraps the cached or freshly built wrapper to its list; null when neither exists.
    return (aitBeanList as AitBeanList?)?.list
}

/**
 * Decodes a custom message's payload into a BaseAttach with parseFamilyAttach. A non-empty
 * tenCustomData is parsed as it stands; otherwise the attachment object is serialised with
 * toJson(true) and parsed. Non-custom messages, or custom ones carrying neither, give null.
 */
fun JQIMMessage.toBaseAttach(): BaseAttach? {
    var attach: BaseAttach? = null
    // buildCustomMessage always fills tenCustomData with the attachment JSON plus version and
    // action, so messages it built are decoded from that enriched string.
    if ((imMessage as? JQIMCustomMessage)?.tenCustomData.isNullOrEmpty()) {
        attach = (imMessage as? JQIMCustomMessage)?.msgAttachment?.toJson(true)?.let {
            CustomMessageParser.parseFamilyAttach(it)
        }
    } else {
        (imMessage as? JQIMCustomMessage)?.tenCustomData?.let {
            attach = CustomMessageParser.parseFamilyAttach(it)
        }
    }
    return attach
}

/**
 * Like toBaseAttach, but tenCustomData is first parsed as a JSON object, passed through
 * unwrapKeyData and re-serialised. A tenCustomData that is not a JSON object makes
 * JSON.parseObject throw, and nothing here catches it.
 */
fun JQIMMessage.toBaseAttachLenient(): BaseAttach? {
    var attach: BaseAttach? = null
    if ((imMessage as? JQIMCustomMessage)?.tenCustomData.isNullOrEmpty()) {
        attach = (imMessage as? JQIMCustomMessage)?.msgAttachment?.toJson(true)?.let {
            CustomMessageParser.parseFamilyAttach(it)
        }
    } else {
        (imMessage as? JQIMCustomMessage)?.tenCustomData?.let { tenCustomData ->
            attach = CustomMessageParser.parseFamilyAttach(JSON.toJSONString(CustomMessageParser.unwrapKeyData(JSON.parseObject(tenCustomData))))
        }
    }
    return attach
}

/**
 * With tenCustomData empty, returns the attachment object itself, and only when it is a
 * JQIMMsgAttachment; otherwise rebuilds one from tenCustomData via parseCustomAttachment.
 */
fun JQIMMessage.toMsgAttachment(): JQIMMsgAttachment? {
    var attach: JQIMMsgAttachment? = null
    if ((imMessage as? JQIMCustomMessage)?.tenCustomData.isNullOrEmpty()) {
        (imMessage as? JQIMCustomMessage)?.msgAttachment.let {
            if (it is JQIMMsgAttachment) {
                attach = it
            }
        }
    } else {
        (imMessage as? JQIMCustomMessage)?.tenCustomData?.let {
            attach = CustomMessageParser.parseCustomAttachment(it)
        }
    }
    return attach
}

/**
 * Adds the image's file extension under img_msg_type_ext_key to the JSON in strImgMsgExt, starting
 * from a new object when that is null or empty. A null or empty path returns the input unchanged.
 */
fun generateImageMessage(strImgMsgExt: String?, imgPath: String?): String? {
    if (imgPath.isNullOrEmpty()) {
        AppLog.log("generateImageMessage 发送图片-本地路径为空.")
        return strImgMsgExt
    }
    var imgMsgExt = strImgMsgExt
    // The extension is whatever follows the last dot and is kept only at 1 to 5 characters:
    // "/sd/pic.jpeg" gives "jpeg", while "/sd/photo" has no dot, is logged and leaves the input
    // unchanged.
    val imageTypeExt = imgPath.substringAfterLast('.', "")
    if (imageTypeExt.isNotEmpty() && imageTypeExt.length <= 5) {
        // A non-empty strImgMsgExt that is not a JSON object makes parseObject throw, and nothing
        // here catches it.
        val jsonObject = if (imgMsgExt.isNullOrEmpty()) JSONObject() else JSON.parseObject(imgMsgExt)
        jsonObject.put("img_msg_type_ext_key", imageTypeExt)
        imgMsgExt = jsonObject.toJSONString()
    } else {
        AppLog.log("generateImageMessage 发送图片-类型未找到. imgPath:$imgPath")
    }
    return imgMsgExt
}

/**
 * Sender fields come from the signed-in account at build time; without user info the nick name and
 * avatar stay null.
 */
private fun generateSenderInfo(): JQIMMsgSender {
    return JQIMMsgSender().apply {
        nickName = AccountUtil.getUserInfo()?.nick_name
        avatar = AccountUtil.getUserInfo()?.avatar_url
        senderId = AccountUtil.getUserIdOrEmpty()
    }
}

/**
 * Only MSG_CUSTOM messages can qualify. Their inner message is cast directly, so a custom-typed
 * message holding another inner class throws ClassCastException.
 */
fun isActionMessage(msg: JQIMMessage): Boolean {
    var flag = false
    if (msg.msgType == JQMsgType.MSG_CUSTOM) {
        when (val attach = (msg.imMessage as JQIMCustomMessage)) {
            else -> {
                // A customV2Data containing the text action_code is judged by
                // isSupportedActionCode; anything else, including a null customV2Data, falls back
                // to isSupportedKeyType on tenCustomData.
                flag = if (attach.customV2Data != null && attach.customV2Data!!.contains("action_code")) {
                    CustomMessageParser.isSupportedActionCode(attach.customV2Data)
                } else {
                    CustomMessageParser.isSupportedKeyType(attach.tenCustomData)
                }
            }
        }
    }
    return flag
}

/**
 * Builds an unsent text message: msgText goes to the inner message's customData and tenTextMessage
 * to its content, while content sits on the outer message.
 */
fun buildTextMessage(
    imRoomId: String,
    msgText: String,
    calusterLevel: String? = null,
    tenTextMessage: String? = null,
    content: String? = null,
    fromInput: Boolean,
    msgEnvType: JQMsgEnvType = JQMsgEnvType.CHATROOM,
    sdkType: JQSDKType? = AvKitManager.imType
): JQIMMessage {
    val imMessage = JQIMMessage()
    imMessage.roomId = imRoomId
    val msgAttach = JQIMTextMessage()
    msgAttach.customData = msgText
    msgAttach.content = tenTextMessage
    imMessage.content = content
    // messageId carries calusterLevel, or the fixed "0x11111" when that is null or empty; every
    // builder here except buildRawCustomMessage uses this rule.
    imMessage.messageId = if (calusterLevel.isNullOrEmpty()) "0x11111" else calusterLevel
    imMessage.msgEnvType = msgEnvType
    imMessage.msgType = JQMsgType.MSG_TEXT
    imMessage.imMessage = msgAttach
    imMessage.msgSender = generateSenderInfo()
    imMessage.fromInput = fromInput
    // An explicit null sdkType falls back to AvKitManager.imType, the same source the default
    // argument reads.
    imMessage.sdkType = sdkType ?: AvKitManager.imType
    return imMessage
}

/**
 * Builds a text message marked as not typed by the user and hands it to
 * CloudManager.sendImMessage, which reports through callback; a null sdkType resolves to
 * AvKitManager.imType inside buildTextMessage.
 */
fun sendTextMessage(
    imRoomId: String,
    msgText: String,
    sdkType: JQSDKType? = null,
    callback: ((code: Int, msg: String?, message: JQIMMessage?) -> Unit)?
): Unit {
    val mesage = buildTextMessage(
        imRoomId,
        msgText,
        fromInput = false,
        sdkType = sdkType
    )
    CloudManager.sendImMessage(mesage, callback)
}

fun buildImageMessage(
    imRoomId: String,
    localMedia: LocalMedia,
    calusterLevel: String? = null,
    imgMsgExt: String? = null,
    content: String? = null,
    fromInput: Boolean,
    msgEnvType: JQMsgEnvType = JQMsgEnvType.CHATROOM,
    sdkType: JQSDKType? = AvKitManager.imType
): JQIMMessage {
    val imImgPath = LocalMediaPathHelper.getAvailablePath(localMedia)
    // Width and height come from the file header on disk; both are 0 for a null or empty path.
    val imgSize = getImageSize(imImgPath)
    val imMessage = JQIMMessage()
    val imgAttachment = JQIMImageMessage()
    imgAttachment.imgFileName = localMedia.fileName
    imgAttachment.imgPath = imImgPath
    // imgUrl is set to the same local path as imgPath.
    imgAttachment.imgUrl = imgAttachment.imgPath
    imgAttachment.chatRoomImg = JQChatRoomImage(
        imgSize[0],
        imgSize[1],
        imgAttachment.imgPath ?: "",
        "",
        imgAttachment.imgPath
    )
    // Merges imgMsgExt with the file extension, e.g. a null imgMsgExt and path "/sd/a.png" give
    // {"img_msg_type_ext_key":"png"}.
    imgAttachment.content = generateImageMessage(imgMsgExt, imgAttachment.imgPath)
    imMessage.roomId = imRoomId
    imMessage.content = content
    imMessage.messageId = if (calusterLevel.isNullOrEmpty()) "0x11111" else calusterLevel
    imMessage.msgEnvType = msgEnvType
    imMessage.msgType = JQMsgType.MSG_IMAGE
    imMessage.imMessage = imgAttachment
    imMessage.msgSender = generateSenderInfo()
    imMessage.fromInput = fromInput
    imMessage.sdkType = sdkType ?: AvKitManager.imType
    return imMessage
}

/**
 * The file message's fields are reused: size holds the duration and content holds netUrl. Of the
 * builders here, only this one stamps msgTimeStamp, with the current time in milliseconds.
 */
fun buildAudioMessage(
    imRoomId: String,
    audioFile: File,
    duration: Long,
    calusterLevel: String? = null,
    netUrl: String? = null,
    content: String? = null,
    fromInput: Boolean,
    msgEnvType: JQMsgEnvType = JQMsgEnvType.CHATROOM,
    sdkType: JQSDKType? = AvKitManager.imType
): JQIMMessage {
    val imMessage = JQIMMessage()
    val message = JQIMFileMessage()
    message.file = audioFile
    message.size = duration
    message.content = netUrl
    imMessage.roomId = imRoomId
    imMessage.msgTimeStamp = System.currentTimeMillis()
    imMessage.content = content
    imMessage.messageId = if (calusterLevel.isNullOrEmpty()) "0x11111" else calusterLevel
    imMessage.msgEnvType = msgEnvType
    imMessage.msgType = JQMsgType.MSG_AUDIO
    imMessage.imMessage = message
    imMessage.msgSender = generateSenderInfo()
    imMessage.sdkType = sdkType ?: AvKitManager.imType
    imMessage.fromInput = fromInput
    return imMessage
}

/**
 * Serialises msgAttachment to JSON, adds fields, and stores the result as tenCustomData beside the
 * attachment object itself, so readers such as toBaseAttach can use either.
 */
fun buildCustomMessage(
    imRoomId: String,
    msgAttachment: JQIMMsgAttachment,
    clusterLevel: String? = null,
    strJQAttachment: String? = null,
    strTenMessageAttachment: String? = null,
    content: String? = null,
    fromInput: Boolean = false,
    msgEnvType: JQMsgEnvType = JQMsgEnvType.CHATROOM,
    sdkType: JQSDKType? = AvKitManager.imType,
    joinGroupReport: Boolean = false,
): JQIMMessage {
    val imMessage = JQIMMessage()
    var jsonData = ""
    // Every branch, the fallback for an empty result included, calls toJson(true); which override
    // runs depends only on the attachment's runtime class.
    if (msgAttachment is StickerAttach) {
        jsonData = msgAttachment.toJson(true)
    }
    if (msgAttachment is TextAttach) {
        jsonData = msgAttachment.toJson(true)
    }
    if (msgAttachment is JoinRoomAttach) {
        jsonData = msgAttachment.toJson(true)
    }
    if (msgAttachment is RoomSystemAttachment) {
        jsonData = msgAttachment.toJson(true)
    }
    if (jsonData.isEmpty())
        jsonData = msgAttachment.toJson(true)
    // The attachment's JSON must be an object; anything else makes parseObject throw out of this
    // builder.
    val jsonObj = JSON.parseObject(jsonData)
    jsonObj["version"] = AppUtils.getAppVersionName()
    // action copies KEY_TYPE only when missing, so {"KEY_TYPE":5} gains "action":5, while a
    // payload that already has action keeps it.
    if (jsonObj["action"] == null) {
        jsonObj["action"] = jsonObj["KEY_TYPE"]
    }
    // The sender's user info, passed through logExtensionMap, is attached as msg_ext only when
    // joinGroupReport is set and strJQAttachment is non-empty.
    if (joinGroupReport && !strJQAttachment.isNullOrEmpty()
    ) {
        val userInfo = RoomMessageUtil.buildUserInfoJson()
        val logExtensionMap = SensitiveWordChecker.logExtensionMap(userInfo)
        jsonObj["msg_ext"] = logExtensionMap
    }
    val tenData = jsonObj.toJSONString()
    val msgAttach = JQIMCustomMessage()
    msgAttach.msgAttachment = msgAttachment
    msgAttach.tenCustomData = tenData
    // strTenMessageAttachment lands in customV2Data, which isActionMessage searches for
    // action_code.
    msgAttach.content = strJQAttachment
    msgAttach.customV2Data = strTenMessageAttachment
    imMessage.roomId = imRoomId
    imMessage.messageId = if (clusterLevel.isNullOrEmpty()) "0x11111" else clusterLevel
    imMessage.content = content
    imMessage.msgEnvType = msgEnvType
    imMessage.msgType = JQMsgType.MSG_CUSTOM
    imMessage.imMessage = msgAttach
    imMessage.msgSender = generateSenderInfo()
    imMessage.fromInput = fromInput
    imMessage.sdkType = sdkType ?: AvKitManager.imType
    return imMessage
}

/**
 * The 1:1 chat's forms of the builders: scene names the screen that sends, and the message goes to
 * the conversation conversationId. The push flags have no effect: no push service runs here.
 */
fun buildTextMessage(
    scene: String, msgText: String, conversationId: String?, enablePush: Boolean,
    envType: JQMsgEnvType, sdkType: JQSDKType?
): JQIMMessage = buildTextMessage(conversationId.orEmpty(), msgText, content = conversationId, fromInput = true, msgEnvType = envType, sdkType = sdkType)

/** The same, in the virtual world's form: the message's extension (its log info) rides as its extra info. */
fun buildTextMessage(
    scene: String, msgText: String, extension: String?, sessionId: String?, persist: Boolean,
    envType: JQMsgEnvType, sdkType: JQSDKType?
): JQIMMessage = buildTextMessage(scene, msgText, sessionId, persist, envType, sdkType).also { it.extraInfo = extension }

/**
 * conversationId serves as both room id, empty when null, and outer content, and the message is
 * marked as typed by the user; scene is not read.
 */
fun buildAudioMessage(
    scene: String, audioFile: File, duration: Long, conversationId: String?, enablePush: Boolean,
    envType: JQMsgEnvType, sdkType: JQSDKType?
): JQIMMessage = buildAudioMessage(conversationId.orEmpty(), audioFile, duration, content = conversationId, fromInput = true, msgEnvType = envType, sdkType = sdkType)

/**
 * Same mapping as the audio form; scene and pushContent are not read, and with no clusterLevel
 * passed, messageId takes the fixed value.
 */
fun buildCustomMessage(
    scene: String, msgAttachment: JQIMMsgAttachment, pushContent: String?, conversationId: String?,
    enablePush: Boolean, envType: JQMsgEnvType, sdkType: JQSDKType?
): JQIMMessage = buildCustomMessage(conversationId.orEmpty(), msgAttachment, content = conversationId, fromInput = true, msgEnvType = envType, sdkType = sdkType)

/** The family live chat's form: the message's extension (its log info) rides as its extra info. */
fun buildCustomMessage(
    scene: String, msgAttachment: JQIMMsgAttachment, extension: String? = null, pushContent: String? = null,
    sessionId: String?, setCheckKit: Boolean, msgEnvType: JQMsgEnvType, target: JQSDKType?
): JQIMMessage = buildCustomMessage(scene, msgAttachment, pushContent, sessionId, setCheckKit, msgEnvType, target).also { it.extraInfo = extension }

/**
 * Wraps an already serialised tenData without adding version or action, always in the chatroom
 * environment, and sets no messageId. Its content argument lands in customV2Data, whereas
 * buildCustomMessage puts content on the outer message.
 */
fun buildRawCustomMessage(
    imRoomId: String,
    tenData: String,
    clusterLevel: String? = null,
    strTenMessageAttachment: String? = null,
    content: String? = null,
    fromInput: Boolean = false,
    sdkType: JQSDKType? = AvKitManager.imType,
): JQIMMessage {
    val imMessage = JQIMMessage()
    val msgAttach = JQIMCustomMessage()
    msgAttach.tenCustomData = tenData
    msgAttach.content = strTenMessageAttachment
    msgAttach.customV2Data = content
    imMessage.roomId = imRoomId
    imMessage.msgEnvType = JQMsgEnvType.CHATROOM
    imMessage.msgType = JQMsgType.MSG_CUSTOM
    imMessage.imMessage = msgAttach
    imMessage.msgSender = generateSenderInfo()
    imMessage.fromInput = fromInput
    imMessage.sdkType = sdkType ?: AvKitManager.imType
    return imMessage
}

/** A game channel's chat: a raw custom message that a sud game marks MSG_SUD_TEXT, on the given IM platform. */
fun buildRawCustomMessage(
    imRoomId: String, tenData: String, clusterLevel: String?, strTenMessageAttachment: String?, isSudGame: Boolean, platform: JQSDKType?,
): JQIMMessage = buildRawCustomMessage(imRoomId, tenData, clusterLevel, strTenMessageAttachment, sdkType = platform).also {
    // Replaces MSG_CUSTOM after building, so the message keeps its custom inner message but
    // reports MSG_SUD_TEXT, which isActionMessage does not accept.
    if (isSudGame) it.msgType = JQMsgType.MSG_SUD_TEXT
}

/** A text message in the game channel's form: saveToLocal is the typed-by-the-user flag, imType the platform. */
fun buildTextMessage(
    imRoomId: String, msgText: String, calusterLevel: String?, tenTextMessage: String?, saveToLocal: Boolean, imType: JQSDKType?,
): JQIMMessage = buildTextMessage(imRoomId, msgText, calusterLevel, tenTextMessage, fromInput = saveToLocal, sdkType = imType)
