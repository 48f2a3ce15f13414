/*
 * Implements the data source with HTTP requests, IM custom-message parsing and heartbeat tracking
 * data. The two message checks parse a custom attachment and match its action code and target
 * account against the current user. Room actions, member fetches and mic switches each post one
 * request and report through an observer: room actions and mic switches are observed on the
 * Android main thread, and the member observer moves its result to the UI thread itself.
 * updateMicState only changes local tracking state, and several event hooks have empty bodies.
 */
package com.lannevel.porostwo.business.fentatia.datasource

import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.postWithToken as request
import app.chat.message.CustomMessageParser
import app.fentatia.FentaTiaManager2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FentaTiaRemoteDataSource : FentaTiaDataSource {

    /**
     * BAN_MIC appears here and in micActionCodes, so a ban-mic message for the current user passes
     * both checks.
     */
    private val adminActionCodes = arrayOf(
        CoupleVoiceAction.CLOSE_ROOM.code,
        CoupleVoiceAction.BAN_MIC.code,
        CoupleVoiceAction.GO_TO_FAMILY.code
    )

    private val micActionCodes = arrayOf(
        CoupleVoiceAction.EXIT_ON_MIC.code,
        CoupleVoiceAction.BAN_MIC.code
    )

    /**
     * Fixed at true in this implementation.
     */
    override val isFloatEnabled: Boolean
        get() = true

    override fun isTargetedAdminAction(message: JQIMMessage?): Boolean {
        // Only custom messages that are not notify messages go on to be parsed; null, other types
        // and notify messages give false.
        if (message == null || message.msgType != JQMsgType.MSG_CUSTOM || (message.msgType == JQMsgType.MSG_CUSTOM && CustomMessageParser.isNotifyMessage(message))) {
            return false
        }
        // If imMessage is not a JQIMCustomMessage2, this cast throws.
        val customAttachment = CustomMessageParser.parseCustomAttachment((message.imMessage as JQIMCustomMessage).tenCustomData)
        if (customAttachment is RoomActionAttachment) {
            val action = customAttachment.action
            // target_account is used when present and account only when it is null; for example,
            // target_account null and account equal to the user id still counts as a match.
            val target = customAttachment.target_account ?: customAttachment.account
            // Both the action code and the target must match; a matching code aimed at another
            // user gives false.
            return action in adminActionCodes && target == AccountUtil.getUserIdOrEmpty()
        }
        return false
    }

    override fun isTargetedMicAction(message: JQIMMessage?): Boolean {
        // Same gate as isTargetedAdminAction; only the code set differs.
        if (message == null || message.msgType != JQMsgType.MSG_CUSTOM || (message.msgType == JQMsgType.MSG_CUSTOM && CustomMessageParser.isNotifyMessage(message))) {
            return false
        }
        val customAttachment = CustomMessageParser.parseCustomAttachment((message.imMessage as JQIMCustomMessage).tenCustomData)
        if (customAttachment is RoomActionAttachment) {
            val action = customAttachment.action
            val target = customAttachment.target_account ?: customAttachment.account
            return action in micActionCodes && target == AccountUtil.getUserIdOrEmpty()
        }
        return false
    }

    override fun requestRoomAction(
        config: FentaTiaConfig?,
        roomActionAttachment: RoomActionAttachment,
        callback: ((RoomActionAttachment, Boolean) -> Unit)?
    ) {
        // config is not used; the request is built only from attachment fields, and the callback
        // receives the same attachment object back with the outcome.
        ApiClient.Api.newRequest(ApiEndpoints.grabOrderUrl())
            .addParam("bell_type", roomActionAttachment.bellType)
            .addParam("male_user_id", roomActionAttachment.male_user_id)
            .addParam("dispatch_id", roomActionAttachment.dispatch_id)
            .addParam("dispatch_dot", roomActionAttachment.dispatch_dot)
            .addParam("is_levitated_sphere", true)
            .addParam("app_location", if (com.blankj.utilcode.util.AppUtils.isAppForeground()) "in" else "out")
            .request()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // The callback runs before the toast and the log entry, so a callback that
                    // throws stops both.
                    callback?.invoke(roomActionAttachment, false)
                    ToastUtils.showShort(result.msg)
                    FentaTiaManager2.logTransition("onClickRobCP 抢单失败-post ： " + result.msg)
                }

                override fun success(result: BaseBean) {
                    callback?.invoke(roomActionAttachment, true)
                    FentaTiaManager2.logTransition("onClickRobCP 抢单成功-post")
                }
            })
    }

    /**
     * Empty body.
     */
    override fun onGameSwitchConfirm(config: FentaTiaConfig?, attachment: GameSwitchConfirmAttachment) {
    }

    /**
     * Empty body; onResult is never invoked.
     */
    override fun onFamilySwitch(
        config: FentaTiaConfig?,
        attachment: FamilyRoomSwitchAttachment,
        onResult: ((String) -> Unit)?
    ) {
    }

    override fun onConfigChanged(config: FentaTiaConfig?) {
    }

    /**
     * isRefresh is not used, and a null config sends a null room_id. No observeOn is applied here;
     * FentaTiaMembersCallback moves its result to the UI thread itself.
     */
    override fun fetchFentaTiaInfo(config: FentaTiaConfig?, isRefresh: Boolean, onResult: (FentaTiaInfo) -> Unit) {
        ApiClient.Api.newRequest(ApiEndpoints.roomMembersUrl())
            .addParam("room_id", config?.roomId)
            .request()
            .subscribe(FentaTiaMembersCallback(onResult, config))
    }

    /**
     * Turns the member list response into one FentaTiaInfo, delivered to onResult on the UI thread
     * for both success and failure.
     */
    private class FentaTiaMembersCallback(
        private val onResult: (FentaTiaInfo) -> Unit,
        private val config: FentaTiaConfig?
    ) : ListObjectObserver<RoomMemberInfo>() {
        private fun sendEmptyRoomInfo(onResult: (FentaTiaInfo) -> Unit, config: FentaTiaConfig?) {
            // An empty result still carries lantaRenRole and roomCover from config, or null when
            // config is null.
            val fentaTiaInfo = FentaTiaInfo(
                totalOnlineCount = 0,
                onMicCount = 0,
                members = ArrayList(),
                lantaRenRole = config?.lantaRenRole,
                roomCover = config?.roomCover
            )
            onResult(fentaTiaInfo)
        }

        private fun sendRoomInfo(
            onResult: (FentaTiaInfo) -> Unit,
            members: List<*>,
            micMembers: List<Member>,
            config: FentaTiaConfig?
        ) {
            // totalOnlineCount counts every member, while onMicCount and members cover only
            // members with a mic position; for example, 5 members of whom 2 have a mic_pos give 5,
            // 2 and a list of 2.
            val fentaTiaInfo = FentaTiaInfo(
                totalOnlineCount = members.size,
                onMicCount = micMembers.size,
                members = micMembers.toMutableList(),
                lantaRenRole = config?.lantaRenRole,
                roomCover = config?.roomCover
            )
            onResult(fentaTiaInfo)
        }

        override fun onListFailed(beans: List<RoomMemberInfo>?, code: Int, msg: String) {
            // Failure still reports an empty room through ThreadUtils.runOnUiThread, as success does, so
            // onResult is reached either way.
            ThreadUtils.runOnUiThread { sendEmptyRoomInfo(onResult, config) }
        }

        override fun onListSuccess(result: List<RoomMemberInfo>, msg: String) {
            val members = result as List<RoomMemberInfo>
            val micMembers = members
                .filter { !it.mic_pos.isNullOrEmpty() }
                .map {
                    Member(
                        avatarUrl = it.avatar_url,
                        userId = it.user_id,
                        micStatus = (!it.isBindPhoneTest || !TextUtils.isEmpty(it.bindPhone)) && !it.micClose,
                        isAnchor = it.is_anchor
                    )
                }.toList()

            ThreadUtils.runOnUiThread { sendRoomInfo(onResult, members, micMembers, config) }
        }
    }

    override fun switchMic(isMicClose: Boolean, config: FentaTiaConfig?, callback: (() -> Unit)?) {
        ApiClient.Api.newRequest(ApiEndpoints.switchMicUrl())
            .addParam("room_id", config?.roomId)
            .addParam("mic_close", isMicClose)
            .request()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MicSwitchCallback(callback))
    }

    /**
     * Both outcomes invoke the callback.
     */
    private class MicSwitchCallback(private val callback: (() -> Unit)?) : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            callback?.invoke()
        }

        override fun success(result: BaseBean) {
            callback?.invoke()
        }
    }

    override fun updateMicState(isOpen: Boolean, config: FentaTiaConfig?) {
        // The on-mic flag is updated for every tagKey, including null config.
        HeartBeatUtil.getVoskTrackData().setOnMic(isOpen)
        // The room id is passed only when opening, so closing sends null to the tracking update
        // below.
        val requestRoomId: String? = if (isOpen) config?.roomId else null

        // Only these two tag keys update a tracked id; any other key, or a null config, changes
        // only the on-mic flag.
        when (config?.tagKey) {
            "ROOM_LIVE_VOICE" -> {
                // For live voice, AvKitManager is marked uninitialized before the id is updated.
                AvKitManager.setInitialized(false)
                HeartBeatUtil.getVoskTrackData().updateLantaRenId(requestRoomId)
            }
            "ROOM_ANNOUNCE" -> {
                HeartBeatUtil.getVoskTrackData().updateConfessionId(requestRoomId)
            }
        }
    }

    override fun isFamilyAllowed(config: FentaTiaConfig?, familyId: String): Boolean {
        // Returns true for every family, whatever the config.
        return true
    }

    override val skipTags: MutableSet<String> get() {
        // The getter creates a new empty set on every read, so anything added to the returned set
        // is lost on the next access.
        val skipTags = LinkedHashSet<String>()
        return skipTags
    }

    override fun getSceneName(config: FentaTiaConfig?): String {
        // Only "ROOM_ANNOUNCE" maps to "scene_announce"; any other tagKey or a null config gives
        // "scene_live_voice".
        return if (config?.tagKey == "ROOM_ANNOUNCE") "scene_announce" else "scene_live_voice"
    }

    /**
     * Empty body.
     */
    override fun onFentaTiaDismissed(config: FentaTiaConfig?) {

    }
}
