/*
 * Calls the model's fetchLiveIndexList directly, needing no event, unlike fetchSessionIndexList.
 */
package com.lannevel.porostwo.business.main.session

suspend fun fetchLiveChatIndexList(model: SessionCommViewModel) =
    model.fetchLiveIndexList()
