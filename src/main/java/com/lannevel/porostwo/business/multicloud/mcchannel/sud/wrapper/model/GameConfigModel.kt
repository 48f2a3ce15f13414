package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.model

/**
 * The game's UI configuration: each part can be hidden, or marked custom so that the app handles
 * its clicks itself.
 */
class GameConfigModel {
    @JvmField
    var ui = GameUi()

    class GameUi {
        @JvmField
        var ping = Item()

        @JvmField
        var level = Item()

        @JvmField
        var version = Item()

        @JvmField
        var start_btn = Item()

        @JvmField
        var ready_btn = Item()

        @JvmField
        var join_btn = Item()

        @JvmField
        var lobby_players = Item()

        @JvmField
        var gameSettle = Item()
    }

    class Item {
        @JvmField
        var hide = false

        @JvmField
        var custom = false
    }
}
