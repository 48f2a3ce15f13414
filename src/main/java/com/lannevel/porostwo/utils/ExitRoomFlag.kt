package com.lannevel.porostwo.utils

/** Whether the room now being left is left normally, by the user's own exit. */
object ExitRoomFlag {

    @Volatile
    private var normalExit = false

    fun setNormalExit(normal: Boolean) {
        normalExit = normal
    }

    fun isNormalExit(): Boolean = normalExit
}
