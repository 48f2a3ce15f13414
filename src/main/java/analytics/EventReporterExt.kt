package analytics

/** EventReporter.reportEventWithParams, for the callers that import it as a function ("event".reportEventWithParams(map) too). */
@JvmName("reportEventWithParamsOf")
fun reportEventWithParams(eventName: String, params: Map<String, String?>) =
    EventReporter.reportEventWithParams(eventName, params)

fun String.reportEventWithParams(params: Map<String, String?>) = EventReporter.reportEventWithParams(this, params)
