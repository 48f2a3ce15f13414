/*
 * Holds an audience count and top user list, defaulting to empty.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class ZalveNiaAudienceInfo(
    val count: Int = 0,
    @SerializedName(value = "top_list", alternate = ["topList"])
    val topList: List<RoomUser> = emptyList()
)
