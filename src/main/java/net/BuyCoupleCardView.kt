package net

/** The answer of a game info upload (net.ApiClient): the server's text, or its error code and message. */
abstract class BuyCoupleCardView {
    abstract fun onSuccess(response: String)

    abstract fun onFailure(code: Int, msg: String)
}
