/*
 * A closed set of singleton events for showing, hiding and dismissing the float, and for leaving
 * voice or seat.
 */
package com.lannevel.porostwo.business.fentatia.state

import com.lannevel.poros.entity.BaseBean

sealed class FentaTiaStateEvent : BaseBean() {
    object EventShowFloat : FentaTiaStateEvent()
    object EventHideFloat : FentaTiaStateEvent()
    object EventDismissFloat : FentaTiaStateEvent()
    object EventLeaveVoice : FentaTiaStateEvent()
    object EventLeaveSeat : FentaTiaStateEvent()
}
