package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * roomId and sceneFrom default to an empty string yet stay nullable, so check both null and empty.
 */
class CoupleHandshakeInfo(
    @o000OO_2("cp_handshake_pack_info")
    var welleRiaPackInfo: CoupleRoom.WelleRiaPackInfo? = null,
    @o000OO_2("show_user_ids")
    var showUserIds: ArrayList<String>? = null,
    @o000OO_2("room_id")
    var roomId: String? = "",
    @o000OO_2("scene_from")
    var sceneFrom: String? = ""
) : BaseBean() {
}
