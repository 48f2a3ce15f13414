/*
 * Lets a host push the current room state into a switch page and trigger the switch.
 */
package com.lannevel.porostwo.business.live.fragment

import com.lannevel.poros.entity.CoupleRoom

interface RoomTypeSwitchListener {
    fun updateRoom(
        roomId: String,
        roomType: Int,
        room: CoupleRoom?,
        onResultCallback: ((Boolean) -> Unit)?,
    )

    fun onSwitchClicked()
}
