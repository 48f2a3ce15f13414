/*
 * Wraps one read-only nullable string; it is the argument type of the IM callback passed to
 * registerCallbacks.
 */
package app.cloud.model

class StringHolder {
    val value: String? = null
}
