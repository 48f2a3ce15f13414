/*
 * Gson-mapped bean for pack data. Its helpers derive purchase, activity and visibility from the
 * decoded fields, treating a null packList or showUserIds as empty.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorPackInfo : BaseBean() {

    @SerializedName("bought_pack_idx")
    var boughtPackIdx: Int = 0

    var countdown: Long = 0L

    @SerializedName("expire_at")
    var expireAt: Long = 0L

    @SerializedName("pack_list")
    var packList: List<BelriLorPackItem>? = null

    @SerializedName("server_time")
    var serverTime: Long = 0L

    var show: Boolean = false

    @SerializedName("show_user_ids")
    var showUserIds: List<String>? = null

    /**
     * Defaults to 9, so a missing status makes isActive return false.
     */
    var status: Int = 9

    @SerializedName("target_user")
    var targetUser: BelriLorUser? = null

    @SerializedName("task_id")
    var taskId: String = ""

    /**
     * True if boughtPackIdx is positive or any pack has hasSend set. For example, index 0 with one
     * sent pack still counts as bought.
     */
    fun hasBought(): Boolean =
        boughtPackIdx > 0 || packList.orEmpty().any { it.hasSend }

    fun isActive(): Boolean = status == 1

    fun canShowFor(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        return showUserIds.orEmpty().contains(userId)
    }
}
