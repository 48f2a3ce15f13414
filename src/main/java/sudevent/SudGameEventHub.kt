package sudevent

import analytics.EventReporter
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent

/**
 * Reports what happens in a mini game (shown 254, closed 255, ended 0, playing 1, result 2) and
 * a player's round results; touches and keys on the game view mark the player as active, and each
 * report carries how long ago that was.
 */
class SudGameEventHub private constructor() {
    private var lastActiveAt = 0L

    fun reportEvent(type: Int, userId: String, gameId: Long, sessionId: String, roomId: String?) {
        EventReporter.reportEventWithParams("sud_game_event", params(userId, gameId, roomId).apply {
            put("type", type.toString())
            put("session_id", sessionId)
        })
    }

    fun reportResult(success: Boolean, userId: String, gameId: Long, gameRoundId: String, roomId: String?) {
        EventReporter.reportEventWithParams("sud_game_result", params(userId, gameId, roomId).apply {
            put("success", if (success) "1" else "0")
            put("game_round_id", gameRoundId)
        })
    }

    fun onKeyEvent(event: KeyEvent) {
        lastActiveAt = SystemClock.elapsedRealtime()
    }

    fun onTouch(event: MotionEvent) {
        lastActiveAt = SystemClock.elapsedRealtime()
    }

    private fun params(userId: String, gameId: Long, roomId: String?) = HashMap<String, String>().apply {
        put("user_id", userId)
        put("game_id", gameId.toString())
        put("room_id", roomId ?: "")
        put("idle_ms", if (lastActiveAt == 0L) "-1" else (SystemClock.elapsedRealtime() - lastActiveAt).toString())
    }

    companion object {
        private val instance by lazy { SudGameEventHub() }

        @JvmStatic
        fun getInstance(): SudGameEventHub = instance
    }
}
