package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.CoupleRoom

/**
 * Base of RoomLiveViewModel: the room as loaded (coupleRoomState) and the failed answer, with its
 * room id set (coupleRoomLive).
 */
open class PartyLiveViewModel : ViewModel() {
    val coupleRoomState = MutableLiveData<CoupleRoom>()
    val coupleRoomLive = MutableLiveData<CoupleRoom>()
}
