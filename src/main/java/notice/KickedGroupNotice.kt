package notice

/** Notice that the user was removed from a group; the kicked-group channel carries it. */
class KickedGroupNotice
