/*
 * Gson-mapped wrapper for a church party room's appointment details, read from the
 * church_appointment key and null when absent.
 */
package com.lannevel.porostwo.business.announce.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.google.gson.annotations.SerializedName

/**
 * 教堂派对的房间信息。
 */
class ChurchPartyRoomInfo : BaseBean() {
    @SerializedName(value = "church_appointment")
    var churchAppointment: CoupleRoom.ChurchAppointment? = null
}
