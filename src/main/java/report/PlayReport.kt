package report

import app.cloud.log.Reporter

/** Reports on playing a room's stream. */
object PlayReport {

    /** A stream that failed to start: the channel, the url and the SDK's code and message. */
    object ErrorReporter {
        fun report(channelId: String?, url: String?, code: Int, msg: String?) {
            Reporter.report("play error channelId=$channelId url=$url code=$code msg=$msg")
        }
    }
}
