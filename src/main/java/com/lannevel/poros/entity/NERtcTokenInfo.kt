/*
 * Holds three video token strings, a cert, and expire and updateTime numbers.
 */
package com.lannevel.poros.entity

data class NERtcTokenInfo(
    var im_video_token: String? = null,
    var tx_video_sign: String? = null,
    var agora_video_token: String? = null,
    var expire: Long = 0,
    var updateTime: Long = 0,
    var cert: String? = null
) : BaseBean()
