/*
 * Holds a title and content text pair as plain immutable data.
 */
package app.model

data class PermissionDesc(
    val title: String,
    val content: String
)
