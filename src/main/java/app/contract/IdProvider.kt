/*
 * Supplies the current user's id as a non-null string to its callers.
 */
package app.contract

interface IdProvider {
    fun getUserId(): String
}
