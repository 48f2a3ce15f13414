/*
 * Data for a gift awaiting resend. createTimeMillis defaults to construction time and drives
 * WelleRiaManager's 30-minute expiry.
 */
package welleria

data class WelleRiaPendingGift(
    val roomId: String?,
    val familyTeamId: String?,
    val targetUserId: String?,
    val targetNickName: String?,
    val giftId: Int,
    val giftName: String,
    val giftPrice: Int,
    val sceneFrom: String = "",
    val createTimeMillis: Long = System.currentTimeMillis()
)
