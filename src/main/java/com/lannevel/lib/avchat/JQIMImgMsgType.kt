/*
 * Maps image file extensions to MIME strings; bigTypeOf returns the MIME string for an exact,
 * case-sensitive extension match, or null when none matches.
 */
package com.lannevel.lib.avchat

enum class JQIMImgMsgType(
    val type: String,
    private val bigType: String
) {

    PNG("png", "image/png"),
    JPEG("jpeg", "image/jpeg"),
    JPG("jpg", "image/jpg"),
    BMP("bmp", "image/bmp"),
    GIF("gif", "image/gif"),
    WEBP("webp", "image/webp");

    companion object {
        fun bigTypeOf(type: String): String? {
            return values().firstOrNull { it.type == type }?.bigType
        }
    }
}
