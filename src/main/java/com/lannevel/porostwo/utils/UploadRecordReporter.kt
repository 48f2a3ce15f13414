/*
 * Sends one b_upload_record_image event per call, with the status and the image's url and source
 * as its parameters; the data class only groups url and source.
 */
package com.lannevel.porostwo.utils

import analytics.EventReporter

/**
 * Reports how an uploaded game record screenshot fared (time_err, same_picture, ...).
 */
object UploadRecordReporter {

    data class UploadRecordImageInfo(
        val imageUrl: String,
        val source: String,
    )

    fun report(status: String, info: UploadRecordImageInfo) {
        EventReporter.reportEventWithParams(
            "b_upload_record_image",
            hashMapOf("status" to status, "image_url" to info.imageUrl, "source" to info.source)
        )
    }
}
