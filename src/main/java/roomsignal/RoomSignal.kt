package roomsignal

/** What RoomViewModel's room signal channel carries; nothing posts or reads it yet, so it holds no data. */
class RoomSignal
