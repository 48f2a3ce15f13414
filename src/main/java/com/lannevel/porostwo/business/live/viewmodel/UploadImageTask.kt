/*
 * Uploads a local image as a multipart post tagged with the summon type, waiting at most 30
 * seconds. Null, empty or http paths skip the upload and succeed, and a timeout returns a failure
 * result rather than throwing.
 */
package com.lannevel.porostwo.business.live.viewmodel

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.addImageWithParams
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.UploadImage
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun uploadImageTask(
    imagePath: String?,
    summonType: String
): RequestResult<out BaseBean> {
    if (imagePath.isNullOrEmpty() || imagePath.startsWith("http")) {
        return RequestResult(true, BaseBean(0, ""))
    }

    val request = ApiClient.RequestBuilder.postMultipart(
        ApiClient.Api.apiService(ApiEndpoints.uploadUrl())
            .addImageWithParams(
                imagePath, map = mapOf(
                    "summon_type" to summonType,
                    "file_dir" to "summon_img"
                )
            )
    )
    // On timeout the wait is cancelled and null comes back, which selects the fallback with code
    // -1 and a fixed message.
    return withTimeoutOrNull(30_000L) {
        awaitImageRequest(request)
    } ?: RequestResult(false, GsonUtils.fromJson("{}", UploadImage::class.java).apply {
        code = -1
        msg = "请求超时"
    })
}
