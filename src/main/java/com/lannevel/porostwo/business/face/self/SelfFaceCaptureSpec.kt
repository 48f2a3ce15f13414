package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName

/**
 * 采集参数。
 */
data class SelfFaceCaptureSpec(
    var fps: Int? = null,
    @SerializedName("max_frames") var maxFrames: Int? = null,
    @SerializedName("batch_frames") var batchFrames: Int? = null,
    @SerializedName("max_edge") var maxEdge: Int? = null,
    @SerializedName("max_jpeg_bytes") var maxJpegBytes: Int? = null,
    var mirrored: Boolean? = null,
)
