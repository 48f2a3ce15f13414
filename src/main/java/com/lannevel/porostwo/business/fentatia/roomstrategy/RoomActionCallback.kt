/*
 * HTTP observer for a room request. When shouldLeave is set it passes callback to room.leaveRtc,
 * whether the request failed or succeeded. Otherwise both outcomes do nothing.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver

class RoomActionCallback(
    private val shouldLeave: Boolean,
    private val room: LiveVoiceFentaTia,
    private val callback: () -> Unit
) : HttpObserver<BaseBean>() {
    override fun failed(result: BaseBean) {
        if (shouldLeave) {
            room.leaveRtc(callback)
        }
    }

    override fun success(result: BaseBean) {
        if (shouldLeave) {
            room.leaveRtc(callback)
        }
    }
}
