package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 采集参数。
 */
data class SelfFaceCaptureSpec(
    var fps: Int? = null,
    @o000OO_2("max_frames") var maxFrames: Int? = null,
    @o000OO_2("batch_frames") var batchFrames: Int? = null,
    @o000OO_2("max_edge") var maxEdge: Int? = null,
    @o000OO_2("max_jpeg_bytes") var maxJpegBytes: Int? = null,
    var mirrored: Boolean? = null,
)
