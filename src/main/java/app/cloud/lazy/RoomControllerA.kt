/*
 * Supplies version 2.1.0, which LiveRoomSession uses as its DEFAULT.
 */
package app.cloud.lazy

internal object RoomControllerA{
    fun createVersion(): LiveRoomSession{
        return LiveRoomSession(2, 1, 0)
    }
}
