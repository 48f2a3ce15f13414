package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent

/**
 * Declared Unit, so this compiles only while fetchP2pList returns Unit.
 */
suspend fun fetchSessionP2pList(event: RequestEvent) {
    return SessionManager.fetchP2pList(event)
}
