/*
 * Carries handshake data parsed by Gson: pack info typed as CoupleRoom.WelleRiaPackInfo, the user
 * ids to show, a room id and a scene source.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * The two string fields default to empty rather than null, yet stay nullable because a JSON null
 * still overwrites them.
 */
class CoupleHandshakeInfo(
    @SerializedName("cp_handshake_pack_info")
    var welleRiaPackInfo: CoupleRoom.WelleRiaPackInfo? = null,
    @SerializedName("show_user_ids")
    var showUserIds: ArrayList<String>? = null,
    @SerializedName("room_id")
    var roomId: String? = "",
    @SerializedName("scene_from")
    var sceneFrom: String? = ""
) : BaseBean() {
}
