/*
 * Six-argument function object that passes its arguments unchanged, in the same order, to
 * closeHitGoldenTigerCircuseeFragment on the activity.
 */
package com.lannevel.porostwo.business.live.tencent

class HitGoldenTigerCloseAction(private val receiver: LiveVoiceActivity) : Function6<String?, String?, String, Boolean, Boolean, String?, Unit> {
  override fun invoke(roomName: String?, idx: String?, roomId: String, refreshData: Boolean, newGold: Boolean, giftReward: String?) {
    receiver.closeHitGoldenTigerCircuseeFragment(roomName, idx, roomId, refreshData, newGold, giftReward)
  }
}
