package callback

/** The yes/no answer of a request, such as a permission or a switch. */
fun interface BooleanCallback {
    fun onResult(result: Boolean)
}
