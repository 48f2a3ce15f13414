/*
 * One slot's position, user status, user info and avatar frame; only the frame is reassignable.
 */
package com.lannevel.porostwo.bean

class GamePositionMapItem(
    val game_position: String? = null,
    val user_game_status: String? = null,
    val user_info: GameUserInfo? = null,
    var avatar_frame_details: AvatarFrameInfo? = null
)
