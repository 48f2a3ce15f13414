/*
 * Synchronized flags that keep a quick login from starting twice and a token from being submitted
 * twice. tryBeginLogin pairs with endLogin, checkToken pairs with endSubmit, and reset clears
 * everything, including ready.
 */
package com.lannevel.porostwo.business.login

object QuickLoginTokenGuard {

    @Volatile
    var ready: Boolean = false

    @Synchronized
    fun tryBeginLogin(): Boolean {
        if (inProgress) return false
        inProgress = true
        return true
    }

    @Synchronized
    fun endLogin() {
        inProgress = false
    }

    enum class Check { OK, SUBMITTING, USED }

    private var submitting = false
    private var lastToken: String? = null
    private var inProgress = false

    /** 结束提交 */
    @Synchronized
    fun endSubmit() {
        submitting = false
    }

    @Synchronized
    fun reset() {
        submitting = false
        lastToken = null
        inProgress = false
        ready = false
    }

    @Synchronized
    fun checkToken(token: String): Check {
        return when {
            submitting -> Check.SUBMITTING
            token == lastToken -> Check.USED
            else -> {
                submitting = true
                lastToken = token
                Check.OK
            }
        }
    }
}
