/*
 * Forwards the event to the model's fetchIndexList and returns whatever type that call yields.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.entity.RequestEvent

suspend fun fetchSessionIndexList(model: SessionCommViewModel, event: RequestEvent) = model.fetchIndexList(event)
