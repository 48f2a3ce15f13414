package common

/** A value that carries nothing: the item of a notification that something happened. */
object Unit
