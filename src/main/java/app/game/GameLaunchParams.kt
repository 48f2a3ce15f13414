package app.game

/**
 * 游戏启动参数：
 *  gameId
 *  roomId
 *  userId
 */
data class GameLaunchParams(
    val gameId: String,
    val roomId: String,
    val userId: String,
    val launchToken: String? = null,
    val publicBaseUrl: String? = null,
    val sessionToken: String? = null,
    val extra: Map<String, String> = emptyMap(),
)
