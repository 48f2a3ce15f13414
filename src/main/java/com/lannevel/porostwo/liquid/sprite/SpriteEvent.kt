/*
 * Implements SpriteEventDelegate so the sprite module can read the current user and CP ids and
 * route the user into a tiger room. It also reports records, sends enter or exit chat-room
 * messages, and queries or clears the current room id. Most methods branch on the concrete
 * Activity the Context belongs to: LiveVoiceActivity, McVoiceChannelActivity or MainActivity.
 */
package com.lannevel.porostwo.liquid.sprite

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyGoldenTigerEnterOrExitAttachment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.porostwo.R
import app.chat.message.buildCustomMessage
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.multicloud.McFamilyMessageManager
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.InquireCenter
import com.lannevel.porostwo.utils.MultiCloudUtil
import com.lannevel.porostwo.utils.ext.postValueFast
import spritebridge.SpriteEventDelegate

class SpriteEvent : SpriteEventDelegate {
    override fun getUserId(): String? {
        return UserUtils.getUserIdOrEmpty()
    }

    override fun getCpUserId(): String? {
        return UserUtils.getUserInfo()?.only_cp_info?.cp_user_id
    }

    override fun enterRoom(context: Context, userId: String?, roomId: String?, extra: String?) {
        // The flag is cast to a nullable Boolean, so a missing value counts as not blocked.
        val flag = InquireCenter.getValueByParams(InquireCenter.InquireParam.TigerEntryBlocked) as Boolean?
        // Entering is refused from a live room while this state is active
        if (JQCloudManager.isRtcAudioEnabled() && context is LiveVoiceActivity && flag == true) {
            ToastUtils.showShort(R.string.test)
            return
        }
        // The current voice room is left or closed before routing, so the user is not in two rooms
        // at once.
        if (context is LiveVoiceActivity) {
            context.leaveRoom(reason = "OpenLuckyTigerDialog")
        }
        if (context is McVoiceChannelActivity)context.finish()
        if (MultiCloudUtil.canUseMultiCloud()) {
            // The multi-cloud path passes userId as the room id and requires the context to be an
            // Activity.
            AppRouter.toLiveRoom(context = context as Activity,roomId =userId,isTigerRoom = true,roomDefaultInfo = extra)

        } else {
            AppRouter.toFamily(
                userId, roomId,
                fromWhere = "voice_room_to_family",
                enterSource = 1,
                isRestore = false,
                isTigerRoom = true,
            )
        }

    }

    override fun notifyRecord(context: Context, record: Boolean, recId: String, extra: String?) {
        // Only posted when record is true and the caller is MainActivity or LiveVoiceActivity. Any
        // other context drops the pair of recId and extra.
        if (record && (context is MainActivity || context is LiveVoiceActivity)) {
            getApplicationViewModel().getRecordLiveData().postValueFast(Pair(recId, extra))
        }
    }

    override fun sendEnterOrExitMsg(imRoomId: String, exit: Boolean) {
        if (exit) {
            // The room callback keyed "gold_tiger_<imRoomId>" is removed before sending, so no
            // further room events reach it after exit.
            JQCloudManager.removeRoomCallback("gold_tiger_${imRoomId}")
        }
        JQCloudManager.sendChatRoomMessage(
            buildCustomMessage(
                imRoomId, FamilyGoldenTigerEnterOrExitAttachment(), sdkType = JQSDKType.NET_EASE
            )
        ) { code, msg, data ->
            if (exit) {
                // Runs after the send callback, whatever the result code. The chat room stays
                // joined while McFamilyMessageManager still tracks the room id.
                if (!McFamilyMessageManager.containsRoomId(imRoomId)) {
                    JQCloudManager.exitChatRoom(imRoomId, JQSDKType.NET_EASE)
                }
            }
        }
    }

    override fun isInLiveRoom(context: Context): Boolean {
        // MainActivity counts as being in a live room only while that tab is shown.
        val isLantaRen = if (context is MainActivity) context.isLantaRenTab() else false
        return isLantaRen || context is LiveVoiceActivity
    }

    override fun getRoomId(context: Context): String {
        var imRoomId = ""
        // Any context other than LiveVoiceActivity yields an empty string.
        if (context is LiveVoiceActivity) {
            imRoomId = context.getImRoomId()
        }
        return imRoomId
    }

    override fun clearRoomId() {
        // postValue applies the empty id asynchronously on the main thread.
        getApplicationViewModel()
            .getRoomIdLiveData().postValue("")
    }
}
