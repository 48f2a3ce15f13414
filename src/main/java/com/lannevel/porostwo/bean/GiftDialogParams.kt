/*
 * Groups a target user's id, nickname and avatar with required scene parameters and an optional
 * trackScene.
 */
package com.lannevel.porostwo.bean

import com.lannevel.base.http.BaseBean

class GiftDialogParams(
    val targetUserId: String?,
    val targetNickname: String?,
    val targetAvatar: String?,
    val sceneParams: GiftSceneParams,
    val trackScene: String? = null
) : BaseBean()
