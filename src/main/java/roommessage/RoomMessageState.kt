package roommessage

/** What RoomViewModel's room message state channel carries; nothing posts or reads it yet, so it holds no data. */
class RoomMessageState
