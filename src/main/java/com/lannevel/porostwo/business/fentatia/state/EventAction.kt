/*
 * A closed set of singleton actions: create-and-show, dismiss, hide and show the float, and leave
 * voice or seat.
 */
package com.lannevel.porostwo.business.fentatia.state

import com.lannevel.poros.entity.BaseBean

sealed class EventAction : BaseBean() {
    object CreateShowAction : EventAction()
    object DismissFloatAction : EventAction()
    object HideFloatAction : EventAction()
    object ShowFloatAction : EventAction()
    object LeaveVoiceAction : EventAction()
    object LeaveSeatAction : EventAction()
}
