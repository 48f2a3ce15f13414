package com.lannevel.base.ext

import com.lannevel.porostwo.utils.isFileNonEmpty
import java.io.File

/* *
 * 对 String 追加额外的 OSS 参数
 */
private fun String?.appendOssParams(ossParams: String): String? =
    this?.let {
        // Appends with & when the URL already has a query and starts one with ? otherwise. Null
        // stays null.
        if (it.contains("?")) {
            "$it&$ossParams"
        } else {
            "$it?$ossParams"
        }
    }

fun String?.takeIfNotBlank(): String? {
    return if (this.isNullOrBlank()) null else this
}

fun String?.isValidFile(): Boolean {
    if (this.isNullOrBlank()) return false
    return isFileNonEmpty(File(this))
}

/**
 * 缩放：
 * - w_1080 => 宽度 1080
 * - q_ => 质量
 * - format => 格式（webp / jpeg / png 等）
 */
fun String?.resizeImageUrl(
    width: Int = 1080,
    quality: Int = 100,
    format: String = "webp",
): String? = appendOssParams("x-oss-process=image/resize,w_$width/quality,q_$quality/format,$format")

/**
 * The thumbnail is fixed at 160 px wide, quality 80, in webp format.
 */
fun String?.thumbnailUrl(): String? = this.appendOssParams("x-oss-process=image/resize,w_160/quality,q_80/format,webp")

/**
 * Null, blank, non-numeric or overflowing input returns 0.
 */
fun String?.toIntOrZero():Int{
   return this?.toIntOrNull(10) ?:0
}

/** The same, with the address as argument. */
@JvmName("thumbnailUrlOf")
fun thumbnailUrl(url: String?): String? = url.thumbnailUrl()
