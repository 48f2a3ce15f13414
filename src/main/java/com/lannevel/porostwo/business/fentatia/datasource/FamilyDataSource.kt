/*
 * Serves the floating-room data for a family room. It checks incoming IM messages to see whether
 * they target the current user, keeps the shared heartbeat track data in step with mic state, and
 * calls the server to move the user on or off mic, to leave, and to fetch room info.
 * fetchFentaTiaInfo wraps two callback-style requests in suspendCancellableCoroutine, runs them in
 * parallel and merges their results into one FentaTiaInfo. updateMicState and notifyFinished both
 * write to the object returned by HeartBeatUtil.getVoskTrackData(). The config and switch hooks do
 * nothing.
 */
package com.lannevel.porostwo.business.fentatia.datasource

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyMemberInfo
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyGroupKickOutActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyKickOutActionAttach
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.utils.DualStateManager
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.processDualState
import app.chat.message.toBaseAttach
import app.cloud.CloudManager
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken as newCall
import app.cloud.log.Reporter as LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 家族房悬浮房间数据源.
 */
class FamilyDataSource : FentaTiaDataSource {

    /** 请求家族在线人数. */
    private suspend fun requestOnlineCount(familyId: String): Int {
        // A blank id skips the network call, logs a stack trace and counts as 0 online.
        if (familyId.isBlank()) {
            LogUtil.logStackTrace("family/info family_id is blank")
            return 0
        }
        // The coroutine suspends until an observer callback resumes it. The isActive checks drop a
        // callback that arrives after the caller was cancelled.
        return suspendCancellableCoroutine { cont ->
            ApiClient.Api
                .get(ApiEndpoints.familyInfoUrl())
                .addParam("family_id", familyId)
                .newCall()
                .subscribe(object : ObjectObserver<FamilyInfo>() {
                    // Failure resumes with 0 instead of throwing, so a failed count never fails
                    // the parallel fetch in fetchFentaTiaInfo.
                    override fun failed(result: FamilyInfo) {
                        if (cont.isActive) cont.resume(0)
                    }

                    override fun success(result: FamilyInfo) {
                        if (cont.isActive) cont.resume(result.online_count.parseIntOrZero())
                    }
                })
        }
    }

    /** 请求家族成员列表. */
    private suspend fun requestMemberList(familyId: String): List<FamilyMemberBean> {
        // Unlike requestOnlineCount, this has no blank-id check, so a blank id is still sent as
        // family_id.
        return suspendCancellableCoroutine { cont ->
            ApiClient.Api
                .get(ApiEndpoints.familyMembersUrl())
                .addParam("family_id", familyId)
                .newCall()
                .subscribe(object : ObjectObserver<FamilyMemberInfo>() {
                    // Failure resumes with an empty list. This lets fetchFentaTiaInfo still build
                    // a result, with micNum 0.
                    override fun failed(result: FamilyMemberInfo) {
                        if (cont.isActive) cont.resume(ArrayList())
                    }

                    override fun success(result: FamilyMemberInfo) {
                        // toList hands the caller a new list, not the response's own collection.
                        if (cont.isActive) cont.resume(result.member_info_list.toList())
                    }
                })
        }
    }

    /**
     * The getter builds a new empty set on every read, so anything a caller adds is gone on the
     * next access.
     */
    override val skipTags: MutableSet<String> get() = LinkedHashSet()

    override fun isTargetedMicAction(data: JQIMMessage?): Boolean {
        // The result is true only for a FamilyActionAttach whose action is "513" and whose userId
        // equals the current user's id. A null message or any other attachment type gives false.
        if (data?.toBaseAttach() !is FamilyActionAttach) return false
        return data.toBaseAttach()?.action == "513" &&
            (data.toBaseAttach() as? FamilyActionAttach)?.userId == AccountUtil.getUserIdOrEmpty()
    }

    override fun isTargetedAdminAction(data: JQIMMessage?): Boolean {
        // Both kick-out attachment types are checked the same way. A missing role_detail yields
        // null, which never equals the current id, so the result is false.
        return when (data?.toBaseAttach()) {
            is FamilyKickOutActionAttach -> {
                (data.toBaseAttach() as FamilyKickOutActionAttach)
                    .role_detail?.target_user_id == AccountUtil.getUserIdOrEmpty()
            }
            is FamilyGroupKickOutActionAttach -> {
                (data.toBaseAttach() as FamilyGroupKickOutActionAttach)
                    .role_detail?.target_user_id == AccountUtil.getUserIdOrEmpty()
            }
            else -> false
        }
    }

    /**
     * The name is the same for every config, including null.
     */
    override fun getSceneName(data: FentaTiaConfig?): String = "scene_family"

    override fun updateMicState(onMic: Boolean, data: FentaTiaConfig?) {
        // The onMic flag is written for every config, even a null one or an unmatched tagKey; only
        // the id updates depend on tagKey.
        HeartBeatUtil.getVoskTrackData().onMic = onMic
        // Example: with tagKey "ROOM_FAMILY", hallType 3 and onMic false, the flow sets onMic to
        // false, then calls updatePelvoTroId(null) and leaves the family id untouched.
        when (data?.tagKey) {
            "ROOM_MC_FAMILY" ->
                HeartBeatUtil.getVoskTrackData().updateFamilyId(if (onMic) data.roomId else null)
            "ROOM_MC_UNION_PK_SINGLE", "ROOM_MC_UNION_PK" ->
                HeartBeatUtil.getVoskTrackData().updatePelvoTroId(if (onMic) data.pelvoTroId else null)
            "ROOM_FAMILY" -> {
                // hallType 3 上报 PK id, 其余上报家族 id
                if (data.hallType == 3) {
                    HeartBeatUtil.getVoskTrackData().updatePelvoTroId(if (onMic) data.pelvoTroId else null)
                } else {
                    HeartBeatUtil.getVoskTrackData().updateFamilyId(if (onMic) data.roomId else null)
                }
            }
        }
    }

    override fun notifyFinished(data: FentaTiaConfig?, done: (() -> Unit)?) {
        // 请求结束后无论成功失败都执行 finish()
        ApiClient.Api
            .get(ApiEndpoints.micDownUrl())
            .addParam("family_id", data?.roomId)
            .processDualState(DualStateManager(), data?.roomId ?: "", DualStateManager.Op.OffMic)
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    finish()
                }

                override fun success(result: BaseBean) {
                    finish()
                }

                private fun finish() {
                    // This step leaves the seat, clears the heartbeat mic flag and family id, and
                    // publishes the room id before running done. The PK id that updateMicState may
                    // have set is not cleared here.
                    CloudManager.leaveSeat(true)
                    HeartBeatUtil.getVoskTrackData().onMic = false
                    HeartBeatUtil.getVoskTrackData().updateFamilyId(null)
                    // postValue lets this run from any thread.
                    AppUtils.getAppViewModel().getRoomIdLiveData().postValue(data?.roomId)
                    done?.invoke()
                }
            })
    }

    /**
     * Floating is enabled whatever the config.
     */
    override val isFloatEnabled: Boolean get() = true

    override fun onConfigChanged(data: FentaTiaConfig?) = Unit

    override fun onFamilySwitch(
        data: FentaTiaConfig?,
        attachment: FamilyRoomSwitchAttachment,
        done: ((String) -> Unit)?
    ) = Unit

    override fun onGameSwitchConfirm(data: FentaTiaConfig?, attachment: GameSwitchConfirmAttachment) =
        Unit

    /**
     * The leave request is fire-and-forget. Both outcomes are ignored, so dismissal neither waits
     * for the server nor reports its result.
     */
    override fun onFentaTiaDismissed(data: FentaTiaConfig?) {
        ApiClient.Api
            .get(ApiEndpoints.familyLeaveUrl())
            .addParam("family_id", data?.roomId)
            .newCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) = Unit
                override fun success(result: BaseBean) = Unit
            })
    }

    override fun switchMic(onMic: Boolean, data: FentaTiaConfig?, done: (() -> Unit)?) {
        // Both directions send the same parameters. room_type is fixed at 3, and position is null
        // when the config is null.
        val url = if (onMic) ApiEndpoints.micUpUrl() else ApiEndpoints.micDownUrl()
        ApiClient.Api
            .get(url)
            .addParam("family_id", data?.roomId)
            .addParam("position", data?.micPosition)
            .addParam("room_type", 3)
            .newCall()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Only failure gives feedback, by showing the server's message. done runs on
                // both outcomes.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    done?.invoke()
                }

                override fun success(result: BaseBean) {
                    done?.invoke()
                }
            })
    }

    override fun fetchFentaTiaInfo(
        data: FentaTiaConfig?,
        delay: Boolean,
        callback: (FentaTiaInfo) -> Unit
    ) {
        // The coroutine is launched in GlobalScope, so it is tied to no lifecycle and the callback
        // can run after the caller is gone.
        GlobalScope.launch(Dispatchers.Main) {
            // Both requests start before either await, so they run at the same time and the total
            // wait is that of the slower one.
            val onlineDef = async { requestOnlineCount(data?.roomId ?: "") }
            val memberDef = async { requestMemberList(data?.roomId ?: "") }
            val onlineCount = onlineDef.await()
            // Only members whose action is "501" are kept, and each is marked on mic. Example: 5
            // members returned, 2 of them with "501", give onMicCount 2. If both requests fail,
            // both counts are 0.
            val members = memberDef.await()
                .filter { it.action == "501" }
                .map { Member(it.avatar_url, it.user_id, true) }
                .toMutableList()
            // The coroutine already runs on Dispatchers.Main; this call still makes sure the
            // callback lands on the UI thread.
            ThreadUtils.runOnUiThread {
                callback(
                    FentaTiaInfo(
                        totalOnlineCount = onlineCount,
                        onMicCount = members.size,
                        members = members,
                    ),
                )
            }
        }
    }

    /**
     * The check is plain equality. A null config gives false, because familyId cannot be null.
     */
    override fun isFamilyAllowed(data: FentaTiaConfig?, familyId: String): Boolean =
        data?.roomId == familyId
}
