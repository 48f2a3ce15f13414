package app.cloud.lazy

/**
 * Creates a pair of the two given values.
 */
public fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

/** pairOf under the name its callers use: KeyValuePair.of(key, value). */
object KeyValuePair {
    fun <A, B> of(first: A, second: B): Pair<A, B> = pairOf(first, second)
}
