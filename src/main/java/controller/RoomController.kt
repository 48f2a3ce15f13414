package controller

/**
 * The controller of a room page. The platform activity room keeps a slot for one and sets none.
 */
class RoomController
