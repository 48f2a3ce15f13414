package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName

/**
 * frame_upload：上传地址 + 鉴权。
 */
data class SelfFaceFrameUpload(
    var token: String? = null,
    @SerializedName("expires_at")
    var expiresAt: Double? = null,
    var url: String? = null
)
