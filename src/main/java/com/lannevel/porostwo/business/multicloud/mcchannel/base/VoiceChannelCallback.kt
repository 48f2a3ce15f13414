/*
 * Callback contract shared by the voice channel container and its host views for room, member,
 * message, attachment, tip, voice action and game-config events. Every member has a default body,
 * either empty or returning false, so an implementer overrides only what it handles and ignores
 * the rest.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base

import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.TableTennisPlayerConfig

interface VoiceChannelCallback {
    val isShowing: Boolean
        get() = false

    fun onAttachment(attachment: JQIMMsgAttachmentV2) {

    }

    fun onRoomChanged(room: CoupleRoom?, sameRoom: Boolean) {

    }

    fun onMemberUpdate(data: RoomMemberShortInfo) {

    }

    fun showTip(tip: String?) {

    }

    fun onMessage(message: JQIMMessage) {

    }

    fun reset() {}

    fun onVoiceAction(
        voiceAction: CoupleVoiceAction,
        attachment: RoomActionAttachment,
        fromUserId: String
    ) {

    }


    fun onTableTennisConfig(config: TableTennisPlayerConfig) {

    }
}
