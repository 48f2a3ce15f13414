/*
 * Provides the room callbacks used by the chat-room layer, taking room id and name from the
 * signed-in account and other answers from the type of the passed Context. setRoomMuted sends a
 * golden-tiger enter-or-exit attachment to the IM room. When muting, its send callback also leaves
 * that NetEase chat room unless FamilyMessageManager still lists it. startRoom first leaves any
 * current voice room or channel, then opens the family room by one of three routes chosen by
 * release-user status and an AB flag. The remaining methods post app view-model events or inspect
 * the current activity.
 */
package family.entry

import android.app.Activity
import android.content.Context
import app.chatroom.RoomEventHandler
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.R
import com.lannevel.im.kit.custom.FamilyGoldenTigerEnterOrExitAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.multicloud.mcfamily.MCSimpleFamilyFragment
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.InquireCenter
import family.message.FamilyMessageManager
import app.livedata.postValueSafely
import app.chat.message.buildCustomMessage as createCustomMessage
import navigation.RouterHelper
import app.media.utils.AppUtils

class RoomEntryHandler : RoomEventHandler {
    override fun getRoomId(): String = AccountUtil.getUserIdOrEmpty()

    /**
     * The name is the account's only_cp_info.cp_user_id, and it is empty when the user info or any
     * link in that chain is null.
     */
    override fun getRoomName(): String = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id.orEmpty()

    override fun setRoomMuted(roomImId: String?, mute: Boolean) {
        val imRoomId = roomImId.orEmpty()
        if (mute) {
            // Only muting drops the P2P callback keyed "gold_tiger_" plus the id; a null id gives
            // the bare prefix as the key.
            CloudManager.removeP2pCallback("gold_tiger_" + imRoomId)
        }
        // The same attachment is sent for mute and unmute; the flag only changes what the send
        // callback does.
        val attachment = FamilyGoldenTigerEnterOrExitAttachment()
        val message = createCustomMessage(
            imRoomId, attachment,
            sdkType = JQSDKType.NET_EASE
        )
        // The result is handled when the send completes; code and msg are not checked, so the
        // leave step runs whether or not the send succeeded.
        CloudManager.sendImMessage(message) { code, msg, jqimMessage ->
            onTigerRoomResult(mute, imRoomId, code, msg, jqimMessage)
        }
    }

    private fun onTigerRoomResult(
        mute: Boolean,
        roomId: String,
        code: Int,
        msg: String?,
        jqimMessage: JQIMMessage?
    ) {
        if (!mute) {
            return
        }
        // A room that FamilyMessageManager still holds stays joined, because family messaging
        // keeps using it.
        if (!FamilyMessageManager.containsRoomId(roomId)) {
            CloudManager.leaveChatRoomWithDefaults(roomId, JQSDKType.NET_EASE)
        }
    }

    override fun startRoom(
        context: Context,
        familyId: String?,
        roomId6: String?,
        sourceType: String?,
        tigerTargetUserId: String?,
        tigerRelationType: Int?,
    ) {
        //是否正在房间
        val inRoom: Boolean? = InquireCenter.answer<InquireCenter.InquireParam.NoDataParamB, Boolean>(InquireCenter.InquireParam.NoDataParamB)
        // All three must hold; a null answer from the inquiry counts as not in a room, so
        // navigation goes on.
        if (CloudManager.isRtcAudioOn() && context is LiveVoiceActivity && inRoom == true) {
            ToastUtils.showShort(R.string.room_join_invalid_tip)
            return
        }
        // The current voice room is exited and the channel activity closed before navigating, so
        // the old room is left behind.
        if (context is LiveVoiceActivity) {
            context.exitRoom(source = "OpenLuckyTigerDialog")
        }
        if (context is McVoiceChannelActivity) {
            context.finish()
        }

        // There are three routes: a release user with the union revamp flag goes to the union hall
        // container, a release user without it goes through navigateToFamily, and any other user
        // goes through enterFamilyRoom.
        if (AppConfigManager.isNormalReleaseUser()
            && AppConfigManager.abConfig?.isUnionRevampTest == true
        ) {
            if (familyId.isNullOrEmpty() || roomId6.isNullOrEmpty()) {
                ToastUtils.showShort("您暂未加入家族")
            } else {
                // roomId6 is passed under both the imRoomId and talteTorId keys, and a null
                // tigerRelationType becomes 0.
                RouterHelper.build("/poros/union_hall_container")
                    .putExtra("entranceType", "FamilyHall")
                    .putExtra("familyId", familyId)
                    .putExtra("imRoomId", roomId6)
                    .putExtra("talteTorId", roomId6)
                    .putExtra("type", RoomStateCodes.stateOne)
                    .putExtra("openTiger", true)
                    .putExtra("elvesId", sourceType)
                    .putExtra("tigerTargetUserId", tigerTargetUserId)
                    .putExtra("tigerRelationType", tigerRelationType ?: 0)
                    .start(context)
            }
        } else {
            if (AppConfigManager.isNormalReleaseUser()) {
                // This branch needs context to be an Activity; the cast throws for any other
                // Context.
                AppRouter.navigateToFamily(
                    context as Activity,
                    familyId = familyId,
                    openTiger = true,
                    fromPageSourceType = sourceType,
                    tigerTargetUserId = tigerTargetUserId,
                    tigerRelationType = tigerRelationType ?: 0
                )
            } else {
                // This path ignores context, sourceType and both tiger arguments.
                AppRouter.enterFamilyRoom(
                    familyId, roomId6,
                    source = "voice_room_to_family",
                    tabIndex = 1,
                    withAnim = false,
                    voice2Family = true
                )
            }
        }
    }

    override fun notifyRoomChanged(
        context: Context,
        create: Boolean,
        recId: String,
        reason: String?
    ) {
        // Only creation events are forwarded; for create false nothing is posted.
        if (!create) return
        if (context is MainActivity || context is LiveVoiceActivity ||
            context is UnionHallContainerActivity
        ) {
            // The event is sent as Pair(recId, reason); contexts of other activity types post
            // nothing.
            AppUtils.getAppViewModel().familyRoomChangedEvent()
                .postValueSafely(Pair(recId, reason))
        }
    }

    override fun isRoomOpen(context: Context): Boolean {
        // In the union hall, the room counts as open only when the container fragment is
        // MCSimpleFamilyFragment showing the user's own family.
        if (context is UnionHallContainerActivity) {
            val fragment =
                context.supportFragmentManager.findFragmentById(R.id.container)
            return fragment is MCSimpleFamilyFragment
                    && fragment.getFamilyId() == AccountUtil.getFamilyIdSafe()
        }
        val mainActivity = context as? MainActivity
        // In any other context it is open when MainActivity shows the union tab, or whenever the
        // context is a LiveVoiceActivity.
        return ((mainActivity?.isUnionTabCurrent() == true) //当前是公会tab
                || context is LiveVoiceActivity)
    }

    override fun getRoomUrl(context: Context): String {
        if (context is LiveVoiceActivity) {
            return context.roomId6
        }
        // Any context other than LiveVoiceActivity gets an empty string.
        return ""
    }

    override fun releaseRoom() {
        // An empty string serves only as the signal, and it is set with plain postValue here
        // rather than postValueSafely.
        AppUtils.getAppViewModel().roomReleaseEvent().postValue("")
    }
}
