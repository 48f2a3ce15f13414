/*
 * Declares one method through which implementing types return a String key.
 */
package app.sorting

interface Sortable {
    fun sortKey(): String
}
