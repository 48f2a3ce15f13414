/*
 * Declares the callbacks through which couple-room logic reaches its host. Room loads and updates,
 * task progress, seat changes, room statistics, voice actions, custom IM messages and refresh
 * requests come in through it, and member cards, button states and the voice chat fragment are
 * reached out through it.
 */
package com.lannevel.porostwo.business.live.room

import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.business.live.tencent.room.LiveVoiceChatRoomFragment

interface CoupleRoomListener {
  fun getVoiceChatFragment(): LiveVoiceChatRoomFragment?

  fun showMemberCard(info: RoomMemberShortInfo)

  fun onCoupleRoomUpdate(room: CoupleRoom)

  fun onCoupleRoomLoaded(room: CoupleRoom)

  fun onAccompanyTaskUpdate(task: SliverCpAccompanyTaskParams?)

  fun onHelpTaskUpdate(task: SliverCpHelpTaskParams)

  fun onSeatChanged(seatIndex: Int)

  fun onRoomStatsLoaded(stats: Map<String, Int>)

  fun onVoiceAction(action: CoupleVoiceAction, attachment: RoomActionAttachment, eventType: String)

  /**
   * Has an empty default body, so implementers may leave it out.
   */
  fun onCustomMessage(attachment: JQIMMsgAttachmentV2) {
  }

  fun onRoomRefresh()

  fun updateButtonState(userId: String?, isEnabled: Boolean)
}
