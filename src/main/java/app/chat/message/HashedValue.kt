/*
 * Carries a value of any type together with two integer hashes, the shape TypeRegistry's lists
 * accept.
 */
package app.chat.message

class HashedValue<T>(
    val value: T,
    val originalHash: Int,
    val transferHash: Int
) {
}
