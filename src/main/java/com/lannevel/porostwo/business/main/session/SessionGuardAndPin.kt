/*
 * Asks SessionManager, not a view model, for guard and pin info for the event; a null result
 * reaches the caller.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent
import com.lannevel.porostwo.bean.GuardAndPinInfo

suspend fun fetchSessionGuardAndPin(event: RequestEvent): GuardAndPinInfo? {
    return SessionManager.fetchGuardAndPin(event)
}
