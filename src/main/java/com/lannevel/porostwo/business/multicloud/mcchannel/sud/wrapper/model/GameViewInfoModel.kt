package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model

/**
 * The game view layout the app hands to the game: its size and the insets (px) the game keeps
 * free for the room's own controls.
 */
class GameViewInfoModel {
    @JvmField
    var ret_code = 0

    @JvmField
    var ret_msg = "success"

    @JvmField
    var view_size = GameViewSizeModel()

    @JvmField
    var view_game_rect = GameViewRectModel()

    class GameViewSizeModel {
        @JvmField
        var width = 0

        @JvmField
        var height = 0
    }

    class GameViewRectModel {
        @JvmField
        var left = 0

        @JvmField
        var top = 0

        @JvmField
        var right = 0

        @JvmField
        var bottom = 0
    }
}
