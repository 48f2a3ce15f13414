/*
 * Carries a Normal Game Room signal inside an IM attachment: parseChildData fills the private
 * fields from incoming data, packChildAttachData writes them back out, and the payload is kept as
 * raw fastjson so it can be read later in several shapes. toSignal turns the whole attachment into
 * a ZalveNiaSignal, while the gift conversions parse the same payload into gift models.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.zalvenia.data.parseZalveNiaPelvoTroSignupRequest

/**
 * Normal Game Room 信令的 IM 附件，负责 payload 的打包与解析。
 */
class ZalveNiaSignalAttachment(
    override var actionCode: String = "normal_game_room_signal",
    override var scene: String = ROOM_ACTION
) : JQIMMsgAttachmentV2(actionCode, scene) {
    private var protocolVersion: Int? = null
    private var event: String? = null
    private var roomId: String? = null
    private var revision: Long? = null
    private var ts: Long? = null
    /**
     * Held unparsed so each payload conversion can read it as a different type; null until
     * parseChildData runs or when incoming data has no payload object.
     */
    private var payloadJson: JSONObject? = null

    override fun packChildAttachData(): JSONObject {
        return JSONObject().apply {
            put("protocol_version", protocolVersion)
            put("event", event)
            put("room_id", roomId)
            put("revision", revision)
            put("ts", ts)
            // A missing payload is written as an empty object, so packed data always has the
            // payload key.
            put("payload", payloadJson ?: JSONObject())
        }
    }

    /**
     * Missing keys leave the matching field null; each call replaces all six fields.
     */
    override fun parseChildData(data: JSONObject) {
        protocolVersion = data.getInteger("protocol_version")
        event = data.getString("event")
        roomId = data.getString("room_id")
        revision = data.getLong("revision")
        ts = data.getLong("ts")
        payloadJson = data.getJSONObject("payload")
    }

    fun getEvent(): String? = event

    fun getRoomId(): String? = roomId

    fun getProtocolVersion(): Int? = protocolVersion

    fun getRevision(): Long? = revision

    fun getTs(): Long? = ts

    /**
     * 将 payload 解析为 Float 提示类 payload；payload 为空或解析失败时返回 null。
     */
    fun toGiftFloatSignalPayload(): ZalveNiaGiftFloatSignalPayload? =
        SignalJsonHelper.parseJsonAs(
            payloadJson,
            ZalveNiaGiftFloatSignalPayload::class.java
        )

    /**
     * 将 payload 解析为打赏信令 payload；payload 为空或解析失败时返回 null。
     */
    fun toGiftSignalPayload(): ZalveNiaGiftSignalPayload? =
        SignalJsonHelper.parseJsonAs(
            payloadJson,
            ZalveNiaGiftSignalPayload::class.java
        )

    /**
     * Scene is always set to the constant, so on the result ZalveNiaSignal.matches only checks
     * room id and event.
     */
    fun toSignal(): ZalveNiaSignal = ZalveNiaSignal(
        scene = ZalveNiaSignal.SCENE,
        protocolVersion = protocolVersion,
        event = event,
        roomId = roomId,
        revision = revision,
        ts = ts,
        payload = parseSignalPayload()
    )

    /**
     * Unlike ZalveNiaSignal.matches, a null current room id never matches.
     */
    fun matches(currentRoomId: String?): Boolean =
        currentRoomId != null && roomId == currentRoomId && !event.isNullOrBlank()

    /**
     * Blank string fields become null, and the signup request is read from "request" or, if
     * absent, "signup_request", then rebuilt as an org.json object before being parsed.
     */
    private fun parseSignalPayload(): ZalveNiaSignalPayload? {
        val source = payloadJson ?: return null
        return ZalveNiaSignalPayload(
            scopes = SignalJsonHelper.getStringList(source, "scopes"),
            reason = SignalJsonHelper.getNonBlankString(source, "reason"),
            operatorUserId = SignalJsonHelper.getNonBlankString(source, "operator_user_id"),
            targetUserId = SignalJsonHelper.getNonBlankString(source, "target_user_id"),
            battleId = SignalJsonHelper.getNonBlankString(source, "battle_id"),
            signupRequest = SignalJsonHelper.getNestedObject(source, "request", "signup_request")
                ?.let(SignalJsonHelper::toOrgJson)
                ?.let(::parseZalveNiaPelvoTroSignupRequest)
        )
    }

    companion object {
        const val ROOM_ACTION: String = "room_action"
    }
}
