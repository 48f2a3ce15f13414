/*
 * A suspend function object that runs refreshRoomInfoTask for one request's params and version,
 * returning only once that request has ended.
 */
package com.lannevel.porostwo.business.live.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class RoomInfoRefreshTask(
    private val model: RoomLiveViewModel,
    private val params: RoomLiveViewModel.RoomInfoParams,
    private val version: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        model.refreshRoomInfoTask(params, version)
    }
}
