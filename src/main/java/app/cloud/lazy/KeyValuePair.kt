package app.cloud.lazy

/**
 * Creates a pair of the two given values.
 */
public fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
