package callback

/** Receives one value, such as the notice a subscription delivers. */
fun interface Callback<T> {
    fun onResult(value: T)
}
