package callback

/**
 * The answer of a CP card: whether the user accepted it.
 */
fun interface OnCpCardResultListener {
    fun onResult(accept: Boolean)
}
