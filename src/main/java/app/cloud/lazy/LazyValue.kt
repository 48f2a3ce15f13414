/*
 * A read-only value, covariant in T, with a check for initialization.
 */
package app.cloud.lazy

public interface LazyValue<out T> {
    public val value: T

    public fun isInitialized(): Boolean
}
