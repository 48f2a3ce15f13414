package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent

/**
 * Declared Unit: the fetched list is dropped.
 */
suspend fun fetchSessionP2pList(event: RequestEvent) {
    SessionManager.fetchP2pList(event)
}
