package app.zalvenia

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * With the defaults, an instance built without arguments means zero audience and an empty top
 * list.
 */
data class ZalveNiaAudienceInfo(
    val count: Int = 0,
    @o000OO_2(value = "top_list", alternate = ["topList"])
    val topList: List<RoomUser> = emptyList()
)
