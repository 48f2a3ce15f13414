/*
 * Poster image URL plus a QR code URL that has a fixed default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class PosterBean(
    val imageUrl: String? = null,
    val qrCodeUrl: String? = "https://static.content.example/image/red_packet.webp"
) : BaseBean()
