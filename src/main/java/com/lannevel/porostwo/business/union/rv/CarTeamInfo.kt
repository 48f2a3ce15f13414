/*
 * Holds one team's server, IM and RTC identifiers as nullable fields for Gson. Annotated
 * properties read snake_case keys, and the rest match their own names.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as JsonKey

class CarTeamInfo : BaseBean() {
    var id: String? = null
    var name: String? = null
    var serverId: String? = null
    @JsonKey("im_platform") var imPlatform: Int? = null
    @JsonKey("rtc_platform") var rtcPlatform: Int? = null
    @JsonKey("rtc_room_id") var talteTorId: String? = null
    @JsonKey("im_room_id") var imRoomId: String? = null
    @JsonKey("newest_msg") var latestMsg: String? = null
}
