/*
 * Maps a key to the storage file name it lives in, and reports whether the key is handled.
 */
package keyvalue

interface KeyDispatcher {
    fun getFileName(key:String): String
    fun hasKey(key: String): Boolean
}
