/*
 * Carries the state of a match summon read by Gson from snake_case or camelCase keys, with numbers
 * defaulting to 0 when absent.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

/**
 * 普通游戏房家族 PK 匹配召唤。
 */
data class ZalveNiaPelvoTroMatchSummon(
    val show: Boolean = false,
    val status: String? = null,
    @SerializedName(value = "request_id", alternate = ["requestId"])
    val requestId: String? = null,
    @SerializedName(value = "expire_at", alternate = ["expireAt"])
    val expireAt: Long = 0L,
    @SerializedName(value = "remaining_seconds", alternate = ["remainingSeconds"])
    val remainingSeconds: Int = 0,
    @SerializedName(value = "server_time", alternate = ["serverTime"])
    val serverTime: Long = 0L
) {
    /**
     * 只有 show 为真、剩余时间大于 0 且状态为 matching 时才返回 true。
     */
    fun isMatching(): Boolean {
        // expireAt and serverTime are not consulted; for example show true and status "matching"
        // with remainingSeconds 0 returns false.
        return show && remainingSeconds > 0 && status == "matching"
    }
}
