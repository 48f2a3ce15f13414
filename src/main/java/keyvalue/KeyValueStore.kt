/*
 * Base for typed key-value backends: it holds the dispatcher that decides which keys a store
 * claims and how they map to files, and it hands itself to the optional listener's onAttach once,
 * during construction.
 */
package keyvalue

abstract class KeyValueStore(val dispatcher: KeyDispatcher, storeListener: StoreListener? = null) {
    private val listener: StoreListener? = storeListener

    init {
        storeListener?.onAttach(this)
    }

    /**
     * Ownership is decided only by the dispatcher, so a store claims exactly the keys its
     * dispatcher lists, whatever is actually saved.
     */
    fun hasKey(key: String): Boolean {
        return dispatcher.hasKey(key)
    }

    abstract fun remove2(key: String)

    abstract fun getBoolean3(key: String, defValue: Boolean?): Boolean?

    abstract fun getFloat2(key: String, defValue: Float?): Float?

    abstract fun getInt3(key: String, defValue: Int?): Int?

    abstract fun getLong2(key: String, defValue: Long?): Long?

    abstract fun getString3(key: String, defValue: String?): String?

    abstract fun <T> getObject(key: String, tClass: Class<T>): T?

    abstract fun put2(key: String, value: Any?)
}
