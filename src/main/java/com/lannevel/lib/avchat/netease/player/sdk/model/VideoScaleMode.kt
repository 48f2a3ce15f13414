/*
 * Scaling choices that callers pass to LivePlayer.setScaleMode together with a render view.
 */
package com.lannevel.lib.avchat.netease.player.sdk.model

enum class VideoScaleMode {
    NONE,

    FIT,

    FILL,

    FULL
}
