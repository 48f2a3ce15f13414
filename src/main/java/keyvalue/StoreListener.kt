/*
 * Callback a store invokes from its constructor, passing itself as the argument.
 */
package keyvalue

interface StoreListener{
    fun onAttach(store: KeyValueStore)
}
