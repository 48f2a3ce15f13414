/*
 * Returns what SessionManager.fetchP2pList yields for the event, unlike fetchSessionP2pList, which
 * drops it.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent

suspend fun fetchLiveChatP2pList(event: RequestEvent) =
    SessionManager.fetchP2pList(event)
