package app.log2

/**
 * Calls have no effect, so null messages are accepted.
 */
object DebugLog {
    // Messages are discarded.
    @JvmStatic
    fun log(message: String?) {
    }
}
