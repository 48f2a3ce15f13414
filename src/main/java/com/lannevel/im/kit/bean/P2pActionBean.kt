/*
 * Peer-to-peer action data with a default for every property; only status can be reassigned.
 */
package com.lannevel.im.kit.bean

data class P2pActionBean(
    var status: Int = 0,
    val status_str: String? = null,
    val voice_warning: Boolean = false,
    val team_id: String? = null,
    val female_user_id: String? = null,
    val female_avatar_url: String? = null,
    val im_video_token: String? = null
)
