package logging

/** State of the API call recording that the network debug page shares with the recorder. */
object LoggerConfig {
    /** Set once the debug page has deleted the recorded files. */
    @Volatile
    var logsCleared = false
}
