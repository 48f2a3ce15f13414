package com.lannevel.facecapture

/** Receives the capture module's log lines and tracking events. */
interface FaceCaptureLogger {
    fun log(msg: String)

    fun event(name: String, params: Map<String, String>)
}
